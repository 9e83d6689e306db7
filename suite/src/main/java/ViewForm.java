/*
 * Read-only view screen whose single Back command returns to the list stored in
 * SmsTranslitIt.sms_List.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public final class ViewForm extends Form implements CommandListener{
    private Command backCommand;
    public ViewForm() {
		super("Просмотр");
		try {
			initCommands();
		} catch (Exception e) {
  			e.printStackTrace();
	    }
	}
	private void initCommands() throws Exception{
		setCommandListener(this);
		backCommand = new Command("Назад", Command.BACK, 2);

		this.addCommand(backCommand);

	}

	public final void commandAction(Command c, Displayable d){
	    if (c == backCommand){
                // MainEditor stores a fresh list there each time Sent is chosen, so Back shows the
                // most recent one.
                Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.sms_List);
            }
	}
}
