/*
 * Stand-in for com.nokia.mid.ui.FullCanvas (Nokia UI API), which no package registry serves.
 * On Nokia phones a FullCanvas is a Canvas that covers the whole screen (240x320 on the
 * target phones) and reports the soft keys as key codes -6 (left) and -7 (right).
 * Here it is a MIDP 2.0 Canvas put in full-screen mode, which gives the same on MicroEmulator.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas {

    protected FullCanvas() {
        super();
        setFullScreenMode(true);
    }
}
