import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Runs the game once per JVM in headless MicroEmulator and drives it with keys. */
final class Game {
    static final int LSK = -6, RSK = -7, UP = -1, DOWN = -2, FIRE = -5;
    static final long TIMEOUT = 20000;

    static Cricket cricket;
    static CricketCanvas canvas;
    /** Screens seen, in order, while the harness took the game from launch to the main menu. */
    static final List<Integer> bootTrace = new ArrayList<Integer>();
    static int soundAfterPrompt;

    private Game() {
    }

    /** Starts the game (first call only) and leaves it on the main menu with item `item` selected. */
    static synchronized void menu(int item) throws Exception {
        if (cricket == null) {
            boot();
        }
        show(canvas);
        CricketCanvas.screenId = 1001;
        CricketCanvas.selectedIndex = item;
        CricketCanvas.keyLatch = 0;
    }

    /** After the game has quit, the next menu() call launches a fresh one. */
    static synchronized void forget() {
        cricket = null;
        canvas = null;
    }

    private static void boot() throws Exception {
        System.setProperty("java.awt.headless", "true");
        String jad = new File(Game.class.getResource("/stumped-test.jad").toURI()).getPath();
        Object old = MIDletBridge.getCurrentMIDlet();
        bootTrace.clear();
        // The flag is static and the game never sets it back to true after a quit.
        CricketCanvas.active = true;
        Headless.main(new String[] {"--propertiesjad", jad, "--rms", "memory", "--appclassloader", "system", "Cricket"});
        waitFor("the Cricket MIDlet", () -> MIDletBridge.getCurrentMIDlet() instanceof Cricket && MIDletBridge.getCurrentMIDlet() != old);
        cricket = (Cricket) MIDletBridge.getCurrentMIDlet();
        canvas = cricket.menuScreen;
        trace(() -> CricketCanvas.screenId == 3);
        press(LSK); // sound: yes
        soundAfterPrompt = cricket.soundEnabled;
        trace(() -> CricketCanvas.screenId == 0);
        press(FIRE);
        trace(() -> CricketCanvas.screenId == 1001);
    }

    private static void trace(BooleanSupplier until) throws InterruptedException {
        long end = System.currentTimeMillis() + 3 * TIMEOUT;
        while (true) {
            int s = CricketCanvas.screenId;
            if (bootTrace.isEmpty() || bootTrace.get(bootTrace.size() - 1) != s) {
                bootTrace.add(s);
            }
            if (until.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("start-up stuck, screens seen " + bootTrace);
            }
            Thread.sleep(2);
        }
    }

    static void show(Displayable d) throws InterruptedException {
        cricket.display.setCurrent(d);
        waitFor("display to show " + d, () -> cricket.display.getCurrent() == d && d.isShown());
        // The emulator queues the hideNotify of what was shown (d itself when it already was) behind
        // its own show event; two rounds through the event queue let both run before the test goes on.
        for (int round = 0; round < 2; round++) {
            CountDownLatch done = new CountDownLatch(1);
            cricket.display.callSerially(done::countDown);
            if (!done.await(TIMEOUT, TimeUnit.MILLISECONDS)) {
                throw new AssertionError("event queue stuck");
            }
        }
    }

    static void press(int key) {
        canvas.keyPressed(key);
        canvas.keyReleased(key);
    }

    /** Presses a key and waits until the game is on the given screen. */
    static void go(int key, int screen) throws InterruptedException {
        press(key);
        screen(screen);
    }

    static void screen(int id) throws InterruptedException {
        waitFor("screen " + id, () -> CricketCanvas.screenId == id);
    }

    static void waitFor(String what, BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + TIMEOUT;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + " (screen " + CricketCanvas.screenId + ")");
            }
            Thread.sleep(10);
        }
    }

    /** Lets the game paint a few frames. */
    static void frames(int n) throws InterruptedException {
        int start = CricketCanvas.paintCount;
        waitFor(n + " frames", () -> CricketCanvas.paintCount - start >= n || CricketCanvas.paintCount < start);
    }
}
