/*
 * Stand-in for javax.wireless.messaging.MessageConnection (Wireless Messaging API, JSR 120),
 * which no package registry serves. Only the members the game calls: newMessage(TEXT_MESSAGE),
 * send(Message) and close() (from javax.microedition.io.Connection).
 * Connector.open("sms://...") returns one through org.microemu.cldc.sms.Connection.
 */
package javax.wireless.messaging;

import java.io.IOException;
import java.io.InterruptedIOException;

import javax.microedition.io.Connection;

public interface MessageConnection extends Connection {

    String TEXT_MESSAGE = "text";

    Message newMessage(String type);

    void send(Message msg) throws IOException, InterruptedIOException;
}
