/*
 * Stand-in for the phone's Wireless Messaging API (JSR 120), which no registry serves: only what
 * the suite and the SMS network stand-in call. Never packed into the suite jar.
 */
package javax.wireless.messaging;

/** A message whose payload is text. */
public interface TextMessage extends Message {
    void setPayloadText(String text);

    String getPayloadText();
}
