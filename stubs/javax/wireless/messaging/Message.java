/*
 * Stand-in for javax.wireless.messaging.Message (Wireless Messaging API, JSR 120), which no
 * package registry serves. Only the members the game and the sms plug use.
 */
package javax.wireless.messaging;

public interface Message {

    void setAddress(String addr);

    String getAddress();
}
