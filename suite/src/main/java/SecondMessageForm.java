import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Shows one draft. Open puts its text into the editor and its number into phoneField.
 */
public final class SecondMessageForm extends Form implements CommandListener{
    private Command openCommand, backCommand;
    /**
     * The draft on show, as phone, text and date; set by DraftsList.
     */
    public String[] draft;
    public SecondMessageForm() {
		super("Черновик");
		try {
			initCommands();
		} catch (Exception e) {
  			e.printStackTrace();
	    }
	}
	private void initCommands() throws Exception{
		setCommandListener(this);
		openCommand = new Command("Открыть", Command.OK, 1);
		backCommand = new Command("Назад", Command.BACK, 2);
		this.addCommand(openCommand);
		this.addCommand(backCommand);
	}

	public final void commandAction(Command c, Displayable d){
	    if (c == openCommand){
			SmsTranslitIt.maineditor.setString(draft[1]);
			SmsTranslitIt.phoneField.setString(draft[0]);
			Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.maineditor);
            }
	    if (c == backCommand){
			Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.ch_List);
            }
	}
}
