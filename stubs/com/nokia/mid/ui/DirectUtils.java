/*
 * Stand-in for com.nokia.mid.ui.DirectUtils (Nokia UI API), which no package registry serves.
 * Only getDirectGraphics(Graphics) is provided: the one member the game calls.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;

public class DirectUtils {

    private DirectUtils() {
    }

    /** Wraps a MIDP Graphics so that Nokia flip/rotate drawing goes through it. */
    public static DirectGraphics getDirectGraphics(Graphics g) {
        return new DirectGraphicsImpl(g);
    }
}
