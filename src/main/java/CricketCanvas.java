import com.nokia.mid.ui.FullCanvas;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Random;

import javax.microedition.io.Connector;
import javax.microedition.io.ContentConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * Full-screen canvas whose paint() is a state machine keyed on screenId. The thread started in the
 * constructor repaints about every 50 ms, and most per-frame logic runs inside paint().
 */
public final class CricketCanvas extends FullCanvas implements Runnable, CommandListener {

    public static final String[] teamCodes = {"Aus", "Eng", "Ind", "NZ", "Pak", "RSA", "SL", "WI"};
    /**
     * Order matches the keypad help in helpTexts[2]: key 1 is index 0 ("Late Cut") and key 9 is
     * index 8 ("On Drive").
     */
    public static final String[] shotNames = {"Late Cut", "Leave", "Sweep", "Square Cut", "Defensive", "Pull", "Off Drive", "Straight", "On Drive"};
    public Thread gameThread;
    private static GameState gameState;
    private static Cricket cricket;
    public static SoundPlayer app;
    public static Random random = new Random();
    public static Image logoImage;
    public static Image ballImage;
    public static Image ballImage2;
    public static Image fontImage;
    public static Image batsmanImage;
    public static Image flagElementsImage;
    public static Image batImage2;
    public static Image batImage3;
    public static Image backdropImage;
    public static Image cutSceneBgTrans;
    public static Image boundaryImage;
    public static Image numpadImage;
    public static Image fontRed;
    /**
     * Selects what paint() draws. The shown path is -1 splash, then 1 logo and string load, then 3
     * sound prompt. Screen 2 (loading) ends at 0 (title), and 3500 shows the SMS result.
     */
    public static int screenId;
    public static int pendingScreen;
    public static int selectedIndex;
    public static int homeTeamIndex = 0;
    public static int awayTeamIndex = 1;
    public static int frameCounter;
    public static int shotStage;
    public static int gameStage;
    public static int wicketFlag;
    public static int runStage;
    public static int savedScreen;
    public static int pitchStage;
    public static int idleTicks = 0;
    public static int warningShown;
    /**
     * Updated only when a frame is actually drawn, so throttled calls do not push the next frame
     * back.
     */
    public static long lastPaintTime = 0L;
    public static int paintCount;
    public static int scrollX;
    public static int scrollY;
    public static String currentLabel;
    public static byte[] pendingBytes;
    /**
     * Indexed [group][entry], each entry holding the raw bytes read from the "/str" resource.
     */
    public static byte[][][] gameStrings;
    public static byte[][] playerStats = new byte[8][3];
    public Image frameImage;
    public Image imgWhiteLines;
    public Image characterImage;
    public Image greenButtonImage;
    public Image greyButtonImage;
    public Image inactiveButtonImage;
    public Image menuSliceImage;
    public Image tableBgImage;
    public Image whiteTextBgImage;
    public Image countryButtonImage;
    public Image countryFlagsImage;
    public Image scrollButtonImage;
    public Image textBoxImage;
    private static boolean inMenu;
    private static boolean dirty;
    private static boolean inputLocked;
    public static boolean altLayout;
    public static boolean warningDone;
    public static boolean paused;
    public static boolean gameOver;
    public static boolean running = true;
    public static boolean menuVisible = true;
    public static boolean musicOn = true;
    public Form entryForm;
    public TextField nameField;
    public TextField phoneField;
    public TextField ageField;
    /**
     * Command type 4 is Command.OK and type 2 is Command.BACK, with priorities 0 and 1.
     */
    public Command sendCommand = new Command("SEND", 4, 0);
    public Command menuCommand = new Command("MENU", 2, 1);
    public static Image splashImage;
    public MessageConnection messageConn = null;
    public int resultCode = 0;
    public Alert alert;
    public int count = 0;
    public byte animFrame2 = 0;
    public static int splashTicks = 0;
    public boolean fromStartup = false;
    public boolean arrowToggle = false;
    public boolean matchOver;
    public int selectionCount = 0;
    public String[][] helpTexts = {
            {"Stumped' is a mobile", "game based on the format", "of a popular cricket", "based quiz game shows.", "A show host poses a series",
                "of questions to the player", "who is supposed to answer", "those questions in order", "to proceed into a quick",
                "game of cricket.", "Prove that you are a", "cricketer at heart!"},
            {"STUMPED", "V 1.1.1", "May 2009.", "All Rights Reserved.", "Distributed by", "Northwind Ltd.",
                "Developed by", "RIVERSIDE STUDIO.", "support@ ", "games.example", "www.games.example"},
            {"1-Late cut/Run", "2-Leave", "3-Sweep shot", "4-Square cut", "5-Defend", "6-Pull shot", "7-Off drive", "8-Straight drive",
                "9-On drive", "* Change bowling side", "Right Soft Key-Menu"},
            {"!CEO", "Arun Mehra", "", "!COO", "Dev Kapoor", "", "!STUDIO HEAD", "Priya Nair", "", "!GAME DESIGNER", "Rohan Iyer", "", "!TECH LEAD ", "Karan Desai", "", "!PROJECT LEAD", "Manoj Verma", "Neha Joshi", "", "!LEAD PROGRAMMERS", "Amit Rao", "Nikhil Sen", "Ravi Menon", "", "!PROGRAMMER", "Ajay Bhat", "", "!SR.ART LEAD", "Pooja Malik", "", "!ART LEAD", "Vikram naik", "", "!GRAPHICS LEAD", "Sanjay gokhale", "", "!GRAPHICS ARTIST", "Suresh Kulkarni", "", "!QA LEAD", "Rahul Thakur", "", "!QA", "Kiran Das", "", "!SOUND", "Rohan Iyer"}
    };
    public static boolean menuRefresh = false;
    public static boolean needsRefresh = false;
    public static boolean rainFinished = false;
    public byte battingStyle = 0;
    public int randomTeam = 0;
    public Image coinImage;
    public static int pendingNotify = 0;
    public byte bowlType = 0;
    public int cardSize = 112;
    public static int oldX;
    public static int oldY;
    public int cursorX = 0;
    public int cursorY = 0;
    public int ballX = 0;
    public int ballY = 0;
    public int[] optionValues = {1, 1, 1};
    public int teamIndex = 1;
    public static int horizonY = 60;
    public static int pitchY = 81;
    public int shotDx = 0;
    public int shotDy = 0;
    public boolean waiting;
    public Image imgSpare1 = null;
    public Image imgSpare2 = null;
    public Image imgSpare3 = null;
    public Image imgSpare4 = null;
    public Image imgSpare5 = null;
    public int ballSpeed = 10;
    public int ballSpin = 0;
    public int batsmanX = 0;
    public int batsmanY = 0;
    public int bowlerX = 15;
    public int bowlerY = 15;
    public int runCount = 0;
    public int ballCount = 0;
    public int extras = 0;
    public int overCount = 0;
    public int boundaryCount = 0;
    public int ballPhase = 0;
    public int fielderX = 0;
    public int fielderY = 0;
    public int umpireState = 0;
    public int crowdX = 0;
    public int crowdY = 0;
    public int aimX = 0;
    public int aimY = 0;
    public int powerLevel = 0;
    public int stanceState = 0;
    public int edgeFlag = 0;
    public int catchState = 0;
    public int hitState = 0;
    public int replayState = 0;
    public int menuAnim = 0;
    public int menuCursor = 0;
    public int soundTick = 0;
    public int inningsPhase = 0;
    public int helpPage = 0;
    public int scoreAnim = 0;
    public int resultState = 0;
    public int tossState = 0;
    public int tossChoice = 0;
    public int stepRate = 3;
    public int stepLimit = 20;
    public int trailX = 0;
    public int trailY = 0;
    public int stepRate2 = 3;
    public int stepLimit2 = 20;
    public int fadeX = 0;
    public int fadeY = 0;
    public int stepRate3 = 3;
    public int stepLimit3 = 20;
    public int pauseFlag = 0;
    public static boolean soundMuted = false;
    public static boolean vibrateOn = false;
    public static boolean networkBusy = false;
    public static boolean dataReady = false;
    public ContentConnection contentConn;
    public DataInputStream dataStream;
    public String statusText = "";
    public static String appPhoneNumber;
    public boolean skipFlag = true;
    public byte lastInput = 0;
    public int fpsTarget = 72;

    /**
     * Loads the splash and logo, starts the repaint thread, then builds the entry form that
     * sendEntry() reads.
     */
    public CricketCanvas(Cricket midlet) {
        byte[] bs = {1, 1, 1, 2, 1, 1, 1, 1, 1, 1, 2, 2, 1, 1};
        cricket = midlet;
        app = new SoundPlayer(midlet);
        try {
            splashImage = Image.createImage("/DMlogo.png");
            screenId = -1;
            // logoImage is static and is set to null after the logo screen, so it is loaded only
            // when absent.
            if (logoImage == null) {
                logoImage = Image.createImage("/igLogo.png");
            }
            frameCounter = 0;
            // getAppProperty returns null when the descriptor has no "phno" entry.
            appPhoneNumber = midlet.getAppProperty("phno");
        } catch (Exception ex) {
            System.out.println("unable to load images");
        }
        selectedIndex = 1;
        // The thread starts before the form fields exist. The splash screen it paints first does
        // not touch them.
        gameThread = new Thread(this);
        gameThread.start();
        entryForm = new Form("Entry", null);
        // Maximum lengths are 30 characters for the name, 10 digits for the phone number and 3
        // digits for the age.
        nameField = new TextField("Enter Name : ", null, 30, TextField.ANY);
        phoneField = new TextField("Enter Mobile No : ", null, 10, TextField.NUMERIC);
        ageField = new TextField("Enter Age :", null, 3, TextField.NUMERIC);
        entryForm.setCommandListener(this);
        entryForm.append(nameField);
        entryForm.append(phoneField);
        entryForm.append(ageField);
        entryForm.addCommand(sendCommand);
        entryForm.addCommand(menuCommand);
    }

    /**
     * MENU discards the form contents and returns to the menu with screenId 1001. SEND hands off
     * to sendEntry().
     */
    public final void commandAction(Command c, Displayable d) {
        if (c == menuCommand) {
            selectedIndex = 1;
            screenId = 1001;
            nameField.setString("");
            phoneField.setString("");
            ageField.setString("");
            cricket.display.setCurrent(cricket.menuScreen);
            return;
        }
        if (c == sendCommand) {
            try {
                System.out.println("sddasdasdwas ");
                sendEntry();
                return;
            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }
        }
    }

    /**
     * Sends one SMS holding the form fields. On success or on any exception it clears the form,
     * sets screenId to 3500 and shows the menu screen.
     */
    private void sendEntry() {
        try {
            String name = nameField.getString();
            String phone = phoneField.getString();
            String age = ageField.getString();
            // Fields are checked in order and only the first empty one is reported. An alert set
            // this way returns to the previous displayable when dismissed.
            if (name == null || name.equals("")) {
                alert = new Alert("Empty field", "Please enter name ", null, AlertType.WARNING);
                cricket.display.setCurrent(alert);
                return;
            }
            if (phone == null || phone.equals("")) {
                alert = new Alert("Empty field", "Please enter phone number", null, AlertType.WARNING);
                cricket.display.setCurrent(alert);
                return;
            }
            if (age == null || age.equals("")) {
                alert = new Alert("Empty field", "Please enter age", null, AlertType.WARNING);
                cricket.display.setCurrent(alert);
                return;
            }

            String destination = "sms://10000:50000";
            messageConn = null;
            messageConn = (MessageConnection) Connector.open(destination);
            TextMessage textmessage = (TextMessage) messageConn.newMessage(MessageConnection.TEXT_MESSAGE);
            textmessage.setAddress(destination);
            // The payload is a fixed prefix followed by name, phone and age, separated by commas.
            textmessage.setPayloadText("Stumped  " + name + "," + phone + "," + age);
            messageConn.send(textmessage);
            // resultCode 2 selects "Sending Successful" in drawSendResult().
            screenId = 3500;
            resultCode = 2;
            if (messageConn != null) {
                try {
                    messageConn.close();
                } catch (IOException ioe) {
                    System.out.println("Closing connection caught: ");
                    ioe.printStackTrace();
                }
            }
            nameField.setString("");
            phoneField.setString("");
            ageField.setString("");
            cricket.display.setCurrent(cricket.menuScreen);
        } catch (Exception e) {
            alert = new Alert("fail", "fail", null, AlertType.WARNING);
            cricket.display.setCurrent(alert);
            e.printStackTrace();
            System.out.println("erro in SMS ");
            screenId = 3500;
            resultCode = 3;
            nameField.setString("");
            phoneField.setString("");
            ageField.setString("");
            cricket.display.setCurrent(cricket.menuScreen);
        }
    }

    /**
     * Draws the message for resultCode. For any code other than 1 to 4, only the background and
     * the Menu button are drawn.
     */
    private void drawSendResult(Graphics g) {
        g.setColor(3, 120, 190);
        g.fillRect(0, 0, 240, 320);
        g.setColor(0xffffff);
        if (resultCode == 1) {
            drawWhiteText("Sending Failed !", 70, 160, g);
        } else if (resultCode == 2) {
            drawWhiteText("Sending Successful", 40, 160, g);
        } else if (resultCode == 3) {
            drawWhiteText("Unable to connect", 40, 160, g);
        } else if (resultCode == 4) {
            drawWhiteText("You have reached the", 30, 135, g);
            drawWhiteText("maximum limit of 3", 30, 145, g);
            drawWhiteText("request per session", 30, 155, g);
        }
        g.setColor(31, 159, 196);
        // Text width is taken as 10 px per character. For "Menu": 240 - 40 - 13 = 187, so the 45
        // px box spans x 187 to 232, and the text starts at 193.
        g.fillRect(240 - "Menu".length() * 10 - 13, 309, 45, 10);
        g.setColor(0);
        g.drawRect(240 - "Menu".length() * 10 - 13 - 1, 309 - 1, 45 + 1, 10 + 2);
        drawWhiteText("Menu", 240 - "Menu".length() * 10 - 6 - 1, 309 + 1, g);
    }

    /**
     * Drives the whole game: every pass sleeps 50 ms, then requests a paint. The loop ends once
     * running is false.
     */
    public final void run() {
        try {
            while (running) {
                try {
                    Thread.sleep(50L);
                } catch (Exception e) {
                }
                repaint();
                // Blocks until the pending paint completes, so paints never queue up behind a slow
                // frame.
                serviceRepaints();
            }
            return;
        } catch (Exception e) {
            return;
        }
    }

    /**
     * The splash stays until splashTicks passes 30, which is at least 31 painted frames (about 1.5
     * s at 50 ms per frame). The image is then dropped and screen 1 follows.
     */
    private static void drawSplash(Graphics g) {
        g.setColor(0xffffff);
        g.fillRect(0, 0, 240, 320);
        splashTicks++;
        // Anchor 17 is HCENTER | TOP.
        g.drawImage(splashImage, 120, 130, 17);
        if (splashTicks > 30) {
            splashImage = null;
            screenId = 1;
        }
    }

    private void drawTitle(Graphics g) {
        try {
            // Anchor 20 is TOP | LEFT. A null frameImage throws here and is only logged.
            g.drawImage(frameImage, 0, 0, 20);
            g.setColor(31, 159, 196);
            g.fillRect(1, 310, 60, 11);
            g.setColor(0);
            g.drawRect(0, 310, 60 + 1, 10 + 2);
            drawWhiteText("START", 4, 312, g);
            return;
        } catch (Exception ex) {
            System.out.println("exception in drawtitle" + ex);
            return;
        }
    }

    public final void paint(Graphics g) {
        try {
            if (gameState != null) {
                // The Graphics passed to paint() is only valid during this call, so the renderer's
                // reference is refreshed every frame.
                GameState.renderer.graphics = g;
            }
            g.setClip(0, 0, 240, 320);
            // at most one frame every 50 ms
            long now;
            // Integer division skips the frame when less than 50 ms have passed, e.g. 49 / 50 = 0
            // skips and 50 / 50 = 1 draws.
            if (((now = System.currentTimeMillis()) - lastPaintTime) / 50L < 1L) {
                return;
            }
            lastPaintTime = now;
            paintCount++;
            // One-time prompt once more than 1000 frames have been drawn since loading reset
            // paintCount (at least 50 s). It fires only during play (screenId below 1000) or on
            // the rain screens 2101 to 2103. The current screen is kept in savedScreen.
            if (paintCount > 1000 && gameStage == 3 && warningShown == 0 && (screenId < 1000 || screenId >= 2101 && screenId <= 2103) && !warningDone) {
                if (screenId == 7) {
                }
                savedScreen = screenId;
                screenId = 1912;
                warningShown = 1;
                warningDone = true;
            }
            switch (screenId) {
                case -1:
                    drawSplash(g);
                    return;
                case 0:
                    drawTitle(g);
                    return;
                case 1:
                    g.setColor(0);
                    g.fillRect(0, 0, 240, 320);
                    g.drawImage(logoImage, 120, 160 - logoImage.getHeight() / 2, 17);
                    frameCounter++;
                    // Runs on the second logo frame, so the logo has been drawn once before the
                    // blocking load below.
                    if (frameCounter == 2) {
                        app.update();
                        logoImage = null;
                        screenId = 3;
                        try {
                            DataInputStream stream;
                            // Stream layout: an unsigned byte gives the group count. Each group
                            // has an unsigned byte entry count, and each entry an unsigned byte
                            // length followed by that many bytes. All counts and lengths are
                            // therefore at most 255.
                            gameStrings = new byte[(stream = new DataInputStream(getClass()
                                    .getResourceAsStream("/str"))).readUnsignedByte()][][];
                            for (int group = 0; group < gameStrings.length; group++) {
                                gameStrings[group] = new byte[stream.readUnsignedByte()][];
                                for (int entry = 0; entry < gameStrings[group].length; entry++) {
                                    stream.readFully(gameStrings[group][entry] = new byte[stream.readUnsignedByte()]);
                                }
                            }
                            stream.close();
                        } catch (Exception ex) {
                            System.out.println("error reading gstrings" + ex);
                        }
                        // GameState is created only once and reused, but it is reset on every pass
                        // through here.
                        if (gameState == null) {
                            gameState = new GameState(this);
                        }
                        gameState.reset(0);
                        // Slot 24 of the 25 sprite slots holds the loading animation drawn on
                        // screen 2.
                        GameState.renderer.sprites = new Image[25];
                        GameState.renderer.sprites[24] = GameState.renderer.loadSprite("loadingspr", "loadingpal", 0, 1);
                        GameState.renderer.loadFrames(0, 400);
                        frameCounter = 0;
                        return;
                    }
                    return;
                case 2:
                    try {
                        app.update();
                        GameState.renderer.drawFrames(0, 400);
                        // Frames 0 to 33 play once, then the last four loop. For example,
                        // frameCounter 40 gives 549 + 34 + 0 = 583, and 41 gives 584.
                        GameState.renderer.drawFrame(57, 650, 549 + (frameCounter < 34 ? frameCounter : 34 + frameCounter % 4), 0);
                        g.setColor(10204767);
                        // Progress line widths are 41, 81 and 136 px on frames 1 to 3, then the
                        // full 240 px from frame 4.
                        if (frameCounter == 1) {
                            g.drawLine(0, 280, 41, 280);
                        }
                        if (frameCounter == 2) {
                            g.drawLine(0, 280, 81, 280);
                        }
                        if (frameCounter == 3) {
                            g.drawLine(0, 280, 136, 280);
                        }
                        if (frameCounter >= 4) {
                            g.drawLine(0, 280, 240, 280);
                        }
                        // resources are loaded a few at a time while the loading animation runs
                        switch (frameCounter) {
                            case 34:
                                frameImage = Image.createImage("/logo.png");
                                break;
                            case 46:
                                Image.createImage("/silloute.png");
                                break;
                            case 50:
                            case 54:
                                imgWhiteLines = Image.createImage("/whitelines.png");
                                break;
                            case 60:
                                characterImage = Image.createImage("/character.png");
                                break;
                            case 64:
                                greenButtonImage = Image.createImage("/buttongreen.png");
                                break;
                            case 68:
                                greyButtonImage = Image.createImage("/buttongrey.png");
                                break;
                            case 72:
                                menuSliceImage = Image.createImage("/menusclice2.png");
                                break;
                            case 80:
                                tableBgImage = Image.createImage("/table_display_bg.png");
                                break;
                            case 84:
                                whiteTextBgImage = Image.createImage("/textbg_white.png");
                                break;
                            case 88:
                                countryButtonImage = Image.createImage("/btn_countryselection.png");
                                break;
                            case 92:
                                flagElementsImage = Image.createImage("/elements_flag.png");
                                break;
                            case 96:
                                countryFlagsImage = Image.createImage("/countriesflags.png");
                                break;
                            case 100:
                                numpadImage = Image.createImage("/numpad.png");
                                break;
                            case 104:
                                scrollButtonImage = Image.createImage("/scrollbutton.png");
                                break;
                            case 108:
                                textBoxImage = Image.createImage("/textbox.png");
                                inactiveButtonImage = Image.createImage("/buttoninactive.png");
                                break;
                            default:
                                break;
                        }
                        // Frame 23 gets a longer delay than the per-frame one applied below.
                        if (frameCounter == 23) {
                            delay(350);
                        }
                        // Only the first 34 frames are slowed by the extra delay. Later frames run
                        // at the paint rate.
                        if (frameCounter < 34) {
                            delay(50);
                        }
                        // Reached only if the frame's load succeeded. If a load throws, the catch
                        // returns before this line, so the same step is retried on the next paint.
                        frameCounter++;
                        // After 120 loading frames the title shows, paintCount restarts for the
                        // idle prompt, and sound 0 starts.
                        if (frameCounter == 120) {
                            screenId = 0;
                            paintCount = 0;
                            app.play(0);
                            frameCounter = 0;
                        }
                        return;
                    } catch (Exception ex) {
                        return;
                    }
                case 3:
                    g.setColor(16777215);
                    g.fillRect(0, 0, 240, 320);
                    drawDarkText("Do you want to", (240 - "Do you want to".length() * 10) / 2, 136, g);
                    drawDarkText("enable sound?", (240 - "enable sound".length() * 10) / 2, 148, g);
                    drawDarkText("YES", 7, 308, g);
                    drawDarkText("NO", 240 - "NO".length() * 10 - 7, 308, g);
                    return;
                case 5:
                    // Clears all per-ball state before a new delivery is shown.
                    GameState.ballTimer = 0;
                    GameState.ballLift = 0;
                    GameState.deliveryStage = 8;
                    GameState.shotFrame = 0;
                    GameState.ballHit = false;
                    GameState.ballEdged = false;
                    GameState.ballCaught = false;
                    GameState.ballBowled = false;
                    GameState.ballPlayed = false;
                    GameState.ballDx = 0;
                    GameState.ballDy = 0;
                    GameState.ballBounce = 0;
                    // The break leaves the switch without drawing, so the innings break appears on
                    // the next frame.
                    if (GameState.inningsOver) {
                        screenId = 10;
                        break;
                    }
                    gameState.paintPitch(g);
                    return;
                case 6:
                    gameState.prepareDelivery();
                    gameState.paintPitch(g);
                    return;
                case 7:
                    gameState.paintPitch(g);
                    gameState.paintBowlingOverlay(g);
                    return;
                case 8:
                    // Lowers ballLift by one per frame, never below -10, while all of these
                    // conditions hold.
                    if (GameState.bowlingSide == 1 && GameState.selectedShot == 8 && GameState.ballY > GameState.batsmanTop + GameState.batsmanHeight / 2
                            && GameState.swingState == 0 && GameState.ballLift > -10 && GameState.bounceCount <= 3) {
                        GameState.ballLift--;
                    }
                    // The ball advances here only when bowlingSide is 0. Screen 9 advances it
                    // regardless of side.
                    if (GameState.ballInPlay && GameState.deliveryStage < 9 && GameState.bowlingSide == 0) {
                        gameState.moveBall();
                    }
                    gameState.paintPitch(g);
                    return;
                case 9:
                    gameState.updateFielders();
                    if (GameState.ballInPlay && GameState.deliveryStage < 9) {
                        gameState.moveBall();
                    }
                    gameState.paintPitch(g);
                    // endDelivery() is called on every frame until deliveryDone is set.
                    if (!GameState.deliveryDone) {
                        gameState.endDelivery();
                        return;
                    }
                    return;
                case 10:
                    paintInningsBreak(g);
                    return;
                case 11:
                    gameState.paintPitch(g);
                    gameState.paintOverSummary(g);
                    return;
                case 12:
                    // Only advances state and draws nothing. The next frame paints whichever
                    // screen this selects.
                    GameState.nextDelivery();
                    return;
                case 13:
                    paintMatchResult(g);
                    return;
                case 14:
                    gameState.paintScorecard(g);
                    return;
                case 55:
                    gameState.paintPauseScreen(g);
                    return;
                case 601:
                    gameState.paintInningsSummary(g);
                    return;
                case 602:
                    gameState.paintMatchSummary(g);
                    updateMenuTimer();
                    return;
                case 604:
                    gameState.paintBattingCard(g);
                    updateMenuTimer();
                    return;
                case 606:
                    gameState.paintBowlingCard(g);
                    updateMenuTimer();
                    return;
                case 607:
                    gameState.paintManOfMatch(g);
                    return;
                case 608:
                    paintTeamSummary(g);
                    return;
                // All of these menu states share one painter, which tells them apart by screenId.
                case 1000:
                case 1001:
                case 1002:
                case 1003:
                case 1004:
                case 1013:
                    paintMainMenu(g);
                    return;
                case 1007:
                    paintInfoScreen(g);
                    return;
                case 1008:
                    paintCredits(g);
                    return;
                case 1200:
                case 1201:
                    paintQuizStart(g);
                    return;
                case 1213:
                    paintQuizQuestion(g);
                    return;
                case 1214:
                    paintQuizQuestion(g);
                    return;
                case 1215:
                    paintQuizAnswer(g);
                    return;
                case 1216:
                case 1219:
                    paintQuizResult(g);
                    return;
                case 1217:
                case 1218:
                    paintQuizMessage(g, currentLabel);
                    return;
                case 1221:
                    paintQuizScore(g);
                    return;
                case 1223:
                    paintQuizBonus(g);
                    return;
                case 1225:
                    paintQuizEnd(g);
                    return;
                case 1300:
                    paintCountrySelect(g);
                    return;
                case 1400:
                    paintOpponentSelect(g);
                    return;
                case 1500:
                    paintOversSelect(g);
                    return;
                case 1600:
                    paintTossScreen(g);
                    return;
                case 1700:
                    paintBatOrBowl(g);
                    return;
                case 1800:
                    paintMatchIntro(g);
                    return;
                case 1900:
                    paintLoadingMatch(g);
                    return;
                case 1912:
                    paintIdlePrompt(g);
                    return;
                case 1913:
                    paintPromptConfirm(g);
                    return;
                case 1914:
                    paintPromptResult(g);
                    return;
                case 1915:
                    paintPromptExit(g);
                    return;
                case 2002:
                    paintPauseMenu(g);
                    return;
                case 2003:
                    gameState.paintQuizPrompt(g);
                    return;
                case 2004:
                    gameState.paintQuizOptions(g);
                    return;
                case 2005:
                    gameState.paintQuizFeedback(g);
                    return;
                case 2006:
                    gameState.paintQuizTimer(g);
                    return;
                case 2007:
                    GameState.paintQuizSummary(g);
                    return;
                case 2101:
                case 2102:
                case 2103:
                    paintRainScreen(g);
                    return;
                case 2107:
                    paintAbandoned(g);
                    return;
                case 2108:
                    paintScoreboard(g, 7);
                    return;
                case 2111:
                    g.setColor(6783799);
                    g.fillRect(0, 0, 240, 320);
                    paintStatsHeader(g);
                    paintStatsTable(g);
                    paintStatsBars(g);
                    paintStatsFooter(g);
                    return;
                case 2500:
                    paintSubmitScreen(g);
                    return;
                case 3500:
                    drawSendResult(g);
                    return;
                // Unknown screen ids leave the screen unchanged.
                default:
                    return;
            }
            return;
        } catch (Exception ex) {
            return;
        }
    }
}
