import static org.junit.Assert.fail;

import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.launcher.Launcher;
import org.microemu.device.ui.CommandUI;

/**
 * A MIDlet started in MicroEmulator, as a phone starts it, and what its user does: read the screen
 * on show, pick its commands, choose rows and type. Screen changes are queued by the emulator, so
 * each step waits for the screen it leads to.
 */
final class EmulatedPhone {
    static {
        // File record stores go under user.home: a fresh one for each test JVM.
        try {
            System.setProperty("user.home", Files.createTempDirectory("phone").toString());
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    final MIDlet midlet;

    /**
     * rms is "memory", or "file" for stores that outlive the MIDlet. freshClasses loads the
     * MIDlet's classes anew, so its static fields start anew as on a phone's new start.
     */
    EmulatedPhone(String midletClass, String rms, boolean freshClasses) {
        Headless.main(freshClasses ? new String[] {"--rms", rms, midletClass}
                : new String[] {"--rms", rms, "--appclassloader", "system", midletClass});
        midlet = MIDletBridge.getCurrentMIDlet();
    }

    Displayable screen() {
        return Display.getDisplay(midlet).getCurrent();
    }

    /** Waits, five seconds at the most, until done. */
    void await(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        if (!done.getAsBoolean()) {
            fail("waited for " + what + " on " + screen().getClass().getSimpleName() + ": " + text());
        }
    }

    /** Waits until the screen on show is of the class named, and returns it. */
    Displayable waitFor(String screenClass) throws InterruptedException {
        await(screenClass, () -> screen() != null && screen().getClass().getSimpleName().equals(screenClass));
        return screen();
    }

    /** Picks the command with that label on the screen on show, as from the phone's menu. */
    void choose(String label) {
        DisplayAccess display = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
        for (Object ui : display.getCurrentUI().getCommandsUI()) {
            if (((CommandUI) ui).getCommand().getLabel().equals(label)) {
                display.commandAction(((CommandUI) ui).getCommand(), screen());
                return;
            }
        }
        fail("no command " + label + " on " + screen().getTitle());
    }

    /** Chooses a row of the list on show. */
    void select(int row) {
        List list = (List) screen();
        list.setSelectedIndex(row, true);
        MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().commandAction(List.SELECT_COMMAND, list);
    }

    /** Types into the text box, or the first text field, on show. */
    void type(String text) {
        Displayable screen = screen();
        if (screen instanceof TextBox) {
            ((TextBox) screen).setString(text);
            return;
        }
        Form form = (Form) screen;
        for (int i = 0; i < form.size(); i++) {
            if (form.get(i) instanceof TextField) {
                ((TextField) form.get(i)).setString(text);
                return;
            }
        }
        fail("nowhere to type on " + screen.getTitle());
    }

    /** Types into the screen on show and waits for its title to become title. */
    void typeAndWaitForTitle(String text, String title) throws InterruptedException {
        type(text);
        await(title, () -> screen().getTitle().equals(title));
    }

    /** What the screen on show says: its title, then each row, item or text on a line. */
    String text() {
        Displayable screen = screen();
        StringBuilder text = new StringBuilder(String.valueOf(screen.getTitle()));
        if (screen instanceof TextBox) {
            text.append('\n').append(((TextBox) screen).getString());
        } else if (screen instanceof List) {
            for (int i = 0; i < ((List) screen).size(); i++) {
                text.append('\n').append(((List) screen).getString(i));
            }
        } else if (screen instanceof Form) {
            for (int i = 0; i < ((Form) screen).size(); i++) {
                Item item = ((Form) screen).get(i);
                text.append('\n').append(item.getLabel()).append(item instanceof StringItem
                        ? ((StringItem) item).getText() : item instanceof TextField ? ((TextField) item).getString() : "");
            }
        }
        return text.toString();
    }

    /** Whether the MIDlet has ended (notifyDestroyed) and the phone's launcher runs again. */
    boolean ended() {
        MIDlet shown = MIDletBridge.getCurrentMIDlet();
        return MIDletBridge.getMIDletContext(midlet) == null && shown instanceof Launcher
                && MIDletBridge.getMIDletContext(shown) != null;
    }
}
