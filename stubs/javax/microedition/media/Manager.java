/*
 * Stand-in for javax.microedition.media.Manager (Mobile Media API, JSR 135), for the one call the
 * game makes: createPlayer(InputStream, String). This machine has no audio, and the emulator's own
 * Manager gives no player for "audio/amr", so every sound gets a SilentPlayer that keeps the
 * player state and plays nothing. It comes before the emulator's classes on the class path.
 */
package javax.microedition.media;

import java.io.IOException;
import java.io.InputStream;

public final class Manager {

    private Manager() {
    }

    /** Reads the whole stream, as a real player would, and returns a player for it. */
    public static Player createPlayer(InputStream stream, String type) throws IOException {
        if (stream == null) {
            throw new IllegalArgumentException("no stream for " + type);
        }
        int length = 0;
        byte[] buffer = new byte[512];
        for (int read; (read = stream.read(buffer)) != -1;) {
            length += read;
        }
        return new SilentPlayer(type, length);
    }
}
