/*
 * Runs the GetProperties MIDlet three times over one set of file record stores. The first run
 * quits at once, the second deletes the first key and quits, and the third checks that only the
 * two keys left come back.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Quit saves GetProperties' list for the next start. */
public class GetPropertiesQuitTest {
    @Test
    public void quitSavesTheListAndAShorterOneLeavesNoLeftovers() throws InterruptedException {
        EmulatedPhone phone = new EmulatedPhone("midlet", "file", false);
        phone.waitFor("List");
        phone.choose("Quit");

        // EmulatedPhone sets user.home once per JVM, so all three starts share the same stores.
        phone = new EmulatedPhone("midlet", "file", false);
        phone.waitFor("List");
        phone.choose("Delete");
        phone.choose("Quit");
        assertTrue(phone.ended());

        phone = new EmulatedPhone("midlet", "file", false);
        phone.waitFor("List");
        assertEquals("GetProperties (2)\nMPJC_LAC\nmicroedition.io.file.FileConnection.version", phone.text());
    }
}
