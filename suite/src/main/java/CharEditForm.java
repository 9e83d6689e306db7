/*
 * Edits one transliteration table entry. It shows the letter and an input of up to five
 * characters. OK writes the input into the shared tables at the index given to the constructor,
 * redraws that row of chars_Form and returns to it. Back returns without changing anything.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

public final class CharEditForm extends Form implements CommandListener{
    private Command okCommand, backCommand;
    private int index;
    public TextField targetField;
    public StringItem sourceItem;

    /**
     * i must be a valid index both into the 66-entry tables and into the rows of chars_Form. Any
     * exception while the items are built is only printed.
     */
    public CharEditForm(String source,String target,int i) {
		super("Редактирование");
		try {
			index=i;
			initItems(source,target);
		} catch (Exception e) {
  			e.printStackTrace();
	    }
	}
	private void initItems(String source,String target) throws Exception{
		setCommandListener(this);
		okCommand = new Command("Ок", Command.OK, 1);
		backCommand = new Command("Назад", Command.BACK, 2);
		this.addCommand(okCommand);
		this.addCommand(backCommand);
		sourceItem = new StringItem("", source);
		this.append(sourceItem);
		targetField = new TextField("Переводить в:", target, 5, TextField.ANY);
		this.append(targetField);
	}

	public final void commandAction(Command c, Displayable d){
	    if (c == backCommand){
                Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.chars_Form);
            }
	    if (c == okCommand){
				SmsTranslitIt.translitTable[index]=targetField.getString();
     				// The count comes from the new string, so the counter's totals follow the
     				// edit. For example, an empty entry removes that letter from the output and
     				// counts as 0.
     				SmsTranslitIt.translitLengths[index]=SmsTranslitIt.translitTable[index].length();
                        String row=SmsTranslitIt.charTable[index] + " -> " + SmsTranslitIt.translitTable[index];
                        SmsTranslitIt.chars_Form.set(index, row, null);
                        Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.chars_Form);
            }
	}
}
