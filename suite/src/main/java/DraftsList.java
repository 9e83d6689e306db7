/**
 * The drafts that MainEditor saves in "ch_sms". Choosing one shows it in message_Form2.
 */
public final class DraftsList extends SentList{
    public DraftsList(String title) {
		super(title, "ch_sms");
	}
	void show(String[] message){
		SmsTranslitIt.message_Form2.draft = message;
		showIn(SmsTranslitIt.message_Form2, message);
	}
}
