/*
 * Each row is the letter and its transliteration, built from SmsTranslitIt's shared tables when
 * the list is made. Choosing a row opens an edit form for that index.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

/**
 * The layout: one row for each of the 66 letters, in table order, as CharEditForm writes them back.
 * Back saves the layout.
 */
public final class CharsList extends List implements CommandListener{
    private Command backCommand;
    public CharsList(String title) {
		super(title, List.IMPLICIT);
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
		// 66 must match the length of charTable and translitTable and the count CharsReadWrite
		// loads and saves.
		for (int i = 0; i < 66; i++){
			this.append(SmsTranslitIt.charTable[i] + " -> " + SmsTranslitIt.translitTable[i], null);
		}
	}

	public final void commandAction(Command c, Displayable d){
	    if (c == backCommand){
			// Saving before leaving writes all 66 entries, records 1 to 66 of "chars".
			SmsTranslitIt.creadwrite.save();
			Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.maineditor);
            }
	    // An IMPLICIT list sends SELECT_COMMAND when a row is chosen; the row index goes to the
	    // form so it knows which entry to change.
	    if (c == List.SELECT_COMMAND){
			int i = getSelectedIndex();
			Display.getDisplay(SmsTranslitIt.instance).setCurrent(new CharEditForm(String.valueOf(SmsTranslitIt.charTable[i]), SmsTranslitIt.translitTable[i], i));
            }
	}
}
