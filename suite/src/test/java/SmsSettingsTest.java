/*
 * Selects the first option on the settings form and checks that sending "Привет" then stops at
 * WarningForm. It then exits and starts a new phone to check that the warning still appears and
 * the option is still selected.
 */
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;

import org.junit.Test;

/** The setting that stops any Cyrillic text at the warning, kept across an exit and a new start. */
public class SmsSettingsTest {
    @Test
    public void warningSettingHoldsForShortTextAndSurvivesANewStart() throws InterruptedException {
        EmulatedPhone phone = new EmulatedPhone("SmsTranslitIt", "file", true);
        phone.waitFor("MainEditor");
        phone.choose("Настройки");
        ChoiceGroup warn = (ChoiceGroup) ((Form) phone.waitFor("SettingsForm")).get(0);
        warn.setSelectedIndex(0, true);
        phone.choose("Ок");
        phone.waitFor("MainEditor");
        phone.typeAndWaitForTitle("Привет", "t:6:1-o:6:1");
        phone.choose("Передать");
        phone.waitFor("WarningForm");
        // Answering "Нет" at the warning goes on to PhoneForm; in the second run "Да" instead
        // returns to the editor.
        phone.choose("Нет");
        phone.waitFor("PhoneForm");
        phone.choose("Назад");
        phone.waitFor("MainEditor");
        phone.choose("Выход");
        assertTrue(phone.ended());

        // The new phone has the same arguments, so the warning showing again proves the setting
        // was stored and read back.
        phone = new EmulatedPhone("SmsTranslitIt", "file", true);
        phone.waitFor("MainEditor");
        phone.typeAndWaitForTitle("Привет", "t:6:1-o:6:1");
        phone.choose("Передать");
        phone.waitFor("WarningForm");
        phone.choose("Да");
        phone.waitFor("MainEditor");
        phone.choose("Настройки");
        assertTrue(((ChoiceGroup) ((Form) phone.waitFor("SettingsForm")).get(0)).isSelected(0));
    }
}
