/*
 * MIDlet entry point that also holds the shared state. Every screen, the counter thread and the
 * transliteration tables are static fields that the other classes read and write directly. Most
 * screens are built when the class loads. startApp then fills in their items once, shows the
 * editor, builds the table and starts the counter thread, in that order. The table is three
 * parallel arrays of 66 entries that TranslitWorker searches linearly and CharEditForm edits one
 * entry at a time.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class SmsTranslitIt extends MIDlet {
    public boolean started;
    /**
     * Set in the constructor and passed to Display.getDisplay by every screen; quitApp sets it to
     * null.
     */
    public static SmsTranslitIt instance;
    /**
     * These static initializers run when the class loads, before the constructor sets instance, so
     * instance is still null while these constructors run.
     */
    public static MainEditor maineditor = new MainEditor();
    /**
     * Its question text is appended in startApp, not here.
     */
    public static WarningForm alert_me = new WarningForm();
    public static RepeatForm repeatForm = new RepeatForm();
    public static SentForm sendedForm = new SentForm();
    public static CharsReadWrite creadwrite = new CharsReadWrite();
    public static ReadSave readsave= new ReadSave();
    /**
     * chars_Form, sms_List, ch_List and settings_Form stay null until the matching MainEditor
     * command builds them.
     */
    public static CharsList chars_Form ;
    public static ViewForm message_Form = new ViewForm();
    public static SecondMessageForm message_Form2 = new SecondMessageForm();
    public static SentList sms_List;
    public static DraftsList ch_List;
    public static SettingsForm settings_Form;
    /**
     * Two flags and one int shared with other screens. All start as false or 0, and startApp sets
     * intflag[0] to 50.
     */
    public static boolean aflag[]=new boolean[2];
    public static int intflag[]=new int[1];
    public static PhoneForm tel_no = new PhoneForm();
    /**
     * Created in startApp and read by MainEditor when it saves a draft, so it is null before the
     * first startApp.
     */
    public static TextField phoneField;
    public static StringItem repeatQuestion;
    /**
     * Built when the class loads but started only once, in startApp; starting a Thread twice
     * throws IllegalThreadStateException.
     */
    public static SmsCounterThread sms_counter=new SmsCounterThread();
    /**
     * Parallel arrays: entry v maps charTable[v] to translitTable[v], which counts as
     * translitLengths[v] characters. 66 is the exact number of entries initTable writes and the
     * bound that TranslitWorker searches.
     */
    public static char charTable[]=new char[66];
    public static String translitTable[]=new String[66];
    public static int[]    translitLengths=new int[66];
	// Cyrillic letter, its transliteration and the number of characters it counts as
	public static void initTable(){
		// Each entry is written as letter, length and text, and then index advances. Indexes 0 to
		// 32 hold uppercase letters and 33 to 65 the matching lowercase ones in the same order, so
		// each lowercase entry sits 33 places after its uppercase one.
		int index;

		index = 0;
		charTable[index]='\u0410';
                translitLengths[index]=1;
                translitTable[index]="A";
		index++;
		charTable[index]='\u0411';
                translitLengths[index]=1;
                translitTable[index]="B";
		index++;
		charTable[index]='\u0412';
                translitLengths[index]=1;
                translitTable[index]="V";
		index++;
		charTable[index]='\u0413';
                translitLengths[index]=1;
                translitTable[index]="G";
		index++;
		charTable[index]='\u0414';
                translitLengths[index]=1;
                translitTable[index]="D";
		index++;
		charTable[index]='\u0415';
                translitLengths[index]=1;
                translitTable[index]="E";
		index++;
		// Two-letter outputs carry length 2 so that the counter counts every output character;
		// each length here equals the length of its string.
		charTable[index]='Ё';
                translitLengths[index]=2;
                translitTable[index]="Yo";
		index++;
		charTable[index]='Ж';
                translitLengths[index]=1;
                translitTable[index]="J";
		index++;
		charTable[index]='З';
                translitLengths[index]=1;
                translitTable[index]="Z";
		index++;
		charTable[index]='И';
                translitLengths[index]=1;
                translitTable[index]="I";
		index++;
		charTable[index]='Й';
                translitLengths[index]=1;
                translitTable[index]="Y";
		index++;
		charTable[index]='К';
                translitLengths[index]=1;
                translitTable[index]="K";
		index++;
		charTable[index]='Л';
                translitLengths[index]=1;
                translitTable[index]="L";
		index++;
		charTable[index]='М';
                translitLengths[index]=1;
                translitTable[index]="M";
		index++;
		charTable[index]='Н';
                translitLengths[index]=1;
                translitTable[index]="N";
		index++;
		charTable[index]='О';
                translitLengths[index]=1;
                translitTable[index]="O";
		index++;
		charTable[index]='П';
                translitLengths[index]=1;
                translitTable[index]="P";
		index++;
		charTable[index]='Р';
                translitLengths[index]=1;
                translitTable[index]="R";
		index++;
		charTable[index]='С';
                translitLengths[index]=1;
                translitTable[index]="S";
		index++;
		charTable[index]='Т';
                translitLengths[index]=1;
                translitTable[index]="T";
		index++;
		charTable[index]='У';
                translitLengths[index]=1;
                translitTable[index]="U";
		index++;
		charTable[index]='Ф';
                translitLengths[index]=1;
                translitTable[index]="F";
		index++;
		charTable[index]='Х';
                translitLengths[index]=1;
                translitTable[index]="H";
		index++;
		charTable[index]='Ц';
                translitLengths[index]=1;
                translitTable[index]="C";
		index++;
		charTable[index]='Ч';
                translitLengths[index]=1;
                translitTable[index]="4";
		index++;
		// Ш and Щ share the output W, as do Ь and Ъ with ' and И and Ы with I, so the output
		// cannot be turned back into the original letters for these.
		charTable[index]='Ш';
                translitLengths[index]=1;
                translitTable[index]="W";
		index++;
		charTable[index]='Щ';
                translitLengths[index]=1;
                translitTable[index]="W";
		index++;
		charTable[index]='Ь';
                translitLengths[index]=1;
                translitTable[index]="'";
		index++;
		charTable[index]='Ы';
                translitLengths[index]=1;
                translitTable[index]="I";
		index++;
		charTable[index]='Ъ';
                translitLengths[index]=1;
                translitTable[index]="'";
		index++;
		charTable[index]='Э';
                translitLengths[index]=1;
                translitTable[index]="E";
		index++;
		charTable[index]='Ю';
                translitLengths[index]=2;
                translitTable[index]="Yu";
		index++;
		charTable[index]='Я';
                translitLengths[index]=2;
                translitTable[index]="Ya";
		index++;
		// The lowercase block begins here at index 33, in the same order as the uppercase block.
		charTable[index]='а';
                translitLengths[index]=1;
                translitTable[index]="a";
		index++;
		charTable[index]='б';
                translitLengths[index]=1;
                translitTable[index]="b";
		index++;
		charTable[index]='в';
                translitLengths[index]=1;
                translitTable[index]="v";
		index++;
		charTable[index]='г';
                translitLengths[index]=1;
                translitTable[index]="g";
		index++;
		charTable[index]='д';
                translitLengths[index]=1;
                translitTable[index]="d";
		index++;
		charTable[index]='е';
                translitLengths[index]=1;
                translitTable[index]="e";
		index++;
		charTable[index]='ё';
                translitLengths[index]=2;
                translitTable[index]="yo";
		index++;
		charTable[index]='ж';
                translitLengths[index]=1;
                translitTable[index]="j";
		index++;
		charTable[index]='з';
                translitLengths[index]=1;
                translitTable[index]="z";
		index++;
		charTable[index]='и';
                translitLengths[index]=1;
                translitTable[index]="i";
		index++;
		charTable[index]='й';
                translitLengths[index]=1;
                translitTable[index]="y";
		index++;
		charTable[index]='к';
                translitLengths[index]=1;
                translitTable[index]="k";
		index++;
		charTable[index]='л';
                translitLengths[index]=1;
                translitTable[index]="l";
		index++;
		charTable[index]='м';
                translitLengths[index]=1;
                translitTable[index]="m";
		index++;
		charTable[index]='н';
                translitLengths[index]=1;
                translitTable[index]="n";
		index++;
		charTable[index]='о';
                translitLengths[index]=1;
                translitTable[index]="o";
		index++;
		charTable[index]='п';
                translitLengths[index]=1;
                translitTable[index]="p";
		index++;
		charTable[index]='р';
                translitLengths[index]=1;
                translitTable[index]="r";
		index++;
		charTable[index]='с';
                translitLengths[index]=1;
                translitTable[index]="s";
		index++;
		charTable[index]='т';
                translitLengths[index]=1;
                translitTable[index]="t";
		index++;
		charTable[index]='у';
                translitLengths[index]=1;
                translitTable[index]="u";
		index++;
		charTable[index]='ф';
                translitLengths[index]=1;
                translitTable[index]="f";
		index++;
		charTable[index]='х';
                translitLengths[index]=1;
                translitTable[index]="h";
		index++;
		charTable[index]='ц';
                translitLengths[index]=1;
                translitTable[index]="c";
		index++;
		charTable[index]='ч';
                translitLengths[index]=1;
                translitTable[index]="4";
		index++;
		charTable[index]='ш';
                translitLengths[index]=1;
                translitTable[index]="w";
		index++;
		charTable[index]='щ';
                translitLengths[index]=1;
                translitTable[index]="w";
		index++;
		charTable[index]='ь';
                translitLengths[index]=1;
                translitTable[index]="'";
		index++;
		charTable[index]='ы';
                translitLengths[index]=1;
                translitTable[index]="i";
		index++;
		charTable[index]='ъ';
                translitLengths[index]=1;
                translitTable[index]="'";
		index++;
		charTable[index]='э';
                translitLengths[index]=1;
                translitTable[index]="e";
		index++;
		charTable[index]='ю';
                translitLengths[index]=2;
                translitTable[index]="yu";
		index++;
		// Last entry, index 65. After the next line index is 66, the array size.
		charTable[index]='я';
                translitLengths[index]=2;
                translitTable[index]="ya";
		index++;
	}

    /**
     * Records the running MIDlet for the static screens, which pass it to Display.getDisplay.
     */
    public SmsTranslitIt() {
		instance = this;
		started = false;
    }
    public void startApp() {

		// The started flag guards the whole block because startApp runs again after each resume
		// from pause. A second pass would append duplicate items to the forms and start the
		// counter thread again.
		if (!started) {
			StringItem alert = new StringItem("", "Перевести текст в транслит?");
			alert_me.append(alert);
                        repeatQuestion = new StringItem("", "Сообщение не отправлено. Повторить попытку?");
                        repeatForm.append(repeatQuestion);
                        StringItem sendedForminfo = new StringItem("", "Сообщение отправлено");
                        sendedForm.append(sendedForminfo);
                        // Holds up to 120 characters and is restricted to phone number input.
                        phoneField = new TextField("", "", 120, TextField.PHONENUMBER);
                        tel_no.append(phoneField);
			// The editor is shown before the table is built, and the counter thread starts
			// afterwards, so its first pass searches a filled table.
			Display.getDisplay(this).setCurrent(maineditor);
                        initTable();
                        intflag[0]=50;
                        sms_counter.start();
        		started = true;
		}
    }
    public void pauseApp() {
	// Reports the paused state at once without releasing anything.
	this.notifyPaused();
    }
    /**
     * The unconditional flag is ignored; the MIDlet is always ended.
     */
    public void destroyApp(boolean unconditional) {
	this.notifyDestroyed();
    }
    public static void quitApp() {
	// destroyApp ends the MIDlet through notifyDestroyed. A second call would end what the phone
	// shows next, such as its launcher.
	instance.destroyApp(true);
	instance = null;
    }
}
