/*
 * PhoneForm's run shows this form only after the send and the write to the sent store have both
 * passed. OK is its only command and returns to the main editor.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Shown once a message is sent; startApp appends its text.
 */
public final class SentForm extends Form implements CommandListener{
    private Command okCommand;
    public SentForm() {
		super("Отправлено");
		try {
			initCommands();
		} catch (Exception e) {
  			e.printStackTrace();
	    }
	}
	private void initCommands() throws Exception{
		setCommandListener(this);
		okCommand = new Command("Ок", Command.OK, 1);
		this.addCommand(okCommand);
	}

	/**
	 * okCommand is the only command added, so nothing else needs handling.
	 */
	public final void commandAction(Command c, Displayable d){
	    if (c == okCommand){
			Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.maineditor);
            }
	}
}
