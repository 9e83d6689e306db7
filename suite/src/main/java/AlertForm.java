/*
 * Shows a text message on its own screen and goes back to the displayable given at construction
 * once a command is chosen; the midlet supplies the Display owner and the Back command.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

/*Message screen that returns to the parent displayable on any command*/
public final class AlertForm extends Form implements CommandListener{
StringItem messageItem;
midlet app;
Displayable parent;
public AlertForm(midlet parentApp, Displayable parentDisplayable, String name){
    super(name);
    app=parentApp;
    parent=parentDisplayable;
    messageItem = new StringItem("","");
    this.append(messageItem);
    this.addCommand(app.backCommand);
}
public final void showMessage(String message){
    messageItem.setText(message);
    Display.getDisplay(app).setCurrent(this);
    this.setCommandListener(this);
}
public final void commandAction(Command command, Displayable displayable){
    // The command is not checked, so Back or any other command returns to the parent.
    Display.getDisplay(app).setCurrent(parent);
}
}
