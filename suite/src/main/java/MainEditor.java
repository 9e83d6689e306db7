/*
 * Main compose screen and the hub of the menu. commandAction matches each command by identity and
 * returns after its branch. The list and form commands build a fresh screen, store it in a static
 * field of SmsTranslitIt so other screens can return to it, and show it. Translit rewrites the
 * text through TranslitWorker, Save writes a draft to a record store, and Send chooses between the
 * warning screen and the phone number screen.
 */
import java.util.Date;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStoreException;

/**
 * Main editor, up to 1000 characters. hasCyrillic comes from the counter thread's last pass, so
 * it may lag the current text by one poll.
 */
public final class MainEditor extends TextBox implements CommandListener{
    private Command sendCommand, translitCommand,sentCommand,saveCommand,draftsCommand,tableCommand, settingsCommand, aboutCommand, exitCommand;
    /**
     * A new store replaces this on every Save, so it holds the store opened by the most recent
     * save.
     */
    public static MessageStore smsStore;
    public MainEditor(){
	    super("SMS", "", 1000, TextField.ANY);
	    try {
		initCommands();
	    } catch (Exception e) {
		e.printStackTrace();
	    }
    }

    private void initCommands() throws Exception{
	setCommandListener(this);
	
	sendCommand = new Command("Передать", Command.OK, 1);
	translitCommand = new Command("Транслит", Command.OK, 2);
	sentCommand = new Command("Отправленные", Command.OK, 3);
	saveCommand = new Command("Сохранить", Command.OK, 4);
	draftsCommand = new Command("Черновики", Command.OK, 5);
	tableCommand = new Command("Раскладка", Command.OK, 6);
	settingsCommand = new Command("Настройки", Command.OK, 7);
	aboutCommand = new Command("О программе", Command.OK, 8);	
	exitCommand = new Command("Выход", Command.EXIT, 9);
	
	this.addCommand(sendCommand);
	this.addCommand(translitCommand);
	this.addCommand(sentCommand);
	this.addCommand(saveCommand);
	this.addCommand(draftsCommand);
	this.addCommand(tableCommand);
	this.addCommand(aboutCommand);
	this.addCommand(settingsCommand);		
	this.addCommand(exitCommand);
    }

	public final void commandAction(Command c, Displayable d){
	    
	    //Exit this app
	    if (c == exitCommand){
			SmsTranslitIt.quitApp();
            return;
	    }
	    if (c ==sentCommand){
					 // A new list is built on each visit and kept in sms_List, which is where
					 // ViewForm's Back returns.
					 SmsTranslitIt.sms_List = new SentList("Отправленные");
				   //then we show it
                    Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.sms_List);
			
            return;
	    }
	    if (c == settingsCommand){//настройки
					SmsTranslitIt.settings_Form = new SettingsForm();
				   //then we show it
                    Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.settings_Form);
            return;
	    }
	    if (c ==tableCommand){ // таблица русский/транслит

			// Kept in chars_Form because CharEditForm updates rows of this list by index and
			// returns to it.
			SmsTranslitIt.chars_Form = new CharsList("Раскладка");
			Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.chars_Form);
            return;
	    }
	    if (c == translitCommand){
				// transliterate
			 if (SmsTranslitIt.sms_counter.worker != null && SmsTranslitIt.sms_counter.worker.isAlive()){
				try{
    					SmsTranslitIt.sms_counter.worker.join();
    				}
    			    catch (Exception ex) {}
			 
			 }

			 // Transliterated afresh, so text typed since the last counter pass is kept.
			 String txt = SmsTranslitIt.maineditor.getString();
			 // run is called directly, so the transliteration happens on this event thread. The
			 // result is read from the counter's transliterated field, not from a return value.
			 new TranslitWorker(SmsTranslitIt.sms_counter, txt, txt.length()).run();
			 SmsTranslitIt.maineditor.setString(SmsTranslitIt.sms_counter.transliterated);

            return;
            }
            if (c == aboutCommand){
			AboutForm aboutForm = new AboutForm();
			Display.getDisplay(SmsTranslitIt.instance).setCurrent(aboutForm);
            return;
            }
	    if (c == saveCommand){
				try {
      				Date date = new Date();

 					// Opened anew on every save. Only RecordStoreException is caught, and it is
 					// only printed, so a failed save shows the user nothing.
 					smsStore = new MessageStore("ch_sms");

 					String date_str = date.toString();
 					// Only the part before "GMT" is stored as the draft's date; a date string
 					// without "GMT" is stored whole.
 					int index = date_str.indexOf("GMT");
 					String rus_date = index < 0 ? date_str : date_str.substring(0, index);
 				
					smsStore.addMessage(SmsTranslitIt.phoneField.getString(),SmsTranslitIt.maineditor.getString(),rus_date);
	
 				} catch (RecordStoreException e) {
      				e.printStackTrace();
    				}
              return;
            }
            if (c == draftsCommand){
				 SmsTranslitIt.ch_List = new DraftsList("Черновики");

				   //then we show it
                 Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.ch_List);

              return;
            }
            if (c == sendCommand){
				// With aflag[0] set, any Cyrillic in the last counted text shows the warning
				// whatever its length.
				if (SmsTranslitIt.aflag[0] && SmsTranslitIt.sms_counter.hasCyrillic ){
        		    	   	Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.alert_me);
        		    	    	return;        		    	 
        		    	 }
        		    	 // Otherwise the warning appears only when text with Cyrillic is longer
        		    	 // than 70 characters, the same per-part size SmsCounterThread uses for
        		    	 // such text.
        		    	 if (SmsTranslitIt.sms_counter.hasCyrillic  && SmsTranslitIt.maineditor.size() > 70){
        		    	    Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.alert_me);
        		    	    return;		
        		    	 }
        		    	 // This test is the negation of the one above, so it always holds when
        		    	 // reached. For example, 60 Cyrillic characters with aflag[0] clear come
        		    	 // here and open the phone screen, while 71 would have shown the warning.
        		    	 if (!SmsTranslitIt.sms_counter.hasCyrillic  || SmsTranslitIt.maineditor.size() <= 70){
				//following to the contact
        		    	 Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.tel_no);
        		    	 }

            return;
	    }
	}
}
