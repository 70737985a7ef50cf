/*
 * Part of the stand-in for the Nokia UI API (com.nokia.mid.ui), which no package registry serves:
 * the DirectGraphics that DirectUtils.getDirectGraphics hands out. It maps Nokia's
 * flip/rotate manipulation onto a javax.microedition.lcdui.game.Sprite TRANS_* transform and
 * draws with MIDP 2.0 Graphics.drawRegion, so flipped and rotated images really come out so.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

final class DirectGraphicsImpl implements DirectGraphics {

    private final Graphics g;

    DirectGraphicsImpl(Graphics g) {
        this.g = g;
    }

    public void drawImage(Image img, int x, int y, int anchor, int manipulation) {
        if (img == null) {
            throw new NullPointerException();
        }
        if (anchor == 0) {
            anchor = Graphics.TOP | Graphics.LEFT;
        }
        g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), toTransform(manipulation), x, y, anchor);
    }

    /**
     * Nokia: the flips are applied first, then the counter-clockwise rotation.
     * MIDP Sprite transforms rotate clockwise; TRANS_MIRROR_ROTxxx mirrors first.
     */
    static int toTransform(int manipulation) {
        boolean flipH = (manipulation & FLIP_HORIZONTAL) != 0;
        boolean flipV = (manipulation & FLIP_VERTICAL) != 0;
        int ccw = manipulation & ~(FLIP_HORIZONTAL | FLIP_VERTICAL);
        ccw = ((ccw % 360) + 360) % 360;
        // A vertical flip is a horizontal flip followed by a 180 degree turn.
        if (flipV) {
            flipH = !flipH;
            ccw = (ccw + 180) % 360;
        }
        // Mirroring first, then turning ccw degrees counter-clockwise, equals turning
        // (360 - ccw) degrees clockwise after the mirror.
        int cw = (360 - ccw) % 360;
        if (flipH) {
            switch (cw) {
                case 90: return Sprite.TRANS_MIRROR_ROT90;
                case 180: return Sprite.TRANS_MIRROR_ROT180;
                case 270: return Sprite.TRANS_MIRROR_ROT270;
                default: return Sprite.TRANS_MIRROR;
            }
        }
        switch (cw) {
            case 90: return Sprite.TRANS_ROT90;
            case 180: return Sprite.TRANS_ROT180;
            case 270: return Sprite.TRANS_ROT270;
            default: return Sprite.TRANS_NONE;
        }
    }
}
