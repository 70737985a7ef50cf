/*
 * Stand-in for the phone's SMS service (the "sms" protocol of the Wireless Messaging API,
 * JSR 120), which MicroEmulator does not have. MicroEmulator's Connector opens "proto://..."
 * by loading the class org.microemu.cldc.<proto>.Connection, which must implement
 * org.microemu.microedition.io.ConnectionImplementation (see ConnectorImpl.openSecure in
 * microemu-javase). This plug answers "sms://..." with a MessageConnection whose send() sends
 * nothing: it writes the address and the text to standard output, e.g.
 *   SMS to sms://10000:50000: Stumped  name,phone,age
 */
package org.microemu.cldc.sms;

import java.io.IOException;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.microedition.io.ConnectionImplementation;

public class Connection implements ConnectionImplementation, MessageConnection {

    private String url;
    private boolean closed;

    public javax.microedition.io.Connection openConnection(String name, int mode, boolean timeouts)
            throws IOException {
        Connection c = new Connection();
        c.url = name;
        return c;
    }

    public Message newMessage(String type) {
        if (!TEXT_MESSAGE.equals(type)) {
            throw new IllegalArgumentException("only text messages: " + type);
        }
        TextMessage m = new Text();
        m.setAddress(url);
        return m;
    }

    public void send(Message msg) throws IOException {
        if (closed) {
            throw new IOException("connection closed");
        }
        if (msg == null) {
            throw new NullPointerException();
        }
        String address = msg.getAddress() != null ? msg.getAddress() : url;
        String text = msg instanceof TextMessage ? ((TextMessage) msg).getPayloadText() : "";
        System.out.println("SMS to " + address + ": " + text);
        System.out.flush();
    }

    public void close() throws IOException {
        closed = true;
    }

    private static final class Text implements TextMessage {
        private String address;
        private String text;

        public void setAddress(String addr) {
            address = addr;
        }

        public String getAddress() {
            return address;
        }

        public void setPayloadText(String data) {
            text = data;
        }

        public String getPayloadText() {
            return text;
        }
    }
}
