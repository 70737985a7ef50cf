/*
 * Stand-in for com.nokia.mid.ui.DirectGraphics (Nokia UI API), which no package registry serves.
 * Holds the manipulation constants with Nokia's values and the one drawing method the game
 * calls, drawImage(Image, x, y, anchor, manipulation). DirectGraphicsImpl draws it through
 * MIDP 2.0 Graphics.drawRegion with the matching javax.microedition.lcdui.game.Sprite transform.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Image;

public interface DirectGraphics {

    int FLIP_HORIZONTAL = 8192;
    int FLIP_VERTICAL = 16384;
    int ROTATE_90 = 90;
    int ROTATE_180 = 180;
    int ROTATE_270 = 270;

    /**
     * Draws img at (x, y) with the given Graphics anchor after applying manipulation: a
     * rotation (0, 90, 180 or 270 degrees counter-clockwise, as Nokia defines it) optionally
     * combined with FLIP_HORIZONTAL and/or FLIP_VERTICAL, the flips applied first.
     */
    void drawImage(Image img, int x, int y, int anchor, int manipulation);
}
