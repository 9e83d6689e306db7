import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Shown when a message was not sent; startApp appends its question. Yes sends again with the number
 * and text as they stand.
 */
public final class RepeatForm extends Form implements CommandListener{
    private Command yesCommand, noCommand;
    public RepeatForm() {
		super("Ошибка");
		try {
			initCommands();
		} catch (Exception e) {
  			e.printStackTrace();
	    }
	}
	private void initCommands() throws Exception{
		setCommandListener(this);
		yesCommand = new Command("Да", Command.OK, 1);
		noCommand = new Command("Нет", Command.BACK, 2);
		this.addCommand(yesCommand);
		this.addCommand(noCommand);
	}

	public final void commandAction(Command c, Displayable d){
	    if (c == yesCommand){
			SmsTranslitIt.tel_no.send();
            }
	    if (c == noCommand){
			Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.maineditor);
            }
	}
}
