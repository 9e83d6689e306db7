import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.rms.RecordStoreException;

/**
 * The sent messages, one row each with its number and date, in the order sent. Choosing one shows
 * it in message_Form. DraftsList shows the drafts the same way.
 */
public class SentList extends List implements CommandListener{
    /**
     * The record store that PhoneForm adds each sent message to.
     */
    public static final String SENT_STORE = "sent_sms";
    private Command backCommand;
    private MessageStore store;
    public SentList(String title) {
		this(title, SENT_STORE);
	}
    SentList(String title, String storeName) {
		super(title, List.IMPLICIT);
		try {
			initItems(storeName);
		} catch (Exception e) {
  			e.printStackTrace();
	    }
	}
	private void initItems(String storeName) throws Exception{
		setCommandListener(this);
		backCommand = new Command("Назад", Command.BACK, 2);
		this.addCommand(backCommand);
		store = new MessageStore(storeName);
		for (int i = 0; i < store.size(); i++){
			String[] message = store.getMessage(i);
			this.append(message[0] + " " + message[2], null);
		}
	}

	public final void commandAction(Command c, Displayable d){
	    if (c == backCommand){
			Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.maineditor);
            }
	    if (c == List.SELECT_COMMAND){
			try {
				show(store.getMessage(getSelectedIndex()));
			} catch (RecordStoreException e) {
				e.printStackTrace();
			}
            }
	}
	/**
	 * message is phone, text and date, as MessageStore gives it.
	 */
	void show(String[] message){
		showIn(SmsTranslitIt.message_Form, message);
	}
	/**
	 * Fills form with the message's number, date and text, and shows it.
	 */
	static void showIn(Form form, String[] message){
		form.deleteAll();
		form.append(new StringItem("Номер: ", message[0]));
		form.append(new StringItem("Дата: ", message[2]));
		form.append(new StringItem("Текст: ", message[1]));
		Display.getDisplay(SmsTranslitIt.instance).setCurrent(form);
	}
}
