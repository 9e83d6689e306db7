/*
 * The setting is copied into the checkbox when the form is built and copied back only on OK, which
 * also saves it through ReadSave. Back returns to the editor and leaves aflag[0] untouched.
 */
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Edits aflag[0]: when it is set, any text with Cyrillic stops at the warning before sending.
 */
public final class SettingsForm extends Form implements CommandListener{
    private Command okCommand, backCommand;
    private ChoiceGroup warnGroup;
    public SettingsForm() {
		super("Настройки");
		try {
			initItems();
		} catch (Exception e) {
  			e.printStackTrace();
	    }
	}
	private void initItems() throws Exception{
		setCommandListener(this);
		okCommand = new Command("Ок", Command.OK, 1);
		backCommand = new Command("Назад", Command.BACK, 2);
		this.addCommand(okCommand);
		this.addCommand(backCommand);
		// MULTIPLE makes the single entry an on/off checkbox rather than a one-of-many choice.
		warnGroup = new ChoiceGroup("Перед отправкой", Choice.MULTIPLE);
		warnGroup.append("Всегда предлагать транслит, если есть кириллица", null);
		// The box starts from the flag as it stands when the form is made, which is after any
		// saved value has been loaded if load ran first.
		warnGroup.setSelectedIndex(0, SmsTranslitIt.aflag[0]);
		this.append(warnGroup);
	}

	public final void commandAction(Command c, Displayable d){
	    if (c == okCommand){
			SmsTranslitIt.aflag[0] = warnGroup.isSelected(0);
			// Writes the flag as text into record 1 of "settings", so the next start can load it.
			SmsTranslitIt.readsave.save();
			Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.maineditor);
            }
	    if (c == backCommand){
			Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.maineditor);
            }
	}
}
