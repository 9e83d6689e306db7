/*
 * Draws a black screen with a label and a white frame, then fills the frame from the left in
 * proportion to progress over maxProgress. Callers push values through setProgress, which keeps
 * only multiples of stepInterval, clamps them to the maximum and forces an immediate repaint when
 * the value changes.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/* Canvas showing a simple progress bar with a label */
final class ProgressCanvas extends Canvas{
int progress,lastProgress,maxProgress,stepInterval;
int canvasWidth,canvasHeight;
boolean firstPaint;
Font font=Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL);
String label;
public ProgressCanvas(midlet parentApp, Displayable parentDisplayable, String progressText, int stepIntervalTaken, int theMaxProgress){
    super();
    stepInterval=stepIntervalTaken;
    maxProgress=theMaxProgress;
    label=progressText;
    canvasWidth=getWidth(); canvasHeight=getHeight();
    firstPaint=true; lastProgress=0; progress=0;
}
protected final void paint(Graphics g)
{
    int progressPercent;
    if(firstPaint){
        /*background, frame and label are drawn only once*/
        g.setColor(0); g.fillRect(0,0,canvasWidth,canvasHeight);
        g.setColor(0xffffff); g.drawRect(canvasWidth/2-51,canvasHeight/2-11,102,22);
        g.drawString(label,canvasWidth/2,canvasHeight/2-15-font.getHeight(),Graphics.TOP|Graphics.HCENTER);
        firstPaint=false;
    }
    // The fill width in pixels equals the percentage, so the bar spans at most 100 pixels inside
    // the 102-pixel frame; for example, progress 3 of 4 gives 75.
    progressPercent=progress*100/maxProgress;
    if(progressPercent>0)
    {
        g.setColor(0xffffff); g.fillRect(canvasWidth/2-50,canvasHeight/2-10,progressPercent,21);
    }
}
public final void keyPressed(int keyCode){}
public final void setProgress(int progressTaken){
    if(progressTaken%stepInterval == 0){
        progress=progressTaken;
        if(progress > maxProgress) progress=maxProgress;
        // serviceRepaints blocks until paint has run, so the bar updates even while the caller
        // keeps looping.
        if(progress!=lastProgress){ repaint(); serviceRepaints(); }
        lastProgress=progress;
    }
}
}
