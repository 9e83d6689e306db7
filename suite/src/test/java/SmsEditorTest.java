/*
 * Starts SmsTranslitIt once for the class with memory stores, and before each test puts its main
 * editor back on show, so each test begins at the editor whatever screen the last one left. Typing
 * is followed by a wait for the title, which reads t:length:messages-o:length:messages for the
 * transliterated and the original text.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** SmsTranslitIt's editor: counts, transliteration, the warning before sending, about. */
public class SmsEditorTest {
    private static EmulatedPhone phone;

    @BeforeClass
    public static void start() {
        phone = new EmulatedPhone("SmsTranslitIt", "memory", false);
    }

    @Before
    public void showEditor() throws InterruptedException {
        Display.getDisplay(phone.midlet).setCurrent(SmsTranslitIt.maineditor);
        phone.waitFor("MainEditor");
    }

    private static String repeat(String letter, int times) {
        // Builds times NUL characters and replaces each with letter: repeat("я", 3) gives "яяя".
        return new String(new char[times]).replace("\0", letter);
    }

    @Test
    public void titleCountsTranslitAndOriginalLengthsAndMessages() throws InterruptedException {
        phone.typeAndWaitForTitle("Привет", "t:6:1-o:6:1");
        // Each я becomes two Latin letters, so 142 characters still make one message, while 71
        // Cyrillic characters take two.
        phone.typeAndWaitForTitle(repeat("я", 71), "t:142:1-o:71:2");
        // 161 Latin characters are the same either way and take two messages in both.
        phone.typeAndWaitForTitle(repeat("a", 161), "t:161:2-o:161:2");
    }

    @Test
    public void translitReplacesTheText() throws InterruptedException {
        // Ю becomes two letters, so "Юг 1" has 4 characters and "Yug 1" has 5.
        phone.typeAndWaitForTitle("Юг 1", "t:5:1-o:4:1");
        phone.choose("Транслит");
        assertEquals("Yug 1", SmsTranslitIt.maineditor.getString());
    }

    @Test
    public void longCyrillicTextStopsAtTheWarning() throws InterruptedException {
        String text = repeat("ж", 71);
        // Each ж becomes one letter, j: 71 characters make one message in transliteration and two
        // in the original.
        phone.typeAndWaitForTitle(text, "t:71:1-o:71:2");
        phone.choose("Передать");
        phone.waitFor("WarningForm");
        assertEquals("Предупреждение\nПеревести текст в транслит?", phone.text());
        // Нет goes on to the number screen and leaves the text as typed.
        phone.choose("Нет");
        phone.waitFor("PhoneForm");
        assertEquals(text, SmsTranslitIt.maineditor.getString());

        showEditor();
        phone.choose("Передать");
        phone.waitFor("WarningForm");
        // Да transliterates the text and returns to the editor instead of the number screen.
        phone.choose("Да");
        phone.waitFor("MainEditor");
        assertEquals(repeat("j", 71), SmsTranslitIt.maineditor.getString());
    }

    @Test
    public void shortOrLatinTextGoesStraightToTheNumber() throws InterruptedException {
        // Here the number screen follows straight after Передать, with no warning.
        phone.typeAndWaitForTitle("Привет", "t:6:1-o:6:1");
        phone.choose("Передать");
        phone.waitFor("PhoneForm");
        showEditor();
        phone.typeAndWaitForTitle(repeat("a", 71), "t:71:1-o:71:1");
        phone.choose("Передать");
        phone.waitFor("PhoneForm");
    }

    @Test
    public void aboutShowsTheProgramAndGoesBack() throws InterruptedException {
        phone.choose("О программе");
        phone.waitFor("AboutForm");
        // text() joins a StringItem's label and text with no separator.
        assertTrue(phone.text().startsWith("О программе\nSmsTranslitItРедактор SMS"));
        phone.choose("Назад");
        phone.waitFor("MainEditor");
    }
}
