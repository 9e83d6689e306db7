/*
 * Drives the GetProperties MIDlet through its list commands with memory record stores, starting it
 * before each test, and each test expects the three default keys at the start. Steps go through
 * EmulatedPhone as a user would, waiting for the screen a command leads to before reading it.
 * text() gives the title first, with the key count in brackets, then one key per line.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.List;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

/** GetProperties' list, acted on as its user does. */
public class GetPropertiesTest {
    private static final String DEFAULT_KEYS = "MPJC_CID\nMPJC_LAC\nmicroedition.io.file.FileConnection.version";
    private EmulatedPhone phone;

    @Before
    public void start() throws InterruptedException {
        phone = new EmulatedPhone("midlet", "memory", false);
        phone.waitFor("List");
    }

    @Test
    public void resumeAfterAPauseKeepsTheList() throws Exception {
        MIDletAccess platform = MIDletBridge.getMIDletAccess(phone.midlet);
        // Pauses and resumes through the emulator as the platform does on an interruption; the
        // list must come back as it was.
        platform.pauseApp();
        platform.startApp();
        phone.waitFor("List");
        assertEquals("GetProperties (3)\n" + DEFAULT_KEYS, phone.text());
    }

    @Test
    public void choosingAKeyShowsItsValue() throws InterruptedException {
        phone.select(1);
        phone.waitFor("AlertForm");
        // The emulator has no such property, so its value reads null.
        assertEquals("System property:\nKey: MPJC_LAC\nValue: null", phone.text());
        phone.choose("Back");
        phone.waitFor("List");
    }

    @Test
    public void addPutsTheKeyBeforeTheSelectedOneAndRefusesBlankInput() throws InterruptedException {
        ((List) phone.screen()).setSelectedIndex(1, true);
        // Row 1 is selected, so the new key should go in at index 1.
        phone.choose("Add");
        phone.waitFor("Form");
        // Two spaces count as empty, so input is trimmed before the check.
        phone.type("  ");
        phone.choose("OK");
        phone.waitFor("AlertForm");
        assertTrue(phone.text().endsWith("Input field can't be empty!"));
        phone.choose("Back");
        phone.waitFor("List");
        phone.choose("Add");
        phone.waitFor("Form");
        phone.type(" user.key ");
        phone.choose("OK");
        phone.waitFor("List");
        // " user.key " was trimmed and put before MPJC_LAC, pushing it and the rest down: four
        // keys.
        assertEquals("GetProperties (4)\nMPJC_CID\nuser.key\nMPJC_LAC\nmicroedition.io.file.FileConnection.version",
                phone.text());
    }

    @Test
    public void changeReplacesTheSelectedKey() throws InterruptedException {
        ((List) phone.screen()).setSelectedIndex(2, true);
        phone.choose("Change");
        phone.waitFor("Form");
        phone.type("java.version");
        phone.choose("OK");
        phone.waitFor("List");
        assertEquals("GetProperties (3)\nMPJC_CID\nMPJC_LAC\njava.version", phone.text());
    }

    @Test
    public void deletingTheLastKeyWarnsThatTheListIsEmpty() throws InterruptedException {
        // No selection was changed, so Delete removes the first key; the list stays on show, so no
        // wait is needed.
        phone.choose("Delete");
        assertEquals("GetProperties (2)\nMPJC_LAC\nmicroedition.io.file.FileConnection.version", phone.text());
        phone.choose("Delete");
        // The third Delete empties the list and brings up the warning.
        phone.choose("Delete");
        phone.waitFor("AlertForm");
        assertEquals("Warning!\nProperties list is empty!", phone.text());
        phone.choose("Back");
        assertEquals("GetProperties (0)", phone.waitFor("List").getTitle());
    }

    @Test
    public void upAndDownMoveTheSelectedKey() throws InterruptedException {
        List list = (List) phone.screen();
        list.setSelectedIndex(0, true);
        // Down swaps the selected key with the next one and moves the selection with it: MPJC_CID
        // goes from row 0 to 1, then 2.
        phone.choose("Down");
        phone.choose("Down");
        assertEquals("GetProperties (3)\nMPJC_LAC\nmicroedition.io.file.FileConnection.version\nMPJC_CID", phone.text());
        assertEquals(2, list.getSelectedIndex());
        // Down on the last row changes nothing; Up then swaps rows 2 and 1, leaving MPJC_CID at
        // row 1.
        phone.choose("Down");
        phone.choose("Up");
        assertEquals("GetProperties (3)\nMPJC_LAC\nMPJC_CID\nmicroedition.io.file.FileConnection.version", phone.text());
        assertEquals(1, list.getSelectedIndex());
    }

    @Test
    public void helpAndAboutShowTheirTexts() throws InterruptedException {
        phone.choose("Help");
        phone.waitFor("AlertForm");
        // Only the start of each long text is checked.
        assertTrue(phone.text().startsWith("Help\nThis program gets system properties"));
        phone.choose("Back");
        phone.waitFor("List");
        phone.choose("About");
        phone.waitFor("AlertForm");
        assertTrue(phone.text().startsWith("About\nGetProperties\nLocale: EN"));
    }
}
