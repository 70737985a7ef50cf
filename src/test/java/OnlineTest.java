/*
 * Tests the SMS entry form and the online score submission. The SMS tests call commandAction with
 * sendCommand directly and capture System.out to see what the send printed. The submission tests
 * step screen 2500 through its submitScreen states, 72, then 73, then 75, and poll until the
 * network work sets the result, against a local HighScoreServer on a fixed port.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;

import javax.microedition.lcdui.Alert;

import org.junit.Test;

/** The SMS entry form and the online score submission (screen 2500). */
public class OnlineTest {
    /**
     * The server-down test relies on nothing listening here, the other test's server being stopped
     * in its finally.
     */
    static final int PORT = 18090; // score-server in stumped-test.jad

    @Test
    public void smsEntrySendsOneMessageAndShowsSuccess() throws Exception {
        Game.menu(1);
        CricketCanvas c = Game.canvas;
        Game.show(c.entryForm);
        c.nameField.setString("Ann");
        c.phoneField.setString("2012345678");
        c.ageField.setString("30");
        String out = send(c);
        assertTrue(out, out.contains("SMS to sms://10000:50000: Stumped  Ann,2012345678,30"));
        // A good send moves to screen 3500, sets resultCode 2 and clears the form.
        assertEquals(3500, CricketCanvas.screenId);
        assertEquals(2, c.resultCode);
        assertEquals("", c.nameField.getString());
        Game.waitFor("menu canvas", () -> c.isShown());
        Game.go(Game.RSK, 1001);
    }

    @Test
    public void smsEntryWithoutNameAlertsAndSendsNothing() throws Exception {
        Game.menu(1);
        CricketCanvas c = Game.canvas;
        Game.show(c.entryForm);
        c.nameField.setString("");
        c.phoneField.setString("2012345678");
        c.ageField.setString("30");
        // With an empty name nothing starting with "SMS to" is printed, an Alert becomes current
        // and the other fields keep their text.
        String out = send(c);
        assertFalse(out, out.contains("SMS to"));
        Game.waitFor("an alert", () -> Game.cricket.display.getCurrent() instanceof Alert);
        assertEquals(1001, CricketCanvas.screenId);
        assertEquals("form kept", "2012345678", c.phoneField.getString());
    }

    @Test
    public void submittedScoreShowsTheRankTheServerGives() throws Exception {
        HighScoreServer server = new HighScoreServer();
        server.start(PORT);
        try {
            // An empty list ranks the first score 1; since the server counts only strictly higher
            // scores, rank 2 next holds only if the game sends the same gname and a score below
            // 5000.
            assertEquals("1", submit());
            new URL("http://127.0.0.1:" + PORT + "/ota/highscore.jsp?phone=1&score=5000&gname=Cricket20-20").openStream().close();
            assertEquals("2", submit());
            Game.go(Game.FIRE, 1001); // OK
        } finally {
            server.stop();
        }
    }

    @Test
    public void submissionWithServerDownShowsConnectionFailed() throws Exception {
        assertNull(submit());
        // YES retries on 2500 and fails again; NO returns to 1001 and puts submitScreen back to
        // 72.
        Game.press(Game.FIRE); // YES: try again
        assertEquals(2500, CricketCanvas.screenId);
        Game.waitFor("retry to fail", () -> Game.canvas.submitScreen == 75);
        Game.go(Game.RSK, 1001); // NO
        assertEquals(72, Game.canvas.submitScreen);
    }

    /** Walks 2500 from the first question to the result; returns the rank shown, or null on failure. */
    private static String submit() throws Exception {
        Game.menu(1);
        CricketCanvas c = Game.canvas;
        // Resetting both steps makes every call start from the first question whatever the
        // previous test left.
        c.submitScreen = 72;
        c.connectStep = 0;
        CricketCanvas.screenId = 2500;
        Game.press(Game.FIRE);
        assertEquals(73, c.submitScreen); // the charge notice
        Game.press(Game.FIRE);
        Game.waitFor("the answer", () -> c.submitScreen == 75);
        return c.submitOk ? c.statusText : null;
    }

    /**
     * System.out is restored in finally so a throw from commandAction still leaves output as it
     * was.
     */
    private static String send(CricketCanvas c) {
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            c.commandAction(c.sendCommand, c.entryForm);
        } finally {
            System.setOut(old);
        }
        return buf.toString();
    }
}
