import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Shown before sending text that contains Cyrillic. Yes replaces the editor text with its
 * transliteration and returns to the editor. No goes on to the phone number screen with the text
 * unchanged.
 */
public final class WarningForm extends Form implements CommandListener{
    private Command yesCommand, noCommand;
    public WarningForm() {
		super("Предупреждение");
		try {
			initCommands();
		} catch (Exception e) {
  			e.printStackTrace();
    }
	}
	private void initCommands() throws Exception{
		setCommandListener(this);
		yesCommand = new Command("Да", Command.OK, 1);
		noCommand = new Command("Нет", Command.OK, 2);
		
		this.addCommand(yesCommand);
		this.addCommand(noCommand);
	}

	public final void commandAction(Command c, Displayable d){
	    if (c == noCommand){
                Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.tel_no);
    }
	    if (c == yesCommand){
			String txt = SmsTranslitIt.maineditor.getString();
			new TranslitWorker(SmsTranslitIt.sms_counter, txt, txt.length()).run();
			SmsTranslitIt.maineditor.setString(SmsTranslitIt.sms_counter.transliterated);
			Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.maineditor);
    }
	}
}
