/**
 * Keeps the 66 outputs of translitTable in the record store "chars", record i+1 for entry i.
 */
public final class CharsReadWrite{
	public final void load(){
		StringRecordStore store = new StringRecordStore("chars");
		for (int i = 0; i < 66; i++){
			String output = store.readRecord(i + 1);
			// With nothing saved initTable's output stays.
			if (output != null){
				SmsTranslitIt.translitTable[i] = output;
				SmsTranslitIt.translitLengths[i] = output.length();
			}
		}
		store.close();
	}
	public final void save(){
		StringRecordStore store = new StringRecordStore("chars");
		for (int i = 0; i < 66; i++){
			store.writeRecord(i + 1, SmsTranslitIt.translitTable[i]);
		}
		store.close();
	}
}
