import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.DataInputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.ContentConnection;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Full-screen canvas that paints the menus, the ball delivery animation and the score submission
 * screens chosen by screenId; all coordinates assume a 240 x 320 screen, and anchor 20 is
 * TOP|LEFT.
 */
public final class CricketCanvas extends FullCanvas
    implements Runnable, CommandListener
{

    public static final String teamCodes[] = {
        "Aus", "Eng", "Ind", "NZ", "Pak", "RSA", "SL", "WI"
    };
    private static GameState gameState;
    private static Cricket cricket;
    public static Image ballImage2;
    public static Image cutSceneBgTrans;
    public static Image boundaryImage;
    public static int screenId;
    public static int selectedIndex;
    public static int saveSlot;
    public static byte menuText[][][];
    public Image highlightImage;
    public Image arrowImage2;
    public Image arrowImage3;
    public Image backdropImage2;
    public static boolean compactMenu;
    public static boolean soundEnabled = true;
    public static int menuX = 60;
    public static int colHeight = 81;
    public int battingIndex;
    public int bowlingIndex;
    public boolean blinkPhase;
    public Image batImage;
    public Image stickImage;
    public Image ringImage;
    public Image angleImage;
    public Image logoImage;
    public int animFrame;
    public int slant;
    public int stickOffsetX;
    public int stickOffsetY;
    public int ballWidth;
    public int animStep;
    public int ballX;
    public int ballY;
    public int shotX;
    public int bidIndex;
    public int sideBX;
    public int sideBY;
    public int bidTimer;
    public int hintTimer;
    public int cornerTick;
    public int swingDx;
    public int dropY;
    public int stripeHeight;
    public int arcAngle;
    public int flashTicks;
    public int frontAX;
    public int frontAY;
    public int frontBX;
    public int frontBY;
    public int frontCX;
    public int frontCY;
    public int backAX;
    public int backAY;
    public int backBX;
    public int backBY;
    public int backCX;
    public int backCY;
    public int ballCount;
    public int wicketY;
    public int extraRuns;
    public int activeBatter;
    public int wicket2X;
    public int wicket2Y;
    public int wicket2Width;
    public int wicket2Height;
    public int wicket3X;
    public int frameCount;
    public int wicket3Width;
    public int wicket3Height;
    public int trailX;
    public static boolean swingLeft = false;
    public static boolean swingRight = false;
    public static boolean straightShot = false;
    public static boolean bowledFlag = false;
    public ContentConnection connection;
    public DataInputStream inputStream;
    public String rankText;
    public static String phoneNumber;
    public boolean submitSuccess;
    public byte connectState;
    public int submitScreen;

    /**
     * menuText[screenId - 1000] holds the title at 0, items from 1, and the left and right
     * soft-key labels as the last two entries; screen 1004 reuses the entries of 1003.
     */
    private void paintMenu(Graphics g)
    {
        // Any exception ends the frame's menu drawing silently with whatever is already drawn,
        // such as a screenId with no entry in menuText.
        try
        {
            int i = screenId - 1000;
            if (i == 4)
            {
                i = 3;
            }
            g.setColor(16777215);
            g.fillRect(0, 0, 240, 320);
            int j = menuText[i].length;
            // Rows 1 to k - 1 are shown, which is every item; compactMenu on 1003 and 1004 drops
            // the last one.
            int k = j - 2;
            if ((screenId == 1003 || screenId == 1004) && compactMenu)
            {
                k = j - 3;
            }
            g.setColor(0xffffff);
            g.drawImage(backdropImage2, 0, 0, 20);
            if (!blinkPhase)
            {
                // The title is centred at 10 px per character with a 15 px shift right: a
                // 7-character title starts at x 100.
                drawGreenText(new String(menuText[i][0]), 120 - (new String(menuText[i][0]).length() * 10 / 2 - 15), 59, g);
            } else
            {
                drawWhiteText(new String(menuText[i][0]), 120 - (new String(menuText[i][0]).length() * 10 / 2 - 15), 59, g);
            }
            g.setColor(255, 255, 255);
            // Reveal: each paint adds one row and toggles blinkPhase so the title alternates
            // colour; rows are spaced at half height + 3 during the reveal and height + 1 after
            // it, so a 20 px arrow image gives 13 px then 21 px.
            if (bowlingIndex < k)
            {
                blinkPhase = !blinkPhase;
                bowlingIndex++;
                for (int l = 1; l < bowlingIndex; l++)
                {
                    g.drawImage(arrowImage2, menuX, colHeight + (l - 1) * (arrowImage2.getHeight() / 2 + 3), 20);
                }

            } else
           {
                blinkPhase = true;
                for (int i1 = 1; i1 < bowlingIndex; i1++)
                {
                    if (i1 == selectedIndex)
                    {
                        g.drawImage(highlightImage, menuX, colHeight + (i1 - 1) * (arrowImage2.getHeight() + 1), 20);
                    } else
                    {
                        g.drawImage(arrowImage2, menuX, colHeight + (i1 - 1) * (arrowImage2.getHeight() + 1), 20);
                    }
                    // On screen 1013 the second row is covered by arrowImage3 when saveSlot is 2
                    // on page 0 or sound is off.
                    if (screenId == 1013 && (saveSlot == 2 && GameState.pageIndex == 0 || !soundEnabled))
                    {
                        g.drawImage(arrowImage3, menuX, colHeight + 1 * (arrowImage2.getHeight() + 1), 20);
                    }
                }

                // Item text appears one row per frame after all rows are in place.
                if (battingIndex < k)
                {
                    battingIndex++;
                }
                for (int j1 = 1; j1 < battingIndex; j1++)
                {
                    drawWhiteText(new String(menuText[i][j1]), menuX + 25, 10 + colHeight + (j1 - 1) * (arrowImage2.getHeight() + 1), g);
                    // The sound row (row 5 on 1001, row 3 on 1000) adds ON or OFF at x 150 from
                    // cricket.soundEnabled, white when selected and green otherwise.
                    if (screenId == 1001 && j1 == 5 || screenId == 1000 && j1 == 3)
                    {
                        String s = cricket.soundEnabled != 1 ? "OFF" : "ON";
                        if (j1 == selectedIndex)
                        {
                            drawWhiteText(s, 150, 10 + colHeight + (j1 - 1) * (arrowImage2.getHeight() + 1), g);
                        } else
                        {
                            drawGreenText(s, 150, 10 + colHeight + (j1 - 1) * (arrowImage2.getHeight() + 1), g);
                        }
                    }
                }

            }
            // A soft-key box is drawn only for a non-empty label; the left box is sized for 7
            // characters (70 px), the right one for "Back".
            if (!new String(menuText[i][j - 2]).equals(""))
            {
                g.setColor(31, 159, 196);
                
                g.fillRect(2, 308, "XXXXXXX".length() * 10, 11);
                g.setColor(0);
                g.drawRect(1, 308, "XXXXXXX".length() * 10 + 1, 12);
            }
            if (!new String(menuText[i][j - 1]).equals(""))
            {
                g.setColor(31, 159, 196);
                g.fillRect(240 - "Back".length() * 10 - 13, 308, 45, 11);
                g.setColor(0);
                g.drawRect(240 - "Back".length() * 10 - 14, 308, 46, 12);
            }
            drawWhiteText(new String(menuText[i][j - 2]), 5, 310, g);
            // The right label is right-aligned at 10 px per character, ending 7 px from the edge.
            drawWhiteText(new String(menuText[i][j - 1]), 240 - new String(menuText[i][j - 1]).length() * 10 - 7, 310, g);
        }
        catch (Exception _ex) { }
    }

    

    

    /**
     * Draws the pitch as three triangles opened by slant, clipped to the area below y 160 +
     * animFrame, then the Skip label.
     */
    private void paintSkip(Graphics g)
    {
        g.setColor(13674655);
        g.setClip(0, 160 + animFrame, 240, 320);
        g.fillTriangle(shotX, bidIndex - animFrame, sideBX - slant, sideBY, bidTimer + slant, hintTimer);
        g.setColor(255, 255, 255);
        g.fillTriangle(frontAX, frontAY, frontBX - slant, frontBY + animFrame, frontCX + slant, frontCY + animFrame);
        g.setColor(13674655);
        g.fillTriangle(backAX, backAY, backBX - slant, backBY + animFrame, backCX + slant, backCY + animFrame);
        g.setColor(255, 255, 255);
        g.drawLine(frontBX - slant - 5, frontBY + animFrame, frontCX + slant + 5, frontCY + animFrame);
        if (animFrame <= 30)
        {
            animFrame++;
            slant++;
        }
        // The full-screen clip is restored so the label and later drawing are not cut.
        g.setClip(0, 0, 240, 320);
        drawSmallText("Skip", 7, 310, g, 0);
    }

    private void paintBall(Graphics g)
    {
        // The shadow is drawn first so the ball covers it; it is offset by swingDx and dropY and
        // is half the ball's height.
        g.setColor(115, 115, 115);
        g.fillArc(ballX + swingDx, ballY + dropY, ballWidth, animStep / 2, 0, 360);
        g.drawArc(ballX + swingDx - 1, ballY + dropY - 1, ballWidth + 1, animStep / 2 + 1, 0, 360);
        g.drawLine(ballX + swingDx, ballY + dropY + animStep / 2 - 1, ballX + swingDx + ballWidth, ballY + dropY + animStep / 2 - 1);
        g.drawLine(ballX + swingDx, ballY + dropY + animStep / 2 - 2, ballX + swingDx + ballWidth, ballY + dropY + animStep / 2 - 2);
        g.setColor(255, 255, 255);
        g.fillArc(ballX, ballY, ballWidth, animStep, 0, 360);
        // Frames 11-20: the ball moves down 4 px a frame; on even frames it shrinks by one and,
        // for a swing, the pitch triangles and trailX shift 2 px so the view pans with the shot.
        if (animFrame > 10 && animFrame <= 20)
        {
            ballY += 4;
            if (animFrame % 2 == 0)
            {
                if (swingLeft)
                {
                    ballWidth--;
                    animStep--;
                    ballX += 2;
                    shotX += 2;
                    sideBX += 2;
                    bidTimer += 2;
                    frontAX += 2;
                    frontBX += 2;
                    frontCX += 2;
                    backAX += 2;
                    backBX += 2;
                    backCX += 2;
                    trailX += 2;
                    dropY -= 4;
                } else if (swingRight)
                {
                    ballWidth--;
                    animStep--;
                    ballX -= 2;
                    shotX -= 2;
                    sideBX -= 2;
                    bidTimer -= 2;
                    frontAX -= 2;
                    frontBX -= 2;
                    frontCX -= 2;
                    backAX -= 2;
                    backBX -= 2;
                    backCX -= 2;
                    trailX -= 2;
                    dropY -= 4;
                } else if (straightShot)
                {
                    ballWidth--;
                    animStep--;
                    dropY -= 4;
                    trailX += 2;
                } else if (bowledFlag)
                {
                    ballWidth--;
                    animStep--;
                    dropY -= 4;
                    trailX += 2;
                }
            } else if (swingLeft)
            {
                ballX++;
            } else if (swingRight)
            {
                ballX -= 2;
            }
        } else if (animFrame > 20 && animFrame <= 30)
        {
            ballY -= 4;
            if (animFrame % 3 == 0)
            {
                if (swingLeft)
                {
                    ballWidth--;
                    animStep--;
                    ballY -= 3;
                    shotX--;
                    sideBX--;
                    bidTimer--;
                    frontAX--;
                    frontBX--;
                    frontCX--;
                    backAX--;
                    backBX--;
                    backCX--;
                    ballX--;
                    trailX--;
                } else if (swingRight)
                {
                    ballWidth--;
                    animStep--;
                    ballY -= 3;
                    shotX++;
                    sideBX++;
                    bidTimer++;
                    frontAX++;
                    frontBX++;
                    frontCX++;
                    backAX++;
                    backBX++;
                    backCX++;
                    ballX++;
                    trailX++;
                } else if (straightShot)
                {
                    trailX--;
                    ballWidth--;
                    animStep--;
                    ballY -= 3;
                } else if (bowledFlag)
                {
                    trailX--;
                    ballWidth--;
                    animStep--;
                    ballY -= 3;
                }
            } else if (swingLeft)
            {
                ballY -= 3;
                shotX--;
                sideBX--;
                bidTimer--;
                frontAX--;
                frontBX--;
                frontCX--;
                backAX--;
                backBX--;
                backCX--;
                trailX--;
                ballX--;
            } else if (swingRight)
            {
                ballY -= 3;
                shotX++;
                sideBX++;
                bidTimer++;
                frontAX++;
                frontBX++;
                frontCX++;
                backAX++;
                backBX++;
                backCX++;
                trailX++;
                ballX += 4;
            } else if (straightShot)
            {
                ballY -= 3;
                trailX--;
            } else if (bowledFlag)
            {
                ballY -= 3;
                trailX--;
            }
        } else if (bowledFlag)
        {
            // dropY -461 moves the shadow far above the top edge once the ball is above wicketY +
            // activeBatter.
            if (ballY < wicketY + activeBatter)
            {
                dropY = -461;
            }
            // Rises 6 px a frame until ballY is below wicketY + 3, then holds there while the ring
            // is drawn, so the ballY < 92 ending further down is not reached on this path.
            if (ballY >= wicketY + 3)
            {
                ballY -= 6;
            } else
            if (ballY < wicketY + 5)
            {
                if (ballY > 0)
                {
                    flashTicks++;
                }
                ballX = ballX;
                ballY = ballY;
                g.setColor(0, 0, 0);
                g.drawArc(ballX - 5, ballY - 5, ballWidth + 13, animStep + 14, 0, arcAngle);
                g.drawArc(ballX - 4, ballY - 4, ballWidth + 11, animStep + 12, 0, arcAngle);
                // The ball flashes red on four of every eight ticks; flashTicks counts only while
                // ballY is positive.
                if (flashTicks % 8 == 0 || flashTicks % 8 == 1 || flashTicks % 8 == 2 || flashTicks % 8 == 3)
                {
                    g.setColor(255, 0, 0);
                    g.fillArc(ballX, ballY, ballWidth, animStep, 0, 360);
                }
                // The ring closes in 24 frames (360 / 15); only then does the delivery end and
                // screen 55 follow.
                if (arcAngle < 360)
                {
                    arcAngle += 15;
                } else
                {
                    GameState.cursorX = 0;
                    GameState.cursorY = 0;
                    GameState.resultShown = true;
                    GameState.endDelay = 60 + GameState.scoreBase;
                    GameState.endTimer = 100;
                    GameState.wicketsDown = 0;
                    screenId = 55;
                }
            }
        } else
        {
            // Free flight: the ball rises 3 px a frame.
            ballY -= 3;
            if (ballY < wicketY - 46 && ballY % 15 == 0 && ballWidth >= 3)
            {
                ballWidth--;
                if (ballY % 45 == 0 && ballWidth >= 3 && animStep >= 3)
                {
                    animStep--;
                }
            }
            // Near the stumps the shadow snaps under the ball, then below wicketY + 15 a dropY of
            // -307 moves it above the top edge.
            if (ballY < wicketY + 23)
            {
                if (swingLeft)
                {
                    ballX++;
                    dropY = 10;
                    swingDx = -4;
                    if (ballY < wicketY + 15)
                    {
                        dropY = -307;
                    }
                } else if (swingRight)
                {
                    ballX--;
                    dropY = 10;
                    swingDx = 4;
                    if (ballY < wicketY + 15)
                    {
                        dropY = -307;
                    }
                } else if (straightShot)
                {
                    dropY = 10;
                    swingDx = 4;
                    if (ballY < wicketY + 15)
                    {
                        dropY = -307;
                    }
                }
            }
        }
        // Once the ball passes y 92 the delivery is over: phase and counters are cleared and
        // screen 14 follows.
        if (ballY < 92)
        {
            GameState.gamePhase = 1;
            GameState.subPhase = 0;
            GameState.wicketsDown = 0;
            gameState.overBalls = 0;
            gameState.ballTotal = 0;
            gameState.wicketTotal = 0;
            screenId = 14;
        }
    }

    

    /**
     * Three stumps at ballCount, wicket2X and wicket3X (120, 113 and 127 after initBallAnimation),
     * each with a brown band near the top and a blue band 7 px above the base; animFrame pushes
     * them down with the pitch.
     */
    private void paintWickets(Graphics g)
    {
        g.setColor(255, 255, 255);

        // While the ball is below wicketY + 15 the stumps stand with bails; after that the middle
        // stump is replaced by the bat, mirrored for a right swing and rotated for a straight
        // shot.
        if (ballY > wicketY + 15)
        {
            g.fillRoundRect(ballCount - extraRuns / 2, wicketY - activeBatter + animFrame, extraRuns, activeBatter, 2, 2);
            g.setColor(143, 71, 63);
            g.fillRect(ballCount - extraRuns / 2, wicketY - activeBatter + animFrame + 5, extraRuns, 1 + stripeHeight);
            g.setColor(24, 112, 144);
            g.fillRect(ballCount - extraRuns / 2, wicketY - 7 + animFrame, extraRuns, 1 + stripeHeight);
        } else if (swingLeft)
        {
            g.drawImage(batImage, ballCount - extraRuns / 2 - 13, wicketY - 4, 20);
        } else if (swingRight)
        {
            // 8192 is DirectGraphics.FLIP_HORIZONTAL; the x is moved right by the bat width.
            DirectUtils.getDirectGraphics(g).drawImage(batImage, ballCount - extraRuns / 2 - 13 + batImage.getWidth(), wicketY - 4, 20, 8192);
        } else if (straightShot)
        {
            // 270 is DirectGraphics.ROTATE_270.
            DirectUtils.getDirectGraphics(g).drawImage(batImage, ballCount - extraRuns / 2 - 13 + batImage.getWidth(), wicketY + activeBatter / 2, 20, 270);
        }else if (bowledFlag)
        {
            g.fillRoundRect(ballCount - extraRuns / 2, wicketY - activeBatter + animFrame, extraRuns, activeBatter, 2, 2);
            g.setColor(143, 71, 63);
            g.fillRect(ballCount - extraRuns / 2, wicketY - activeBatter + animFrame + 7, extraRuns, 1 + stripeHeight);
            g.setColor(24, 112, 144);
            g.fillRect(ballCount - extraRuns / 2, wicketY - 7 + animFrame, extraRuns, 1 + stripeHeight);
        }
        g.setColor(255, 255, 255);
        g.fillRoundRect(wicket2X - wicket2Width / 2, wicket2Y - wicket2Height + animFrame, wicket2Width, wicket2Height, 2, 2);
        g.setColor(143, 71, 63);
        g.fillRect(wicket2X - wicket2Width / 2, wicket2Y - wicket2Height + animFrame + 7, wicket2Width, 1 + stripeHeight);
        g.setColor(24, 112, 144);
        g.fillRect(wicket2X - wicket2Width / 2, wicket2Y - 7 + animFrame, wicket2Width, 1 + stripeHeight);
        g.setColor(255, 255, 255);
        g.fillRoundRect(wicket3X - wicket3Width / 2, frameCount - wicket3Height + animFrame, wicket3Width, wicket3Height, 2, 2);
        g.setColor(143, 71, 63);
        g.fillRect(wicket3X - wicket3Width / 2, frameCount - wicket3Height + animFrame + 7, wicket3Width, 1 + stripeHeight);
        g.setColor(24, 112, 144);
        g.fillRect(wicket3X - wicket3Width / 2, frameCount - 7 + animFrame, wicket3Width, 1 + stripeHeight);
        g.setColor(255, 255, 255);
        if (ballY > wicketY + 15)
        {
            g.fillRoundRect(wicket2X, wicket2Y - wicket2Height + animFrame, ballCount - wicket2X + extraRuns / 2, extraRuns, 2, 2);
            g.fillRoundRect(ballCount, wicketY - activeBatter + animFrame, wicket3X - ballCount + extraRuns / 2, extraRuns, 2, 2);
        } else
        {
            if (!bowledFlag)
            {
                g.drawImage(stickImage, wicket2X - 18 - stickOffsetX, wicket2Y - wicket2Height + animFrame - 8 + stickOffsetY, 20);
                g.drawImage(stickImage, ballCount + 20 + stickOffsetX, wicketY - activeBatter + animFrame - 18 + stickOffsetY, 20);
            } else{
            g.fillRoundRect(wicket2X, wicket2Y - wicket2Height + animFrame, ballCount - wicket2X + extraRuns / 2, extraRuns, 2, 2);
            g.fillRoundRect(ballCount, wicketY - activeBatter + animFrame, wicket3X - ballCount + extraRuns / 2, extraRuns, 2, 2);
            }

            // The stick images move down 4 px a frame until stickOffsetY passes activeBatter + 23.
            if (stickOffsetY <= activeBatter + 23)
            {
                stickOffsetY += 4;
            }
        }
        // stripeHeight grows from 0 to 4 at frames 12, 18, 24 and 30, thickening both bands.
        if (stripeHeight < 4 && animFrame % 6 == 0)
        {
            stripeHeight++;
        }
        // Over frames 11-30 the stumps grow 1 px a frame; for a swing growth stops at activeBatter
        // 35, for straight or bowled it reaches 50, and a swing moves them 1 px a frame one way
        // then back.
        if(animFrame > 10 && animFrame <= 20)
        {
             if(swingLeft)
            {
                if(activeBatter < 35)
                {
                activeBatter++;
                 wicket2Height++;
                 wicket3Height++;
                }
                if(animFrame %2 == 0)
                {
                    ballCount++;
                    wicket2X++;
                    wicket3X++;
                }
                 else
                 {
                    ballCount++;
                    wicket2X++;
                    wicket3X++;
                 }
            }
            else if(swingRight)
            {

                if(activeBatter < 35)
                {
                activeBatter++;
                wicket2Height++;
                wicket3Height++;
                }
                if(animFrame %2 == 0)
                {
                      ballCount--;
                      wicket2X--;
                      wicket3X--;
                }
                 else
                 {
                      ballCount--;
                      wicket2X--;
                      wicket3X--;
                 }
            }
            else if(straightShot || bowledFlag)
            {
                activeBatter++;
                wicket2Height++;
                wicket3Height++;
            }
        }
        else if(animFrame > 20 && animFrame <= 30)
        {
            if(swingLeft)
            {
                if(activeBatter < 35)
                {
                 activeBatter++;
                 wicket2Height++;
                 wicket3Height++;
                }
                if(animFrame%3 == 0)
                {
                }
                ballCount--;
                wicket2X--;
                wicket3X--;
            }
            if(swingRight)
            {
                if(activeBatter < 35)
                {
                activeBatter++;
                wicket2Height++;
                wicket3Height++;
                }
                if(animFrame%3 == 0)
                {
                  ballCount++;
                  wicket2X++;
                  wicket3X++;
                }
                 else
                 {
                  ballCount++;
                  wicket2X++;
                  wicket3X++;
                 }
            }
            else if(straightShot || bowledFlag)
            {
                activeBatter++;
                wicket2Height++;
                wicket3Height++;
            }
        }
    }

    

    private void paintCorners(Graphics g)
    {
        g.setColor(15132160);
        // Corner art shows on 2 of every 6 ticks, so it blinks; once ballY is negative it stays
        // on.
        if (cornerTick % 6 == 0 || cornerTick % 6 == 1 || ballY<0)
        {
            g.drawImage(angleImage, 10, 10, 20);
            g.drawImage(ringImage, 211, 17, 20);
            // 8192, 16384 and 180 are DirectGraphics flip horizontal, flip vertical and rotate
            // 180, giving four mirrored corners from one image.
            DirectUtils.getDirectGraphics(g).drawImage(angleImage, 230 - angleImage.getWidth(), 10, 20, 8192);
            DirectUtils.getDirectGraphics(g).drawImage(angleImage, 10, 310 - angleImage.getWidth(), 20, 16384);
            DirectUtils.getDirectGraphics(g).drawImage(angleImage, 230 - angleImage.getWidth(), 310 - angleImage.getWidth(), 20, 180);
            // Anchor 17 is TOP|HCENTER, so the logo is centred on x 120, 10 px above the bottom
            // edge.
            g.drawImage(logoImage, 120, 320 - logoImage.getHeight() - 10, 17);
        }
        cornerTick++;
    }

    // Resets the ball, pitch and stump positions and loads the animation images once.
    private void initBallAnimation()
    {
        // Starting at 10 puts the first frames in the 11-20 phase of paintBall and paintWickets;
        // paintSkip advances animFrame and stops it at 31.
        animFrame = 10;
        slant = 0;
        animStep = 15;
        ballWidth = 15;
        ballY = 259;
        ballX = 109;
        if (straightShot)
        {
            ballX = 116;
        }
        if (bowledFlag)
        {
            ballX = 119;
        }
        shotX = 120;
        bidIndex = 160;
        sideBX = 13;
        sideBY = 320;
        bidTimer = 227;
        hintTimer = 320;
        frontAX = shotX;
        frontAY = bidIndex;
        // The inner pitch corners lie between the apex (shotX, bidIndex) and the base corners,
        // pulled inward: with the values above front B is ((120+13)/2+27, (160+320)/2-61) = (93,
        // 179), front C is (146, 179), back B and C are (97, 179) and (142, 179).
        frontBX = (shotX + sideBX) / 2 + 27;
        frontBY = (bidIndex + sideBY) / 2 - 61;
        frontCX = (shotX + bidTimer) / 2 - 27;
        frontCY = (bidIndex + hintTimer) / 2 - 61;
        backAX = shotX;
        backAY = bidIndex;
        backBX = (shotX + sideBX) / 2 + 31;
        backBY = (bidIndex + sideBY) / 2 - 61;
        backCX = (shotX + bidTimer) / 2 - 31;
        backCY = (bidIndex + hintTimer) / 2 - 61;
        ballCount = 120;
        wicketY = 160;
        activeBatter = 30;
        extraRuns = 4;
        wicket2X = 113;
        wicket2Y = 160;
        wicket2Height = 30;
        wicket2Width = 4;
        wicket3X = 127;
        frameCount = 160;
        wicket3Height = 30;
        wicket3Width = 4;
        trailX = frontBX;
        stickOffsetX = 0;
        stickOffsetY = 0;
        swingDx = -1;
        dropY = 35;
        cornerTick = 0;
        stripeHeight = 0;
        arcAngle = 0;
        // The guard tests logoImage, which is loaded last, so if any image fails the whole set is
        // loaded again on the next call and the earlier images are replaced.
        if (logoImage == null)
        {
            try
            {
                batImage = Image.createImage("/ss.png");
                stickImage = Image.createImage("/Stick.png");
                ringImage = Image.createImage("/R.png");
                angleImage = Image.createImage("/angle.png");
                logoImage = Image.createImage("/SIM.png");
            }
            catch (Exception e)
            {
                System.out.println(new StringBuffer().append("Ex1==").append(e).toString());
            }
        }
    }

    // Sends the score to the high score server and stores the returned rank.
    private void submitScore()
    {
        String url = new String(new StringBuffer().append("http://203.0.113.10/ota/highscore.jsp?phone=").append(phoneNumber)
                .append("&score=").append(1000).append("&gname=Cricket20-20").toString());
        try
        {
            // Mode 3 is Connector.READ_WRITE and true asks for timeout exceptions; the call blocks
            // the calling thread until the body is read or fails.
            connection = (ContentConnection) Connector.open(url, 3, true);
            inputStream = connection.openDataInputStream();
            StringBuffer buffer = new StringBuffer(10);
            int read;
            // Each byte becomes one char, so the rank text is the raw response body with no
            // charset decoding.
            while ((read = inputStream.read()) != -1)
            {
                buffer.append((char) read);
            }
            rankText = buffer.toString();
            submitSuccess = true;
        }
        catch (Exception e)
        {
            submitSuccess = false;
            System.out.println(new StringBuffer().append("Exception  ").append(e).toString());
        }
        finally
        {
            try
            {
                if (inputStream != null)
                {
                    inputStream.close();
                }
                if (connection != null)
                {
                    connection.close();
                }
            }
            catch (Exception e)
            {
                System.out.println(new StringBuffer().append("Closing Exception ").append(e).toString());
            }
        }
        // Screen 75 follows whether the request succeeded or failed; submitSuccess chooses what it
        // shows.
        submitScreen = 75;
    }

    // Screens 72-75: confirm, charge notice, connecting and result.
    private void paintSubmitScreen(Graphics g)
    {
        // Font 0, 0, 8 is the system face, plain style, small size.
        g.setFont(Font.getFont(0, 0, 8));
        g.setColor(3, 120, 190);
        g.fillRect(0, 0, 240, 320);
        g.setColor(255, 255, 255);
        // Screens 72, 73 and a failed 75 share the YES/NO bar: left box at x 2, right box at x 194
        // (240 - 30 - 16).
        switch (submitScreen)
        {
            case 72:
                g.drawString("Do you want to", 120, 145, 17);
                g.drawString("submit your score", 120, 160, 17);
                g.setColor(31, 159, 196);
                g.fillRect(2, 308, 38, 11);
                g.fillRect(240 - "YES".length() * 10 - 16, 308, 37, 11);
                g.setColor(0);
                g.drawRect(1, 308, 38, 12);
                g.drawRect(240 - "YES".length() * 10 - 16, 308, 38, 12);
                drawWhiteText("YES", 5, 310, g);
                drawWhiteText("NO", 240 - "NO".length() * 10 - 7, 310, g);
                return;
            case 73:
                g.drawString("For each score", 120, 135, 17);
                g.drawString("submission", 120, 150, 17);
                g.drawString("you would be charged", 120, 165, 17);
                g.drawString("Rs 5/-. Submit?", 120, 180, 17);
                g.setColor(31, 159, 196);
                g.fillRect(2, 308, 38, 11);
                g.fillRect(240 - "YES".length() * 10 - 16, 308, 37, 11);
                g.setColor(0);
                g.drawRect(1, 308, 38, 12);
                g.drawRect(240 - "YES".length() * 10 - 16, 308, 38, 12);
                drawWhiteText("YES", 5, 310, g);
                drawWhiteText("NO", 240 - "NO".length() * 10 - 7, 310, g);
                return;
            case 74:
                // The first frame only shows the message; the request runs on the next one.
                if (connectState == 1)
                {
                    submitScore();
                    connectState = 2;
                }
                g.drawString("Connecting...", 120, 160, 17);
                if (connectState == 0)
                {
                    connectState = 1;
                    return;
                }
                // At connectState 2 this case only shows the message, since submitScore has
                // already moved submitScreen to 75; connectState has to be 0 on a new visit for
                // the request to run again.
                break;
            case 75:
                if (submitSuccess)
                {
                    g.drawString("You have successfully", 120, 145, 17);
                    g.drawString("submitted", 120, 160, 17);
                    g.drawString(new StringBuffer().append("Your rank is :").append(rankText).toString(), 120, 175, 17);
                    g.setColor(31, 159, 196);
                    g.fillRect(2, 308, 38, 11);
                    drawWhiteText("OK", 5, 310, g);
                    return;
                }
                g.drawString("Connection Failed !", 120, 145, 17);
                g.drawString("Try Again.", 120, 160, 17);
                g.setColor(31, 159, 196);
                g.fillRect(2, 308, 38, 11);
                g.fillRect(240 - "YES".length() * 10 - 16, 308, 37, 11);
                g.setColor(0);
                g.drawRect(1, 308, 38, 12);
                g.drawRect(240 - "YES".length() * 10 - 16, 308, 38, 12);
                drawWhiteText("YES", 5, 310, g);
                drawWhiteText("NO", 240 - "NO".length() * 10 - 7, 310, g);
                break;
            default:
                break;
        }
    }

}
