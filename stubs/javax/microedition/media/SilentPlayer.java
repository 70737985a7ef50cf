/*
 * Part of the Mobile Media API stand-in (see Manager): a player that moves through the JSR 135
 * states (UNREALIZED, REALIZED, PREFETCHED, STARTED) as it is told, keeps the play position it is
 * given and plays nothing.
 */
package javax.microedition.media;

final class SilentPlayer implements Player {
    private final String contentType;
    private final int length;
    private int state = UNREALIZED;
    private int loopCount = 1;
    private long mediaTime;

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

    /** Moves the play position (microseconds); a negative time means the start. */
    public long setMediaTime(long now) {
        if (state == UNREALIZED) {
            throw new IllegalStateException("not realized");
        }
        return mediaTime = Math.max(0, now);
    }

    public String toString() {
        return contentType + " (" + length + " bytes, loops " + loopCount + ", state " + state + ", at " + mediaTime + " us)";
    }
}
