/*
 * Stand-in for javax.microedition.media.Player (Mobile Media API, JSR 135): the state constants and
 * the members the game calls. See Manager.
 */
package javax.microedition.media;

public interface Player {
    int UNREALIZED = 100;
    int REALIZED = 200;
    int PREFETCHED = 300;
    int STARTED = 400;
    int CLOSED = 0;

    void realize();

    void prefetch();

    void start();

    void stop();

    int getState();

    void setLoopCount(int count);

    long setMediaTime(long now);
}
