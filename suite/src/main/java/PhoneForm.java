import java.util.Date;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * Number screen; startApp appends the number field phoneField. Send passes the editor text to that
 * number as a text SMS, in a thread of its own, and keeps it among the sent messages.
 */
public final class PhoneForm extends Form implements CommandListener, Runnable{
    private Command sendCommand, backCommand;
    public PhoneForm() {
		super("Номер");
		try {
			initCommands();
		} catch (Exception e) {
  			e.printStackTrace();
	    }
	}
	private void initCommands() throws Exception{
		setCommandListener(this);
		sendCommand = new Command("Отправить", Command.OK, 1);
		backCommand = new Command("Назад", Command.BACK, 2);
		this.addCommand(sendCommand);
		this.addCommand(backCommand);
	}

	public final void send(){
		new Thread(this).start();
	}

	public final void run(){
		String number = SmsTranslitIt.phoneField.getString();
		String text = SmsTranslitIt.maineditor.getString();
		try {
			MessageConnection connection = (MessageConnection) Connector.open("sms://" + number);
			TextMessage message = (TextMessage) connection.newMessage(MessageConnection.TEXT_MESSAGE);
			message.setPayloadText(text);
			connection.send(message);
			connection.close();
			// The date is cut before "GMT", as MainEditor cuts a draft's.
			String date_str = new Date().toString();
			int index = date_str.indexOf("GMT");
			new MessageStore(SentList.SENT_STORE).addMessage(number, text, index < 0 ? date_str : date_str.substring(0, index));
			Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.sendedForm);
		} catch (Exception e) {
			Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.repeatForm);
		}
	}

	public final void commandAction(Command c, Displayable d){
	    if (c == sendCommand){
			send();
            }
	    if (c == backCommand){
			Display.getDisplay(SmsTranslitIt.instance).setCurrent(SmsTranslitIt.maineditor);
            }
	}
}
