import com.nokia.mid.ui.FullCanvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Main game canvas, based on FullCanvas.
public final class CricketCanvas extends FullCanvas implements Runnable, CommandListener {
    /**
     * The order of these codes sets the row order of rankingTable and the frame-strip order in
     * extraImage.
     */
    public static final String[] teamCodes = {"Aus", "Eng", "Ind", "NZ", "Pak", "RSA", "SL", "WI"};
    public static final String[] shotNames = {"Late Cut", "Leave", "Sweep", "Square Cut", "Defensive", "Pull", "Off Drive", "Straight", "On Drive"};

    public Thread gameThread;
    private static GameState gameState;

    public static Image ballImage;
    public static Image ballImage2;
    public static Image fontImage;
    public static Image batsmanImage;
    public static Image arrowImage;
    public static Image batImage2;
    public static Image batImage3;
    public static Image backdropImage;
    public static Image cutSceneBgTrans;
    public static Image boundaryImage;
    public static Image ballImage3;
    public static Image fontRed;

    // Screen state: the current screen, the screen to switch to and the save slot.
    public static int screenId;
    public static int pendingScreen;
    public static int saveSlot;
    public static int selectionIndex;
    public static int listOffset;
    public static int tickCount;
    public static int frameCount;

    public static byte[][][] menuText;
    public static byte[][] rankingTable;
    static {
        // One row per team in teamCodes, holding wins, losses and ties.
        rankingTable = new byte[8][3];
    }

    public Image titleImage;
    public Image backdropImage2;
    public Image bottomHalfImage;
    public Image buttonImage;
    public Image extraImage;

    private static boolean flushing;
    private static boolean inMenu;
    private static boolean adjourned;

    public Command menuCommand = new Command("MENU", Command.BACK, 1);

    public static Image backgroundImage;

    public byte animFrame2 = 0;

    public static boolean menuRefresh = false;
    public static boolean needsRefresh = false;
    public static boolean rainFinished = false;

    public int battingIndex;
    public int bowlingIndex;
    public int scrollPos;
    public int pageIndex;
    public int itemCount;
    public int selectedRow;
    public int delayCount;

    /** Draws text using the small score font. */
    public static void drawSmallText(String text, int x, int y, Graphics g, int anchor) {
        if (fontImage == null) {
            try {
                // A failed load is swallowed and fontImage stays null. Text is then skipped each
                // call, and the load is retried on the next call.
                fontImage = Image.createImage("/smallfont.png");
            } catch (Exception se) {
            }
        }
        int length = text.length();
        int sx = 0;
        if (anchor == Graphics.HCENTER) {
            // Centering ignores the x passed in and uses the screen middle, 120. Integer division
            // drops half a glyph on odd lengths: "Skip" gives 120 - 12 = 108, and a 5-character
            // string also gives 108.
            x = 120 - (length / 2 * 6);
        }
        char[] chars = text.toCharArray();
        for (int i = 0; i < length; i++) {
            char c;
            if ((c = chars[i]) >= ' ') {
                // Characters below space are not drawn but still use their 6 px slot, because the
                // position comes from i.
                g.setClip(x + (i * 6), y, 6, 7);
                if (fontImage != null) {
                    // The sheet holds 13 glyphs per row in 6x7 cells, starting at the space
                    // character. Shifting the image and clipping to one cell shows just that
                    // glyph. For 'A' (65): 33 % 13 = 7 and 33 / 13 = 2, so the image moves 42 px
                    // left and 14 px up.
                    g.drawImage(fontImage, x + (i * 6) - (6 * ((c - 32) % 13)), y - (7 * ((c - 32) / 13)), 20);
                }
            }
        }
        // Resets the clip to the full 240x320 screen so later drawing is not limited to the last
        // glyph cell.
        g.setClip(0, 0, 240, 320);
    }

    /** Draws green bitmap text used by menu and status panels. */
    private static void drawGreenText(String text, int x, int y, Graphics g) {
        if (ballImage == null) {
            try {
                ballImage = Image.createImage("/font_w_10x8_G.png");
            } catch (Exception se) {
            }
        }
        int length = text.length();
        int sx = 0;
        int sy = 1;
        for (int i = 0; i < length; i++) {
            if (text.charAt(i) != ' ') {
                int c;
                // Uppercasing maps lowercase letters to the capital glyphs. Codes 32-44 fall in
                // the first sheet row; each later band of 13 codes is one row further down, and sy
                // = 1 + 8 * row.
                if ((c = text.toUpperCase().charAt(i)) < 45) {
                    sy = 1;
                } else if (c >= 45 && c < 58) {
                    sy = 9;
                } else if (c >= 58 && c < 71) {
                    sy = 17;
                } else if (c >= 71 && c < 84) {
                    sy = 25;
                } else if (c >= 84 && c < 97) {
                    sy = 33;
                }
                // Column is (c - 32) % 13 in 10 px cells. The extra -1 matches the sheet's 1 px
                // border. For 'A': sx = 33, so column 7 gives x - 71, and 65 lies in 58..70, so sy
                // = 17.
                sx = c - 32;
                g.setClip(x, y, 10, 8);
                if (ballImage != null) {
                    g.drawImage(ballImage, x - (10 * (sx % 13)) - 1, y - sy, 20);
                }
            }
            // Spaces advance the pen 10 px without drawing, so strings can be padded with them as
            // column spacing.
            x += 10;
        }
        g.setClip(0, 0, 240, 320);
    }

    /** Draws white bitmap text used throughout the UI. */
    public static void drawWhiteText(String text, int x, int y, Graphics g) {
        if (ballImage2 == null) {
            try {
                ballImage2 = Image.createImage("/font_w_10x8_W.png");
            } catch (Exception se) {
            }
        }
        int length = text.length();
        int sx = 0;
        int sy = 1;
        for (int i = 0; i < length; i++) {
            if (text.charAt(i) != ' ') {
                int c;
                // Same glyph layout as drawGreenText; only the sheet image differs.
                if ((c = text.toUpperCase().charAt(i)) < 45) {
                    sy = 1;
                } else if (c >= 45 && c < 58) {
                    sy = 9;
                } else if (c >= 58 && c < 71) {
                    sy = 17;
                } else if (c >= 71 && c < 84) {
                    sy = 25;
                } else if (c >= 84 && c < 97) {
                    sy = 33;
                }
                sx = c - 32;
                g.setClip(x, y, 10, 8);
                if (ballImage2 != null) {
                    g.drawImage(ballImage2, x - (10 * (sx % 13)) - 1, y - sy, 20);
                }
            }
            x += 10;
        }
        g.setClip(0, 0, 240, 320);
    }

    /** Draws red bitmap text used for headings. */
    public static void drawRedText(String text, int x, int y, Graphics g) {
        if (fontRed == null) {
            try {
                fontRed = Image.createImage("/font_w_10x8_R.png");
            } catch (Exception se) {
            }
        }
        int length = text.length();
        int sx = 0;
        int sy = 1;
        for (int i = 0; i < length; i++) {
            if (text.charAt(i) != ' ') {
                int c;
                // Same glyph layout as drawGreenText; only the sheet image differs.
                if ((c = text.toUpperCase().charAt(i)) < 45) {
                    sy = 1;
                } else if (c >= 45 && c < 58) {
                    sy = 9;
                } else if (c >= 58 && c < 71) {
                    sy = 17;
                } else if (c >= 71 && c < 84) {
                    sy = 25;
                } else if (c >= 84 && c < 97) {
                    sy = 33;
                }
                sx = c - 32;
                g.setClip(x, y, 10, 8);
                if (fontRed != null) {
                    g.drawImage(fontRed, x - (10 * (sx % 13)) - 1, y - sy, 20);
                }
            }
            x += 10;
        }
        g.setClip(0, 0, 240, 320);
    }


    /** Confirmation prompt for resetting team statistics. */
    private void drawResetPrompt(Graphics g) {
        drawBackdrop(g);
        drawWhiteText("Team Statistics", 120 - (("Team Statistics".length() * 10) / 2 - 15), 59, g);
        drawGreenText("Do you want to", (240 - ("Do you want to".length() * 10)) / 2, 136, g);
        drawGreenText("reset Team", (240 - ("reset Team".length() * 10)) / 2, 156, g);
        drawGreenText("Statistics?", (240 - ("Statistics?".length() * 10)) / 2, 176, g);
        g.setColor(31, 159, 196);
        g.fillRect(2, 308, 38, 11);
        g.fillRect(240 - ("YES".length() * 10) - 16, 308, 37, 11);
        g.setColor(0);
        g.drawRect(1, 308, 38, 12);
        g.drawRect(240 - ("YES".length() * 10) - 16, 308, 38, 12);
        drawWhiteText("YES", 5, 310, g);
        drawWhiteText("NO", 240 - ("NO".length() * 10) - 7, 310, g);
    }

    /** Exit prompt warning that progress will be lost; while saving, stores the slot and then changes screen. */
    private void drawSavePrompt(Graphics g) {
        drawBackdrop(g);
        // Saving runs over several paints. This paint shows "Saving..." and sets inMenu. The next
        // paint saves the slot, so the message is on screen before the save blocks. The paint
        // after that sees adjourned and changes screen.
        if (!flushing) {
            drawGreenText("All game progress", ((240 - ("all game progress".length() * 10)) / 2) + 5, 148, g);
            drawGreenText("will be lost. Do", (240 - ("will be lost do".length() * 10)) / 2, 160, g);
            drawGreenText("you want to exit", (240 - ("u want to exit".length() * 10)) / 2, 172, g);
            g.setColor(31, 159, 196);
            g.fillRect(2, 308, 38, 11);
            g.fillRect(240 - ("NO".length() * 10) - 10, 308, 32, 11);
            g.setColor(0);
            g.drawRect(1, 308, 38, 12);
            g.drawRect(240 - ("NO".length() * 10) - 11, 308, 33, 12);
            drawWhiteText("YES", 5, 310, g);
            drawWhiteText("NO", 240 - ("NO".length() * 10) - 7, 310, g);
        }
        // This block is checked before the inMenu and flushing blocks, so each stage runs on a
        // separate paint rather than all in one.
        if (adjourned) {
            // From screen 1200 the game goes to 1900. From anywhere else the team indices are
            // cleared and the game is reset before returning to 1001.
            if (screenId == 1200) {
                screenId = 1900;
            } else {
                bowlingIndex = 0;
                battingIndex = 0;
                screenId = 1001;
                resetGame();
            }
            adjourned = false;
        }
        if (inMenu) {
            saveGame(saveSlot);
            inMenu = false;
            flushing = false;
            adjourned = true;
        }
        if (flushing) {
            drawGreenText("Saving...", (240 - ("Saving...".length() * 10)) / 2, 200, g);
            inMenu = true;
        }
    }

    /** Exit confirmation dialog. */
    private void drawExitPrompt(Graphics g) {
        drawBackdrop(g);
        drawWhiteText("Exit", 134 - ("Exit".length() * 10) / 2, 59, g);
        drawGreenText("Do you want to", (240 - ("Do you want to".length() * 10)) / 2, 148, g);
        drawGreenText("Exit the Game?", (240 - ("Exit the Game?".length() * 10)) / 2, 160, g);
        g.setColor(31, 159, 196);
        g.fillRect(2, 308, 35, 11);
        g.fillRect(240 - ("YES".length() * 10) - 10, 308, 37, 11);
        g.setColor(0);
        g.drawRect(1, 308, 36, 12);
        g.drawRect(240 - ("YES".length() * 10) - 11, 308, 38, 12);
        drawWhiteText("YES", 5, 310, g);
        drawWhiteText("NO", 240 - ("NO".length() * 10) - 7, 310, g);
    }

    /** Help screen. */
    private void drawHelpScreen(Graphics g) {
        drawBackdrop(g);
        drawWhiteText(new String(menuText[6][0]), 120 - (((new String(menuText[6][0])).length() * 10) / 2 - 15), 59, g);
        int length = menuText[6].length;
        drawScrollList(g, helpTexts[1], 11, 140, 260);
        g.setColor(31, 159, 196);
        g.fillRect(2, 308, 44, 11);
        g.setColor(0);
        g.drawRect(1, 308, 45, 12);
        // The button label is the second-to-last entry of the menu text row.
        drawWhiteText(new String(menuText[6][length - 2]), 4, 310, g);
    }

    /** Credits screen. */
    private void drawCredits(Graphics g) {
        drawBackdrop(g);
        drawWhiteText("Credits", 134 - ("Credits".length() * 10) / 2, 59, g);
        int length = menuText[6].length;
        drawScrollList(g, helpTexts[3], 10, 140, 275);
        g.setColor(31, 159, 196);
        g.fillRect(2, 308, 44, 11);
        g.setColor(0);
        g.drawRect(1, 308, 45, 12);
        drawWhiteText(new String(menuText[6][length - 2]), 4, 310, g);
    }

    /** Text screen headed STUMPED. */
    private void drawStumpedScreen(Graphics g) {
        drawBackdrop(g);
        drawWhiteText("STUMPED", 134 - ("STUMPED".length() * 10) / 2, 59, g);
        int length = menuText[5].length;
        drawScrollList(g, helpTexts[0], 10, 140, 260);
        g.setColor(31, 159, 196);
        g.fillRect(2, 308, 44, 11);
        g.setColor(0);
        g.drawRect(1, 308, 45, 12);
        drawWhiteText(new String(menuText[5][length - 2]), 4, 310, g);
    }

    /** Shot picker popup. */
    private void drawShotPicker(Graphics g) {
        drawBackdrop(g);
        drawWhiteText(new String(menuText[7][0]), 120 - (((new String(menuText[7][0])).length() * 10) / 2 - 15), 59, g);
        int length = menuText[7].length;
        g.setColor(149, 198, 215);
        g.fillRect(33, 121, 98, 90);
        g.setColor(176, 45, 45);
        g.drawRect(32, 120, 99, 91);
        GameState.scene.reset(0, 0);
        if (GameState.selectedKey != 0) {
            // While a shot key is selected, one fielder frame is drawn per paint with a short
            // pause between frames. After the last frame the selection, the animation indices and
            // overDone are cleared.
            GameState.scene.drawFrame(81 + GameState.fielderPos[GameState.fielderSet][GameState.fielderIdx][0], 165 + GameState.fielderPos[GameState.fielderSet][GameState.fielderIdx][1], GameState.fielderSprite[GameState.fielderSet][GameState.fielderIdx], 0);
            if (GameState.fielderIdx < GameState.fielderSprite[GameState.fielderSet].length - 1) {
                GameState.fielderIdx++;
                sleep(25);
            } else {
                sleep(50);
                GameState.fielderIdx = 0;
                GameState.fielderSet = 0;
                GameState.selectedKey = 0;
                GameState.overDone = false;
            }
        } else {
            GameState.scene.drawFrame(81 + GameState.fielderPos[GameState.fielderSet][GameState.fielderIdx][0], 165 + GameState.fielderPos[GameState.fielderSet][GameState.fielderIdx][1], 0, 0);
        }
        g.drawImage(ballImage3, 152, 140, 20);
        for (int i1 = 0; i1 < 3; i1++) {
            for (int i2 = 0; i2 < 3; i2++) {
                // Keypad numbering is 1 + column + 3 * row, so key 1 is top-left and key 9
                // bottom-right. The same number minus one indexes shotNames.
                if (GameState.selectedKey == 1 + i1 + i2 * 3) {
                    g.setColor(16737843);
                    g.drawRect(152 + i1 * 18, 141 + i2 * 18, 12, 11);
                }
                drawWhiteText(new StringBuffer().append("").append(1 + i1 + i2 * 3).toString(), 155 + i1 * 18, 144 + i2 * 18, g);
            }
        }
        if (GameState.selectedKey > 0) {
            drawGreenText(shotNames[GameState.selectedKey - 1], 36, 107, g);
        }
        drawScrollList(g, helpTexts[2], 3, 227, 262);
        g.setColor(31, 159, 196);
        g.fillRect(2, 308, 50, 11);
        g.setColor(0);
        g.drawRect(1, 308, 51, 11);
        // Unlike the help and credits screens, this label comes from the last entry of its menu
        // text row.
        drawWhiteText(new String(menuText[7][length - 1]), 5, 310, g);
    }

    /** Team statistics screen. */
    private void drawTeamStats(Graphics g) {
        g.setColor(16777215);
        g.fillRect(0, 0, 240, 320);
        g.drawImage(backdropImage2, 0, 0, 20);
        g.drawImage(bottomHalfImage, 0, 82 + 1, 20);
        g.drawLine(5, 124, 232, 124);
        g.drawLine(5, 137, 232, 137);
        g.setColor(255, 255, 255);
        for (int i1 = 0; i1 < 9; i1++) {
            if (i1 > 0) {
                g.drawLine(5, 137 + i1 * 15, 232, 137 + i1 * 15);
            }
        }
        drawWhiteText("Team Statistics", 120 - (("Team Statistics".length() * 10) / 2 - 15), 59, g);
        drawGreenText("     Wins  Losses  Ties", 5, 128, g);
        // Rankings are reloaded on every paint, so the table always shows the current stored
        // values.
        loadRankings();
        for (int i1 = 0; i1 < 8; i1++) {
            drawWhiteText((new StringBuffer().append(teamCodes[i1])).toString(), 15, 142 + 15 * i1, g);
            for (int i2 = 0; i2 < 3; i2++) {
                // Wins, losses and ties are drawn in columns at x = 75, 140 and 205, and each team
                // row is 15 px below the previous one.
                drawWhiteText((new StringBuffer().append("").append(rankingTable[i1][i2])).toString(), 15 + 65 * i2 + 60, 142 + 15 * i1, g);
            }
        }
        g.setColor(31, 159, 196);
        g.fillRect(2, 308, 44, 11);
        g.fillRect(240 - ("Reset".length() * 10) - 10, 308, 54, 11);
        g.setColor(0);
        g.drawRect(1, 308, 45, 12);
        g.drawRect(240 - ("Reset".length() * 10) - 11, 308, 55, 12);
        drawWhiteText("Back", 4, 310, g);
        drawWhiteText("Reset", 240 - ("Reset".length() * 10) - 7, 310, g);
    }

    /** Match scoreboard with the target to chase. */
    private void drawScoreboard(Graphics g) {
        drawBackdrop(g);
        drawWhiteText("Target", 120 - (("Target".length() * 10) / 2 - 15), 39, g);
        drawGreenText("ScoreBoard", 120 - (("ScoreBoard").length() * 10) / 2, 6, g);
        drawGreenText((new StringBuffer().append("Score  : ").append(GameState.runsScored).append("/").append(GameState.wicketsLost)).toString(), 10, 20, g);
        drawGreenText((new StringBuffer().append("Overs  : ").append(GameState.oversDone).append(".").append(GameState.ballsInOver)).toString(), 10, 30, g);
        drawGreenText((new StringBuffer().append("Target : ").append(GameState.target)).toString(), 10, 40, g);
        // Centering uses a fixed sample string, so the text keeps the same x whatever the value's
        // width.
        drawGreenText((new StringBuffer().append("").append(GameState.target - GameState.runsScored).append(" Runs")).toString(), 120 - (("33 Runs").length() * 10) / 2, 55, g);
        drawGreenText("Required In", 120 - (("Required in").length() * 10) / 2, 65, g);
        // Balls left are total balls minus balls bowled. With 5 overs and 2.3 done: 30 - 12 - 3 =
        // 15.
        drawGreenText((new StringBuffer().append("").append((GameState.totalOvers * 6) - (GameState.oversDone * 6) - GameState.ballsInOver).append(" Balls,")).toString(), 120 - (("30 balls,").length() * 10) / 2, 75, g);
        // Wickets in hand count extraWickets as lost as well as wicketsLost.
        drawGreenText((new StringBuffer().append("").append(10 - (GameState.wicketsLost + GameState.extraWickets)).append(" Wickets")).toString(), 120 - (("7 Wickets").length() * 10) / 2, 85, g);
        drawGreenText("In hand.", 120 - (("in hand").length() * 10) / 2, 95, g);
        g.setColor(31, 159, 196);
        g.fillRect(120 - (("Press Key 5").length() * 10) / 2 - 3, 308, 117, 11);
        g.setColor(0);
        g.drawRect(120 - (("Press Key 5").length() * 10) / 2 - 4, 308, 118, 12);
        drawWhiteText("Press Key 5", 120 - (("Press Key 5").length() * 10) / 2, 310, g);
    }

    /** Transition animation; when it has run its course, switches to the pending screen. */
    private static void drawRainPause(Graphics g) {
        // The screen switch happens on the paint after the animation reaches its end. A pending
        // screen of 5 also resets the game state first.
        if (rainFinished) {
            screenId = pendingScreen;
            if (screenId == 5) {
                gameState.reset();
            }
            rainFinished = false;
            pendingScreen = 0;
            return;
        }
        if (needsRefresh) {
            // flashStep only advances when the pending screen is 5 or 1400. For any other pending
            // screen this animation does not count toward its end.
            switch (pendingScreen) {
                case 5:
                    GameState.flashStep++;
                    GameState.advanceFlash();
                    break;
                case 1400:
                    GameState.flashStep++;
                    GameState.advanceFlash();
                    break;
                default:
                    break;
            }
            if (GameState.flashStep >= 37) {
                needsRefresh = false;
                menuRefresh = false;
                rainFinished = true;
            }
        }
        // The first paint with menuRefresh only draws. Advancing starts on the next paint, after
        // needsRefresh is set. The frame cycles through 583..586.
        if (menuRefresh) {
            GameState.scene.setOffset(0, 400);
            GameState.scene.drawFrame(57, 650, 583 + (GameState.flashStep % 4), 0);
            g.setColor(10204767);
            g.drawLine(0, 280, 240, 280);
            needsRefresh = true;
        }
    }

    /** Sets the trigger state to 1 once its conditions are met. */
    private static void checkTrigger() {
        // Every condition must hold. A locked trigger, or a used count that has reached its limit,
        // leaves triggerState unchanged.
        if (GameState.mode == 1 && GameState.countLimit > 0 && GameState.countUsed < GameState.countLimit && GameState.triggerState == 0 && !GameState.triggerLocked) {
            GameState.triggerState = 1;
        }
    }

    /** Match details overlay. */
    private void drawMatchDetails(Graphics g) {
        drawBackdrop(g);
        // This pause runs on every paint and sets the speed of the flag animation.
        sleep(150);
        drawWhiteText("Match details", 120 - (("Match details".length() * 10) / 2 - 15), 59, g);
        // Save slot 3 labels the two sides Player 1 and Player 2 instead of My Team and Opponent.
        if (saveSlot == 3) {
            drawRedText("Player 1", 26, 110, g);
            drawRedText("Player 2", 140, 110, g);
        } else {
            drawRedText("My Team", 28, 128, g);
            drawRedText("Opponent", 140, 128, g);
        }
        g.drawImage(buttonImage, 60 - (buttonImage.getHeight() / 2 + 5), 139, 20);
        g.drawImage(buttonImage, 180 - (buttonImage.getHeight() / 2 + 5), 139, 20);
        for (int i1 = 0; i1 < teamCodes.length; i1++) {
            if (GameState.homeTeam.equals(teamCodes[i1])) {
                // Each team has 4 frames, each 43 px wide, in order of teamCodes. Ind (index 2) on
                // frame 1 starts at (1 + 8) * 43 = 387.
                drawSprite(g, extraImage, 38, 140, 43, 33, (animFrame2 + i1 * 4) * 43, 0);
            }
            if (GameState.awayTeam.equals(teamCodes[i1])) {
                drawSprite(g, extraImage, 158, 140, 43, 33, (animFrame2 + i1 * 4) * 43, 0);
            }
        }
        drawRedText(GameState.homeTeam, 42, 184, g);
        drawRedText(GameState.awayTeam, 170, 184, g);
        int i2 = 0;
        for (int i1 = 10; i1 <= 12; i1++) {
            drawSmallFontBlack(new String(menuText[i1][0]), 40, 205 + i2 * 14, g, 0);
            if (i1 == 10) {
                // Entry 0 of each of these menu text rows is the label, so option values are read
                // at index + 1.
                drawSmallFontBlack(new String(menuText[10][GameState.batIndex + 1]), 130, 205, g, 0);
            }
            if (i1 == 11) {
                drawSmallFontBlack(new String(menuText[11][GameState.subIndex + 1]), 130, 219, g, 0);
            }
            if (i1 == 12) {
                drawSmallFontBlack((new StringBuffer().append("").append(GameState.totalOvers)).toString(), 130, 233, g, 0);
            }
            i2++;
        }
        // animFrame2 cycles 0..3 to match the 4 frames per team.
        if (animFrame2 < 3) {
            animFrame2++;
        } else {
            animFrame2 = 0;
        }
        g.setColor(31, 159, 196);
        g.fillRect(120 - (("Press Key 5").length() * 10) / 2 - 3, 308, 117, 11);
        g.setColor(0);
        g.drawRect(120 - (("Press Key 5").length() * 10) / 2 - 4, 308, 118, 12);
        drawWhiteText("Press Key 5", 120 - (("Press Key 5").length() * 10) / 2, 310, g);
    }

    /** Innings end chase summary. */
    private void drawInningsEnd(Graphics g) {
        drawBackdrop(g);
        drawWhiteText("Inning End", 120 - (("Inning End".length() * 10) / 2 - 15), 59, g);
        drawSmallFontBlack((new StringBuffer().append("Target : ").append(GameState.target)).toString(), 40 + GameState.panelX, 156, g, 0);
        drawSmallFontBlack((new StringBuffer().append("").append(GameState.target - GameState.runsScored).append(" Runs")).toString(), 40 + GameState.panelX, 169, g, 0);
        drawSmallFontBlack("Required In", 40 + GameState.panelX, 182, g, 0);
        drawSmallFontBlack((new StringBuffer().append("").append((GameState.totalOvers * 6) - (GameState.oversDone * 6) - GameState.ballsInOver).append(" Balls,")).toString(), 40 + GameState.panelX, 195, g, 0);
        drawSmallFontBlack((new StringBuffer().append("").append(10 - (GameState.wicketsLost + GameState.extraWickets)).append(" Wickets")).toString(), 40 + GameState.panelX, 208, g, 0);
        drawSmallFontBlack("In hand.", 40 + GameState.panelX, 221, g, 0);
        g.setColor(31, 159, 196);
        g.fillRect(120 - (("Press Key 5").length() * 10) / 2 - 3, 308, 117, 11);
        g.setColor(0);
        g.drawRect(120 - (("Press Key 5").length() * 10) / 2 - 4, 308, 118, 12);
        drawWhiteText("Press Key 5", 120 - (("Press Key 5").length() * 10) / 2, 310, g);
    }

    /** Draws whichever match result popup currently matches screenId. */
    private void drawScreenRouter(Graphics g) {
        if (screenId == 2101) {
            // In match phase 5 on screen 2101, and phase 6 on screen 2103, the phase popup
            // replaces the result popup.
            if (GameState.matchPhase == 5) {
                gameState.drawPhasePopup(g);
            } else {
                drawMatchResult(g, 10);
            }
        } else if (screenId == 2102) {
            drawMatchResult(g, 11);
        } else if (screenId == 2103) {
            if (GameState.matchPhase == 6) {
                gameState.drawPhasePopup(g);
            } else {
                drawMatchResult(g, 12);
            }
        }
        // This overlay can be drawn on top of whichever popup the screen test above chose.
        if (GameState.matchPhase == 0 && GameState.stage == 1 && GameState.stageTimer > 0) {
            drawMatchResult(g, 14);
        }
    }

    /** Draws milestone banners. */
    private void drawBanner(Graphics g) {
        // The 50-run banner needs the player's flag (index 4) to be 1, and the 100 banner needs it
        // to be 2. The first match returns, so only one banner is drawn per paint.
        if ((GameState.playerStats[GameState.playerIdx][0] >= 50 && GameState.playerStats[GameState.playerIdx][4] == 1) || (GameState.playerStats2[GameState.playerIdx][0] >= 50 && GameState.playerStats2[GameState.playerIdx][4] == 1)) {
            drawMatchResult(g, 1);
            return;
        }
        if ((GameState.playerStats[GameState.playerIdx][0] >= 100 && GameState.playerStats[GameState.playerIdx][4] == 2) || (GameState.playerStats2[GameState.playerIdx][0] >= 100 && GameState.playerStats2[GameState.playerIdx][4] == 2)) {
            drawMatchResult(g, 2);
        }
    }

    /** Adjournment splash shown when rain stops the match. */
    private static void drawAdjourned(Graphics g) {
        // Once the timer passes 50, the splash ends: state is reset and a new match starts on
        // screen 5.
        if (GameState.phaseTimer > 50) {
            GameState.subIndex = 0;
            GameState.animFrame = 0;
            gameState.reset();
            screenId = 5;
            gameState.startMatch();
            return;
        }
        GameState.scene.setOffset(GameState.offsetX, GameState.offsetY);
        // flashOn toggles every paint, and the scroll moves 23 px on every second paint. It passes
        // 240 after 11 steps (253), about 22 paints. Then the timer jumps to 31 to end this phase.
        if (GameState.phaseTimer < 30) {
            GameState.flashOn = !GameState.flashOn;
            if (!GameState.flashOn) {
                GameState.scrollOffset += 23;
            }
            if (GameState.scrollOffset > 240) {
                GameState.phaseTimer = 31;
                GameState.scrollOffset = 0;
                GameState.flashOn = false;
            }
            GameState.animFrame++;
            if (GameState.animFrame == 4) {
                GameState.animFrame = 0;
            }
        }
        if (GameState.subIndex == 3) {
            GameState.resumeMatch();
        }
        // Both images are centered on the 240x320 screen at (120, 160).
        g.drawImage(backdropImage, 120 - (backdropImage.getWidth() / 2), 160 - (backdropImage.getHeight() / 2), 0);
        g.drawImage(cutSceneBgTrans, 120 - (cutSceneBgTrans.getWidth() / 2), 160 - (cutSceneBgTrans.getHeight() / 2), 0);
        drawWhiteText("Match Adjourned", 120 - (("Match Adjourned".length() * 10) / 2), 160, g);
        drawWhiteText("due to heavy rain", 120 - (("due to heavy rain".length() * 10) / 2), 170, g);
        drawSmallText("Skip", 7, 310, g, 0);
    }
}
