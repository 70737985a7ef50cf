import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Draws numbered sprite frames for the match screens. CricketCanvas.paint() hands it the frame's
 * Graphics in the public field graphics, and every draw call subtracts the offset (offsetX,
 * offsetY), so callers pass world coordinates and the camera sets the offset.
 *
 * Data format (all resources at the class path root, names given without the leading '/'):
 * <ul>
 * <li>Sprite ("loadingspr", "batsmanspr", ...): unsigned short width, unsigned short height, then
 * width * height bytes, one palette colour index per pixel, row by row. Index 0 is transparent,
 * index k (1..255) is colour k - 1 of the chosen palette.</li>
 * <li>Palette ("loadingpal", "teampal", ...): unsigned byte palette count N, unsigned byte colours
 * per palette C, then N * C colours of three bytes each (red, green, blue).</li>
 * <li>Frame table ("frames"): unsigned short frame count, then per frame 14 bytes: sprite slot
 * (unsigned byte, 255 for none), source x and y, width and height (unsigned shorts, the area of
 * the slot's image holding the frame), anchor x and y (signed bytes, the point of the frame that
 * lands on the drawn position) and a placeholder colour (three bytes, red, green, blue).</li>
 * </ul>
 * loadSprite(sprite, palette, paletteIndex, scale) builds the slot image from a sprite and palette
 * number paletteIndex of the palette file, each pixel repeated scale times in both directions.
 *
 * The shipped data is a blank placeholder: every sprite is a single transparent pixel and every
 * frame lies outside it. A frame whose area is not inside its slot image is drawn as an outlined
 * box of the frame's size and placeholder colour, so the players, ball and umpire still show where
 * they stand.
 */
public final class SpriteRenderer {

    /**
     * Only valid during the current paint; CricketCanvas.paint() sets it on every frame.
     */
    public Graphics graphics;
    public Image[] sprites = new Image[25];
    public int offsetX = 0;
    public int offsetY = 0;
    /**
     * Frame table: [frame] = {slot, srcX, srcY, width, height, anchorX, anchorY, colour}.
     */
    public int[][] frames;

    /**
     * Reads a sprite and a palette and returns the image, or null when either resource is missing
     * or unreadable.
     */
    public Image loadSprite(String spriteName, String paletteName, int paletteIndex, int scale) {
        try {
            if (scale < 1) {
                scale = 1;
            }
            int[] colours;
            DataInputStream in = open(paletteName);
            int count = in.readUnsignedByte();
            int perPalette = in.readUnsignedByte();
            if (paletteIndex < 0 || paletteIndex >= count) {
                paletteIndex = 0;
            }
            colours = new int[perPalette];
            for (int p = 0; p < count; p++) {
                for (int c = 0; c < perPalette; c++) {
                    int rgb = (in.readUnsignedByte() << 16) | (in.readUnsignedByte() << 8) | in.readUnsignedByte();
                    if (p == paletteIndex) {
                        colours[c] = 0xff000000 | rgb;
                    }
                }
            }
            in.close();
            in = open(spriteName);
            int width = in.readUnsignedShort();
            int height = in.readUnsignedShort();
            int[] argb = new int[width * scale * height * scale];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int index = in.readUnsignedByte();
                    int pixel = (index == 0 || index > perPalette) ? 0 : colours[index - 1];
                    for (int sy = 0; sy < scale; sy++) {
                        for (int sx = 0; sx < scale; sx++) {
                            argb[(y * scale + sy) * width * scale + x * scale + sx] = pixel;
                        }
                    }
                }
            }
            in.close();
            return Image.createRGBImage(argb, width * scale, height * scale, true);
        } catch (Exception ex) {
            System.out.println("sprite not loaded " + spriteName + " " + ex);
            return null;
        }
    }

    /**
     * Loads the frame table once and moves the offset to (x, y).
     */
    public void loadFrames(int x, int y) {
        setOffset(x, y);
        if (frames != null) {
            return;
        }
        try {
            DataInputStream in = open("frames");
            int count = in.readUnsignedShort();
            frames = new int[count][8];
            for (int i = 0; i < count; i++) {
                frames[i][0] = in.readUnsignedByte();
                frames[i][1] = in.readUnsignedShort();
                frames[i][2] = in.readUnsignedShort();
                frames[i][3] = in.readUnsignedShort();
                frames[i][4] = in.readUnsignedShort();
                frames[i][5] = in.readByte();
                frames[i][6] = in.readByte();
                frames[i][7] = (in.readUnsignedByte() << 16) | (in.readUnsignedByte() << 8) | in.readUnsignedByte();
            }
            in.close();
        } catch (Exception ex) {
            System.out.println("frames not loaded " + ex);
            frames = new int[0][];
        }
    }

    /**
     * Moves the offset to (x, y) and draws the ground layer under it: grass with mowing stripes
     * that scroll with the offset.
     */
    public void drawGround(int x, int y) {
        setOffset(x, y);
        if (graphics == null) {
            return;
        }
        graphics.setClip(0, 0, 240, 320);
        graphics.setColor(0x2f8a2f);
        graphics.fillRect(0, 0, 240, 320);
        graphics.setColor(0x359835);
        // Stripes are 20 px wide in world space, so they move as the offset changes.
        int start = -((y % 40 + 40) % 40);
        for (int sy = start; sy < 320; sy += 40) {
            graphics.fillRect(0, sy, 240, 20);
        }
    }

    /**
     * Draws one frame with its anchor at world (x, y). Flags: 1 mirrors the frame left to right.
     */
    public void drawFrame(int x, int y, int frame, int flags) {
        if (graphics == null) {
            return;
        }
        int sx = x - offsetX;
        int sy = y - offsetY;
        int[] f = (frames != null && frame >= 0 && frame < frames.length) ? frames[frame] : null;
        if (f == null) {
            // Unknown frame: a small marker so the position is still visible.
            graphics.setColor(0xff00ff);
            graphics.drawRect(sx - 3, sy - 3, 6, 6);
            return;
        }
        int left = sx - ((flags & 1) != 0 ? f[3] - f[5] : f[5]);
        int top = sy - f[6];
        Image img = (f[0] < sprites.length) ? sprites[f[0]] : null;
        if (img != null && f[1] + f[3] <= img.getWidth() && f[2] + f[4] <= img.getHeight() && f[3] > 0 && f[4] > 0) {
            graphics.drawRegion(img, f[1], f[2], f[3], f[4], (flags & 1) != 0 ? Sprite.TRANS_MIRROR : Sprite.TRANS_NONE, left, top, Graphics.TOP | Graphics.LEFT);
            return;
        }
        // Placeholder art: outlined box of the frame's size.
        graphics.setColor(f[7]);
        graphics.drawRect(left, top, f[3] - 1, f[4] - 1);
        graphics.drawRect(left + 1, top + 1, f[3] - 3, f[4] - 3);
    }

    /**
     * Sets the drawing offset to (x, y); used before drawing in screen coordinates.
     */
    public void reset(int x, int y) {
        setOffset(x, y);
    }

    public void setOffset(int x, int y) {
        offsetX = x;
        offsetY = y;
    }

    private DataInputStream open(String name) throws Exception {
        InputStream stream = getClass().getResourceAsStream("/" + name);
        if (stream == null) {
            throw new Exception("missing /" + name);
        }
        return new DataInputStream(stream);
    }
}
