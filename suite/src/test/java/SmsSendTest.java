/*
 * One emulated phone, built once, serves every test. Its outbox file path is set in the sms.outbox
 * property, and that file is read back to find each send written as number, tab, text and newline.
 * Before each test the main editor is made current again. Tests still share the editor text, the
 * phone field, and the sent and draft stores. A send goes editor, "Передать", PhoneForm,
 * "Отправить". Drafts saved with "Сохранить" are read back through a MessageStore named ch_sms.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.TimeZone;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Sending through the SMS stand-in, the sent list and the drafts. */
public class SmsSendTest {
    /**
     * Shared by all tests, so messages left by earlier tests stay stored and checks look at the
     * last rows rather than fixed positions.
     */
    private static EmulatedPhone phone;
    private static File outbox;

    @BeforeClass
    public static void start() throws Exception {
        outbox = File.createTempFile("outbox", ".txt");
        // Set before the phone is built, so the path is in place before the app starts.
        System.setProperty("sms.outbox", outbox.getPath());
        phone = new EmulatedPhone("SmsTranslitIt", "memory", false);
    }

    @Before
    public void showEditor() throws InterruptedException {
        Display.getDisplay(phone.midlet).setCurrent(SmsTranslitIt.maineditor);
        phone.waitFor("MainEditor");
    }

    /** Types the text, goes on to the number screen, types the number and sends. */
    private void send(String text, String number) throws InterruptedException {
        // The expected title is built from the text length: "Hello 1" has 7 characters, giving
        // "t:7:1-o:7:1".
        phone.typeAndWaitForTitle(text, "t:" + text.length() + ":1-o:" + text.length() + ":1");
        phone.choose("Передать");
        phone.waitFor("PhoneForm");
        phone.type(number);
        phone.choose("Отправить");
    }

    private String outboxText() throws Exception {
        return new String(Files.readAllBytes(outbox.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void sentMessageReachesTheNumberAndTheSentList() throws Exception {
        send("Hello 1", "+79990001122");
        phone.waitFor("SentForm");
        assertEquals("Отправлено\nСообщение отправлено", phone.text());
        assertTrue(outboxText().contains("+79990001122\tHello 1\n"));
        phone.choose("Ок");
        phone.waitFor("MainEditor");
        phone.choose("Отправленные");
        phone.waitFor("SentList");
        String[] rows = phone.text().split("\n");
        assertTrue(rows[rows.length - 1].startsWith("+79990001122 "));
    }

    @Test
    public void failedSendAsksToRetry() throws Exception {
        // An empty number leads to RepeatForm instead of SentForm.
        send("Retry me", "");
        phone.waitFor("RepeatForm");
        assertEquals("Ошибка\nСообщение не отправлено. Повторить попытку?", phone.text());
        phone.choose("Нет");
        phone.waitFor("MainEditor");

        // The editor still holds "Retry me" and the number is still empty, so sending again
        // reaches RepeatForm with no typing.
        phone.choose("Передать");
        phone.waitFor("PhoneForm");
        phone.choose("Отправить");
        phone.waitFor("RepeatForm");
        // The number is set directly on the field while RepeatForm is shown, and "Да" retries with
        // it.
        SmsTranslitIt.phoneField.setString("5550100");
        phone.choose("Да");
        phone.waitFor("SentForm");
        assertTrue(outboxText().contains("5550100\tRetry me\n"));
    }

    @Test
    public void sentListShowsEachMessage() throws Exception {
        send("First", "111");
        phone.waitFor("SentForm");
        // Returns to the editor between sends, as the @Before step does.
        showEditor();
        send("Second", "222");
        phone.waitFor("SentForm");
        showEditor();
        phone.choose("Отправленные");
        List list = (List) phone.waitFor("SentList");
        // Rows from earlier tests come first, so the two new messages are the last two rows.
        assertTrue(list.getString(list.size() - 2).startsWith("111 "));
        phone.select(list.size() - 1);
        phone.waitFor("ViewForm");
        String shown = phone.text();
        assertTrue(shown, shown.startsWith("Просмотр\nНомер: 222\nДата: ") && shown.endsWith("\nТекст: Second"));
        phone.choose("Назад");
        phone.waitFor("SentList");
        phone.choose("Назад");
        phone.waitFor("MainEditor");
    }

    @Test
    public void saveKeepsNumberTextAndDateAsADraft() throws Exception {
        SmsTranslitIt.phoneField.setString("333");
        phone.type("Draft text");
        phone.choose("Сохранить");
        MessageStore drafts = new MessageStore("ch_sms");
        String[] draft = drafts.getMessage(drafts.size() - 1);
        assertEquals("333", draft[0]);
        assertEquals("Draft text", draft[1]);
        // The stored date must match three word characters, three word characters, two digits and
        // a time, ending with a space.
        assertTrue(draft[2], draft[2].matches("\\w{3} \\w{3} \\d\\d \\d\\d:\\d\\d:\\d\\d "));
    }

    @Test
    public void outsideGmtTheDraftAndTheSentMessageAreStillStored() throws Exception {
        // Changes the JVM default zone for this test only; the finally block puts GMT back for the
        // tests that follow.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Moscow"));
        try {
            SmsTranslitIt.phoneField.setString("666");
            phone.type("Moscow draft");
            phone.choose("Сохранить");
            MessageStore drafts = new MessageStore("ch_sms");
            assertEquals("Moscow draft", drafts.getMessage(drafts.size() - 1)[1]);
            send("Moscow", "777");
            phone.waitFor("SentForm");
        } finally {
            TimeZone.setDefault(TimeZone.getTimeZone("GMT"));
        }
    }

    @Test
    public void draftOpensIntoTheEditor() throws Exception {
        SmsTranslitIt.phoneField.setString("444");
        phone.type("Old draft");
        phone.choose("Сохранить");
        SmsTranslitIt.phoneField.setString("555");
        phone.type("New draft");
        phone.choose("Сохранить");
        // Clears the editor and number, so the later checks pass only if opening the draft fills
        // them again.
        phone.type("");
        SmsTranslitIt.phoneField.setString("");

        phone.choose("Черновики");
        List list = (List) phone.waitFor("DraftsList");
        // Old draft is second to last because New draft was saved after it.
        phone.select(list.size() - 2);
        phone.waitFor("SecondMessageForm");
        assertTrue(phone.text().endsWith("\nТекст: Old draft"));
        phone.choose("Назад");
        phone.waitFor("DraftsList");
        phone.select(list.size() - 2);
        phone.waitFor("SecondMessageForm");
        phone.choose("Открыть");
        phone.waitFor("MainEditor");
        assertEquals("Old draft", SmsTranslitIt.maineditor.getString());
        assertEquals("444", SmsTranslitIt.phoneField.getString());
    }
}
