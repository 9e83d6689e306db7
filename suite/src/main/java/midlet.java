/*
 * Keeps a list of system property keys, looks each one up with System.getProperty and lets the
 * user edit the list. startApp fills the list from the GetProperties record store, or seeds
 * default keys when the store is empty. Edits set modified, and destroyApp writes the list back
 * with one key per record. Add and Change store editIndex and editMode, which OK on the shared
 * edit form later reads to choose between insert and replace.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class midlet extends MIDlet implements CommandListener{
    public List propertyList;
    public StringRecordStore store=null;
    
    public Command addCommand;
    public Command changeCommand;
    public Command deleteCommand;
    public Command upCommand;
    public Command downCommand;
    public Command quitCommand;
    public Command backCommand;
    public Command okCommand;
    public Command helpCommand;
    public Command aboutCommand;
    /**
     * Selected index taken when an edit command runs; it is -1 when nothing is selected, which
     * makes Add append.
     */
    int editIndex;
    /**
     * Set by every list edit and by seeding the defaults; destroyApp rewrites the store only when
     * this is true.
     */
    boolean modified=false;
    public final String buildTitle(){
        return "GetProperties (" + propertyList.size() + ")";
    }
    public final void updateTitle(){
        propertyList.setTitle(buildTitle());
    }
Form editForm;
ProgressCanvas progressCanvas;
TextField inputField;
/*0 - none, 1 - adding, 2 - changing*/
int editMode;
public midlet(){
    super();
    backCommand = new Command("Back", Command.BACK, 0);
    okCommand = new Command("OK", Command.OK, 0);
    
    quitCommand = new Command("Quit", Command.EXIT, 0);
    addCommand = new Command("Add", Command.ITEM, 2);
    changeCommand = new Command("Change", Command.ITEM, 2);
    deleteCommand = new Command("Delete", Command.ITEM, 2);
    upCommand = new Command("Up", Command.ITEM, 2);
    downCommand = new Command("Down", Command.ITEM, 2);
    helpCommand = new Command("Help", Command.ITEM, 3);
    aboutCommand = new Command("About", Command.ITEM, 3);

    // IMPLICIT means choosing an entry fires List.SELECT_COMMAND, which commandAction treats as a
    // lookup.
    propertyList = new List("GetProperties",List.IMPLICIT);
    propertyList.addCommand(addCommand);
    propertyList.addCommand(changeCommand);
    propertyList.addCommand(deleteCommand);
    propertyList.addCommand(upCommand);
    propertyList.addCommand(downCommand);
    propertyList.addCommand(helpCommand);
    propertyList.addCommand(aboutCommand);
    propertyList.addCommand(quitCommand);
    
    editForm = new Form("Change");
    editForm.addCommand(backCommand);
    editForm.addCommand(okCommand);
    inputField=new TextField("System property:","",128,TextField.ANY);
    editForm.append(inputField);
    editForm.setCommandListener(this);
    editMode=0;
}
protected void destroyApp(boolean unconditional) {
// Record IDs start at 1, so list index k is written to record k+1.
int i=1;
if(modified){
    propertyList.setTitle("Saving...");
    for(int index=0;index<propertyList.size();index++){
        String listItem=propertyList.getString(index);
        store.writeRecord(i,listItem);
        i++;
    }
    /*blank out records left over from a longer previous list*/
    if(i<=store.getRecordCount()){
        for(int j=i;j<=store.getRecordCount();j++) store.writeRecord(j,"");
    }
    
}
store.close();
}
protected void pauseApp() {}
protected void startApp() {
    // A resume after pauseApp keeps the list and the store already open.
    if(store!=null) return;
    store=new StringRecordStore("GetProperties");
    // An empty store gets three default keys, flagged as modified so they are saved on exit.
    if(store.getRecordCount()<1) {
        propertyList.append("MPJC_CID",null);
        propertyList.append("MPJC_LAC",null);
        propertyList.append("microedition.io.file.FileConnection.version",null);
        modified=true;
        }
    else{
        // A step interval of 1 accepts every index, and the record count is the bar's maximum.
        progressCanvas = new ProgressCanvas(this, propertyList, "Loading...", 1, store.getRecordCount());
        Display.getDisplay(this).setCurrent(progressCanvas);
        for(int i=0;i<store.getRecordCount();i++){
            // Records are read as IDs 1 to count; null or blank results are skipped, which drops
            // the entries blanked out by destroyApp.
            String listItem=store.readRecord(i+1);
            if(listItem!=null && listItem.trim().length()>0) propertyList.append(listItem,null);
            // With 4 records the bar is drawn at 25, 50 and 75 percent; index 0 matches the
            // initial lastProgress and causes no repaint.
            progressCanvas.setProgress(i);
            }
    }
    updateTitle();
    Display.getDisplay(this).setCurrent(propertyList);
    propertyList.setCommandListener(this);
}
public final void quit(){
    // destroyApp is called here because the platform does not call it after notifyDestroyed, and
    // the list must be saved first.
    destroyApp(true);
    notifyDestroyed();
}
public final void showSelectedProperty(){
        try{
            String propertyName,propertyValue;
            propertyName=propertyList.getString(propertyList.getSelectedIndex());
            // An unknown key yields null, which the concatenation below shows as the text "null".
            propertyValue=System.getProperty(propertyName);
            new AlertForm(this,propertyList,"System property:").showMessage("Key: "+propertyName+"\nValue: "+propertyValue);
            }
        catch(NullPointerException e){
            // System.getProperty throws NullPointerException for a null key and
            // IllegalArgumentException for an empty one; each is turned into a message here.
            new AlertForm(this,propertyList,"About").showMessage("This key is null");
        }
        catch(IllegalArgumentException e){
            new AlertForm(this,propertyList,"About").showMessage("This key is empty");
        }
}
public void commandAction(Command c, Displayable d)
    {
        if(c==List.SELECT_COMMAND) showSelectedProperty();
        else if(c==this.backCommand){
            // Back reaches this listener only from the edit form, so it abandons the edit and
            // clears editMode.
            editMode=0;
            Display.getDisplay(this).setCurrent(propertyList);
        }
        else if(c==addCommand){
                editIndex=propertyList.getSelectedIndex();
                editMode=1;
                inputField.setString("");
                Display.getDisplay(this).setCurrent(editForm);
            }
        else if(c==changeCommand){
            editIndex=propertyList.getSelectedIndex();
            // Change needs a selection, and the selected text is preloaded into the field.
            if(editIndex>-1){
                editMode=2;
                inputField.setString(propertyList.getString(editIndex));
                Display.getDisplay(this).setCurrent(editForm);
            }
        }
        else if(c==deleteCommand){
            if(propertyList.size()>0){
                editIndex=propertyList.getSelectedIndex();
            if(editIndex>-1){
                propertyList.delete(editIndex);
                modified=true;
                // Once the last entry is removed, a warning appears and leads back to the empty
                // list.
                if(propertyList.size()<1) new AlertForm(this,propertyList,"Warning!").showMessage("Properties list is empty!");
                updateTitle();
                }
             }
        }
        else if(c==upCommand){
            if(propertyList.size()>1){
            editIndex=propertyList.getSelectedIndex();
            // Moves the entry up one place (index 2 becomes 1, for example) and keeps it selected;
            // the top entry cannot move.
            if(editIndex>0){
                String listItem=propertyList.getString(editIndex);
                propertyList.delete(editIndex);
                propertyList.insert(editIndex-1, listItem, null);
                propertyList.setSelectedIndex(editIndex-1, true);
                modified=true;
            }
            }
        }
        else if(c==downCommand){
            if(propertyList.size()>1){
            editIndex=propertyList.getSelectedIndex();
            if(editIndex<propertyList.size()-1){
                String listItem=propertyList.getString(editIndex);
                propertyList.delete(editIndex);
                // After the delete the list is one entry shorter; for size 3 and index 1 it
                // becomes size 2, so index 1 is now the last slot and the entry is appended to
                // land at index 2.
                if(editIndex==propertyList.size()-1){
                    propertyList.append(listItem,null);
                    propertyList.setSelectedIndex(propertyList.size()-1, true);
                }
                else{
                    propertyList.insert(editIndex+1, listItem, null);
                    propertyList.setSelectedIndex(editIndex+1, true);
                }
                modified=true;
            }
        }
        }
        else if(c==okCommand){
            // Input is trimmed; blank input shows a warning that returns to the list without
            // applying the edit.
            String val = inputField.getString().trim();
            if(val.length()<1){
                new AlertForm(this,propertyList,"Warning!").showMessage("Input field can't be empty!");
                return;
            }
            if(editMode==1){
                // A new key goes in front of the selected entry, or at the end when none was
                // selected.
                if(editIndex<0) propertyList.append(val,null);
                else propertyList.insert(editIndex,val, null);
                // Only adding changes the count, so only this branch refreshes the title.
                updateTitle();
                modified=true;
            }
            else if(editMode==2){
                propertyList.set(editIndex,val, null);
                modified=true;
            }
            editMode=0;
            Display.getDisplay(this).setCurrent(propertyList);
        }
        else if(c==helpCommand) new AlertForm(this,propertyList,"Help").showMessage("This program gets system properties from System.getProperty(String key) method of your Java machine. Select property from list to check it. Optional commands gets you a possibility to edit list.");
        else if(c==aboutCommand) new AlertForm(this,propertyList,"About").showMessage("GetProperties\nLocale: EN\nv. 1.0 (free)\n(C) Dev (dev@mail.example)\nSee my Java2ME projects in projects.example\nRespect for idea: ~Helper (helper@mail.example)");
        else if(c==this.quitCommand) quit();
    }
}
