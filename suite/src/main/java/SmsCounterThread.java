/*
 * Background poll that runs every 300 ms while the editor is on screen. Each pass transliterates
 * the text on a worker thread, waits for it, and writes the lengths and part counts into the
 * editor title. The worker is kept in a public field so MainEditor can join it.
 */
import javax.microedition.lcdui.Display;

public final class SmsCounterThread extends Thread {
    public boolean rmsLoaded;
    public boolean charsLoaded;
    public Thread worker=null;
    public boolean hasCyrillic;
    public String transliterated;
    public SmsCounterThread(){rmsLoaded=false;charsLoaded=false;}
    		public final void run(){
    			while ( true ){
 	   			try{
    					if (Display.getDisplay(SmsTranslitIt.instance).getCurrent().equals(SmsTranslitIt.maineditor)){ 
    						String txt = SmsTranslitIt.maineditor.getString();
    						int l = txt.length();
    					      	TranslitWorker tw = new TranslitWorker(this, txt, l);
    					      	worker = new Thread(tw);
    					      	worker.start();						
    						worker.join();
						int tl = tw.resultLength;
						worker = null;					
						// Part counts round up, at 160 characters for the transliteration and 70
						// for original text with Cyrillic. For example, l = 71 with Cyrillic gives
						// 70/70 + 1 = 2, and empty text gives 1 because -1/160 truncates to 0.
						int translitMessages = ((tl - 1) / 160) + 1;    					
						int originalMessages = ((l - 1) / 70) + 1; 
            				if( !hasCyrillic){
            					 originalMessages = ((l - 1) / 160) + 1;
            				}
                        	SmsTranslitIt.maineditor.setTitle(
            					"t:" + tl + ":" + translitMessages
            					+ "-o:" + l + ":" + originalMessages
            				); 

    					}
        			Thread.sleep(300L);
 				}
    			    catch (Exception ex) {}
    			}
    		}	
}
