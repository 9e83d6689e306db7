/*
 * Stand-in for the phone's Wireless Messaging API (JSR 120), which no registry serves: only what
 * the suite and the SMS network stand-in call. Never packed into the suite jar.
 */
package javax.wireless.messaging;

import java.io.IOException;

import javax.microedition.io.Connection;

/** What Connector.open gives for an "sms://number" address. */
public interface MessageConnection extends Connection {
    /** The type that newMessage takes for a TextMessage. */
    String TEXT_MESSAGE = "text";

    Message newMessage(String type);

    void send(Message message) throws IOException;
}
