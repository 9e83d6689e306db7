/*
 * Wraps one MIDP record store in which each record holds a single string written with writeUTF.
 * The constructor opens the store, creating it if needed; if that fails the handle stays null, and
 * every method then returns 0, null or false instead of throwing. Record IDs are those of the RMS
 * API, starting at 1. close releases the handle, so later calls fall back to the same defaults.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotOpenException;

/* RecordStore wrapper that stores one UTF string per record. */
final class StringRecordStore{
    private RecordStore recordStore=null;
    public StringRecordStore(String recordStoreName){
        try{
            recordStore=RecordStore.openRecordStore(recordStoreName,true);
            }
        catch(RecordStoreFullException e){}
        catch(RecordStoreNotOpenException e){}
        catch(RecordStoreException e){}
    }
    public final int getRecordCount(){
        if(recordStore!=null){
            try{return recordStore.getNumRecords();}
            catch(RecordStoreNotOpenException e){return 0;}
            catch(RecordStoreException e){return 0;}
         }
         else return 0;
    }
    public final String readRecord(int recordNum){
        if(recordStore!=null){
        try{
            byte[] bReadStream=recordStore.getRecord(recordNum);
            /*read only up to the actual record size*/
            ByteArrayInputStream byteArrayIn=new ByteArrayInputStream(bReadStream,0,recordStore.getRecordSize(recordNum));
            DataInputStream isRead=new DataInputStream(byteArrayIn);
            // readUTF expects the two-byte length prefix that writeUTF stores in writeRecord;
            // malformed data raises IOException and yields null.
            return isRead.readUTF();
            }
        catch(IOException e){return null;}
        catch(RecordStoreException e){return null;}
        }
    else return null;
    }
    public final boolean writeRecord(int recordNum, String newRecord){
        if(recordStore!=null){
            ByteArrayOutputStream byteArrayOut=new ByteArrayOutputStream();
            DataOutputStream osRecord=new DataOutputStream(byteArrayOut);
            try{
                osRecord.writeUTF(newRecord);
                // InvalidRecordIDException is a subclass of RecordStoreException, so its handler
                // must stay ahead of the general one for the append path to be reached.
                recordStore.setRecord(recordNum,byteArrayOut.toByteArray(),0,byteArrayOut.toByteArray().length);
            }
        catch(IOException e){return false;}
        catch(InvalidRecordIDException e){ /*record does not exist yet: append a new one*/
            // addRecord picks the next free ID itself, so the string lands under recordNum only
            // when that ID is the next one.
            try{ recordStore.addRecord(byteArrayOut.toByteArray(),0,byteArrayOut.toByteArray().length); }
            catch(RecordStoreException e2){return false;}
        }
        catch(RecordStoreException e){return false;}
        return true;
        }
    else return false;
    }
    public final boolean close(){
        if(recordStore!=null){
            try{
                recordStore.closeRecordStore();
                recordStore=null;
                return true;
        }
            catch(RecordStoreException e) {return false;}
        }
        else return false;
    }
}
