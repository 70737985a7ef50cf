/*
 * Stand-in for javax.wireless.messaging.TextMessage (Wireless Messaging API, JSR 120), which no
 * package registry serves. Only the members the game and the sms plug use.
 */
package javax.wireless.messaging;

public interface TextMessage extends Message {

    void setPayloadText(String data);

    String getPayloadText();
}
