/*
 * Stand-in for the phone's SMS network. MicroEmulator's Connector.open("sms://number") loads this
 * class by name. send delivers a text message by appending one line, the number and the text
 * between them a tab, to the file named by the system property sms.outbox (standard output when it
 * is unset), and refuses, as a network does, a number that is empty or not a phone number.
 */
package org.microemu.cldc.sms;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.microedition.io.ConnectionImplementation;

public class Connection implements ConnectionImplementation, MessageConnection {
    private String number;

    public javax.microedition.io.Connection openConnection(String name, int mode, boolean timeouts) {
        number = name.substring("sms://".length());
        return this;
    }

    public Message newMessage(String type) {
        return new TextMessage() {
            private String text;

            public void setPayloadText(String text) {
                this.text = text;
            }

            public String getPayloadText() {
                return text;
            }
        };
    }

    public void send(Message message) throws IOException {
        if (!number.matches("\\+?[0-9]+")) {
            throw new IOException("Not a phone number: \"" + number + "\"");
        }
        String line = number + "\t" + ((TextMessage) message).getPayloadText() + "\n";
        String outbox = System.getProperty("sms.outbox");
        if (outbox == null) {
            System.out.print(line);
            return;
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(outbox, true), "UTF-8")) {
            writer.write(line);
        }
    }

    public void close() {
    }
}
