/**
 * Transliterates one text and records the outcome on the given counter. On a counter's first use
 * it calls load on readsave and creadwrite, setting each flag before its call. It replaces every
 * character found in charTable with its translitTable string and leaves other characters
 * unchanged. resultLength counts translitLengths for table letters and 1 for any other character,
 * so "Юра" becomes "Yura" with a count of 4. Each run overwrites the counter's hasCyrillic and
 * transliterated fields.
 */
public final class TranslitWorker implements Runnable {
    	public SmsCounterThread counter;
    	public String text;
    	public int length;
    	public int resultLength;
    	public TranslitWorker(SmsCounterThread smsCounter,String text,int length){
    		this.counter=smsCounter;
    		this.text=text;
    		this.length=length;
    	}
    	
    	private int transliterate(String text_for_translit,int l){
    		if(!counter.rmsLoaded){
    			counter.rmsLoaded=true;
    			SmsTranslitIt.readsave.load();							
    		}
    		if(!counter.charsLoaded){
    			counter.charsLoaded=true;
    			SmsTranslitIt.creadwrite.load();
    		}
    		
      	int tl=0;
    		char[] chars=new char[l];
    		boolean hasCyrillic=false;
    		String transliterated="";
    		
    		if (l > 0) {
        			text_for_translit.getChars(0, l, chars, 0);
        			for (int i = 0; i < l; i++) {
        				int cnt=1;
        				char ch=chars[i];
		            		String output = String.valueOf(chars[i]);
        				
     				for(int v=0;v<66;v++){
     					if( ch == SmsTranslitIt.charTable[v]){
     						cnt=SmsTranslitIt.translitLengths[v];
     						hasCyrillic=true;
     						output= SmsTranslitIt.translitTable[v];
     						break;
     					}
     				}
     				tl += cnt;
		            transliterated += output;
     			    }
    		}
 			counter.hasCyrillic = hasCyrillic;
 			counter.transliterated = transliterated;

     		return tl;
    	}
    	
	public final void run(){
		resultLength=transliterate(text,length);
    	}
}
