/*
 * Shows a fixed description of the editor under the title "О программе", with one Back command
 * that puts SmsTranslitIt's main editor back on show. The form is its own command listener, so
 * commandAction only has to tell its commands apart.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

public final class AboutForm extends Form implements CommandListener{
    private Command backCommand;
    public AboutForm() {
		super("О программе");
		// Any exception is only printed, so a failure here leaves the form without its Back
		// command or its text.
		try {
			initItems();
		} catch (Exception e) {
  			e.printStackTrace();
	    }
	}
	private void initItems() throws Exception{
		setCommandListener(this);
		backCommand = new Command("Назад", Command.BACK, 2);
		this.addCommand(backCommand);
		this.append(new StringItem("SmsTranslitIt", "Редактор SMS. В заголовке: длина и число сообщений в транслите (t) и в оригинале (o). Переводит русские буквы в транслит по изменяемой раскладке, отправляет SMS, хранит черновики и отправленные сообщения."));
	}

	/**
	 * SmsTranslitIt.instance is the MIDlet whose Display is switched.
	 */
	public final void commandAction(Command c, Displayable d){
	    if (c == backCommand){
			Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.maineditor);
            }
	}
}
