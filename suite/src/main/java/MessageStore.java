import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Messages kept in one record store, a record each: phone, text and date. Records are only ever
 * added, so their IDs run from 1 in the order saved.
 */
public final class MessageStore{
    private RecordStore store;
    public MessageStore(String name) throws RecordStoreException {
		store = RecordStore.openRecordStore(name, true);
	}
	public final void addMessage(String phone, String text, String date) throws RecordStoreException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		try {
			out.writeUTF(phone);
			out.writeUTF(text);
			out.writeUTF(date);
		} catch (IOException e) {
			throw new RecordStoreException(e.getMessage());
		}
		store.addRecord(bytes.toByteArray(), 0, bytes.size());
	}
	public final int size() throws RecordStoreException {
		return store.getNumRecords();
	}
	/**
	 * The message at index, from 0 in the order saved, as phone, text and date.
	 */
	public final String[] getMessage(int index) throws RecordStoreException {
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(index + 1)));
		try {
			return new String[] { in.readUTF(), in.readUTF(), in.readUTF() };
		} catch (IOException e) {
			throw new RecordStoreException(e.getMessage());
		}
	}
}
