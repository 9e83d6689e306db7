/*
 * Opens the layout screen, changes the row for Ч to "Ч -> Ch", and checks that translit of "Чай"
 * then gives "Chay". It then exits and starts a second phone with the same arguments to check the
 * edited row is still shown. The second phone only sees the edit if the first one stored it before
 * exiting.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.List;

import org.junit.Test;

/** The editable layout, kept across an exit and a new start. */
public class SmsLayoutTest {
    /** Ч: uppercase letters take rows 0 to 32 in alphabet order. */
    private static final int CHE = 24;

    @Test
    public void editedLayoutIsUsedAndSurvivesANewStart() throws InterruptedException {
        EmulatedPhone phone = new EmulatedPhone("SmsTranslitIt", "file", true);
        phone.waitFor("MainEditor");
        phone.choose("Раскладка");
        List layout = (List) phone.waitFor("CharsList");
        assertEquals(66, layout.size());
        assertEquals("Ч -> 4", layout.getString(CHE));
        phone.select(CHE);
        phone.waitFor("CharEditForm");
        phone.type("Ch");
        phone.choose("Ок");
        phone.waitFor("CharsList");
        // The same List object is read again, so the edit shows up without reopening the screen.
        assertEquals("Ч -> Ch", layout.getString(CHE));
        phone.choose("Назад");
        phone.waitFor("MainEditor");
        phone.typeAndWaitForTitle("Чай", "t:4:1-o:3:1");
        phone.choose("Транслит");
        // The second line of the screen text holds the translit result.
        assertEquals("Chay", phone.text().split("\n")[1]);
        phone.choose("Выход");
        assertTrue(phone.ended());

        phone = new EmulatedPhone("SmsTranslitIt", "file", true);
        phone.waitFor("MainEditor");
        phone.typeAndWaitForTitle("Чай", "t:4:1-o:3:1");
        phone.choose("Раскладка");
        assertEquals("Ч -> Ch", ((List) phone.waitFor("CharsList")).getString(CHE));
    }
}
