/**
 * Keeps the setting aflag[0] in the record store "settings", as the text true or false.
 */
public final class ReadSave{
	public final void load(){
		StringRecordStore store = new StringRecordStore("settings");
		String value = store.readRecord(1);
		// With nothing saved the default stays.
		if (value != null){
			SmsTranslitIt.aflag[0] = value.equals("true");
		}
		store.close();
	}
	public final void save(){
		StringRecordStore store = new StringRecordStore("settings");
		store.writeRecord(1, String.valueOf(SmsTranslitIt.aflag[0]));
		store.close();
	}
}
