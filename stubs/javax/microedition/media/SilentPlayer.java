/*
 * Part of the Mobile Media API stand-in (see Manager): a player that moves through the JSR 135
 * states (UNREALIZED, REALIZED, PREFETCHED, STARTED) as it is told and plays nothing.
 */
package javax.microedition.media;

final class SilentPlayer implements Player {
    private final String contentType;
    private final int length;
    private int state = UNREALIZED;
    private int loopCount = 1;

    SilentPlayer(String contentType, int length) {
        this.contentType = contentType;
        this.length = length;
    }

    public void realize() {
        if (state < REALIZED) {
            state = REALIZED;
        }
    }

    public void prefetch() {
        if (state < PREFETCHED) {
            state = PREFETCHED;
        }
    }

    public void start() {
        prefetch();
        state = STARTED;
    }

    public void stop() {
        if (state == STARTED) {
            state = PREFETCHED;
        }
    }

    public int getState() {
        return state;
    }

    public void setLoopCount(int count) {
        if (count == 0 || state == STARTED) {
            throw new IllegalArgumentException("loop count " + count);
        }
        loopCount = count;
    }

    public String toString() {
        return contentType + " (" + length + " bytes, loops " + loopCount + ", state " + state + ")";
    }
}
