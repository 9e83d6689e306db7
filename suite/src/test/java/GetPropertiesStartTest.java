/*
 * Checks that a first start on empty file stores lists three default keys, and that Quit keeps
 * that list for a later start.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** GetProperties' first and later starts, with file record stores. */
public class GetPropertiesStartTest {
    @Test
    public void firstStartListsTheDefaultKeysAndALaterStartLoadsTheSavedList() throws InterruptedException {
        EmulatedPhone phone = new EmulatedPhone("midlet", "file", false);
        phone.waitFor("List");
        String defaults = "GetProperties (3)\nMPJC_CID\nMPJC_LAC\nmicroedition.io.file.FileConnection.version";
        assertEquals(defaults, phone.text());
        phone.choose("Quit");
        // ended() confirms the launcher runs again before the second start.
        assertTrue(phone.ended());

        // Same JVM, so the same user.home and stores.
        phone = new EmulatedPhone("midlet", "file", false);
        phone.waitFor("List");
        assertEquals(defaults, phone.text());
    }
}
