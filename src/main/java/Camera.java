/**
 * Position of the screen over the world that GameState.renderer draws in. The camera's (x, y) is
 * the world point shown at the top-left corner of the 240x320 screen; every change is passed on to
 * the renderer's offset.
 */
public final class Camera {

    public int x = 0;
    public int y = 0;
    public int targetX = 0;
    public int targetY = 0;
    public int originX = 0;
    public int originY = 0;
    /**
     * Greatest step in pixels per update() while gliding to the target.
     */
    public int speed = 12;

    /**
     * Jumps to (x, y) at once.
     */
    public void moveTo(int x, int y) {
        this.x = targetX = x;
        this.y = targetY = y;
        apply();
    }

    /**
     * Sets the point to glide to; update() moves there a step at a time.
     */
    public void setTarget(int x, int y) {
        targetX = x;
        targetY = y;
    }

    /**
     * Sets the home position and jumps there.
     */
    public void setOrigin(int x, int y) {
        originX = x;
        originY = y;
        moveTo(x, y);
    }

    /**
     * One glide step toward the target, then the renderer offset follows.
     */
    public void update() {
        x += step(targetX - x);
        y += step(targetY - y);
        apply();
    }

    /**
     * Draws a renderer frame at world (x, y) as seen from this camera.
     */
    public void drawFrame(int x, int y, int frame, int flags) {
        apply();
        GameState.renderer.drawFrame(x, y, frame, flags);
    }

    public void apply() {
        if (GameState.renderer != null) {
            GameState.renderer.setOffset(x, y);
        }
    }

    private int step(int d) {
        if (d > speed) {
            return speed;
        }
        if (d < -speed) {
            return -speed;
        }
        return d;
    }
}
