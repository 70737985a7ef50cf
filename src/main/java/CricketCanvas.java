/*
 * Runs a full-screen cricket game on a 240 x 320 canvas. A background thread asks for a repaint
 * every 50 ms; paint dispatches on the static screenId to one drawing routine per screen, and
 * keyPressed, helped by handleKey for in-match screens, dispatches on the same id to change state.
 * Almost all match state lives in static fields of GameState, which the screens here read and
 * write directly, so the order in which screens run matters. Many transitions span several paints:
 * loading screen 1008 leads to pendingScreen, and the save and score-submission screens show a
 * message before they do blocking work. Saved matches, team results, an SMS entry form and an HTTP
 * score request complete the class.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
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
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * Key codes arrive raw. The code treats -6 and -5 as confirm, -7 as back or menu, -1 and -2 as up
 * and down, and -3 and -4 as left and right. The class is its own Runnable for the repaint loop
 * and its own CommandListener for the entry form.
 */
public final class CricketCanvas extends FullCanvas implements Runnable, CommandListener {

    /**
     * Order matters. Position i is the team index held in homeTeamIndex and awayTeamIndex, the row
     * in teamResults, the argument to loadTeam and the flag column in countriesflags.png, where
     * team i starts at x (i * 4) * 43. The eight entries match the eight rows of teamResults and
     * the cursor range 1..8 on the country screens.
     */
    public static final String[] teamCodes = {"Aus", "Eng", "Ind", "NZ", "Pak", "RSA", "SL", "WI"};
    /**
     * Entry k is the name for digit key k + 1 on the shot demo screen, so '1' shows "Late Cut" and
     * '9' shows "On Drive". The order must match the numbered list in helpTexts[2].
     */
    public static final String[] shotNames = {"Late Cut", "Leave", "Sweep", "Square Cut", "Defensive", "Pull", "Off Drive", "Straight", "On Drive"};
    /**
     * Started by the constructor to run run(). It stops only after active turns false.
     */
    public Thread gameThread;
    /**
     * Created once, the first time the logo screen reaches its second frame, and reused after
     * that. On each call paint hands it the current Graphics through GameState.renderer.
     */
    private static GameState gameState;
    /**
     * The owning midlet. It supplies the Display, the menu and quiz screens, the soundEnabled
     * setting and quit.
     */
    private static Cricket cricket;
    public static SoundPlayer soundPlayer;
    /**
     * nextInt can return negative numbers, so every use here first folds the value into range with
     * ">>> 1" or Math.abs before taking a remainder.
     */
    public static Random random = new Random();
    /**
     * Static, so the constructor loads it only while it is still null. The logo screen sets it to
     * null after its last use.
     */
    public static Image logoImage;
    /**
     * Bitmap font sheets, each loaded on first use by its draw method and kept for the life of the
     * class. fontGreen, fontWhite and fontRed hold 10 x 8 glyph cells, fontImage and
     * smallFontBlack hold 6 x 7 cells, and smallFont1 and smallFontOrange hold 4 x 6 cells.
     */
    public static Image fontGreen;
    public static Image fontWhite;
    public static Image fontImage;
    public static Image smallFont1;
    /**
     * Sheet of arrows, blinking corner marks and pointers, cut out with drawSprite at fixed source
     * offsets. The loading screen loads it at frame 92.
     */
    public static Image flagElementsImage;
    public static Image smallFontBlack;
    public static Image smallFontOrange;
    /**
     * The three cut-scene layers are loaded by loadCutScene at loading steps 33 to 35.
     * drawCutScene and drawAdjourned draw the first two centred on the screen.
     */
    public static Image backdropImage;
    public static Image cutSceneBgTrans;
    public static Image cutSceneElementsImage;
    /**
     * Drawn on the shot demo screen behind the 3 x 3 grid of digits.
     */
    public static Image numpadImage;
    public static Image fontRed;
    /**
     * Current screen, read by both paint and keyPressed. -1 is the splash, 1 the logo, 3 the sound
     * question, 2 loading and 0 the title. 5 to 608 are match play, 1000 to 1900 menus and info
     * screens, 1912 to 1915 scorecards, and 2002 to 2111 match steps and results. 2500 is score
     * submission, 3000 the quiz (another Displayable) and 3500 the SMS result.
     */
    public static int screenId;
    /**
     * The screen drawLoading switches to once loadingStep reaches 37. Only pending screens 5 and
     * 1400 make loadingStep advance. drawLoading resets it to 0 on arrival.
     */
    public static int pendingScreen;
    /**
     * Cursor. It is 1-based on menus, a 0-based player index on the bowler chooser 2002 and a
     * 0-based preset on the field presets 2004. Each screen change sets it for the next screen.
     */
    public static int selectedIndex;
    /**
     * Indexes into teamCodes for the two country boxes. They start as 0 and 1 (Aus and Eng) and
     * are restored to these whenever team selection is reopened.
     */
    public static int homeTeamIndex = 0;
    public static int awayTeamIndex = 1;
    /**
     * Frame count shared by several screens: two paints on the logo and 0..119 on the loading
     * screen. The shot demo accepts digit keys only while it is 0.
     */
    public static int frameCounter;
    public static int shotStage;
    /**
     * Match type chosen on 1002: 2 for the first item, 3 for the second. It is also the save slot,
     * so the store is "gamedata2" or "gamedata3". gameMode 3 labels the sides Player 1 and Player
     * 2, and only it triggers the automatic scorecards in paint.
     */
    public static int gameMode;
    /**
     * 1 when gameMode 3 teams were drawn at random. Back on the toss screens then returns to the
     * game-type menu instead of country selection.
     */
    public static int quickPlayTeams;
    /**
     * The menu an info screen returns to: 1000 (pause) or 1001 (main). Exits use it to place the
     * cursor, because item numbers differ between the two menus. A value of 1000 also makes the
     * field screens resume play directly.
     */
    public static int menuReturnScreen;
    /**
     * Screen to return to after the pause menu or the scorecard chain. It is 1001 after a finished
     * match, so the cards then lead to the main menu.
     */
    public static int savedScreen;
    /**
     * The scorecard screen 1912..1915 that was open when the game paused, or 0 when play itself
     * was paused. Resuming from the pause menu reopens the card.
     */
    public static int pausedScorecard;
    public static int keyLatch = 0;
    /**
     * 1 while the scorecard chain is open, whatever opened it. Paint's automatic trigger fires
     * only while it is 0.
     */
    public static int scorecardShowing;
    /**
     * Time of the last accepted paint. Calls less than 50 ms later are dropped.
     */
    public static long lastPaintTime = 0L;
    /**
     * Frames drawn since the last key press or since loading ended. More than 1000 in gameMode 3
     * opens the scorecards.
     */
    public static int paintCount;
    /**
     * 0-based index of the highlighted player in the squad list on 1217. It is also the player the
     * profile card shows.
     */
    public static int squadCursor;
    /**
     * Number of 1 entries in squadPicks, recounted after each toggle; it never exceeds 11. Exactly
     * 11 makes the commit copy the picks instead of the first eleven.
     */
    public static int pickedCount;
    public static String currentLabel;
    /**
     * One byte per squad player, 1 when picked. It is made fresh with 15 slots for each team, and
     * the picking code indexes it by squad position.
     */
    public static byte[] squadPicks;
    /**
     * Strings read from the /str resource, as groups of byte arrays. Menu screens use group
     * screenId - 1000; groups 5, 6 and 7 serve the text screens, and 10 to 12 the three match
     * options.
     */
    public static byte[][][] gameStrings;
    /**
     * Wins, losses and ties per team, in teamCodes order. loadRanking and saveRanking keep it in
     * record 1 of the "ranking" store.
     */
    public static byte[][] teamResults = new byte[8][3];
    /**
     * Full-screen title art for screen 0, loaded at loading frame 34.
     */
    public Image titleImage;
    /**
     * UI images loaded one at a time by loading screen 2 between frames 50 and 108. Any screen
     * using them must come after the loading screen has reached frame 120.
     */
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
    /**
     * Save handshake driven by drawSavePrompt. A key sets saveRequested, the next paint shows
     * "Saving..." and sets savePending, the paint after that saves and sets saveDone, and the one
     * after that changes screen.
     */
    private static boolean saveRequested;
    private static boolean savePending;
    private static boolean saveDone;
    /**
     * True while the first innings is played. It selects battingStats and bowlingStats, and
     * otherwise their Live counterparts, across cards, choosers and saves.
     */
    public static boolean firstInnings;
    /**
     * The scorecard painters draw only while this is set and clear it at once, so each card is
     * drawn one time per press. Every route into a card sets it.
     */
    public static boolean scorecardRedraw;
    /**
     * Set when "gamedata" + gameMode has no records as 1003 or 1004 opens. It hides the resume
     * item and keeps the cursor off it.
     */
    public static boolean noSavedGame;
    /**
     * Whether the toss call matched the coin. It decides, together with the bat or bowl choice,
     * who bats in gameMode 2.
     */
    public static boolean tossCallWon;
    /**
     * Loop condition of run(). Clearing it on exit ends the repaint thread.
     */
    public static boolean active = true;
    /**
     * True by default, so a wicket that reaches the wicket route plays replay 2111 before the
     * dismissal screens.
     */
    public static boolean showWicketReplay = true;
    /**
     * Cleared when the first ball is bowled on screen 5. While false, the pause menu's field item
     * is greyed and skipped.
     */
    public static boolean fieldChangeAllowed = true;
    public Form entryForm;
    public TextField nameField;
    public TextField phoneField;
    public TextField ageField;
    /**
     * SEND and MENU are the only commands on the entry form.
     */
    public Command sendCommand = new Command("SEND", Command.OK, 0);
    public Command menuCommand = new Command("MENU", Command.BACK, 1);
    public static Image splashImage;
    /**
     * Connection used by sendEntry. It is reset to null before each open.
     */
    public MessageConnection messageConn = null;
    /**
     * Outcome shown on screen 3500: 2 sent, 3 failed to connect, 4 request limit reached.
     * sendEntry and the last scorecard set it.
     */
    public int resultCode = 0;
    public Alert alert;
    /**
     * Number of times this session the last scorecard has offered the entry form after a win. The
     * fourth and later visits show the limit message instead.
     */
    public int entryRequestCount = 0;
    /**
     * Flag animation frame 0..3, stepped once per paint by the screens that show flags. Each team
     * has four frames 43 px wide.
     */
    public byte flagFrame = 0;
    /**
     * Paints spent on the splash screen.
     */
    public static int splashTicks = 0;
    /**
     * Set when the in-match menu opens the scorecards, so the last card returns to 1013 rather
     * than to savedScreen.
     */
    public boolean scorecardFromMenu = false;
    /**
     * Set by a left press on the country screens and cleared by any other key. It switches the
     * arrow sprite of the active box.
     */
    public boolean arrowToggle = false;
    /**
     * Set by the first key press on the win screen 2101 and cleared when a new quiz starts. It
     * makes the last scorecard offer the entry form.
     */
    public boolean matchOver;
    /**
     * Number of custom field slots switched on, up to 9. At 9 the cursor freezes and the next
     * select commits the field.
     */
    public int selectionCount = 0;
    /**
     * Four text pages. [0] is the about text for 1300, [1] the info page for 1700, [2] the
     * numbered shot keys for 1400 and [3] the credits for 1800. In the credits, a line starting
     * with '!' is a heading drawn red without the mark, and empty lines stay blank.
     */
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
    /**
     * Loading-screen flags for drawLoading. loadingShown draws the animation, loadingRunning
     * advances loadingStep, and loadingDone means the pending screen is due. Callers set the first
     * two and set loadingStep to 0 before switching to 1008.
     */
    public static boolean loadingShown = false;
    public static boolean loadingRunning = false;
    public static boolean loadingDone = false;
    /**
     * Paint counter for the blinking corner marks on the country screens. It cycles through 1..6.
     */
    public byte blinkTick = 0;
    /**
     * Toss result, 1 or 2, set by keyPressed on 1221; drawTossResult shows 1 as heads.
     * drawSelectCountry also writes the cursor into it.
     */
    public int coinSide = 0;
    public Image coinImage;
    /**
     * First squad row shown on 1217. Highlights and the cursor are placed relative to it.
     */
    public static int squadListTop = 0;
    /**
     * 1 while the player card is open on 1217. It blocks list movement and picking.
     */
    public byte profileShown = 0;
    /**
     * Half the width and height of the player card.
     */
    public int cardSize = 112;
    /**
     * umpireTick counts paints on the umpire screen, and 40 ends it. umpireFrame indexes the
     * current signal's frame list.
     */
    public static int umpireTick;
    public static int umpireFrame;
    /**
     * Scroll state shared by the text screens. drawScrollList sets scrollTopMax and thumbStep on
     * each paint, the keys move scrollTop and thumbOffset, and closing a screen clears all four.
     */
    public int scrollTopMax = 0;
    public int thumbStep = 0;
    public int scrollTop = 0;
    public int thumbOffset = 0;
    /**
     * 1-based choices for the three option rows: pitch, difficulty and overs. Each one indexes the
     * matching gameStrings row, whose entry 0 is the label.
     */
    public int[] optionValues = {1, 1, 1};
    /**
     * Value of the option row being drawn, set per row inside drawMatchOptions.
     */
    public int currentOption = 1;
    /**
     * Left edge and top of the menu rows in paintMenu.
     */
    public static int menuX = 60;
    public static int menuTopY = 81;
    /**
     * Reveal counters for paintMenu: rows, then labels, appear one per paint. Setting both to 0
     * replays the reveal the next time a menu is shown.
     */
    public int menuLabelsShown = 0;
    public int menuRowsShown = 0;
    /**
     * Flips each paint during the menu reveal so the title alternates green and white. It stays
     * true afterwards.
     */
    public boolean titleWhite;
    /**
     * Replay images, loaded together by initBallAnimation the first time a replay starts.
     */
    public Image hitStumpImage = null;
    public Image stickImage = null;
    public Image replayMarkImage = null;
    public Image cornerImage = null;
    public Image replayLogoImage = null;
    /**
     * Replay frame counter. It starts at 10, and paintReplayPitch adds one per paint up to 31.
     * Frames 11..20 and 21..30 are the two motion phases of the ball and the stumps.
     */
    public int replayFrame = 10;
    /**
     * How far the base corners of the pitch triangles are pushed outward. It grows with
     * replayFrame up to 21.
     */
    public int pitchSpread = 0;
    /**
     * Offsets of the two flying bail images after the stumps are hit.
     */
    public int stickOffsetX = 0;
    public int stickOffsetY = 0;
    /**
     * Replay ball size and top-left position. The ball loses a pixel of size on some frames as it
     * moves away.
     */
    public int replayBallWidth = 15;
    public int replayBallHeight = 15;
    public int replayBallX = 0;
    public int replayBallY = 0;
    /**
     * Outer pitch triangle: apex and two base corners. Drifting paths shift all x values together.
     */
    public int pitchApexX = 0;
    public int pitchApexY = 0;
    public int pitchLeftX = 0;
    public int pitchLeftY = 0;
    public int pitchRightX = 0;
    public int pitchRightY = 0;
    /**
     * Paint counter for the blinking frame corners of the replay.
     */
    public int cornerBlinkTick = 0;
    /**
     * Offset of the ball's shadow from the ball. Large negative values move it out of view.
     */
    public int shadowOffsetX = 0;
    public int shadowOffsetY = 0;
    /**
     * Extra thickness of the stump bands, 0..4.
     */
    public int stumpBandGrowth = 0;
    /**
     * Sweep of the ring drawn round a ball that stops at the stumps. It grows 15 degrees per paint
     * up to 360.
     */
    public int ringAngle = 0;
    /**
     * Ticks of the red flash on a ball that stops at the stumps.
     */
    public int ballFlashTick = 0;
    /**
     * White crease triangle drawn over the pitch.
     */
    public int creaseApexX = 0;
    public int creaseApexY = 0;
    public int creaseLeftX = 0;
    public int creaseLeftY = 0;
    public int creaseRightX = 0;
    public int creaseRightY = 0;
    /**
     * Inner triangle in pitch colour, leaving a white band of the crease triangle.
     */
    public int creaseInnerApexX = 0;
    public int creaseInnerApexY = 0;
    public int creaseInnerLeftX = 0;
    public int creaseInnerLeftY = 0;
    public int creaseInnerRightX = 0;
    public int creaseInnerRightY = 0;
    /**
     * Middle, left and right stump positions and sizes. x is the centre and y the base line.
     */
    public int middleStumpX = 0;
    public int middleStumpY = 0;
    public int middleStumpWidth = 3;
    public int middleStumpHeight = 20;
    public int leftStumpX = 0;
    public int leftStumpY = 0;
    public int leftStumpWidth = 3;
    public int leftStumpHeight = 20;
    public int rightStumpX = 0;
    public int rightStumpY = 0;
    public int rightStumpWidth = 3;
    public int rightStumpHeight = 20;
    /**
     * Horizontal pan amount, kept in step with the pitch shifts.
     */
    public int replayPanX = 0;
    /**
     * Path of the replay ball. paintBall tests the four flags in the order drift right, drift
     * left, straight, stops at stumps, so the first true one decides.
     */
    public static boolean ballDriftsRight = false;
    public static boolean ballDriftsLeft = false;
    public static boolean ballGoesStraight = false;
    public static boolean ballStopsAtStumps = false;
    /**
     * Held in fields so that the finally block in submitScore can close them.
     */
    public ContentConnection contentConn;
    public DataInputStream dataStream;
    /**
     * Body returned by the score server, shown after "Your rank is :".
     */
    public String statusText = "";
    /**
     * Descriptor property "phno", sent as the phone parameter of the score request.
     */
    public static String appPhoneNumber;
    /**
     * Base address of the high-score server (http://host:port), from the descriptor's
     * "score-server" entry.
     */
    public static String scoreServer;
    /**
     * Result of the last submitScore. It chooses the text on page 75, and whether select there
     * ends or retries.
     */
    public boolean submitOk = true;
    /**
     * Request state on page 74: 0 shows "Connecting...", 1 sends on this paint, 2 means the
     * request is done.
     */
    public byte connectStep = 0;
    /**
     * Score submission page: 72 confirm, 73 charge notice, 74 connecting, 75 result.
     */
    public int submitScreen = 72;

    public CricketCanvas(Cricket midlet) {
        // The midlet is kept in a static field, so every instance shares it. screenId -1 below
        // makes the first paint show the splash.
        cricket = midlet;
        soundPlayer = new SoundPlayer(midlet);
        try {
            // If the splash image fails to load, the rest of this try block is skipped. screenId
            // keeps its previous value and neither descriptor property is read, so appPhoneNumber
            // and scoreServer stay null.
            splashImage = Image.createImage("/DMlogo.png");
            screenId = -1;
            if (logoImage == null) {
                logoImage = Image.createImage("/igLogo.png");
            }
            frameCounter = 0;
            // Both descriptor values are read once here. submitScore puts them into its request
            // URL.
            appPhoneNumber = midlet.getAppProperty("phno");
            scoreServer = midlet.getAppProperty("score-server");
        } catch (Exception ex) {
            System.out.println("unable to load images");
        }
        // The cursor starts on the first row of whatever menu appears first.
        selectedIndex = 1;
        // The repaint thread starts before the entry form below is built. It only repaints, and
        // the form is not shown until the last scorecard asks for it.
        gameThread = new Thread(this);
        gameThread.start();
        // Form offered after a won match to collect name, mobile number and age for sendEntry. The
        // text fields cap input at 30 characters, 10 digits and 3 digits.
        entryForm = new Form("Entry", null);
        nameField = new TextField("Enter Name : ", null, 30, TextField.ANY);
        phoneField = new TextField("Enter Mobile No : ", null, 10, TextField.NUMERIC);
        ageField = new TextField("Enter Age :", null, 3, TextField.NUMERIC);
        // Both commands come back to commandAction on this canvas.
        entryForm.setCommandListener(this);
        entryForm.append(nameField);
        entryForm.append(phoneField);
        entryForm.append(ageField);
        entryForm.addCommand(sendCommand);
        entryForm.addCommand(menuCommand);
    }

    public final void commandAction(Command c, Displayable d) {
        // MENU discards the form input and returns to the main menu 1001 with the cursor on the
        // first item. The Displayable argument is not consulted.
        if (c == menuCommand) {
            selectedIndex = 1;
            screenId = 1001;
            nameField.setString("");
            phoneField.setString("");
            ageField.setString("");
            cricket.display.setCurrent(cricket.menuScreen);
            return;
        }
        // SEND hands off to sendEntry, which shows its own alerts. Any exception that escapes is
        // only printed.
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
     * sets screenId to 3500 and shows the menu screen; after an exception a "fail" alert comes first.
     */
    private void sendEntry() {
        try {
            String name = nameField.getString();
            String phone = phoneField.getString();
            String age = ageField.getString();
            // The three checks run in order and stop at the first empty field with a warning
            // alert. The form text and screenId stay unchanged so the user can correct the field.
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

            // The same URL serves to open the connection and as the message address. The text is
            // the fixed prefix followed by name, phone and age joined with commas; for example
            // "A", "12" and "30" give "Stumped  A,12,30".
            String destination = "sms://10000:50000";
            messageConn = null;
            messageConn = (MessageConnection) Connector.open(destination);
            TextMessage textmessage = (TextMessage) messageConn.newMessage(MessageConnection.TEXT_MESSAGE);
            textmessage.setAddress(destination);
            textmessage.setPayloadText("Stumped  " + name + "," + phone + "," + age);
            messageConn.send(textmessage);
            // Reaching this line means send returned without throwing. resultCode 2 makes
            // drawSendResult show the success text when screen 3500 is painted.
            screenId = 3500;
            resultCode = 2;
            // A failed close is only printed; the form is still cleared and the menu screen shown.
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
            // Any failure, from opening the connection to sending, lands here with resultCode 3.
            // The connection is closed quietly if it was opened.
            alert = new Alert("fail", "fail", null, AlertType.WARNING);
            e.printStackTrace();
            System.out.println("erro in SMS ");
            if (messageConn != null) {
                try {
                    messageConn.close();
                } catch (IOException ioe) {
                }
            }
            screenId = 3500;
            resultCode = 3;
            nameField.setString("");
            phoneField.setString("");
            ageField.setString("");
            // The alert shows first and then gives way to the menu screen.
            cricket.display.setCurrent(alert, cricket.menuScreen);
        }
    }

    private void drawSendResult(Graphics g) {
        // Status page for screen 3500, chosen by resultCode: 1 a failed send, 2 success, 3
        // connection failure, 4 limit reached. Other values show only the background and the Menu
        // box. The box sits at x 187 (240 - 4 * 10 - 13); key -7 on 3500 returns to the main menu.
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
        g.fillRect(240 - "Menu".length() * 10 - 13, 309, 45, 10);
        g.setColor(0);
        g.drawRect(240 - "Menu".length() * 10 - 13 - 1, 309 - 1, 45 + 1, 10 + 2);
        drawWhiteText("Menu", 240 - "Menu".length() * 10 - 6 - 1, 309 + 1, g);
    }

    /**
     * Drives the whole game: every pass sleeps 50 ms, then requests a paint. The loop ends once
     * active is false.
     */
    public final void run() {
        try {
            // Each pass sleeps 50 ms, queues a repaint and then waits in serviceRepaints until
            // paint has run. Paints from this loop therefore never overlap, and the real frame
            // period is 50 ms plus the paint time. Any exception ends the loop and the regular
            // repaints.
            while (active) {
                try {
                    Thread.sleep(50L);
                } catch (Exception e) {
                }
                repaint();
                serviceRepaints();
            }
            return;
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Timer driven by paints: splashTicks counts them, so the splash lasts 31 paints before
     * splashImage is released and the logo screen 1 takes over.
     */
    private static void drawSplash(Graphics g) {
        g.setColor(0xffffff);
        g.fillRect(0, 0, 240, 320);
        splashTicks++;
        g.drawImage(splashImage, 120, 130, Graphics.TOP | Graphics.HCENTER);
        if (splashTicks > 30) {
            splashImage = null;
            screenId = 1;
        }
    }

    /**
     * Draws the title art and a START box. keyPressed on screen 0 accepts -6 or -5 to open the
     * main menu 1001.
     */
    private void drawTitle(Graphics g) {
        try {
            // A null titleImage throws here and is only logged.
            g.drawImage(titleImage, 0, 0, Graphics.TOP | Graphics.LEFT);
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

    /**
     * Each accepted call advances exactly one screen: it draws the screen and, for many screens,
     * also updates its state. The game's pace is therefore tied to the paint rate.
     */
    public final void paint(Graphics g) {
        try {
            if (gameState != null) {
                // The renderer must draw on this frame's Graphics, so it is handed over before the
                // throttle check and before any screen is drawn.
                GameState.renderer.graphics = g;
            }
            // The text and sprite helpers narrow the clip for each glyph before restoring it, so
            // the full screen is set again in case the previous frame stopped part way.
            g.setClip(0, 0, 240, 320);
            // at most one frame every 50 ms
            long now;
            // For example, with lastPaintTime 1000 a call at 1049 gives 49 / 50 = 0 and is dropped
            // without drawing, while a call at 1050 gives 1 and is drawn.
            if (((now = System.currentTimeMillis()) - lastPaintTime) / 50L < 1L) {
                return;
            }
            lastPaintTime = now;
            // paintCount counts accepted frames. keyPressed and the end of the loading screen
            // reset it to 0.
            paintCount++;
            // A two-player match shows the scorecards once more than 1000 frames have been drawn
            // since loading reset paintCount (at least 50 s). It fires only during play (screenId
            // below 1000) or on the result screens 2101 to 2103. The current screen is kept in
            // savedScreen.
            if (paintCount > 1000 && gameMode == 3 && scorecardShowing == 0 && (screenId < 1000 || screenId >= 2101 && screenId <= 2103) && !scorecardRedraw) {
                // savedScreen lets the scorecard chain return to where play stopped, and
                // scorecardRedraw makes the first card draw.
                savedScreen = screenId;
                screenId = 1912;
                scorecardShowing = 1;
                scorecardRedraw = true;
            }
            // Each case either draws its screen and returns, or, like case 5, changes screenId and
            // breaks so that the new screen is drawn on the next paint.
            switch (screenId) {
                case -1:
                    drawSplash(g);
                    return;
                case 0:
                    drawTitle(g);
                    return;
                case 1:
                    // Logo screen. It runs for two paints, and the second paint does the one-time
                    // start-up work below and moves on to the sound prompt 3.
                    g.setColor(0);
                    g.fillRect(0, 0, 240, 320);
                    g.drawImage(logoImage, 120, 160 - logoImage.getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
                    frameCounter++;
                    if (frameCounter == 2) {
                        soundPlayer.update();
                        logoImage = null;
                        screenId = 3;
                        try {
                            DataInputStream stream;
                            // /str is read as unsigned bytes: a group count, then for each group
                            // an entry count, then each entry as a length byte followed by that
                            // many bytes. No count or string can exceed 255. For example, bytes 1,
                            // 2, 3, 'A', 'B', 'C', 1, 'X' give one group with entries "ABC" and
                            // "X".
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
                        // GameState is built only once, so a later pass through this screen reuses
                        // it.
                        if (gameState == null) {
                            gameState = new GameState(this);
                        }
                        gameState.reset(0);
                        // The renderer gets 25 sprite slots. Only slot 24 is filled here, with the
                        // loading sprite that screen 2 and drawLoading animate.
                        GameState.renderer.sprites = new Image[25];
                        GameState.renderer.sprites[24] = GameState.renderer.loadSprite("loadingspr", "loadingpal", 0, 1);
                        GameState.renderer.loadFrames(0, 400);
                        frameCounter = 0;
                        return;
                    }
                    return;
                case 2:
                    try {
                        // Loading screen. Every paint draws the ground, the loading figure and a
                        // progress line, loads at most one image and advances frameCounter. After
                        // 120 frames it opens the title screen.
                        soundPlayer.update();
                        GameState.renderer.drawGround(0, 400);
                        // Frames 549 to 582 play once over frameCounter 0..33, then the frame
                        // cycles through 583 to 586. For example, frameCounter 40 gives 549 + 34 +
                        // 0 = 583 and 41 gives 584.
                        GameState.renderer.drawFrame(57, 650, 549 + (frameCounter < 34 ? frameCounter : 34 + frameCounter % 4), 0);
                        g.setColor(10204767);
                        // The line at y 280 grows to 41, 81 and 136 px on frames 1 to 3 and spans
                        // the full 240 px from frame 4.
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
                                titleImage = Image.createImage("/logo.png");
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
                        // These sleeps run on the painting thread and hold up the whole loop.
                        // Frame 23 stops for 400 ms in total and every frame below 34 for at least
                        // 50 ms, so the early frames play slower than the rest.
                        if (frameCounter == 23) {
                            sleep(350);
                        }
                        if (frameCounter < 34) {
                            sleep(50);
                        }
                        frameCounter++;
                        // At frame 120 every image above has been loaded. paintCount restarts here
                        // for the automatic scorecards, and sound 0 starts with the title.
                        if (frameCounter == 120) {
                            screenId = 0;
                            paintCount = 0;
                            soundPlayer.play(0);
                            frameCounter = 0;
                        }
                        return;
                    } catch (Exception ex) {
                        return;
                    }
                case 3:
                    // Sound prompt in green on white. keyPressed case 3 turns sound on or off and
                    // starts loading screen 2.
                    g.setColor(16777215);
                    g.fillRect(0, 0, 240, 320);
                    drawGreenText("Do you want to", (240 - "Do you want to".length() * 10) / 2, 136, g);
                    drawGreenText("enable sound?", (240 - "enable sound?".length() * 10) / 2, 148, g);
                    drawGreenText("YES", 7, 308, g);
                    drawGreenText("NO", 240 - "NO".length() * 10 - 7, 308, g);
                    return;
                case 5:
                    // Ball-ready screen. Every paint clears the per-ball flags and motion so the
                    // next delivery starts clean. It then draws the pitch or, when the over is
                    // finished, switches to the end-of-over screen 10, which is drawn from the
                    // next paint.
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
                    if (GameState.overComplete) {
                        screenId = 10;
                        break;
                    }
                    gameState.paintPitch(g);
                    return;
                case 6:
                    // prepareDelivery runs on every paint of screen 6, before the pitch is drawn.
                    gameState.prepareDelivery();
                    gameState.paintPitch(g);
                    return;
                case 7:
                    // Line-choice screen. handleKey case 7 moves bowlLine and confirms it.
                    gameState.paintPitch(g);
                    gameState.paintBowlingOverlay(g);
                    return;
                case 8:
                    // This applies only when the computer bats, shot index 8 is chosen and the
                    // ball is past the middle of the batsman. Each such paint lowers ballLift by
                    // one, stopping at -10.
                    if (GameState.cpuBatting == 1 && GameState.selectedShot == 8 && GameState.ballY > GameState.batsmanTop + GameState.batsmanHeight / 2
                            && GameState.swingState == 0 && GameState.ballLift > -10 && GameState.bounceCount <= 3) {
                        GameState.ballLift--;
                    }
                    // The ball advances here only when cpuBatting is 0. Screen 9 advances it
                    // regardless of side.
                    if (GameState.ballInPlay && GameState.deliveryStage < 9 && GameState.cpuBatting == 0) {
                        gameState.moveBall();
                    }
                    gameState.paintPitch(g);
                    return;
                case 9:
                    // Unlike screen 8, this screen updates the fielders and moves the ball whoever
                    // bats. endDelivery is called on every paint until deliveryDone is set.
                    gameState.updateFielders();
                    if (GameState.ballInPlay && GameState.deliveryStage < 9) {
                        gameState.moveBall();
                    }
                    gameState.paintPitch(g);
                    if (!GameState.deliveryDone) {
                        gameState.endDelivery();
                        return;
                    }
                    return;
                case 10:
                    // Over summary. Its key handler picks the next bowler.
                    drawEndOfOver(g);
                    return;
                case 11:
                    // The pitch is drawn under the wicket overlay. handleKey case 11 reads the
                    // shot keys here.
                    gameState.paintPitch(g);
                    gameState.paintWicketReplay(g);
                    return;
                case 12:
                    // Screen 12 draws nothing itself. It only calls GameState.nextDelivery on each
                    // paint while it stays current.
                    GameState.nextDelivery();
                    return;
                case 13:
                    // Umpire signal screen. drawUmpire moves on by itself after 40 paints, or
                    // sooner on a key.
                    drawUmpire(g);
                    return;
                case 14:
                    gameState.paintEventPopup(g);
                    return;
                case 55:
                    gameState.paintDismissal(g);
                    return;
                case 601:
                    gameState.paintInningsSummary(g);
                    return;
                case 602:
                    gameState.paintMatchSummary(g);
                    // The summary and card screens also try armPowerPlay on each paint, which arms
                    // the power play only when all its conditions hold.
                    armPowerPlay();
                    return;
                case 604:
                    gameState.paintBattingCard(g);
                    armPowerPlay();
                    return;
                case 606:
                    gameState.paintBowlingCard(g);
                    armPowerPlay();
                    return;
                case 607:
                    gameState.paintManOfMatch(g);
                    return;
                case 608:
                    // rainTimer counts the frames of the break.
                    GameState.rainTimer++;
                    drawAdjourned(g);
                    return;
                case 1000:
                case 1001:
                case 1002:
                case 1003:
                case 1004:
                case 1013:
                    // All menu screens share one painter, which uses gameStrings group screenId -
                    // 1000.
                    paintMenu(g);
                    return;
                case 1007:
                    drawMatchOptions(g);
                    return;
                case 1008:
                    drawLoading(g);
                    return;
                case 1200:
                case 1201:
                    // Both save prompts share this painter, which chooses the next screen once
                    // saving is done.
                    drawSavePrompt(g);
                    return;
                case 1213:
                    // Both country boxes share this painter: 1213 edits the home team and 1214 the
                    // away team.
                    drawSelectCountry(g);
                    return;
                case 1214:
                    drawSelectCountry(g);
                    return;
                case 1215:
                    drawScoreboard(g);
                    return;
                case 1216:
                case 1219:
                    drawMatchDetails(g);
                    return;
                case 1217:
                case 1218:
                    // Squad picking and the review of the eleven share this painter, which is
                    // passed currentLabel as the team being edited.
                    drawPlayerSelect(g, currentLabel);
                    return;
                case 1221:
                    drawToss(g);
                    return;
                case 1223:
                    drawTossResult(g);
                    return;
                case 1225:
                    drawInningsEnd(g);
                    return;
                case 1300:
                    drawStumpedScreen(g);
                    return;
                case 1400:
                    drawShotDemo(g);
                    return;
                case 1500:
                    drawTeamStats(g);
                    return;
                case 1600:
                    drawResetPrompt(g);
                    return;
                case 1700:
                    drawHelpScreen(g);
                    return;
                case 1800:
                    drawCredits(g);
                    return;
                case 1900:
                    drawExitPrompt(g);
                    return;
                case 1912:
                    // Scorecard chain: batting 1912 and bowling 1913, then the second-innings
                    // cards 1914 and 1915 when firstInnings is false.
                    drawBattingScorecard(g);
                    return;
                case 1913:
                    drawBowlingScorecard(g);
                    return;
                case 1914:
                    drawBattingLive(g);
                    return;
                case 1915:
                    drawBowlingLive(g);
                    return;
                case 2002:
                    drawBowlerChoice(g);
                    return;
                case 2003:
                    gameState.paintBallResult(g);
                    return;
                case 2004:
                    gameState.paintFieldPresets(g);
                    return;
                case 2005:
                    gameState.paintFieldPlacement(g);
                    return;
                case 2006:
                    gameState.paintMatchStatus(g);
                    return;
                case 2007:
                    GameState.paintOverStats(g);
                    return;
                case 2101:
                case 2102:
                case 2103:
                    // The result screens 2101 (win), 2102 (tie) and 2103 (loss) all go through
                    // drawScreenRouter.
                    drawScreenRouter(g);
                    return;
                case 2107:
                    drawBanner(g);
                    return;
                case 2108:
                    drawCutScene(g, 7);
                    return;
                case 2111:
                    // Wicket replay: green fill, then pitch, stumps, ball and frame corners in
                    // that order, so later layers cover earlier ones. paintBall may switch screen
                    // when the replay ends.
                    g.setColor(6783799);
                    g.fillRect(0, 0, 240, 320);
                    paintReplayPitch(g);
                    paintWickets(g);
                    paintBall(g);
                    paintCorners(g);
                    return;
                case 2500:
                    paintSubmitScreen(g);
                    return;
                case 3500:
                    drawSendResult(g);
                    return;
                default:
                    return;
            }
            return;
        } catch (Exception ex) {
            return;
        }
    }

	// Dispatches a key press according to the current screen state; only one
	// press is handled until the latch is cleared again.
	public final void keyPressed(int keyCode) {
		// State 1008 is the loading wait that precedes pendingScreen, so all keys are dropped there,
		// including the idle reset.
		if (screenId == 1008) {
			return;
		}
		// Every press that gets past the loading check restarts the 1000-frame count that paint
		// uses to force the scorecards.
		paintCount = 0;
		// The latch is set here and cleared only in keyRepeated and keyReleased, so nothing reaches
		// the state switch while it is 1.
		if (keyLatch == 0) {
			keyLatch = 1;
			// The '1' key arms a boost only while the user bats, with boosts left and
			// none active or locked. It then returns before the state switch, so the press has no
			// other effect.
			if (keyCode == KEY_NUM1 && GameState.cpuBatting == 0 && GameState.powerPlaysLeft > 0
					&& GameState.powerPlayActive == 0 && !GameState.powerPlayLocked) {
				GameState.powerPlayActive = 1;
				return;
			}
			// The right soft key during play (screens 5 to 999, except the over summary 10)
			// pauses. The current screen goes to savedScreen, the pause menu 1000 opens on its
			// first item and sound stops. The switch below then sees 1000, but the pause case
			// ignores key -7.
			if (keyCode == -7 && screenId < 1000 && screenId >= 5 && screenId != 10) {
				if (screenId < 1000) {
					savedScreen = screenId;
					pausedScorecard = 0;
				}
				if (screenId >= 1912 && screenId <= 1915) {
					pausedScorecard = screenId;
				}
				selectedIndex = 1;
				screenId = 1000;
				soundPlayer.stop();
			}
			// Cases that return have handled the key fully. Cases that break fall through to
			// handleKey at the end, which holds the in-match key logic.
			switch (screenId) {
			case 0:
				// Title screen: only -6 or -5 continue to the main menu. flagFrame restarts so the
				// flag animation begins at frame 0.
				if (keyCode != -6 && keyCode != -5) {
					return;
				}
				soundPlayer.stop();
				flagFrame = 0;
				screenId = 1001;
				return;
			case 3:
				// -6 or -5 answer yes and -7 answers no; both start loading screen 2 with the
				// camera at the origin. Other keys are ignored.
				if (keyCode != -6 && keyCode != -5) {
					if (keyCode == -7) {
						cricket.soundEnabled = 0;
						screenId = 2;
						GameState.camera.moveTo(0, 0);
						return;
					}
					return;
				}
				cricket.soundEnabled = 1;
				screenId = 2;
				GameState.camera.moveTo(0, 0);
				return;
			case 5:
			case 6:
			case 7:
			case 10:
			case 11:
			case 13:
			case 14:
			case 55:
			case 1912:
			case 1913:
			case 1914:
			case 1915:
			case 2003:
			case 2101:
			case 2102:
			case 2103:
			case 2107:
			case 2108:
			case 2111:
				// These screens take their keys in handleKey.
				break;
			case 8:
			case 9:
				// While the computer bats, shot keys on screens 8 and 9 are ignored.
				if (GameState.cpuBatting == 1) {
					return;
				}
				break;
			case 608:
				// Any key skips the adjournment splash and restarts play at screen 5, much as
				// drawAdjourned does when its timer runs out, and also sets ballSpeed to 25.
				GameState.ballSpeed = 25;
				GameState.difficulty = 0;
				GameState.animTick = 0;
				gameState.reset();
				screenId = 5;
				gameState.start();
				return;
			// Pause menu items: 1 resumes, restoring a tournament screen 1912 to 1915 if one was
			// noSavedGame; 2 opens 1013; 3 toggles sound in place; 4 leaves through 1201.
			case 1000:
				if (keyCode != -1 && keyCode != -2) {
					if (keyCode == -6 || keyCode == -5) {
						// Every choice except the sound toggle replays the menu reveal on the next
						// menu shown.
						if (selectedIndex != 3) {
							menuRowsShown = 0;
							menuLabelsShown = 0;
						}
						if (selectedIndex == 1) {
							screenId = savedScreen;
							if (pausedScorecard >= 1912 && pausedScorecard <= 1915) {
								scorecardRedraw = true;
								screenId = pausedScorecard;
							}
							soundPlayer.stop();
							return;
						}
						if (selectedIndex == 2) {
							menuReturnScreen = 1000;
							screenId = 1013;
							selectedIndex = 1;
							return;
						}
						if (selectedIndex == 3) {
							cricket.soundEnabled = cricket.soundEnabled == 1 ? 0 : 1;
							return;
						}
						if (selectedIndex == 4) {
							menuReturnScreen = 1000;
							screenId = 1201;
							selectedIndex = 1;
							if (screenId == 1002) {
								resetGame();
								GameState.lastBowler = 0;
							}
						}
					}
					return;
				}
				// Up and down wrap over the four pause items.
				moveCursor(keyCode, 1, 4);
				return;
			case 1001:
				if (keyCode != -1 && keyCode != -2) {
					if (keyCode == -6 || keyCode == -5) {
						// Item 5 toggles sound in place and starts or stops the title sound at
						// once.
						if (selectedIndex != 5) {
							menuRowsShown = 0;
							menuLabelsShown = 0;
						}
						if (selectedIndex == 1) {
							// Item 1 starts a fresh quiz.
							matchOver = false;
							GameState.quizAnswer = "";
							GameState.quizIndex = 0;
							GameState.quizAnswered = false;
							GameState.quizScore = 0;
							GameState.quizSelection = -1;
							GameState.quizTimer = 0;
							GameState.quizStep = 0;
						}
						if (selectedIndex == 5) {
							cricket.soundEnabled = cricket.soundEnabled == 1 ? 0 : 1;
							if (cricket.soundEnabled == 1) {
								soundPlayer.play(0);
								return;
							}
							soundPlayer.stop();
							return;
						}
						menuReturnScreen = 1001;
						// Item n, other than 1, opens screen 1000 + (n + 1) * 100: 2 gives 1300, 3
						// gives 1400, 4 gives 1500, 6 gives 1700, 7 gives 1800 and 8 gives 1900.
						// Item 1 gives 3000 and hands the display to the quiz screen.
						screenId = selectedIndex == 1 ? 3000 : 1000 + (selectedIndex + 1) * 100;
						if (screenId == 3000) {
							cricket.quizScreen.questionNum = 1;
							cricket.display.setCurrent(cricket.quizScreen);
						}
						selectedIndex = 1;
						// The shot demo needs its animation data, so it opens through loading
						// screen 1008 with pendingScreen 1400.
						if (screenId == 1400) {
							GameState.loadingStep = 0;
							loadingShown = true;
							loadingRunning = true;
							screenId = 1008;
							pendingScreen = 1400;
							frameCounter = 0;
						}
					}
					return;
				}
				moveCursor(keyCode, 1, 8);
				return;
			case 1002:
				// Game-type menu: item 1 opens 1003 for gameMode 2 and item 2 opens 1004 for
				// gameMode 3. -7 returns to the main menu.
				menuReturnScreen = 1001;
				if (keyCode != -1 && keyCode != -2) {
					if (keyCode != -6 && keyCode != -5) {
						if (keyCode != -7) {
							return;
						}
						menuRowsShown = 0;
						menuLabelsShown = 0;
						screenId = menuReturnScreen;
						if (screenId == 1000) {
							selectedIndex = 2;
							return;
						}
					} else {
						// Choosing a type resets match state and opens "gamedata" + gameMode with
						// create set, to see whether a saved match exists. A missing store is
						// created, and an empty store sets noSavedGame.
						resetGame();
						GameState.lastBowler = 0;
						quickPlayTeams = 0;
						noSavedGame = false;
						gameMode = selectedIndex + 1;
						try {
							RecordStore store;
							if ((store = RecordStore.openRecordStore("gamedata" + gameMode, true)).getNumRecords() == 0) {
								noSavedGame = true;
							}
							store.closeRecordStore();
						} catch (Exception ex) {
						}
						// Item 1 opens quick play (1003, slot 2), item 2 the two-player game (1004, slot 3).
						screenId = 1001 + gameMode;
					}
					selectedIndex = 1;
					return;
				}
				moveCursor(keyCode, 1, 2);
				return;
			case 1003:
				if (keyCode != -1 && keyCode != -2) {
					if (keyCode != -6 && keyCode != -5) {
						if (keyCode == -7) {
							menuRowsShown = 0;
							menuLabelsShown = 0;
							screenId = 1002;
							selectedIndex = 1;
						}
						return;
					}
					// Item 1 starts a new quick-play match: setUpQuickPlay picks random teams and
					// opens the match details screen.
					if (selectedIndex == 1) {
						GameState.loadingStep = 0;
						setUpQuickPlay(2);
						selectedIndex = 1;
						return;
					}
					// Item 2 resumes the save in slot 2. loadGame restores the match, the field
					// and camera are set up, and play opens through loading screen 1008 with
					// pendingScreen 5.
					gameMode = 2;
					loadGame(gameMode);
					// For example, groundIndex 1 gives an offset of 248 and groundIndex 0 gives 0.
					GameState.groundOffsetX = GameState.groundIndex * 248;
					GameState.viewX = 0;
					GameState.viewY = 400;
					gameState.loadField(GameState.pitchType == 0 ? 0 : 1);
					GameState.camera.moveTo(0, 400);
					GameState.animTick = 0;
					GameState.loadingStep = 0;
					loadingShown = true;
					loadingRunning = true;
					screenId = 1008;
					soundPlayer.stop();
					soundPlayer.play(10);
					pendingScreen = 5;
					// Copies the coordinates of the slots marked true in fieldSlots[fieldSetting]
					// into consecutive entries of fieldPositionX and fieldPositionY. For example,
					// slots 0, 3 and 7 fill positions 0, 1 and 2.
					int filled = 0;
					for (int i = 0; i < 12; i++) {
						if (GameState.fieldSlots[GameState.fieldSetting][i]) {
							GameState.fieldPositionX[GameState.fieldSetting][filled] = (short) GameState.fieldSlotX[i];
							GameState.fieldPositionY[GameState.fieldSetting][filled] = (short) GameState.fieldSlotY[i];
							filled++;
						}
					}
					gameState.start();
					return;
				}
				// Without a saved game only item 1 is listed, so the cursor stays on it.
				if (noSavedGame) {
					moveCursor(keyCode, 1, 1);
					return;
				}
				moveCursor(keyCode, 1, 2);
				return;
			case 1004:
				if (keyCode != -1 && keyCode != -2) {
					if (keyCode != -6 && keyCode != -5) {
						if (keyCode == -7) {
							menuRowsShown = 0;
							menuLabelsShown = 0;
							screenId = 1002;
							selectedIndex = 1;
						}
						return;
					}
					if (selectedIndex == 1) {
						// Item 1 is quick play with random teams in gameMode 3. quickPlayTeams
						// marks it, so Back on the toss screens returns to the game-type menu.
						quickPlayTeams = 1;
						setUpQuickPlay(3);
					} else {
						// Item 3 resumes slot 3 the same way slot 2 is resumed above. Item 2 opens
						// home-team selection 1213 with Aus and Eng preset.
						if (selectedIndex != 2) {
							gameMode = 3;
							loadGame(gameMode);
							GameState.groundOffsetX = GameState.groundIndex * 248;
							GameState.viewX = 0;
							GameState.viewY = 400;
							gameState.loadField(GameState.pitchType == 0 ? 0 : 1);
							GameState.camera.moveTo(0, 400);
							GameState.animTick = 0;
							GameState.loadingStep = 0;
							loadingShown = true;
							loadingRunning = true;
							screenId = 1008;
							soundPlayer.stop();
							soundPlayer.play(10);
							pendingScreen = 5;
							int filled = 0;
							for (int i = 0; i < 12; i++) {
								if (GameState.fieldSlots[GameState.fieldSetting][i]) {
									GameState.fieldPositionX[GameState.fieldSetting][filled] = (short) GameState.fieldSlotX[i];
									GameState.fieldPositionY[GameState.fieldSetting][filled] = (short) GameState.fieldSlotY[i];
									filled++;
								}
							}
							gameState.start();
							return;
						}
						screenId = 1213;
						GameState.awayTeam = new String("ENG");
						homeTeamIndex = 0;
						awayTeamIndex = 1;
						gameMode = 3;
					}
					selectedIndex = 1;
					return;
				}
				// noSavedGame hides the resume item and leaves two.
				if (noSavedGame) {
					moveCursor(keyCode, 1, 2);
					return;
				}
				moveCursor(keyCode, 1, 3);
				return;
			case 1007:
				if (keyCode != -1 && keyCode != -2) {
					if (keyCode == -3) {
						// Left lowers the option under the cursor, stopping at 1. On the pitch row
						// it also switches to pitch type 0 and reloads the field at once. Right
						// mirrors this with pitch type 1.
						if (optionValues[selectedIndex - 1] > 1) {
							optionValues[selectedIndex - 1]--;
						}
						if (selectedIndex == 1) {
							GameState.pitchType = 0;
							gameState.loadField(0);
							GameState.camera.moveTo(0, 400);
							return;
						}
					} else if (keyCode == -4) {
						// Option rows 10 to 12 of gameStrings belong to cursor 1 to 3; the highest
						// value is one below the row length.
						if (optionValues[selectedIndex - 1] < gameStrings[9 + selectedIndex].length - 1) {
							optionValues[selectedIndex - 1]++;
						}
						if (selectedIndex == 1) {
							GameState.pitchType = 1;
							gameState.loadField(1);
							GameState.camera.moveTo(0, 400);
							return;
						}
					} else {
						if (keyCode == -6 || keyCode == -5) {
							// Select fixes the options: difficulty is the middle value minus one,
							// overs follow as below, and squad picking 1217 begins with the home
							// team.
							GameState.groundIndex = 1;
							screenId = 1217;
							GameState.difficulty = optionValues[1] - 1;
							// The total is five overs per option step; for example, option 2 gives
							// 10 overs.
							GameState.totalOvers = 5 * optionValues[2];
							selectedIndex = 1;
							return;
						}
						if (keyCode == -7) {
							// Back returns to home-team selection with the defaults restored.
							screenId = 1213;
							GameState.awayTeam = new String("ENG");
							homeTeamIndex = 0;
							awayTeamIndex = 1;
							selectedIndex = homeTeamIndex + 1;
						}
					}
					return;
				}
				moveCursor(keyCode, 1, 3);
				return;
			case 1013:
				if (keyCode != -1 && keyCode != -2) {
					if (keyCode != -6 && keyCode != -5) {
						if (keyCode == -7) {
							// Back returns to the pause menu with its second item, the one that
							// opened this menu, selected.
							screenId = 1000;
							selectedIndex = 2;
						}
					} else {
						// Items lead to match status 2006, field presets 2004, over statistics
						// 2007 and the scorecards 1912. scorecardFromMenu makes the last card
						// return here.
						if (selectedIndex == 1) {
							screenId = 2006;
							return;
						}
						if (selectedIndex == 2) {
							screenId = 2004;
							return;
						}
						if (selectedIndex == 3) {
							screenId = 2007;
							if (!firstInnings) {
								// In the second innings the statistics open on page 1.
								GameState.statsPage = 1;
								return;
							}
						} else if (selectedIndex == 4) {
							scorecardFromMenu = true;
							screenId = 1912;
							scorecardShowing = 1;
							scorecardRedraw = true;
							return;
						}
					}
					return;
				}
				moveCursor(keyCode, 1, 4);
				return;
			case 1200:
				// Screen 1200 is the exit-with-save prompt, and keys are ignored while a save is
				// in progress. -6, or -5 before a save has been requested, asks for one. -7 before
				// a request goes to the exit prompt 1900.
				if (savePending) {
					return;
				}
				if (keyCode != -6 && (keyCode != -5 || saveRequested)) {
					if (keyCode == -7 && !saveRequested) {
						screenId = 1900;
					}
					return;
				}
				saveRequested = true;
				return;
			case 1201:
				// Screen 1201 is the leave-match prompt from the pause menu. -6 or -5 request a
				// save; -7 returns to the pause menu and resets the per-match state.
				if (keyCode != -6 && (keyCode != -5 || saveRequested)) {
					if (keyCode == -7) {
						menuRowsShown = 0;
						menuLabelsShown = 0;
						screenId = 1000;
						resetGame();
					}
					return;
				}
				saveRequested = true;
				return;
			case 1213:
			case 1214:
				// Left moves the cursor back, wrapping from 1 to 8, and skips the team in the
				// other box so both boxes never hold the same team. For example, on 1213 with away
				// Eng (index 1), left from Ind (cursor 3) lands on 2, which is Eng, so it goes on
				// to 1.
				if (keyCode == -3) {
					arrowToggle = true;
					if (selectedIndex < 2) {
						selectedIndex = 8;
					} else {
						selectedIndex--;
					}
					if (screenId == 1213) {
						if (selectedIndex == awayTeamIndex + 1) {
							selectedIndex--;
							if (selectedIndex < 1) {
								selectedIndex = 8;
								return;
							}
						}
					} else if (selectedIndex == homeTeamIndex + 1) {
						selectedIndex--;
						if (selectedIndex < 1) {
							selectedIndex = 8;
							return;
						}
					}
				} else if (keyCode == -4) {
					// Right mirrors left, wrapping from 8 to 1. arrowToggle picks which arrow
					// sprite is lit.
					arrowToggle = false;
					if (selectedIndex > 7) {
						selectedIndex = 1;
					} else {
						selectedIndex++;
					}
					if (screenId == 1213) {
						if (selectedIndex == awayTeamIndex + 1) {
							selectedIndex++;
							if (selectedIndex > 8) {
								selectedIndex = 1;
								return;
							}
						}
					} else if (selectedIndex == homeTeamIndex + 1) {
						selectedIndex++;
						if (selectedIndex > 8) {
							selectedIndex = 1;
							return;
						}
					}
				} else if (keyCode != -1 && keyCode != -2) {
					if (keyCode == -6 || keyCode == -5) {
						// Select on either box accepts both teams. On 1213 the away code comes
						// from awayTeamIndex; on 1214 drawSelectCountry has already written it.
						// The home squad is loaded, and the options screen 1007 opens with every
						// option reset to 1.
						selectedIndex = 1;
						arrowToggle = false;
						if (screenId == 1213) {
							GameState.awayTeam = new String(teamCodes[awayTeamIndex]);
						}
						squadPicks = new byte[15];
						for (int i = 0; i < teamCodes.length; i++) {
							if (GameState.homeTeam.equals(teamCodes[i])) {
								gameState.loadTeam(i);
							}
						}
						// currentLabel is later compared with == against GameState.homeTeam and
						// GameState.awayTeam, so it must hold the very same String object, not an
						// equal copy. Replacing either team string with a new String while picking
						// squads would stop the copy into the home or away arrays.
						currentLabel = GameState.homeTeam;
						squadCursor = 0;
						screenId = 1007;
						GameState.pitchType = 0;
						gameState.loadField(0);
						GameState.camera.moveTo(0, 400);
						for (int i = 0; i < optionValues.length; i++) {
							optionValues[i] = 1;
						}
						GameState.groundIndex = 1;
						return;
					}
					if (keyCode == -7) {
						arrowToggle = false;
						menuRowsShown = 0;
						menuLabelsShown = 0;
						screenId = 1002;
						selectedIndex = 1;
					}
				} else {
					arrowToggle = false;
					// Down moves from the home box to the away box and up moves back, each putting
					// the cursor on that box's current team.
					if (screenId == 1213 && keyCode == -2) {
						screenId = 1214;
						selectedIndex = awayTeamIndex + 1;
						return;
					}
					if (screenId == 1214 && keyCode == -1) {
						screenId = 1213;
						selectedIndex = homeTeamIndex + 1;
						return;
					}
				}
				return;
			// '5' or select starts the match. Any failure in copyLineupsAndClearStats is ignored and play
			// still starts.
			case 1215:
			case 1216:
				// Key 5 or select on the match details screen starts play through loading screen
				// 1008, with the user batting (cpuBatting 0).
				if (keyCode == KEY_NUM5 || keyCode == -5) {
					selectedIndex = 1;
					try {
						copyLineupsAndClearStats();
					} catch (Exception ex) {
					}
					GameState.viewX = 0;
					GameState.viewY = 400;
					GameState.animTick = 0;
					GameState.cpuBatting = 0;
					GameState.loadingStep = 0;
					loadingShown = true;
					loadingRunning = true;
					screenId = 1008;
					soundPlayer.stop();
					soundPlayer.play(10);
					pendingScreen = 5;
					gameState.start();
				}
				return;
			// Squad picking for currentLabel. The right soft key opens the player's profile card,
			// and the left soft key closes it. Without the card, the left soft key commits the
			// eleven.
			case 1217:
				if (keyCode == -6) {
					if (profileShown != 1) {
						squadListTop = 0;
						// With exactly 11 picks, the picked players are copied in squad order into
						// the team being edited. With any other count, the first 11 squad players
						// are used. currentLabel decides whether the home or away arrays receive
						// them.
						if (pickedCount == 11) {
							int filled = 0;
							for (int i = 0; i < gameState.squadNames.length; i++) {
								if (squadPicks[i] == 1) {
									if (currentLabel == GameState.homeTeam) {
										GameState.homeNames[filled] = gameState.squadNames[i];
										GameState.homeSkills[filled] = GameState.squadSkills[i];
										GameState.homeRoles[filled] = GameState.squadRoles[i];
									} else if (currentLabel == GameState.awayTeam) {
										GameState.awayNames[filled] = gameState.squadNames[i];
										GameState.awaySkills[filled] = GameState.squadSkills[i];
										GameState.awayRoles[filled] = GameState.squadRoles[i];
									}
									filled++;
								}
							}
						} else {
							for (int i = 0; i < 11; i++) {
								if (currentLabel == GameState.homeTeam) {
									GameState.homeNames[i] = gameState.squadNames[i];
									GameState.homeSkills[i] = GameState.squadSkills[i];
									GameState.homeRoles[i] = GameState.squadRoles[i];
								} else if (currentLabel == GameState.awayTeam) {
									GameState.awayNames[i] = gameState.squadNames[i];
									GameState.awaySkills[i] = GameState.squadSkills[i];
									GameState.awayRoles[i] = GameState.squadRoles[i];
								}
							}
						}
						// The pick state resets, and 1218 shows the chosen eleven.
						pickedCount = 0;
						profileShown = 0;
						screenId = 1218;
					} else if (profileShown == 1) {
						// While the card is open, the left soft key only closes it.
						profileShown = 0;
					}
				}
				if (keyCode == -7) {
					profileShown = 1;
					return;
				}
				if (keyCode == -1 && profileShown == 0) {
					if (squadCursor > 0) {
						squadCursor--;
						return;
					}
				} else if (keyCode == -2 && profileShown == 0) {
					if (squadCursor < gameState.squadNames.length - 1) {
						squadCursor++;
						return;
					}
				} else if (keyCode == -5 && profileShown == 0) {
					// Select toggles the player under the cursor, adding only while fewer than 11
					// are picked, then recounts all picks.
					if (squadPicks[squadCursor] == 0) {
						if (pickedCount < 11) {
							squadPicks[squadCursor] = 1;
						}
					} else {
						squadPicks[squadCursor] = 0;
					}
					pickedCount = 0;
					for (int i = 0; i < squadPicks.length; i++) {
						if (squadPicks[i] > 0) {
							pickedCount++;
						}
					}
				}
				return;
			case 1218:
				if (keyCode == -6 || keyCode == -5) {
					// Confirming the eleven clears the picks. After the home team, the away squad
					// is loaded and picking restarts for it; after the away team, the toss screen
					// 1221 opens.
					for (byte i = 0; i < 15; i++) {
						squadPicks[i] = 0;
					}
					if (currentLabel == GameState.homeTeam) {
						for (int i = 0; i < teamCodes.length; i++) {
							if (GameState.awayTeam.equals(teamCodes[i])) {
								gameState.loadTeam(i);
							}
						}
						currentLabel = GameState.awayTeam;
						squadCursor = 0;
						screenId = 1217;
						return;
					}
					screenId = 1221;
				}
				return;
			case 1219:
				// In gameMode 3 quick play the details screen leads straight to the toss.
				if (keyCode == KEY_NUM5 || keyCode == -5) {
					screenId = 1221;
				}
				return;
			case 1221:
				if (keyCode != -1 && keyCode != -2) {
					if (keyCode != -6 && keyCode != -5) {
						if (keyCode == -7) {
							// Back from the toss returns quick play to the game-type menu and a
							// chosen match to home-team selection.
							if (quickPlayTeams == 1) {
								menuRowsShown = 0;
								menuLabelsShown = 0;
								screenId = 1002;
								selectedIndex = 1;
								return;
							}
							screenId = 1213;
							GameState.awayTeam = new String("ENG");
							homeTeamIndex = 0;
							awayTeamIndex = 1;
							selectedIndex = homeTeamIndex + 1;
						}
						return;
					}
					// coinSide is 1 or 2, taken from a non-negative random value; for example 7
					// >>> 1 = 3 and 3 % 2 + 1 = 2. A losing call swaps the teams and line-ups, so
					// homeTeam always holds the toss winner, which drawTossResult shows as "Wins".
					coinSide = (random.nextInt() >>> 1) % 2 + 1;
					tossCallWon = true;
					if (coinSide != selectedIndex) {
						tossCallWon = false;
						String team = new String(GameState.homeTeam);
						GameState.homeTeam = new String(GameState.awayTeam);
						GameState.awayTeam = new String(team);
						for (int i = 0; i < 11; i++) {
							String name = GameState.homeNames[i];
							GameState.homeNames[i] = GameState.awayNames[i];
							GameState.awayNames[i] = name;
							byte skill = GameState.homeSkills[i];
							GameState.homeSkills[i] = GameState.awaySkills[i];
							GameState.awaySkills[i] = skill;
							byte role = GameState.homeRoles[i];
							GameState.homeRoles[i] = GameState.awayRoles[i];
							GameState.awayRoles[i] = role;
						}
					}
					selectedIndex = 1;
					screenId = 1223;
					return;
				}
				moveCursor(keyCode, 1, 2);
				return;
			case 1223:
				if (keyCode != -1 && keyCode != -2) {
					if (keyCode != -6 && keyCode != -5) {
						if (keyCode == -7) {
							if (quickPlayTeams == 1) {
								menuRowsShown = 0;
								menuLabelsShown = 0;
								screenId = 1002;
								selectedIndex = 1;
								return;
							}
							screenId = 1213;
							GameState.awayTeam = new String("ENG");
							homeTeamIndex = 0;
							awayTeamIndex = 1;
							selectedIndex = homeTeamIndex + 1;
						}
						return;
					}
					// In gameMode 2 the computer bats when the call was won and option 2 was
					// chosen, or the call was lost and option 1 was chosen. Every other case, and
					// every gameMode 3 match, leaves cpuBatting 0.
					GameState.cpuBatting = 0;
					if (gameMode == 2 && (tossCallWon && selectedIndex == 2 || !tossCallWon && selectedIndex == 1)) {
						GameState.cpuBatting = 1;
					}
					// Choice 2 swaps the sides again. The swap has to come before copyLineupsAndClearStats
					// and prepareMatch so that both see the final home and away line-ups.
					if (selectedIndex == 2) {
						String team = new String(GameState.homeTeam);
						GameState.homeTeam = new String(GameState.awayTeam);
						GameState.awayTeam = new String(team);
						for (int i = 0; i < 11; i++) {
							String name = GameState.homeNames[i];
							GameState.homeNames[i] = GameState.awayNames[i];
							GameState.awayNames[i] = name;
							byte skill = GameState.homeSkills[i];
							GameState.homeSkills[i] = GameState.awaySkills[i];
							GameState.awaySkills[i] = skill;
							byte role = GameState.homeRoles[i];
							GameState.homeRoles[i] = GameState.awayRoles[i];
							GameState.awayRoles[i] = role;
						}
					}
					copyLineupsAndClearStats();
					GameState.prepareMatch();
					// The default cursor is the first player with role below 8, taken from the
					// away list when firstInnings is set. If no player qualifies, it stays 0.
					if (selectedIndex == 1) {
						// When the user bats in gameMode 2, play opens through loading. Otherwise
						// the bowler chooser 2002 opens first, with the cursor on the first listed
						// bowler.
						if (gameMode != 2 || GameState.cpuBatting != 0) {
							screenId = 2002;
							GameState.lastBowler = -1;
							selectedIndex = 0;
							if (firstInnings) {
								int i = 0;
								while (true) {
									if (i >= 11) {
										break;
									}
									if (GameState.awayRoles[i] < 8) {
										selectedIndex = i;
										break;
									}
									i++;
								}
							} else {
								int i = 0;
								while (true) {
									if (i >= 11) {
										break;
									}
									if (GameState.homeRoles[i] < 8) {
										selectedIndex = i;
										break;
									}
									i++;
								}
							}
						} else {
							GameState.loadingStep = 0;
							loadingShown = true;
							loadingRunning = true;
							screenId = 1008;
							soundPlayer.stop();
							soundPlayer.play(10);
							pendingScreen = 5;
							gameState.start();
							selectedIndex = 0;
						}
					} else if (gameMode != 2 || GameState.cpuBatting != 0) {
						screenId = 2002;
						GameState.lastBowler = -1;
						selectedIndex = 0;
						if (firstInnings) {
							int i = 0;
							while (true) {
								if (i >= 11) {
									break;
								}
								if (GameState.awayRoles[i] < 8) {
									selectedIndex = i;
									break;
								}
								i++;
							}
						} else {
							int i = 0;
							while (true) {
								if (i >= 11) {
									break;
								}
								if (GameState.homeRoles[i] < 8) {
									selectedIndex = i;
									break;
								}
								i++;
							}
						}
					} else {
						GameState.loadingStep = 0;
						loadingShown = true;
						loadingRunning = true;
						screenId = 1008;
						soundPlayer.stop();
						soundPlayer.play(10);
						pendingScreen = 5;
						gameState.start();
						selectedIndex = 0;
					}
					// Both paths prime the first delivery: spinners (bowler types 4 to 7) get
					// deliveryType 2 and all others 1.
					GameState.newInnings = true;
					GameState.ballTimer = 0;
					GameState.deliveryType = GameState.bowlerType >= 4 && GameState.bowlerType <= 7 ? 2 : 1;
					GameState.bowlerX = 120;
					GameState.animTick = 0;
					return;
				}
				moveCursor(keyCode, 1, 2);
				return;
			case 1225:
				if (keyCode == KEY_NUM5 || keyCode == -5) {
					// Key 5 or select at the innings break resets the score for the chase and
					// shows the scorecards. savedScreen makes the last card continue to play 5
					// when the user bats in gameMode 2, and to the bowler chooser 2002 otherwise.
					loadingRunning = true;
					GameState.loadingStep = 0;
					GameState.newInnings = true;
					GameState.ballTimer = 0;
					GameState.deliveryType = GameState.bowlerType >= 4 && GameState.bowlerType <= 7 ? 2 : 1;
					GameState.bowlerX = 120;
					GameState.runs = 0;
					GameState.batsmanTwo = 1;
					GameState.extras = 0;
					GameState.currentBowler = 0;
					GameState.animTick = 0;
					screenId = 1912;
					scorecardShowing = 1;
					scorecardRedraw = true;
					GameState.lastBowler = -1;
					selectedIndex = 0;
					// The chooser's cursor starts on the first home player with a role below 8, or
					// on 0 if there is none.
					for (int i = 0; i < 11; i++) {
						if (GameState.homeRoles[i] < 8) {
							selectedIndex = i;
							break;
						}
					}
					if (gameMode == 2 && GameState.cpuBatting == 0) {
						savedScreen = 5;
						gameState.start();
						return;
					}
					savedScreen = 2002;
					GameState.lastBowler = -1;
					return;
				}
				return;
			case 1300:
				if (keyCode == -1) {
					// Up and down scroll one line within 0..scrollTopMax and move the thumb by
					// thumbStep.
					if (scrollTop > 0) {
						scrollTop--;
						thumbOffset -= thumbStep;
					}
				} else if (keyCode == -2 && scrollTop < scrollTopMax) {
					scrollTop++;
					thumbOffset += thumbStep;
				}
				// Closing returns to the menu that opened the screen, with the cursor on this
				// screen's item there, and clears the scroll state for the next list.
				if (keyCode == -6 || keyCode == -5) {
					screenId = menuReturnScreen;
					if (screenId == 1000) {
						selectedIndex = 3;
					} else {
						selectedIndex = 2;
					}
					scrollTop = 0;
					scrollTopMax = 0;
					thumbOffset = 0;
					thumbStep = 0;
				}
				return;
			case 1400:
				if (keyCode == -1) {
					if (scrollTop > 0) {
						scrollTop--;
						thumbOffset -= thumbStep;
						return;
					}
				} else if (keyCode == -2) {
					if (scrollTop < scrollTopMax) {
						scrollTop++;
						thumbOffset += thumbStep;
						return;
					}
				} else {
					// Digits 1 to 9 play one shot demo; for example '3' gives key 3 and index 2.
					// This works only when no demo is playing and loading has finished.
					if (keyCode >= KEY_NUM1 && keyCode <= KEY_NUM9 && GameState.shotDemoKey == 0
							&& !GameState.shotDemoPlaying && frameCounter == 0) {
						GameState.shotDemoKey = keyCode - KEY_NUM0;
						GameState.shotDemoIndex = GameState.shotDemoKey - 1;
						GameState.shotDemoFrame = 0;
						GameState.shotDemoPlaying = true;
						return;
					}
					if (keyCode == -6 || keyCode == -5) {
						// Leaving clears any demo that is still running.
						GameState.shotDemoKey = 0;
						GameState.shotDemoIndex = 0;
						GameState.shotDemoFrame = 0;
						GameState.shotDemoPlaying = false;
						screenId = menuReturnScreen;
						if (screenId == 1000) {
							selectedIndex = 4;
						} else {
							selectedIndex = 3;
						}
						scrollTop = 0;
						scrollTopMax = 0;
						thumbOffset = 0;
						thumbStep = 0;
					}
				}
				return;
			case 1500:
				// The right soft key opens the reset prompt; -6 or -5 return to the opening menu.
				if (keyCode != -6 && keyCode != -5) {
					if (keyCode == -7) {
						screenId = 1600;
					}
					return;
				}
				screenId = menuReturnScreen;
				if (screenId == 1000) {
					selectedIndex = 6;
					return;
				}
				selectedIndex = 4;
				return;
			case 1600:
				// The left soft key clears all eight teams' results and saves the empty table. The
				// right soft key keeps them. Both return to the table.
				if (keyCode == -6) {
					clearRanking();
					saveRanking();
					screenId = 1500;
					return;
				}
				if (keyCode == -7) {
					screenId = 1500;
				}
				return;
			case 1700:
				// Help has no scrolling, so only -6 and -5 act.
				if (keyCode == -6 || keyCode == -5) {
					screenId = menuReturnScreen;
					if (screenId == 1000) {
						selectedIndex = 8;
					} else {
						selectedIndex = 6;
					}
					scrollTop = 0;
					scrollTopMax = 0;
					thumbOffset = 0;
					thumbStep = 0;
				}
				return;
			case 1800:
				if (keyCode == -1) {
					if (scrollTop > 0) {
						scrollTop--;
						thumbOffset -= thumbStep;
					}
				} else if (keyCode == -2 && scrollTop < scrollTopMax) {
					scrollTop++;
					thumbOffset += thumbStep;
				}
				if (keyCode == -6 || keyCode == -5) {
					screenId = menuReturnScreen;
					if (screenId == 1000) {
						selectedIndex = 3;
					} else {
						selectedIndex = 7;
					}
					scrollTop = 0;
					scrollTopMax = 0;
					thumbOffset = 0;
					thumbStep = 0;
				}
				return;
			case 1900:
				// The right soft key goes back to the opening menu. -6 or -5 stop sound, end the
				// repaint loop and ask the midlet to quit.
				if (keyCode != -6 && keyCode != -5) {
					if (keyCode == -7) {
						screenId = menuReturnScreen;
						if (screenId == 1000) {
							selectedIndex = 9;
							return;
						}
						selectedIndex = 8;
					}
					return;
				}
				soundPlayer.stop();
				active = false;
				cricket.quit();
				return;
			// A player can be picked only with role below 8, and then either not the last selected
			// player and below the quota totalOvers / 5, or with exactly as many quota overs left
			// as the match has overs left. For example, totalOvers 20 gives a quota of 4. Up and
			// down jump to the nearest such player without wrapping, and stay put if none exists.
			case 2002:
				if (keyCode != -6 && keyCode != -5) {
					if (keyCode == -1 && profileShown == 0) {
						if (selectedIndex > 0) {
							for (int i = selectedIndex - 1; i >= 0; i--) {
								if ((firstInnings ? GameState.awayRoles[i] : GameState.homeRoles[i]) < 8 && (i != GameState.lastBowler
										&& (firstInnings ? GameState.bowlingStats[i][0] : GameState.bowlingStatsLive[i][0]) < GameState.totalOvers / 5
										|| GameState.totalOvers / 5 - (firstInnings ? GameState.bowlingStats[i][0] : GameState.bowlingStatsLive[i][0]) == GameState.totalOvers - GameState.overs)) {
									selectedIndex = i;
									return;
								}
							}
						}
					} else if (keyCode == -2 && profileShown == 0 && selectedIndex < 10) {
						for (int i = selectedIndex + 1; i <= 10; i++) {
							if ((firstInnings ? GameState.awayRoles[i] : GameState.homeRoles[i]) < 8 && (i != GameState.lastBowler
									&& (firstInnings ? GameState.bowlingStats[i][0] : GameState.bowlingStatsLive[i][0]) < GameState.totalOvers / 5
									|| GameState.totalOvers / 5 - (firstInnings ? GameState.bowlingStats[i][0] : GameState.bowlingStatsLive[i][0]) == GameState.totalOvers - GameState.overs)) {
								selectedIndex = i;
								return;
							}
						}
					}
					return;
				}
				// Confirming makes the player under the cursor both the current and the last
				// bowler, and that player's role becomes bowlerType. Field presets 2004 open with
				// the cursor on preset 0.
				screenId = 2004;
				GameState.currentBowler = GameState.lastBowler = selectedIndex;
				GameState.bowlerType = firstInnings ? GameState.awayRoles[selectedIndex] : GameState.homeRoles[selectedIndex];
				selectedIndex = 0;
				return;
			case 2004:
				if (keyCode != -5 && keyCode != -6) {
					// Right and left cycle the cursor over the three presets, wrapping from 2 to 0
					// and from 0 to 2.
					if (keyCode == -4) {
						selectedIndex++;
						if (selectedIndex == 3) {
							selectedIndex = 0;
							return;
						}
					} else if (keyCode == -3) {
						selectedIndex--;
						if (selectedIndex == -1) {
							selectedIndex = 2;
						}
					}
				} else {
					// Presets 0 and 1 are fixed fields and start play at once.
					if (selectedIndex < 2) {
						GameState.fieldSetting = selectedIndex;
						// menuReturnScreen 1000 means this screen was reached from the pause menu, so
						// play resumes at once without the loading screen. In both paths
						// menuReturnScreen ends as 1000.
						if (menuReturnScreen == 1000) {
							screenId = 5;
							soundPlayer.stop();
						} else {
							menuReturnScreen = 1000;
							GameState.loadingStep = 0;
							loadingShown = true;
							loadingRunning = true;
							screenId = 1008;
							soundPlayer.stop();
							soundPlayer.play(10);
							pendingScreen = 5;
						}
						gameState.start();
						selectedIndex = 1;
						resetGame();
						return;
					}
					// Preset 2 opens the custom field editor with all 12 slots cleared.
					if (selectedIndex == 2) {
						gameState.fieldCursor = 0;
						selectionCount = 0;
						screenId = 2005;
						GameState.fieldSetting = 2;
						for (int i = 0; i < 12; i++) {
							GameState.fieldSlots[2][i] = false;
						}
					}
				}
				return;
			// Custom field setting over 12 slots. Right or '6' and left or '4' move the cursor,
			// wrapping from 0 to 11. Select or '5' toggles a slot, '*' clears all slots, and
			// the right soft key returns to the presets.
			case 2005:
				if (keyCode != -4 && keyCode != KEY_NUM6) {
					if (keyCode != -3 && keyCode != KEY_NUM4) {
						if (keyCode != -5 && keyCode != -6 && keyCode != KEY_NUM5) {
							if (keyCode == -7) {
								screenId = 2004;
								GameState.fieldSetting = 0;
								gameState.fieldCursor = 0;
								selectionCount = 0;
								for (int i = 0; i < 12; i++) {
									GameState.fieldSlots[2][i] = false;
								}
							} else if (keyCode == KEY_STAR) {
								gameState.fieldCursor = 0;
								selectionCount = 0;
								for (int i = 0; i < 12; i++) {
									GameState.fieldSlots[2][i] = false;
								}
							}
						} else {
							// Until nine slots are on, select toggles the slot under the cursor
							// and adjusts the count. Once the count is 9 the cursor stops moving
							// and the next select commits. For example, with eight slots on,
							// select on a free slot makes nine, and the next select starts play.
							if (selectionCount != 9) {
								if (!GameState.fieldSlots[GameState.fieldSetting][gameState.fieldCursor]) {
									if (selectionCount != 9) {
										selectionCount++;
									}
									GameState.fieldSlots[GameState.fieldSetting][gameState.fieldCursor] = true;
									return;
								}
								if (selectionCount != 9) {
									selectionCount--;
								}
								GameState.fieldSlots[GameState.fieldSetting][gameState.fieldCursor] = false;
								return;
							}
							// The commit starts play the same way a preset does, then packs the
							// nine chosen slots into the position arrays.
							GameState.loadingStep = 0;
							if (menuReturnScreen == 1000) {
								screenId = 5;
								soundPlayer.stop();
							} else {
								menuReturnScreen = 1000;
								GameState.loadingStep = 0;
								loadingShown = true;
								loadingRunning = true;
								screenId = 1008;
								soundPlayer.stop();
								soundPlayer.play(10);
								pendingScreen = 5;
							}
							gameState.start();
							selectedIndex = 1;
							resetGame();
							int filled = 0;
							for (int i = 0; i < 12; i++) {
								if (GameState.fieldSlots[GameState.fieldSetting][i]) {
									GameState.fieldPositionX[GameState.fieldSetting][filled] = (short) GameState.fieldSlotX[i];
									GameState.fieldPositionY[GameState.fieldSetting][filled] = (short) GameState.fieldSlotY[i];
									filled++;
								}
							}
						}
					} else {
						// Once nine are chosen the cursor is frozen. Left wraps from 0 to 11.
						if (selectionCount != 9) {
							gameState.fieldCursor--;
						}
						if (gameState.fieldCursor == -1) {
							gameState.fieldCursor = 11;
							return;
						}
					}
				} else {
					// Right wraps from 11 to 0.
					if (selectionCount != 9) {
						gameState.fieldCursor++;
					}
					if (gameState.fieldCursor == 12) {
						gameState.fieldCursor = 0;
						return;
					}
				}
				return;
			case 2006:
				// The right soft key goes back only when the screen was reached from the pause
				// menu.
				if (keyCode == -7 && menuReturnScreen == 1000) {
					screenId = 1013;
					return;
				}
				return;
			case 2007:
				if (keyCode == -7) {
					GameState.statsScroll = 0;
					screenId = 1013;
					return;
				}
				if (keyCode == -4 && !firstInnings) {
					GameState.statsScroll = 0;
					GameState.statsPage = 1;
					return;
				}
				if (keyCode == -3 && !firstInnings) {
					GameState.statsScroll = 0;
					GameState.statsPage = 0;
					return;
				}
				return;
			// Select steps submitScreen from 72 to 73 to 74; at 74 it is ignored. At 75 it returns to
			// the main menu when submitOk is set, or goes back to 74 with the retry count reset.
			case 2500:
				if (keyCode != -6 && keyCode != -5) {
					// On the result page the right soft key returns to the main menu; on the other
					// pages it declines and opens the scorecards. submitScreen restarts at 72
					// either way.
					if (keyCode == -7) {
						if (submitScreen == 75) {
							selectedIndex = 1;
							screenId = 1001;
						} else {
							screenId = 1912;
							scorecardRedraw = true;
						}
						submitScreen = 72;
						return;
					}
					return;
				}
				if (submitScreen == 72) {
					submitScreen = 73;
					return;
				}
				if (submitScreen == 73) {
					submitScreen = 74;
					return;
				}
				if (submitScreen == 74) {
					return;
				}
				if (submitScreen == 75) {
					if (submitOk) {
						submitScreen = 72;
						selectedIndex = 1;
						screenId = 1001;
						return;
					}
					submitScreen = 74;
					connectStep = 0;
					return;
				}
				return;
			case 3500:
				// The right soft key leaves the SMS result for the main menu.
				if (keyCode == -7) {
					screenId = 1001;
					selectedIndex = 1;
				}
				return;
			default:
				// Scrolling moves thumbOffset by one thumbStep per line and keeps scrollTop between
				// 0 and scrollTopMax.
				return;
			}
			// Only cases that ended with break reach this call.
			handleKey(keyCode);
			return;
		}
	}

	// Handles a key press for the screen currently shown
	public final void handleKey(int keyCode)
{
	// In-match key handling for the screens that keyPressed passes on. Each case checks its own
	// keys and either changes GameState and screenId or ignores the key. All writes go straight to
	// GameState's static fields.
	switch (screenId) {
		case 5:
			// Key 5 or select starts a delivery only while no ball is in play. Sound stops, a
			// random target on the pitch is chosen, the per-ball state is cleared and the aim
			// screen 6 opens.
			if (((keyCode == KEY_NUM5) || (keyCode == -5)) && (!GameState.ballInPlay)) {
				soundPlayer.stop();
	
				// The unsigned shift keeps the value non-negative, so the remainder is 0..14 and
				// the target lands 1..15 right of pitchX. The same applies below, placing targetY
				// 10..19 below menuTopY.
				GameState.targetX = GameState.pitchX + (random.nextInt() >>> 1) % 15 + 1;
				// The base here is pitchY: (n >>> 1) % 10 is 0..9, so targetY is pitchY + 10 to
				// pitchY + 19.
				GameState.targetY = GameState.pitchY + (random.nextInt() >>> 1) % 10 + 10;
				// Bowler types 4 to 7 use spinMode 2 and deliveryType 2; all others use spinMode 0
				// and deliveryType 1.
				GameState.spinMode = ((GameState.bowlerType >= 4) && (GameState.bowlerType <= 7))?2:0;
				GameState.deliveryType = ((GameState.bowlerType >= 4) && (GameState.bowlerType <= 7))?2:1;
				GameState.shotFrame = 0;
				GameState.shotAnimTimer = 0;
				GameState.runsThisBall = 0;
	
				GameState.ballInPlay = false;
				GameState.runUpDistance = 120;
				GameState.selectedShot = 0;
				GameState.shotChosen = false;
				GameState.animTick = 0;
				GameState.batSwung = false;
				GameState.shotKey = 0;
				GameState.wicketType = 0;
				GameState.ballHit = false;
				GameState.ballStopped = false;
				gameState.ballReleased = false;
				screenId = 6;
	
				// From the first ball on, the pause menu's field item stays disabled, as
				// moveCursor and paintMenu check.
				fieldChangeAllowed = false;
				GameState.replayActive = false;
			} else if ((keyCode == KEY_NUM2) || (keyCode == -1)) {
				// While waiting, up or 2 and down or 8 nudge scrollOffset by one.
				GameState.scrollOffset += 1;
			} else if ((keyCode == KEY_NUM8) || (keyCode == -2)) {
				GameState.scrollOffset -= 1;
			}
			break;
		case 6:
			// Aiming is handled only when the user bowls: in every gameMode 3 match, or in
			// gameMode 2 with the computer batting. The first select starts the aim and the second
			// locks it.
			if ((gameMode == 3) || (GameState.cpuBatting == 1)) {

				if (((keyCode == KEY_NUM5) || (keyCode == -5))) {
					if (!GameState.aimStarted) GameState.aimStarted = true;
					else {
						GameState.aimLocked = true;
	
						GameState.pitchedX = GameState.targetX;
						GameState.pitchedY = GameState.targetY;
	
						// Drift depends on the bowling end. From end 1 a target right of the pitch
						// centre gives drift 2; from end 0 a target left of centre gives -2;
						// otherwise drift is 0. For example, pitchX 100 and width 40 put the
						// centre at 120, so target 125 from end 1 gives 2.
						if (GameState.bowlingEnd == 1) {
							if (GameState.targetX > (GameState.pitchX + GameState.pitchWidth / 2)) GameState.ballDrift = 2;
							else GameState.ballDrift = 0;
						} else {
							if (GameState.targetX < (GameState.pitchX + GameState.pitchWidth / 2)) GameState.ballDrift = -2;
							else GameState.ballDrift = 0;
						}
					}
				} else if (keyCode == KEY_STAR) {
					// Star switches the bowling end and moves the bowler to x 50 (end 1) or x 140
					// (end 0).
					GameState.bowlingEnd ^= 1;
					if (GameState.bowlingEnd == 1) GameState.bowlerX = 50;
					else GameState.bowlerX = 140;
				}
			}
			break;
		case 7:
			if ((keyCode == -3) || (keyCode == KEY_NUM4)) {
				// Left and right move bowlLine one step within -10..10.
				if (GameState.bowlLine <= -10) return;
				GameState.bowlLine -= 1;
			} else if ((keyCode == -4) || (keyCode == KEY_NUM6)) {
				if (GameState.bowlLine >= 10) return;
				GameState.bowlLine += 1;
			} else if ((keyCode == -5) || (keyCode == KEY_NUM5)) {
				// With groundOffsetX 0 this gives 76.
				GameState.viewX = (60 + GameState.groundOffsetX) + 16;
				GameState.viewY = 100;
				GameState.animTick = 0;
				// Spinners (types 4 to 7) go straight to the batting screen 8 with the camera
				// reset; other bowlers go to 12.
				if ((GameState.bowlerType >= 4) && (GameState.bowlerType <= 7)) {
					GameState.cutSceneFrame = 0;
					GameState.viewX = 0;
					GameState.viewY = 400;
					screenId = 8;
					GameState.animTick = 0;
				} else {
					screenId = 12;
				}
			}
			break;
		case 8:
			// Digit keys '1'..'9' give choices 1..9 and indexes 0..8. Only the
			// first choice per ball counts, and none once a wicket is set.
			if ((keyCode >= KEY_NUM1) && (keyCode <= KEY_NUM9) && (!GameState.shotChosen) && (GameState.wicketType == 0)) {
				GameState.shotKey = keyCode - KEY_NUM0;
				GameState.selectedShot = GameState.shotKey - 1;
				GameState.shotTimer = 0;
				GameState.shotChosen = true;
			}
			break;
		case 9:
			if ((keyCode >= KEY_NUM1) && (keyCode <= KEY_NUM9) && (!GameState.shotChosen) && (GameState.wicketType == 0)) {
				GameState.shotKey = keyCode - KEY_NUM0;
				GameState.selectedShot = GameState.shotKey - 1;
				GameState.shotTimer = 0;
				GameState.shotChosen = true;
			}
			break;
		case 10:
			// Key 5 or select after an over picks the next bowler and starts the next over.
			if (((keyCode == KEY_NUM5) || (keyCode == -5))) {
				int j;
				if (firstInnings) {
					if (GameState.cpuBatting == 1) {
						// A bowler is eligible with a role below 8, overs below the quota
						// totalOvers / 5, and either not being last over's bowler or having
						// exactly as many quota overs left as the match has overs left. When the
						// computer bats the scan runs from player 10 down, otherwise from player 0
						// up, and the first eligible player is taken.
						for (j = 10; j >= 0; j--) {
							if ((GameState.awayRoles[j] < 8) && (
								(j != GameState.lastBowler) ||
								(GameState.totalOvers / 5 - GameState.bowlingStats[j][0] == GameState.totalOvers - GameState.overs)) &&
								(GameState.bowlingStats[j][0] < GameState.totalOvers / 5)) {
								// In gameMode 2 with the user batting, the bowler is set directly.
								// Otherwise only the chooser's cursor is placed, and the choice is
								// made on screen 2002.
								if ((GameState.cpuBatting == 0) && (gameMode == 2) ) {
									GameState.lastBowler = j;
									GameState.currentBowler = j;
									break;
								}
	
								selectedIndex = j;
								break;
							}
						}
	
					} else {
						for (j = 0; j < 11; j++) {
							if ((GameState.awayRoles[j] < 8) && (
								(j != GameState.lastBowler) ||
								(GameState.totalOvers / 5 - GameState.bowlingStats[j][0] == GameState.totalOvers - GameState.overs)) &&
								(GameState.bowlingStats[j][0] < GameState.totalOvers / 5)) {
								if ((GameState.cpuBatting == 0) && (gameMode == 2) ) {
									GameState.lastBowler = j;
									GameState.currentBowler = j;
									break;
								}
	
								selectedIndex = j;
								break;
							}
						}
					}
					// bowlerType is read from currentBowler, which the scan above changed only in
					// the direct case.
					GameState.bowlerType = GameState.awayRoles[GameState.currentBowler];
				} else {
					if (GameState.cpuBatting == 1) {
						for (j = 10; j >= 0; j--) {
							if ((GameState.homeRoles[j] < 8) && (
								(j != GameState.lastBowler) ||
								(GameState.totalOvers / 5 - GameState.bowlingStatsLive[j][0] == GameState.totalOvers - GameState.overs)) &&
								(GameState.bowlingStatsLive[j][0] < GameState.totalOvers / 5)) {
								if ((GameState.cpuBatting == 0) && (gameMode == 2) ) {
									GameState.lastBowler = j;
									GameState.currentBowler = j;
									break;
								}
	
								selectedIndex = j;
								break;
							}
						}
	
					} else {
						for (j = 0; j < 11; j++) {
							if ((GameState.homeRoles[j] < 8) && (
								(j != GameState.lastBowler) ||
								(GameState.totalOvers / 5 - GameState.bowlingStatsLive[j][0] == GameState.totalOvers - GameState.overs)) &&
								(GameState.bowlingStatsLive[j][0] < GameState.totalOvers / 5)) {
								if ((GameState.cpuBatting == 0) && (gameMode == 2) ) {
									GameState.lastBowler = j;
									GameState.currentBowler = j;
									break;
								}
	
								selectedIndex = j;
								break;
							}
						}
	
					}
					GameState.bowlerType = GameState.homeRoles[GameState.currentBowler];
				}
	
				GameState.ballInPlay = false;
				GameState.spinMode = 0;
				GameState.deliveryType = ((GameState.bowlerType >= 4) && (GameState.bowlerType <= 7))?2:1;
				GameState.runUpDistance = 120;
				GameState.animTick = 0;
	
				// Strike changes ends at the end of every over.
				GameState.striker = (GameState.striker == GameState.batsmanOne)?GameState.batsmanTwo:GameState.batsmanOne;
				gameState.resetState();
				// When the user bats in gameMode 2, the next ball follows directly; otherwise the
				// bowler chooser opens.
				screenId = ((GameState.cpuBatting == 0) && (gameMode == 2))?(5):(2002);
	
				if (screenId == 5) soundPlayer.stop();
				gameState.setupDelivery();
	
				// Only when the user bats in gameMode 2 do the ends alternate each over, moving
				// the bowler between x 50 and x 140.
				if ((gameMode == 2) && (GameState.cpuBatting == 0)) {
					GameState.bowlingEnd ^= 1;
					GameState.bowlerX = GameState.bowlingEnd == 1?50:140;
				}
			}
			break;
		case 11:
			if (gameMode == 3) {
				// Select steps through shotStarted, then shotReady, then sets shotType 5.
				if (((keyCode == -5) || (keyCode == KEY_NUM5))) {
					if (!GameState.shotStarted) {
						GameState.shotStarted = true;
					} else if (!GameState.shotReady) {
						GameState.shotReady = true;
					} else if (GameState.shotReady) {
						GameState.shotType = 5;
					}
				}
				// Key 0 sets shotType from the bowler type while none is set: types 0 to 2 give 1,
				// type 3 gives 2, types 4 and 6 give 3, and types 5 and 7 give 4. Other types
				// leave it 0.
				if ((keyCode == KEY_NUM0) && (GameState.shotType == 0)) {
					switch (GameState.bowlerType) {
						case 0:
						case 1:
						case 2:
							GameState.shotType = 1; break;
						case 3:
							GameState.shotType = 2; break;
						case 4:
						case 6:
							GameState.shotType = 3; break;
						case 5:
						case 7:
							GameState.shotType = 4; break;
					}
				}
			} else if (gameMode == 2) {
				// In gameMode 2 a batting user moves bowlLine here. Otherwise the same shot keys
				// as in gameMode 3 apply.
				if (GameState.cpuBatting == 0) {
					if ((keyCode == -3) || (keyCode == KEY_NUM4)) {
						if (GameState.bowlLine <= -10) return;
						GameState.bowlLine -= 1;
					} else if ((keyCode == -4) || (keyCode == KEY_NUM6)) {
						if (GameState.bowlLine >= 10) return;
						GameState.bowlLine += 1;
					} 
				} else {
					if (((keyCode == -5) || (keyCode == KEY_NUM5))) {
						if (!GameState.shotStarted) {
							GameState.shotStarted = true;
						} else if (!GameState.shotReady) {
							GameState.shotReady = true;
						} else if (GameState.shotReady) {
							GameState.shotType = 5;
						}
					}
					if ((keyCode == KEY_NUM0) && (GameState.shotType == 0)) {
						switch (GameState.bowlerType) {
							case 0:
							case 1:
							case 2:
								GameState.shotType = 1; break;
							case 3:
								GameState.shotType = 2; break;
							case 4:
							case 6:
								GameState.shotType = 3; break;
							case 5:
							case 7:
								GameState.shotType = 4; break;
						}
					}
				}
			}
			break;
		case 13:
			// Skipping the umpire signal routes the ball as the end of drawUmpire does. A wicket
			// goes to screen 11, outcome 10 to the next ball, and outcomes 1 to 7 to the ball
			// result 2003. Anything else goes to the replay, the dismissal screen or popup 1.
			if (((keyCode == -6) || (keyCode == -5))) {
				umpireTick = umpireFrame = 0;
				if (GameState.wicketFallen) {
					screenId = 11;
					GameState.wicketTimer = 0;
				} else {
					GameState.viewX = 0;
					GameState.viewY = 400;
	
					GameState.shotChosen = false;
					GameState.runTimer = 0;
					GameState.batSwung = false;
					GameState.animTick = 0;
					gameState.ballReleased = false;
	
					if (GameState.ballOutcome == 10) {
						screenId = 5;
						soundPlayer.stop();
						gameState.setupDelivery();
					} else if ((GameState.ballOutcome == 1) || (GameState.ballOutcome == 2) || (GameState.ballOutcome == 3) ||
							(GameState.ballOutcome == 4) || (GameState.ballOutcome == 6) ||
							(GameState.ballOutcome == 5) || (GameState.ballOutcome == 10) || (GameState.ballOutcome == 7)) {
						screenId = 2003;
					} else {
						// showWicketReplay routes through screen 2111 before the wicket screens.
						if (showWicketReplay) {
							screenId = 2111;
							initBallAnimation();
						} else {
							if (ballStopsAtStumps) {
								GameState.dismissalX = 0;
								GameState.dismissalY = 0;
								GameState.dismissalShown = true;
								GameState.viewX = 60 + GameState.groundOffsetX;
								GameState.viewY = 100;
								GameState.animTick = 0;
								screenId = 55;
							} else {
								GameState.popupType = 1;
								GameState.scrollOffset = 0;
								GameState.animTick = 0;
								gameState.popupX = 0;
								gameState.popupY = 0;
								gameState.popupFrame = 0;
								screenId = 14;
							}
						}
					}
				}
			}
			break;
		case 55:
				// Dismissal screen: select or the left soft key starts the next ball.
				if (((keyCode == -5) || (keyCode == -6))) { 
					GameState.animTick = 0;
					gameState.resetState();
					screenId = 5;
					soundPlayer.stop();
					gameState.setupDelivery();
				}
				break;
		case 14:
			if (((keyCode == -6) || (keyCode == -5))) {
			// Popups 1 and 4 lead to the dismissal screen 55.
			if (GameState.popupType == 1 || GameState.popupType == 4) {
				GameState.dismissalX = 0;
				GameState.dismissalY = 0;
				GameState.dismissalShown = true;
				GameState.viewX = 60 + GameState.groundOffsetX;
				GameState.viewY = 100;
				GameState.animTick = 0;
				screenId = 55;
			} else if (GameState.popupType == 2 || GameState.popupType == 3) {
				// Popups 2 and 3 check milestones for the striker. Column 4 moves from 0 to 1 at
				// 50 runs and from 1 to 2 at 100, each time opening the banner 2107 once. For
				// example, a striker on 48 with flag 0 hits a four to 52; the flag becomes 1 and
				// "Half Century" is shown.
				if (((firstInnings) && (GameState.battingStats[GameState.striker][0] >= 50) && (GameState.battingStats[GameState.striker][4] == 0)) ||
					((!firstInnings) && (GameState.battingStatsLive[GameState.striker][0] >= 50) && (GameState.battingStatsLive[GameState.striker][4] == 0))) {
					if (firstInnings)
						GameState.battingStats[GameState.striker][4] = 1; else
						GameState.battingStatsLive[GameState.striker][4] = 1;
					screenId = 2107;
					return;
				} else if (((firstInnings) && (GameState.battingStats[GameState.striker][0] >= 100) && (GameState.battingStats[GameState.striker][4] == 1)) ||
					((!firstInnings) && (GameState.battingStatsLive[GameState.striker][0] >= 100) && (GameState.battingStatsLive[GameState.striker][4] == 1))) {
					if (firstInnings)
						GameState.battingStats[GameState.striker][4] = 2; else
						GameState.battingStatsLive[GameState.striker][4] = 2;
					screenId = 2107;
					return;
				} else {
					// With no milestone, outcome 8 is set and the next ball follows at once.
					GameState.ballOutcome = 8;
					screenId = 5;
					gameState.setupDelivery();
	
					// screenId was set to 5 just above, so these only take effect if setupDelivery
					// moved it to a result screen. The reset below clears the mark again; the result
					// screens draw no popup for it, so their first key goes on with the result.
					if (screenId == 2101) GameState.popupType = 5;
					if (screenId == 2103) GameState.popupType = 6;
				}
			}
			// Reached by every popup except a milestone banner, whose returns above skip it. It
			// clears the popup state.
			soundPlayer.stop();
			GameState.scrollOffset = 0;
			GameState.animTick = 0;
			GameState.popupType = 0;
			gameState.popupX = 0;
			gameState.popupY = 0;
			gameState.popupFrame = 0;
			}
			break;
		case 2101:
			if (((keyCode == -6) || (keyCode == KEY_NUM5) || (keyCode == -5))) {
				matchOver = true;
				// Popup 5 is dismissed in place. Otherwise the first press advances resultStage
				// and the second leaves for the score submission 2500, then 1912 and 1001.
				if (GameState.popupType == 5) {
					GameState.scrollOffset = 0;
					GameState.animTick = 0;
					GameState.popupType = 0;
					gameState.popupX = 0;
					gameState.popupY = 0;
					gameState.popupFrame = 0;
				} else {
					selectedIndex = 1;
					if (GameState.resultStage == 0) GameState.resultStage = 1;
					else {
						GameState.resultStage = 0;
						soundPlayer.stop();
						savedScreen = 1001;
						// A won match offers the online score submission first; its NO opens
						// the scorecards.
						screenId = 2500;
						connectStep = 0;
						scorecardShowing = 1;
						scorecardRedraw = true;
					}
				}
			}
			break;
		case 2102:
		case 2103:
			if (((keyCode == -6) || (keyCode == KEY_NUM5) || (keyCode == -5))) {
				if (screenId == 2103 && GameState.popupType == 6) {
					GameState.scrollOffset = 0;
					GameState.animTick = 0;
					GameState.popupType = 0;
					gameState.popupX = 0;
					gameState.popupY = 0;
					gameState.popupFrame = 0;
				} else {
					umpireTick = 40;
					selectedIndex = 1;
					if (GameState.resultStage == 0) GameState.resultStage = 1;
					else {
						// Same two-press flow as a win but without score submission. The second
						// press shows the scorecards, which then return to the main menu through
						// savedScreen 1001.
						if (screenId == 2103) System.out.println("loss match");
						GameState.resultStage = 0;
						savedScreen = 1001;
						screenId = 1912;
						scorecardShowing = 1;
						scorecardRedraw = true;
					}
				}
			}
			break;
		case 2107:
			if (((keyCode == -6) || (keyCode == -5))) {
				// Closing the milestone banner starts the next ball. An odd runsThisBall, such as
				// 1 or 3, also swaps the striker.
				umpireTick = 0;
				gameState.resetState();
				screenId = 5;
				soundPlayer.stop();
				gameState.setupDelivery();
				if (GameState.runsThisBall % 2 == 1) GameState.striker = (GameState.striker == GameState.batsmanOne)?GameState.batsmanTwo:GameState.batsmanOne;
			} else {
				return;
			}
			break;
		case 2108:
			if (((keyCode == -6) || (keyCode == -5))) {
				// Closing cut scene 7 ("Retired Hurt") leads to the dismissal screen.
				umpireTick = 0;
				GameState.dismissalX = 0;
				GameState.dismissalY = 0;
				GameState.dismissalShown = true;
				GameState.viewX = 60 + GameState.groundOffsetX;
				GameState.viewY = 100;
				GameState.animTick = 0;
				screenId = 55;
			} else {
				return;
			}
			break;
		case 2003:
			if (((keyCode == -6) || (keyCode == -5))) {
				// Ball result: wicketType 1 shows popup 1, wicketType 2 popup 4, a four (outcome
				// 4) popup 2 and a six (outcome 6) popup 3, each with sound 3. wicketType 3 goes
				// straight to the dismissal screen, and anything else starts the next ball. The
				// order of the tests decides which one wins when several hold.
				gameState.resetState();
				if (GameState.wicketType == 1) {
					soundPlayer.play(3);
					GameState.popupType = 1;
					GameState.scrollOffset = 0;
					GameState.animTick = 0;
					gameState.popupX = 0;
					gameState.popupY = 0;
					gameState.popupFrame = 0;
					screenId = 14;
				} else if (GameState.wicketType == 2) {
					soundPlayer.play(3);
					GameState.popupType = 4;
					GameState.scrollOffset = 0;
					GameState.animTick = 0;
					gameState.popupX = 0;
					gameState.popupY = 0;
					gameState.popupFrame = 0;
					screenId = 14;
				} else if (GameState.ballOutcome == 4) {
					soundPlayer.play(3);
					GameState.popupType = 2;
					GameState.scrollOffset = 0;
					GameState.animTick = 0;
					gameState.popupX = 0;
					gameState.popupY = 0;
					gameState.popupFrame = 0;
					screenId = 14;
				} else if (GameState.ballOutcome == 6) {
					soundPlayer.play(3);
					GameState.popupType = 3;
					GameState.scrollOffset = 0;
					GameState.animTick = 0;
					gameState.popupX = 0;
					gameState.popupY = 0;
					gameState.popupFrame = 0;
					screenId = 14;
				} else if (GameState.wicketType == 3) {
					GameState.dismissalX = 0;
					GameState.dismissalY = 0;
					GameState.dismissalShown = true;
					GameState.viewX = 60 + GameState.groundOffsetX;
					GameState.viewY = 100;
					GameState.animTick = 0;
					screenId = 55;
				} else {
					screenId = 5;
					gameState.setupDelivery();
				}
			}
			break;
		case 1912:
			// Each confirming press moves on to the next card and sets scorecardRedraw so that
			// card is drawn once.
			if ((keyCode == -6) || (keyCode == -5)) {
				screenId = 1913;
				scorecardRedraw = true;
			}
			break;	
		case 1913:
			if ((keyCode == -6) || (keyCode == -5)) {
				// firstInnings skips screens 1914 and 1915.
				if(firstInnings) {
					scorecardShowing = 0;
					scorecardRedraw = false;
					if (scorecardFromMenu) {
						screenId = 1013;
						scorecardFromMenu = false;
					} else
						screenId = savedScreen;
				}
				else {
					screenId = 1914;
					scorecardRedraw = true;
				}
			}
			break;
		case 1914:
			if ((keyCode == -6) || (keyCode == -5)) {
					screenId = 1915;
					scorecardRedraw = true;
			}
			break;	
		case 1915:
			if ((keyCode == -6) || (keyCode == -5)) {
				if (matchOver) {
					// Each visit counts; from the fourth on, the flow ends at screen 3500. Below
					// that the form is shown and the flow still continues to the next screen.
					entryRequestCount++;
					if (entryRequestCount >= 4) {
						resultCode = 4;
						selectedIndex = 1;
						screenId = 3500;
						break;
					} else cricket.display.setCurrent(entryForm);
				}
				// Leaving the cards restores the screen that opened them, or the in-match menu
				// when they came from it.
				scorecardShowing = 0;
				scorecardRedraw = false;
				if (scorecardFromMenu) {
					screenId = 1013;
					scorecardFromMenu = false;
				} else
					screenId = savedScreen;
			}
			break;
		case 2111:
			if ((keyCode == -6) || (keyCode == -5)) {
				// At the end of the replay, a ball that stops at the stumps leads to the dismissal
				// screen and any other ball to popup 1.
				if (ballStopsAtStumps) {
					GameState.dismissalX = 0;
					GameState.dismissalY = 0;
					GameState.dismissalShown = true;
					GameState.viewX = 60 + GameState.groundOffsetX;
					GameState.viewY = 100;
					GameState.animTick = 0;
					screenId = 55;
				}
				else {
					GameState.popupType = 1;
					GameState.scrollOffset = 0;
					GameState.animTick = 0;
					gameState.popupX = 0;
					gameState.popupY = 0;
					gameState.popupFrame = 0;
					screenId = 14;
				}
			}
			break;
		}
}
	
	/**
	 * Clearing keyLatch first lets keyPressed treat a held key as a fresh press.
	 */
	public final void keyRepeated(int keyCode)
	{
		keyLatch = 0;
		this.keyPressed(keyCode);
	}
	
	/**
	 * Clearing keyLatch here allows the next press through.
	 */
	public final void keyReleased(int keyCode)
	{
		keyLatch = 0;
	}

// Moves the menu cursor with wrap-around; on the main menu entry 2 is skipped when unavailable
private static void moveCursor(int keyCode, int first, int last) {
    // Key -1 moves up and -2 moves down, wrapping within first..last. Example: with 0..4, up from 0
    // goes to 4.
    if (keyCode == -1) {
        // For example, on screen 1013 with the field item disabled, up from 3 gives 2 and then 1,
        // and down from 1 gives 2 and then 3. On any other screen no item is skipped.
        if (selectedIndex < first + 1) selectedIndex = last;
        else
            selectedIndex -= 1;
        if (selectedIndex == 2 && screenId == 1013 && (gameMode == 2 && GameState.cpuBatting == 0 || !fieldChangeAllowed))
            selectedIndex -= 1;
    } else if (keyCode == -2) {
        if (selectedIndex > last - 1) selectedIndex = first;
        else
            selectedIndex += 1;
        if (selectedIndex == 2 && screenId == 1013 && (gameMode == 2 && GameState.cpuBatting == 0 || !fieldChangeAllowed))
            selectedIndex += 1;
    }
}

public static void loadCutScene()
{
	// Loads one cut-scene image per loading step (33, 34 and 35), each only while it is still
	// null. The cost is spread over frames and later matches reuse the images. A failure is
	// ignored and leaves that image null.
	try
	{
		switch(GameState.loadingStep)
		{
			case 31:
			case 32:
				break;
			case 33:
				if(backdropImage == null)
				{
					backdropImage = Image.createImage("/cutSceneBg.png");
				}
				break;
			case 34:
				if(cutSceneBgTrans == null)
				{
					cutSceneBgTrans = Image.createImage("/cutSceneBgTrans.png");
				}
				break;
			case 35:
				if(cutSceneElementsImage == null)
				{
					cutSceneElementsImage = Image.createImage("/cutSceneElements.png");
				}
				break;
		}
	}
	catch(Exception ex)
	{
	}
}

public static void drawSmallFont(String str, int left, int top, Graphics g, int centered)
{
	// Draws upper-cased text from a sheet of 13 glyphs per row, with cells 4 px wide and 6 px
	// high; each character advances 4 px. The clip shows only the wanted cell (4 px wide for '&',
	// 3 px otherwise) while the sheet is shifted under it. For example, 'A' (65) is glyph 33,
	// column 7 row 2, so the sheet is drawn 28 px left and 12 px up.
	if(smallFont1 == null)
	{
		try
		{
			smallFont1 = Image.createImage("/smallfont_1.png");
		}
		catch(Exception ex)
		{
		}
	}

	int charCode;
	int sLen = str.length();


	// centered 1 ignores left and centres on x 120 by half the length; for example, 10 characters
	// give 120 - 20 = 100.
	if(centered == 1)
	{
		left = (240 / 2) - ((sLen / 2) * 4);
	}

	char[] stringCharArray = str.toCharArray();

	for(int i = 0;i < sLen;i++)
	{
		charCode = Character.toUpperCase(stringCharArray[i]);
		// Control characters draw nothing but still take their 4 px slot.
		if(charCode >= 32)
		{
			if(charCode == 38 /* & */)
			{
				g.setClip(left + (i * 4), top, 4, 5);
			}
			else
			{
				g.setClip(left + (i * 4), top, 3, 5);
			}

			if(smallFont1 != null)
			{
				g.drawImage(smallFont1, (left + (i * 4)) - (((charCode - 32) % 13) * 4), top - (((charCode - 32) / 13) * 6), Graphics.TOP | Graphics.LEFT);
			}
		}
	}

	// The full-screen clip is restored for callers, which assume it.
	g.setClip(0, 0, 240, 320);
}

public static void drawSmallFontOrange(String str, int left, int top, Graphics g, int centered)
{
	// Same layout as drawSmallFont but with the orange sheet. Callers draw it over drawSmallFont
	// text to recolour it.
	if(smallFontOrange == null)
	{
		try
		{
			smallFontOrange = Image.createImage("/smallfont_orange.png");
		}
		catch(Exception ex)
		{
		}
	}

	int charCode;
	int sLen = str.length();


	if(centered == 1)
	{
		left = (240 / 2) - ((sLen / 2) * 4);
	}

	char[] stringCharArray = str.toCharArray();

	for(int i = 0;i < sLen;i++)
	{
		charCode = Character.toUpperCase(stringCharArray[i]);
		if(charCode >= 32)
		{
			if(charCode == 38 /* & */)
			{
				g.setClip(left + (i * 4), top, 4, 5);
			}
			else
			{
				g.setClip(left + (i * 4), top, 3, 5);
			}

			if(smallFontOrange != null)
			{
				g.drawImage(smallFontOrange, (left + (i * 4)) - (((charCode - 32) % 13) * 4), top - (((charCode - 32) / 13) * 6), Graphics.TOP | Graphics.LEFT);
			}
		}
	}

	g.setClip(0, 0, 240, 320);
}

private static void drawSmallFontBlack(String str, int left, int top, Graphics g, int centered)
{
	// Uses 6 x 7 cells with a 6 px advance and no upper-casing, so lower-case letters come from
	// their own rows. For example, 'a' (97) is glyph 65, column 0 row 5, so the sheet shifts 35 px
	// up.
	if(smallFontBlack == null)
	{
		try
		{
			smallFontBlack = Image.createImage("/smallfont_black.png");
		}
		catch(Exception ex)
		{
		}
	}

	int charCode;
	int sLen = str.length();


	if(centered == 1)
	{
		// Centred text of 10 characters starts at 120 - 30 = 90.
		left = (240 / 2) - ((sLen / 2) * 6);
	}

	char[] stringCharArray = str.toCharArray();

	for(int i = 0;i < sLen;i++)
	{
		charCode = stringCharArray[i];
		if(charCode >= 32)
		{
			g.setClip(left + (i * 6), top, 6, 7);

			if(smallFontBlack != null)
			{
				g.drawImage(smallFontBlack, (left + (i * 6)) - (((charCode - 32) % 13) * 6), top - (((charCode - 32) / 13) * 7), Graphics.TOP | Graphics.LEFT);
			}
		}
	}

	g.setClip(0, 0, 240, 320);
}


    /** Draws text using the small score font. */
    public static void drawSmallText(String text, int x, int y, Graphics g, int anchor) {
        // Same 6 x 7 grid as drawSmallFontBlack, taken from smallfont.png. Only the anchor HCENTER
        // is handled; it ignores x and centres on 120, so "Skip" starts at 120 - 2 * 6 = 108.
        if (fontImage == null) {
            try {
                fontImage = Image.createImage("/smallfont.png");
            } catch (Exception se) {
            }
        }
        int length = text.length();
        if (anchor == Graphics.HCENTER) {
            x = 120 - (length / 2 * 6);
        }
        char[] chars = text.toCharArray();
        for (int i = 0; i < length; i++) {
            char c;
            if ((c = chars[i]) >= ' ') {
                g.setClip(x + (i * 6), y, 6, 7);
                if (fontImage != null) {
                    g.drawImage(fontImage, x + (i * 6) - (6 * ((c - 32) % 13)), y - (7 * ((c - 32) / 13)), Graphics.TOP | Graphics.LEFT);
                }
            }
        }
        g.setClip(0, 0, 240, 320);
    }

    /** Draws green bitmap text used by menu and status panels. */
    private static void drawGreenText(String text, int x, int y, Graphics g) {
        // Uses 10 x 8 cells, 13 per row. The sheet row is chosen by character code ranges of 13:
        // below 45 at y 1, 45..57 at 9, 58..70 at 17, 71..83 at 25, 84..96 at 33. The column is
        // (code - 32) % 13, with a 1 px left trim. For example, 'A' (65) gives row offset 17 and
        // column 7, so the sheet is drawn 71 px left and 17 px up. Spaces draw nothing but keep
        // their 10 px.
        if (fontGreen == null) {
            try {
                fontGreen = Image.createImage("/font_w_10x8_G.png");
            } catch (Exception se) {
            }
        }
        int length = text.length();
        int sx = 0;
        int sy = 1;
        for (int i = 0; i < length; i++) {
            if (text.charAt(i) != ' ') {
                int c;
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
                if (fontGreen != null) {
                    g.drawImage(fontGreen, x - (10 * (sx % 13)) - 1, y - sy, Graphics.TOP | Graphics.LEFT);
                }
            }
            x += 10;
        }
        g.setClip(0, 0, 240, 320);
    }

    /** Draws white bitmap text used throughout the UI. */
    public static void drawWhiteText(String text, int x, int y, Graphics g) {
        // Same glyph lookup as drawGreenText, with the white sheet.
        if (fontWhite == null) {
            try {
                fontWhite = Image.createImage("/font_w_10x8_W.png");
            } catch (Exception se) {
            }
        }
        int length = text.length();
        int sx = 0;
        int sy = 1;
        for (int i = 0; i < length; i++) {
            if (text.charAt(i) != ' ') {
                int c;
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
                if (fontWhite != null) {
                    g.drawImage(fontWhite, x - (10 * (sx % 13)) - 1, y - sy, Graphics.TOP | Graphics.LEFT);
                }
            }
            x += 10;
        }
        g.setClip(0, 0, 240, 320);
    }

    /** Draws red bitmap text used for headings. */
    public static void drawRedText(String text, int x, int y, Graphics g) {
        // Same glyph lookup as drawGreenText, with the red sheet.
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
                    g.drawImage(fontRed, x - (10 * (sx % 13)) - 1, y - sy, Graphics.TOP | Graphics.LEFT);
                }
            }
            x += 10;
        }
        g.setClip(0, 0, 240, 320);
    }


    /** Confirmation prompt for resetting team statistics. */
    private void drawResetPrompt(Graphics g) {
        // Prompt for screen 1600; keyPressed takes -6 as YES and -7 as NO. The title offset len *
        // 10 / 2 - 15 places it 15 px right of true centre, a pattern most titles here share.
        drawBackground(g);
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
        drawBackground(g);
        // Saving runs over several paints. This paint shows "Saving..." and sets savePending. The next
        // paint saves the slot, so the message is on screen before the save blocks. The paint
        // after that sees saveDone and changes screen.
        if (!saveRequested) {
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
        // This block is checked before the savePending and saveRequested blocks, so each stage runs on a
        // separate paint rather than all in one.
        if (saveDone) {
            // From screen 1200 the game goes to 1900. From anywhere else menuRowsShown and menuLabelsShown are
            // cleared and the game is reset before returning to 1001.
            if (screenId == 1200) {
                screenId = 1900;
            } else {
                menuRowsShown = 0;
                menuLabelsShown = 0;
                screenId = 1001;
                resetGame();
            }
            saveDone = false;
        }
        if (savePending) {
            saveGame(gameMode);
            savePending = false;
            saveRequested = false;
            saveDone = true;
        }
        if (saveRequested) {
            drawGreenText("Saving...", (240 - ("Saving...".length() * 10)) / 2, 200, g);
            savePending = true;
        }
    }

    /** Exit confirmation dialog. */
    private void drawExitPrompt(Graphics g) {
        // Prompt for screen 1900: -6 or -5 quit the midlet and -7 returns to the opening menu.
        drawBackground(g);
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
        // The title and soft-key label come from gameStrings group 6: the title at 0 and the label
        // second from last. The body is helpTexts[1], and on screen 1700 drawScrollList prints
        // every line without a scroll bar.
        drawBackground(g);
        drawWhiteText(new String(gameStrings[6][0]), 120 - (((new String(gameStrings[6][0])).length() * 10) / 2 - 15), 59, g);
        int length = gameStrings[6].length;
        drawScrollList(g, helpTexts[1], 11, 140, 260);
        g.setColor(31, 159, 196);
        g.fillRect(2, 308, 44, 11);
        g.setColor(0);
        g.drawRect(1, 308, 45, 12);
        drawWhiteText(new String(gameStrings[6][length - 2]), 4, 310, g);
    }

    /** Credits screen. */
    private void drawCredits(Graphics g) {
        // Scrolls helpTexts[3] ten lines at a time. With its 47 lines, scrollTopMax is 37 and
        // thumbStep is 135 / 37 = 3.
        drawBackground(g);
        drawWhiteText("Credits", 134 - ("Credits".length() * 10) / 2, 59, g);
        int length = gameStrings[6].length;
        drawScrollList(g, helpTexts[3], 10, 140, 275);
        g.setColor(31, 159, 196);
        g.fillRect(2, 308, 44, 11);
        g.setColor(0);
        g.drawRect(1, 308, 45, 12);
        drawWhiteText(new String(gameStrings[6][length - 2]), 4, 310, g);
    }

    /** Text screen headed STUMPED. */
    private void drawStumpedScreen(Graphics g) {
        // helpTexts[0] has 12 lines shown 10 at a time, so scrollTopMax is 2 and each scroll moves
        // the thumb 120 / 2 = 60 px. The soft-key label comes from gameStrings group 5.
        drawBackground(g);
        drawWhiteText("STUMPED", 134 - ("STUMPED".length() * 10) / 2, 59, g);
        int length = gameStrings[5].length;
        drawScrollList(g, helpTexts[0], 10, 140, 260);
        g.setColor(31, 159, 196);
        g.fillRect(2, 308, 44, 11);
        g.setColor(0);
        g.drawRect(1, 308, 45, 12);
        drawWhiteText(new String(gameStrings[5][length - 2]), 4, 310, g);
    }

    /** Shot picker popup. */
    private void drawShotDemo(Graphics g) {
        // Title and soft key come from gameStrings group 7. The left panel plays the demo for the
        // chosen digit, the right shows the numpad, and the key list below scrolls three lines at
        // a time.
        drawBackground(g);
        drawWhiteText(new String(gameStrings[7][0]), 120 - (((new String(gameStrings[7][0])).length() * 10) / 2 - 15), 59, g);
        int length = gameStrings[7].length;
        g.setColor(149, 198, 215);
        g.fillRect(33, 121, 98, 90);
        g.setColor(176, 45, 45);
        g.drawRect(32, 120, 99, 91);
        GameState.renderer.reset(0, 0);
        if (GameState.shotDemoKey != 0) {
            // While a shot key is selected, one fielder frame is drawn per paint with a short
            // pause between frames. After the last frame the selection, the animation indices and
            // shotDemoPlaying are cleared.
            GameState.renderer.drawFrame(81 + GameState.shotDemoOffsets[GameState.shotDemoIndex][GameState.shotDemoFrame][0], 165 + GameState.shotDemoOffsets[GameState.shotDemoIndex][GameState.shotDemoFrame][1], GameState.shotDemoFrames[GameState.shotDemoIndex][GameState.shotDemoFrame], 0);
            if (GameState.shotDemoFrame < GameState.shotDemoFrames[GameState.shotDemoIndex].length - 1) {
                GameState.shotDemoFrame++;
                sleep(25);
            } else {
                sleep(50);
                GameState.shotDemoFrame = 0;
                GameState.shotDemoIndex = 0;
                GameState.shotDemoKey = 0;
                GameState.shotDemoPlaying = false;
            }
        } else {
            GameState.renderer.drawFrame(81 + GameState.shotDemoOffsets[GameState.shotDemoIndex][GameState.shotDemoFrame][0], 165 + GameState.shotDemoOffsets[GameState.shotDemoIndex][GameState.shotDemoFrame][1], 0, 0);
        }
        g.drawImage(numpadImage, 152, 140, Graphics.TOP | Graphics.LEFT);
        // The key number is 1 + column + row * 3, so key 5 is column 1 row 1 and its highlight box
        // sits at (170, 159).
        for (int i1 = 0; i1 < 3; i1++) {
            for (int i2 = 0; i2 < 3; i2++) {
                if (GameState.shotDemoKey == 1 + i1 + i2 * 3) {
                    g.setColor(16737843);
                    g.drawRect(152 + i1 * 18, 141 + i2 * 18, 12, 11);
                }
                drawWhiteText("" + (1 + i1 + i2 * 3), 155 + i1 * 18, 144 + i2 * 18, g);
            }
        }
        if (GameState.shotDemoKey > 0) {
            drawGreenText(shotNames[GameState.shotDemoKey - 1], 36, 107, g);
        }
        drawScrollList(g, helpTexts[2], 3, 227, 262);
        g.setColor(31, 159, 196);
        g.fillRect(2, 308, 50, 11);
        g.setColor(0);
        g.drawRect(1, 308, 51, 11);
        // The soft key uses the last entry of group 7, while the help screens use the second from
        // last.
        drawWhiteText(new String(gameStrings[7][length - 1]), 5, 310, g);
    }

    /** Team statistics screen. */
    private void drawTeamStats(Graphics g) {
        // Team results table. loadRanking runs on every paint, so the record store is read each
        // frame and a reset shows at once.
        g.setColor(16777215);
        g.fillRect(0, 0, 240, 320);
        g.drawImage(menuSliceImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.drawImage(tableBgImage, 0, 82 + 1, Graphics.TOP | Graphics.LEFT);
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
        loadRanking();
        for (int i1 = 0; i1 < 8; i1++) {
            drawWhiteText(teamCodes[i1], 15, 142 + 15 * i1, g);
            for (int i2 = 0; i2 < 3; i2++) {
                // Wins, losses and ties are drawn at x 75, 140 and 205.
                drawWhiteText("" + teamResults[i1][i2], 15 + 65 * i2 + 60, 142 + 15 * i1, g);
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
        // Chase summary. Balls left is totalOvers * 6 - overs * 6 - balls; for example, 10 overs
        // with 4.3 bowled leaves 60 - 24 - 3 = 33. Runs needed is target - runs.
        drawBackground(g);
        drawWhiteText("Target", 120 - (("Target".length() * 10) / 2 - 15), 39, g);
        drawGreenText("ScoreBoard", 120 - (("ScoreBoard").length() * 10) / 2, 6, g);
        drawGreenText("Score  : " + GameState.runs + "/" + GameState.wickets, 10, 20, g);
        drawGreenText("Overs  : " + GameState.overs + "." + GameState.balls, 10, 30, g);
        drawGreenText("Target : " + GameState.target, 10, 40, g);
        // The fixed strings inside length() only set the centring width, so each line is centred
        // as if it had that length.
        drawGreenText((GameState.target - GameState.runs) + " Runs", 120 - (("33 Runs").length() * 10) / 2, 55, g);
        drawGreenText("Required In", 120 - (("Required in").length() * 10) / 2, 65, g);
        drawGreenText(((GameState.totalOvers * 6) - (GameState.overs * 6) - GameState.balls) + " Balls,", 120 - (("30 balls,").length() * 10) / 2, 75, g);
        // Wickets in hand count retiredHurt as lost as well as wickets.
        drawGreenText((10 - (GameState.wickets + GameState.retiredHurt)) + " Wickets", 120 - (("7 Wickets").length() * 10) / 2, 85, g);
        drawGreenText("In hand.", 120 - (("in hand").length() * 10) / 2, 95, g);
        g.setColor(31, 159, 196);
        g.fillRect(120 - (("Press Key 5").length() * 10) / 2 - 3, 308, 117, 11);
        g.setColor(0);
        g.drawRect(120 - (("Press Key 5").length() * 10) / 2 - 4, 308, 118, 12);
        drawWhiteText("Press Key 5", 120 - (("Press Key 5").length() * 10) / 2, 310, g);
    }

    /** Transition animation; when it has run its course, switches to the pending screen. */
    private static void drawLoading(Graphics g) {
        // On arrival the pending screen is entered, screen 5 also gets a GameState reset, and the
        // flags are cleared so that a later loading starts clean.
        if (loadingDone) {
            screenId = pendingScreen;
            if (screenId == 5) {
                gameState.reset();
            }
            loadingDone = false;
            pendingScreen = 0;
            return;
        }
        if (loadingRunning) {
            // loadingStep only advances when the pending screen is 5 or 1400. For any other pending
            // screen this animation does not count toward its end.
            switch (pendingScreen) {
                case 5:
                    GameState.loadingStep++;
                    GameState.loadNextStep();
                    break;
                case 1400:
                    GameState.loadingStep++;
                    GameState.loadNextStep();
                    break;
                default:
                    break;
            }
            if (GameState.loadingStep >= 37) {
                loadingRunning = false;
                loadingShown = false;
                loadingDone = true;
            }
        }
        // The first paint with loadingShown only draws. Advancing starts on the next paint, after
        // loadingRunning is set. The frame cycles through 583..586.
        if (loadingShown) {
            GameState.renderer.setOffset(0, 400);
            GameState.renderer.drawFrame(57, 650, 583 + (GameState.loadingStep % 4), 0);
            g.setColor(10204767);
            g.drawLine(0, 280, 240, 280);
            loadingRunning = true;
        }
    }

    /** Arms the power play (powerPlayActive 1) once its conditions are met. */
    private static void armPowerPlay() {
        // Every condition must hold. A locked power play, or a used count that has reached its
        // limit, leaves powerPlayActive unchanged.
        if (GameState.powerPlayMode == 1 && GameState.powerPlayLimit > 0 && GameState.powerPlaysUsed < GameState.powerPlayLimit && GameState.powerPlayActive == 0 && !GameState.powerPlayLocked) {
            GameState.powerPlayActive = 1;
        }
    }

    /** Match details overlay. */
    private void drawMatchDetails(Graphics g) {
        // Match details for 1216 and 1219. sleep(150) stalls each paint and slows the flag
        // animation. The flag source x is (flagFrame + team * 4) * 43; for example, Ind (2) on
        // frame 1 gives 9 * 43 = 387.
        drawBackground(g);
        sleep(150);
        drawWhiteText("Match details", 120 - (("Match details".length() * 10) / 2 - 15), 59, g);
        // Save slot (gameMode) 3 labels the two sides Player 1 and Player 2 instead of My Team and Opponent.
        if (gameMode == 3) {
            drawRedText("Player 1", 26, 110, g);
            drawRedText("Player 2", 140, 110, g);
        } else {
            drawRedText("My Team", 28, 128, g);
            drawRedText("Opponent", 140, 128, g);
        }
        g.drawImage(countryButtonImage, 60 - (countryButtonImage.getHeight() / 2 + 5), 139, Graphics.TOP | Graphics.LEFT);
        g.drawImage(countryButtonImage, 180 - (countryButtonImage.getHeight() / 2 + 5), 139, Graphics.TOP | Graphics.LEFT);
        for (int i1 = 0; i1 < teamCodes.length; i1++) {
            if (GameState.homeTeam.equals(teamCodes[i1])) {
                drawSprite(g, countryFlagsImage, 38, 140, 43, 33, (flagFrame + i1 * 4) * 43, 0);
            }
            if (GameState.awayTeam.equals(teamCodes[i1])) {
                drawSprite(g, countryFlagsImage, 158, 140, 43, 33, (flagFrame + i1 * 4) * 43, 0);
            }
        }
        drawRedText(GameState.homeTeam, 42, 184, g);
        drawRedText(GameState.awayTeam, 170, 184, g);
        int i2 = 0;
        // Rows 10 to 12 of gameStrings supply the three labels. The values shown are entry
        // pitchType + 1 of row 10, entry difficulty + 1 of row 11, and the total overs as a
        // number.
        for (int i1 = 10; i1 <= 12; i1++) {
            drawSmallFontBlack(new String(gameStrings[i1][0]), 40, 205 + i2 * 14, g, 0);
            if (i1 == 10) {
                drawSmallFontBlack(new String(gameStrings[10][GameState.pitchType + 1]), 130, 205, g, 0);
            }
            if (i1 == 11) {
                drawSmallFontBlack(new String(gameStrings[11][GameState.difficulty + 1]), 130, 219, g, 0);
            }
            if (i1 == 12) {
                drawSmallFontBlack("" + GameState.totalOvers, 130, 233, g, 0);
            }
            i2++;
        }
        // flagFrame cycles 0..3 to match the 4 frames per team.
        if (flagFrame < 3) {
            flagFrame++;
        } else {
            flagFrame = 0;
        }
        g.setColor(31, 159, 196);
        g.fillRect(120 - (("Press Key 5").length() * 10) / 2 - 3, 308, 117, 11);
        g.setColor(0);
        g.drawRect(120 - (("Press Key 5").length() * 10) / 2 - 4, 308, 118, 12);
        drawWhiteText("Press Key 5", 120 - (("Press Key 5").length() * 10) / 2, 310, g);
    }

    /** Innings end chase summary. */
    private void drawInningsEnd(Graphics g) {
        // Innings break 1225: the same chase figures as drawScoreboard, shifted sideways by
        // GameState.panelX.
        drawBackground(g);
        drawWhiteText("Inning End", 120 - (("Inning End".length() * 10) / 2 - 15), 59, g);
        drawSmallFontBlack("Target : " + GameState.target, 40 + GameState.panelX, 156, g, 0);
        drawSmallFontBlack((GameState.target - GameState.runs) + " Runs", 40 + GameState.panelX, 169, g, 0);
        drawSmallFontBlack("Required In", 40 + GameState.panelX, 182, g, 0);
        drawSmallFontBlack(((GameState.totalOvers * 6) - (GameState.overs * 6) - GameState.balls) + " Balls,", 40 + GameState.panelX, 195, g, 0);
        drawSmallFontBlack((10 - (GameState.wickets + GameState.retiredHurt)) + " Wickets", 40 + GameState.panelX, 208, g, 0);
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
            if (GameState.matchPhase == 5) {
                gameState.paintPhasePopup(g);
            } else {
                drawCutScene(g, 10);
            }
        } else if (screenId == 2102) {
            drawCutScene(g, 11);
        } else if (screenId == 2103) {
            if (GameState.matchPhase == 6) {
                gameState.paintPhasePopup(g);
            } else {
                drawCutScene(g, 12);
            }
        }
        // The man of the match page (event 14) is drawn over the result once the first press has
        // set resultStage, while matchPhase is 0 and resultTimer is positive.
        if (GameState.matchPhase == 0 && GameState.resultStage == 1 && GameState.resultTimer > 0) {
            drawCutScene(g, 14);
        }
    }

    /** Draws milestone banners. */
    private void drawBanner(Graphics g) {
        // Column 4 holds the banner owed: 1 after fifty and 2 after a hundred. Either innings'
        // stats can match.
        if ((GameState.battingStats[GameState.striker][0] >= 50 && GameState.battingStats[GameState.striker][4] == 1) || (GameState.battingStatsLive[GameState.striker][0] >= 50 && GameState.battingStatsLive[GameState.striker][4] == 1)) {
            drawCutScene(g, 1);
            return;
        }
        if ((GameState.battingStats[GameState.striker][0] >= 100 && GameState.battingStats[GameState.striker][4] == 2) || (GameState.battingStatsLive[GameState.striker][0] >= 100 && GameState.battingStatsLive[GameState.striker][4] == 2)) {
            drawCutScene(g, 2);
        }
    }

    /** Adjournment splash shown when rain stops the match. */
    private static void drawAdjourned(Graphics g) {
        // Once the timer passes 50, the splash ends: the ball is cleared and the same match goes
        // on from screen 5.
        if (GameState.rainTimer > 50) {
            GameState.difficulty = 0;
            GameState.rainFrame = 0;
            gameState.reset();
            screenId = 5;
            gameState.start();
            return;
        }
        GameState.renderer.setOffset(GameState.offsetX, GameState.offsetY);
        // rainFlash toggles every paint, and the scroll moves 23 px on every second paint. It passes
        // 240 after 11 steps (253), about 22 paints. Then the timer jumps to 31 to end this phase.
        if (GameState.rainTimer < 30) {
            GameState.rainFlash = !GameState.rainFlash;
            if (!GameState.rainFlash) {
                GameState.scrollOffset += 23;
            }
            if (GameState.scrollOffset > 240) {
                GameState.rainTimer = 31;
                GameState.scrollOffset = 0;
                GameState.rainFlash = false;
            }
            GameState.rainFrame++;
            if (GameState.rainFrame == 4) {
                GameState.rainFrame = 0;
            }
        }
        // With difficulty 3, resetRainAnimation is called on every paint of the splash.
        if (GameState.difficulty == 3) {
            GameState.resetRainAnimation();
        }
        // Backdrop and overlay are both centred on (120, 160). They come from loadCutScene and
        // must be loaded before this screen is shown.
        g.drawImage(backdropImage, 120 - (backdropImage.getWidth() / 2), 160 - (backdropImage.getHeight() / 2), 0);
        g.drawImage(cutSceneBgTrans, 120 - (cutSceneBgTrans.getWidth() / 2), 160 - (cutSceneBgTrans.getHeight() / 2), 0);
        drawWhiteText("Match Adjourned", 120 - (("Match Adjourned".length() * 10) / 2), 160, g);
        drawWhiteText("due to heavy rain", 120 - (("due to heavy rain".length() * 10) / 2), 170, g);
        drawSmallText("Skip", 7, 310, g, 0);
    }

    /**
     * Draws the cut-scene for the event. Cases 1..12 share the backdrop, case 14 paints its own full
     * screen, and event >= 10 gets an "Ok" soft key instead of "Continue".
     */
    private void drawCutScene(Graphics g, int event) {
		// The camera is aimed at the ground's view before anything is drawn. Event 13 with
		// matchPhase 3 also ends the match through GameState.endMatch.
		GameState.viewX = 60 
				+ GameState.groundOffsetX ;

		GameState.viewY = 100;
		GameState.camera.setTarget(
				GameState.viewX, GameState.viewY);
		if (event == 13 && GameState.matchPhase == 3) {
			GameState.endMatch();
		}
		if (event != 14) {
			g.drawImage(backdropImage, 120 - backdropImage.getWidth()
					/ 2, 160 - backdropImage.getHeight() / 2,
					0);
			g.drawImage(cutSceneBgTrans, 120
							- cutSceneBgTrans.getWidth() / 2, 160
							- cutSceneBgTrans.getHeight() / 2,
					0);
		}
		switch (event) {
		case 1:
			drawWhiteText(
					GameState.battingNames[GameState.striker],
					120
							- GameState.battingNames[GameState.striker]
									.length() * 10
							/ 2, 150, g);
			drawWhiteText(
					"scores",
					120
							- "scores".length()
							* 10 / 2, 160, g);

			drawWhiteText(
					"Half Century",
					120
							- "Half Century"
									.length() * 10
							/ 2, 170, g);
			break;
		case 2:
			drawWhiteText(
					GameState.battingNames[GameState.striker],
					120
							- GameState.battingNames[GameState.striker]
									.length() * 10
							/ 2, 150, g);
			drawWhiteText(
					"scores",
					120
							- "scores".length()
							* 10 / 2, 160, g);

			drawWhiteText(
					"Century",
					120
							- "Century".length()
							* 10 / 2, 170, g);
			break;
		

	
		case 7:
			drawWhiteText(
					"Retired Hurt",
					120 - "Retired Hurt".length()
							* 10 / 2, 160,
					g);
			break;
		case 10:
			drawWhiteText(GameState.winnerName
					+ " Wins by", 120 - (GameState.winnerName
					+ " Wins by").length()
					* 10 / 2, 160, g);
			// If the winner is the team held in GameState.homeTeam, the margin is in runs; otherwise it
			// is in wickets left.
			if (GameState.winnerName
					.compareTo(GameState.homeTeam) == 0) {
				// The winning margin in runs is |target - 1 - runs|; for example, target 151 and
				// runs 120 give "30 Runs", and a margin of 1 uses the singular.
				if (Math.abs(GameState.target
						- 1
						- GameState.runs) == 1) {
					drawWhiteText(
							"1 Run",
							120 - "1 Run"
									.length()
									* 10 / 2,
							170, g);
				} else {
					drawWhiteText(
							Math.abs(GameState.target
									- 1 - GameState.runs)
									+ " Runs",
							120 - (Math
									.abs(GameState.target
											- 1 - GameState.runs) + " Runs")
									.length()
									* 10 / 2,
							170, g);
				}
			} else {
				// The wickets margin is 10 - (wickets + retiredHurt), so 9 lost gives "1 Wicket".
				if (GameState.wickets + GameState.retiredHurt == 9) {
					drawWhiteText(
							"1 Wicket",
							120 - "2 wicket"
									.length()
									* 10 / 2,
							170, g);
				} else {
					drawWhiteText(
							(10 - (GameState.wickets + GameState.retiredHurt))
									+ " Wickets",
							120 - "2 wickets"
									.length()
									* 10 / 2,
							170, g);
				}
			}
			break;
		case 11:
			drawWhiteText(
					"TIE GAME",
					120 - "TIE GAME"
							.length() * 10 / 2,
					150, g);
			drawWhiteText(
					"BETWEEN",
					120 - "BETWEEN"
							.length() * 10 / 2,
					160, g);
			drawWhiteText(
					GameState.homeTeam
							+ " AND "
							+ GameState.awayTeam,
					120 - (GameState.homeTeam
							+ " AND " + GameState.awayTeam)
							.length()
							* 10 / 2, 170,
					g);
			break;
		case 12:
			drawWhiteText(GameState.winnerName
					+ " Wins by", 120 - (GameState.winnerName
					+ " Wins by").length()
					* 10 / 2, 160, g);
					
			if (GameState.winnerName
					.compareTo(GameState.homeTeam) == 0) {
				if (Math.abs(GameState.target
						- 1
						- GameState.runs) == 1) {
					drawWhiteText(
							"1 Run",
							120 - "1 Run"
									.length()
									* 10 / 2,
							170, g);
				} else {
					drawWhiteText(
							Math.abs(GameState.target
									- 1 - GameState.runs)
									+ " Runs",
							120 - (Math
									.abs(GameState.target
											- 1 - GameState.runs) + " Runs")
									.length()
									* 10 / 2,
							170, g);
				}
			} else {
				if (GameState.wickets + GameState.retiredHurt == 9) {
					drawWhiteText(
							"1 Wicket",
							120 - "2 wicket"
									.length()
									* 10 / 2,
							170, g);
				} else {
					drawWhiteText(
							(10 - (GameState.wickets + GameState.retiredHurt))
									+ " Wickets",
							120 - "2 wickets"
									.length()
									* 10 / 2,
							170, g);
				}
			}
			break;
		case 14:
			g.drawImage(menuSliceImage, 0, 0,
					Graphics.TOP | Graphics.LEFT);
			g.drawImage(tableBgImage, 0, 81,
					Graphics.TOP | Graphics.LEFT);
			g.drawImage(
					textBoxImage,
					120,
					320 - textBoxImage
							.getHeight(),
					Graphics.HCENTER
							| Graphics.TOP);
			drawWhiteText(
					"Man of the match",
					120
							- (("Man of the match"
									.length()
									* 10
									/ 2 - 16)),
					59, g);
			drawWhiteText(GameState.manOfMatchName, 20, 255, g);
			 // manOfMatchTeam picks battingStats or battingStatsLive; only the values 1 and 2 draw a
			 // stat block.
			 if (GameState.manOfMatchTeam==1) {
				if (!GameState.manOfMatchBowler) {
					drawWhiteText("Total run",
							20, 130, g);
					// Every value lands at x 145: each length term is 5, so 185 - (3 + 5) * 10 / 2
					// = 145.
					drawWhiteText(
							""
									+ GameState.battingStats[GameState.manOfMatchIndex][0],
							185
									- (3 + " runs"
											.length())
									* 10
									/ 2, 130, g);
					drawWhiteText("four",
							20, 160, g);
					drawWhiteText(
							""
									+ GameState.battingStats[GameState.manOfMatchIndex][2],
							185
									- (3 + " four"
											.length())
									* 10
									/ 2, 160, g);
					drawWhiteText("six",
							20, 190, g);
					drawWhiteText(
							""
									+ GameState.battingStats[GameState.manOfMatchIndex][3],
							185
									- (3 + " sixr"
											.length())
									* 10
									/ 2, 190, g);
				} else {
					drawWhiteText(
							"Total Wicket", 20,
							130, g);
					drawWhiteText(
							"" + GameState.manOfMatchWickets,
							185
									- (3 + " runs"
											.length())
									* 10
									/ 2, 130, g);
				}
			} else if (GameState.manOfMatchTeam==2) {
				if (!GameState.manOfMatchBowler) {
					drawWhiteText("Total run",
							20, 130, g);
					drawWhiteText(
							""
									+ GameState.battingStatsLive[GameState.manOfMatchIndex][0],
							185
									- (3 + " runs"
											.length())
									* 10
									/ 2, 130, g);
					drawWhiteText("four",
							20, 160, g);
					drawWhiteText(
							""
									+ GameState.battingStatsLive[GameState.manOfMatchIndex][2],
							185
									- (3 + " four"
											.length())
									* 10
									/ 2, 160, g);
					drawWhiteText("six",
							20, 190, g);
					drawWhiteText(
							""
									+ GameState.battingStatsLive[GameState.manOfMatchIndex][3],
							185
									- (3 + " sixr"
											.length())
									* 10
									/ 2, 190, g);
				} else {
					drawWhiteText(
							"Total Wicket", 20,
							130, g);
					drawWhiteText(
							"" + GameState.manOfMatchWickets,
							185
									- (3 + " runs"
											.length())
									* 10
									/ 2, 130, g);
				}
			}
			g.drawImage(greenButtonImage, 35, 190,
					Graphics.TOP | Graphics.LEFT);

			break;

		}
		// Events 10 and above, the result screens and the man of the match page, get an Ok box;
		// events 1, 2 and 7 get Continue.
		if (event >= 10) {
			g.setColor(31, 159, 196);
			g.fillRect(4, 320 - 13, 32 + 8, 11);
			g.setColor(0, 0, 0);
			g.drawRect(3, 320 - 13, 32 + 9, 12);
			drawWhiteText("Ok", 8 - 1, 320 - 13 + 2,
					g);
		} else {
			g.setColor(31, 159, 196);
			g.fillRect(1, 320 - 12, 81 + 3, 11);
			g.setColor(0, 0, 0);
			g.drawRect(0, 320 - 12, 82 + 3, 12);
			drawWhiteText("Continue", 2, 320 - 10,
					g);
		}
    }

    
    /** Resets the per-match state. */
    private static void resetGame() {
        // Clears timers and ball flags between matches or screens, and puts ballSpeed back to 50
        // and direction to 1.
        GameState.delayCount = GameState.animTick = GameState.tickCount = 0;
        GameState.matchPaused = GameState.ballDead = GameState.ballMissed = GameState.ballBowled = GameState.ballHit = false;
        GameState.ballSpeed = 50;
        GameState.ballDirection = 1;
        gameState.fieldDirty = false;
        GameState.delayCount = 0;
        GameState.matchPaused = false;
        GameState.pauseCount=0;
        umpireTick=0;
        
    }
    
    private static void setUpQuickPlay(int choice) {
        // Fills everything a match needs without user choices: random teams, pitch, ground, toss,
        // overs and both line-ups, then opens the matching details screen.
        try {
            gameMode = choice;
            int homeIndex = 0;
            int awayIndex = 1;
            // Math.abs(n % 7) is 0..6, so the away team, the next one in teamCodes, is 1..7. The
            // two always differ and stay in range; for example, 6 gives SL at home and WI away.
            homeIndex = Math.abs(random.nextInt() % 7);
            awayIndex = homeIndex + 1;
            GameState.homeTeam = new String(teamCodes[homeIndex]);
            GameState.awayTeam = new String(teamCodes[awayIndex]);
            // Pitch type is 0..1, ground 0..2 with offsets 0, 248 or 496, and overs 5, 10, 15 or
            // 20.
            GameState.pitchType = Math.abs(random.nextInt() % 2);
            GameState.groundIndex = Math.abs(random.nextInt() % 3);
            GameState.groundOffsetX = GameState.groundIndex * 248;
            GameState.viewX = 60+ GameState.groundOffsetX;
            GameState.matchPhase = 0;
            GameState.tossResult = Math.abs(random.nextInt() % 2);
            gameState.setBattingFirst(GameState.tossResult == 0 ? 0 : 1);
            GameState.camera.setOrigin(
                    0, 400);
            GameState.totalOvers = 5
                    * (1 + Math.abs(random.nextInt() % 4));
            // loadTeam fills the shared squadNames, squadSkills and squadRoles. The first team must be
            // copied out before the second team is loaded, or both sides end up identical.
            for (int x = 0; x < teamCodes.length; x++) {
	                    if (GameState.homeTeam
	                            .equals(teamCodes[x])) {
	                        gameState.loadTeam(x);
	                    }
	                }
	                for (int x = 0; x < 11; x++) {
	                    GameState.homeNames[x] = gameState.squadNames[x];
	                    GameState.homeSkills[x] = GameState.squadSkills[x];
	                    GameState.homeRoles[x] = GameState.squadRoles[x];
	                }
	                for (int x = 0; x < teamCodes.length; x++) {
	                    if (GameState.awayTeam
	                            .equals(teamCodes[x])) {
	                        gameState.loadTeam(x);
	                    }
	                }
	                for (int x = 0; x < 11; x++) {
	                    GameState.awayNames[x] = gameState.squadNames[x];
	                    GameState.awaySkills[x] = GameState.squadSkills[x];
	                    GameState.awayRoles[x] = GameState.squadRoles[x];
	                }
	                GameState.prepareMatch();
	                // gameMode 2 opens details 1216, whose key 5 starts play. gameMode 3 opens
	                // 1219, whose key 5 goes to the toss.
	                if (gameMode == 2) {
	                    screenId = 1216;
	                } else {
	                    screenId = 1219;
	                }

        } catch (Exception _ex) {
            // On any exception the message is printed and screenId keeps its old value.
            System.out.println("Err in setQuicklay() "
                    + _ex);
        }
    }
    
    private void drawSelectCountry(Graphics g) {

		// Paints the two team boxes; on 1213 the home box follows the cursor and on 1214 the away
		// box does. The painter itself records the choice: homeTeam and homeTeamIndex, or awayTeam
		// and awayTeamIndex, are set from selectedIndex on each paint, so the key handlers only
		// move the cursor. sleep(150) stalls each paint.
		drawBackground(g);
		sleep(150);
		drawWhiteText("Select Country", 120
				- ("Select Country"
						.length()
						* 10
						/ 2 - 15), 64, g);
		// gameMode 3 labels the boxes as two players rather than my team and opponent.
		if (gameMode == 3) {
			drawRedText(
					"Player 1",
					120
							- ("Player ".length()
									* 10 / 2),
					79
							+ countryButtonImage
									.getHeight(), g);
			drawRedText(
					"Player 2",
					120
							- ("Player ".length()
									* 10 / 2),
					115 + countryButtonImage.getHeight() * 2, g);
		} else {
			drawRedText(
					"My Team",
					120
							- ("My Team".length()
									* 10 / 2),
					79
							+ countryButtonImage
									.getHeight(), g);
			drawRedText(
					"Opponent",
					120
							- ("Opponent"
									.length()
									* 10 / 2),
					115 + countryButtonImage.getHeight() * 2, g);
		}
		
	
		if (screenId == 1213) {

			// team boxes
			g.drawImage(countryButtonImage, 120
					- (countryButtonImage.getHeight()
							/ 2 + 5),
					130, Graphics.TOP
							| Graphics.LEFT);
			g.drawImage(
					countryButtonImage,
					120
							- (countryButtonImage
									.getHeight()
									/ 2 + 5),
					170 + countryButtonImage.getHeight(),
					Graphics.TOP | Graphics.LEFT);
			// The active box's arrows use the lit sprite after a left press (arrowToggle) and the
			// plain one otherwise. The inactive box always shows plain arrows.
			if (arrowToggle) {
				drawSprite(g, flagElementsImage, 114, 136
						+ countryButtonImage.getHeight(),
						4, 5, 63, 16);
				drawSprite(g, flagElementsImage, 126, 136
						+ countryButtonImage.getHeight(),
						4, 5, 68, 16);
			} else {
				drawSprite(g, flagElementsImage, 114, 136
						+ countryButtonImage.getHeight(),
						4, 5, 71, 16);
				drawSprite(g, flagElementsImage, 126, 136
						+ countryButtonImage.getHeight(),
						4, 5, 76, 16);
			}
			// second team arrows
			drawSprite(g, flagElementsImage, 114, 210
					+ countryButtonImage.getHeight(), 4, 5,
					71, 16);
			drawSprite(g, flagElementsImage, 126, 210
					+ countryButtonImage.getHeight(), 4, 5,
					76, 16);
			// first team flag
			drawSprite(
					g,
					countryFlagsImage,
					98,
					133,
					43,
					33,
					(flagFrame + (selectedIndex - 1)
							* 4)
							* 43, 0);
			// second team flag
			drawSprite(g, countryFlagsImage, 98, 173
					+ countryButtonImage.getHeight(), 43,
					33,
					(flagFrame + (awayTeamIndex)
							* 4) * 43, 0);

			// blinking corners around the first flag
			if (++blinkTick <= 3) {
				drawSprite(g, flagElementsImage, 95, 128,
						5, 5, 1, 52);
				drawSprite(g, flagElementsImage, 139,
						128, 5, 5, 7, 52);
				drawSprite(g, flagElementsImage, 95, 162,
						5, 5, 1, 58);
				drawSprite(g, flagElementsImage, 139,
						162, 5, 5, 7, 58);
			} else {
				drawSprite(g, flagElementsImage, 96, 129,
						5, 5, 13, 52);
				drawSprite(g, flagElementsImage, 138,
						129, 5, 5, 19, 52);
				drawSprite(g, flagElementsImage, 97, 162,
						5, 5, 13, 58);
				drawSprite(g, flagElementsImage, 138,
						162, 5, 5, 19, 58);

				if (blinkTick >= 6)
					blinkTick = 0;
			}
			try {
				GameState.homeTeam = new String(
						teamCodes[selectedIndex - 1]);
				drawRedText(
						GameState.homeTeam,
						47, 120 + 27, g);
						drawRedText(
								GameState.awayTeam,
								47,
								120 + 67
										+ countryButtonImage
												.getHeight(), g);
			
			} catch (Exception _ex) {
			}
			homeTeamIndex = selectedIndex - 1;
		} else {
			// team boxes
			g.drawImage(countryButtonImage, 120
					- (countryButtonImage.getHeight()
							/ 2 + 5),
					130, Graphics.TOP
							| Graphics.LEFT);
			g.drawImage(
					countryButtonImage,
					120
							- (countryButtonImage
									.getHeight()
									/ 2 + 5),
					170 + countryButtonImage.getHeight(),
					Graphics.TOP | Graphics.LEFT);

			drawSprite(g, flagElementsImage, 114, 136
					+ countryButtonImage.getHeight(), 4, 5,
					71, 16);
			drawSprite(g, flagElementsImage, 126, 136
					+ countryButtonImage.getHeight(), 4, 5,
					76, 16);

			// second team arrows
			if (arrowToggle) {
				drawSprite(g, flagElementsImage, 114, 210
						+ countryButtonImage.getHeight(),
						4, 5, 63, 16);
				drawSprite(g, flagElementsImage, 126, 210
						+ countryButtonImage.getHeight(),
						4, 5, 68, 16);
			} else {
				drawSprite(g, flagElementsImage, 114, 210
						+ countryButtonImage.getHeight(),
						4, 5, 71, 16);
				drawSprite(g, flagElementsImage, 126, 210
						+ countryButtonImage.getHeight(),
						4, 5, 76, 16);
			}

			// flags of both teams
			drawSprite(g, countryFlagsImage, 98, 133, 43,
					33,
					(flagFrame + homeTeamIndex * 4)
							* 43, 0);
			drawSprite(
					g,
					countryFlagsImage,
					98,
					173 + countryButtonImage.getHeight(),
					43,
					33,
					(flagFrame + (selectedIndex - 1)
							* 4)
							* 43, 0);

			try {
				GameState.awayTeam = new String(
						teamCodes[selectedIndex - 1]);
				drawRedText(
						GameState.homeTeam,
						32, 120 + 17, g);
						drawRedText(
								GameState.awayTeam,
								32,
								120 + 77
										+ countryButtonImage
												.getHeight()-20, g);
							
			} catch (Exception _ex) {
			}

			if (++blinkTick <= 3) {
				drawSprite(g, flagElementsImage, 95, 202,
						5, 5, 1, 52);
				drawSprite(g, flagElementsImage, 139,
						202, 5, 5, 7, 52);
				drawSprite(g, flagElementsImage, 95, 236,
						5, 5, 1, 58);
				drawSprite(g, flagElementsImage, 139,
						236, 5, 5, 7, 58);
			} else {
				drawSprite(g, flagElementsImage, 96, 203,
						5, 5, 13, 52);
				drawSprite(g, flagElementsImage, 138,
						203, 5, 5, 19, 52);
				drawSprite(g, flagElementsImage, 97, 236,
						5, 5, 13, 58);
				drawSprite(g, flagElementsImage, 138,
						236, 5, 5, 19, 58);

				if (blinkTick >= 6)

					blinkTick = 0;
			}
			awayTeamIndex = selectedIndex - 1;
		}
		if (flagFrame < 3) {
			++flagFrame;
		} else {
			flagFrame = 0;
		}
		// Leaves coinSide equal to the cursor until the toss overwrites it.
		coinSide = selectedIndex;
		g.setColor(31, 159, 196);
		g.fillRect(2, 309 - 1, 64 + 1, 11);
		g.fillRect(240 - "Back".length() * 10
				- 10, 309 - 1, 41 + 1, 11);
		g.setColor(0, 0, 0);
		g.drawRect(2 - 1, 309 - 1, 65 + 1, 12);
		g.drawRect(
				240
						- "Back".length()
						* 10 - 10 - 1,
				309 - 1, 41 + 2, 12);

		drawWhiteText("Select", 5, 320 - 10, g);
		drawWhiteText("Back", 240
				- "Back".length() * 10 - 7, 320 - 10,
				g);

	
	}
    
    private void drawToss(Graphics g) {


		// Toss call screen: cursor 1 shows HEADS in red and cursor 2 shows TAILS in red. The
		// pointer sprite is drawn twice, 5 px apart, beside the choice.
		drawBackground(g);
		drawRedText(GameState.homeTeam,
				(240 - GameState.homeTeam.length()
						* 10) / 2,
				60 + GameState.offsetY, g);
		drawRedText("Calls", (240 - "Calls".length()
				* 10) / 2, 80 + GameState.offsetY, g);
		drawWhiteText("Toss", 120 - ("Toss".length()
				* 10 / 2 - 15), 60, g);

		if (((selectedIndex)) == 1) {
			drawRedText("HEADS", 90, 128 + GameState.offsetY, g);
			drawGreenText("TAILS", 90, 148 + GameState.offsetY, g);
			drawSprite(g, flagElementsImage, 80,
					127 + GameState.offsetY, 4, 5, 76, 16);
			drawSprite(g, flagElementsImage, 75,
					127 + GameState.offsetY, 4, 5, 76, 16);

		} else {
			drawGreenText("HEADS", 90, 108 + GameState.offsetY
					+ 20, g);
			drawRedText("TAILS", 90, 108 + GameState.offsetY + 40,
					g);
			drawSprite(g, flagElementsImage, 80,
					108 + GameState.offsetY + 40 - 1, 4, 5, 76, 16);
			drawSprite(g, flagElementsImage, 75,
					108 + GameState.offsetY + 40 - 1, 4, 5, 76, 16);
		}

		g.setColor(31, 159, 196);
		g.fillRect(2, 309 - 1, 65 + 1, 11);
		g.fillRect(240 - "Back".length() * 10
				- 10, 309 - 1, 41 + 1, 11 + 33);
		g.setColor(0, 0, 0);
		g.drawRect(2 - 1, 309 - 1, 67, 12);
		g.drawRect(
				240
						- "Back".length()
						* 10 - 10 - 1,
				309 - 1, 41 + 2, 12);

		drawWhiteText("Select", 5, 320 - 10, g);
		drawWhiteText("Back", 240
				- "Back".length() * 10 - 7, 320 - 10,
				g);

	
	}
    
    // draws the region of img starting at (srcX, srcY) into the given rectangle
    public static void drawSprite(Graphics g,
            Image img, int left, int top, int width,
            int height, int srcX, int srcY) {
    	
    	// The clip shows a width x height window at (left, top), and the sheet is drawn shifted by
    	// (srcX, srcY) so that region falls inside it. For example, a flag at srcX 387 is drawn at
    	// left - 387. The full clip is restored afterwards.
    	g.setClip(left, top, width, height);
    	g.drawImage(img, left - srcX, top - srcY,
                Graphics.LEFT | Graphics.TOP);
    	g.setClip(0, 0, 240, 320);
    }
    
    private void drawEndOfOver(Graphics g) {

		// End of over 10. Balls left uses drawScoreboard's formula, and 1 run, 1 ball and 1 wicket
		// get singular wording.
		drawBackground(g);
		// firstInnings shows only score, overs and bowler. The other layout adds the chase figures
		// against target.
		if (firstInnings) {
			drawWhiteText("END OF OVER", 120
					- ("END OF OVER"
							.length() * 10 / 2 - 15),
					59, g);
			drawSmallFontBlack("Score  : " + GameState.runs
					+ "/" + GameState.wickets, 35, 140, g, 0);
			drawSmallFontBlack("Overs  : " + GameState.overs
					+ "." + GameState.balls, 35, 160, g, 0);
			drawSmallFontBlack(
					"Bowler : "
							+ GameState.bowlingNames[GameState.currentBowler],
					35, 180, g, 0);

		} else {
			drawWhiteText("END OF OVER", 120
					- ("END OF OVER"
							.length() * 10 / 2 - 15),
					59, g);

			drawSmallFontBlack("Score  : " + GameState.runs
					+ "/" + GameState.wickets, 35, 120, g, 0);
			drawSmallFontBlack("Overs  : " + GameState.overs
					+ "." + GameState.balls, 35, 135, g, 0);
			drawSmallFontBlack(
					"Target : "
							+ (GameState.target),
					35, 150, g, 0);
			drawSmallFontBlack(
					"Bowler : "
							+ GameState.bowlingNames[GameState.currentBowler],
					35, 165, g, 0);

			if (GameState.target - GameState.runs == 1) {
				drawSmallFontBlack("1 Run Required",
						35, 185, g, 0);
			} else {
				drawSmallFontBlack(
						""
								+ (GameState.target - (GameState.runs))
								+ " Runs Required",
						35, 185, g, 0);
			}
			if (GameState.totalOvers * 6 - (GameState.overs * 6)
					- GameState.balls == 1) {
				drawSmallFontBlack("in 1 Ball,", 35,
						200, g, 0);
			} else {
				drawSmallFontBlack(
						"in "
								+ (GameState.totalOvers * 6 - (GameState.overs * 6) - GameState.balls)
								+ " Balls,", 35,
						200, g, 0);
			}
			if (10 - (GameState.wickets + GameState.retiredHurt) == 1) {
				drawSmallFontBlack(
						"with 1 Wicket", 35, 215,
						g, 0);
				drawSmallFontBlack("in hand.", 35,
						230, g, 0);
			} else {
				drawSmallFontBlack(
						"with "
								+ (10 - (GameState.wickets + GameState.retiredHurt))
								+ " Wickets", 35,
						215, g, 0);
				drawSmallFontBlack("in hand.", 35,
						230, g, 0);
			}
		}
		g.setColor(31, 159, 196);
		g.fillRect(
				120
						- "Press Key 5".length()
								* 10 / 2 - 3,
				309 - 1, 114, 11);
		g.setColor(0, 0, 0);
		g.drawRect(
				120
						- "Press Key 5".length()
								* 10 / 2 - 4,
				309 - 1, 115, 11 + 1);
		drawWhiteText(
				"Press Key 5",
				120
						- "Press Key 5".length()
						* 10 / 2, 320 - 10, g);
	}
    
    private void drawTossResult(Graphics g) {
		try {
			// coin.png holds two 42 x 42 faces side by side. coinSide 1 shows the left face with
			// HEAD and any other value the right face with TAIL. homeTeam is the winner after the
			// toss swap.
			if (coinImage == null) {
				coinImage = Image
						.createImage("/coin.png");
			}
		} catch (Exception ex) {
		}
		drawBackground(g);
		if (coinSide == 1) {
			drawRedText("HEAD", 120
					- "HEAD".length() * 10 / 2, 62 + GameState.offsetY,
					g);
			drawSprite(g, coinImage, 99,
					76 + GameState.offsetY, 42, 42, 0, 0);
		} else {
			drawRedText("TAIL", 120
					- "TAIL".length() * 10 / 2, 62 + GameState.offsetY,
					g);
			drawSprite(g, coinImage, 99,
					76 + GameState.offsetY, 42, 42, 42, 0);
		}
		drawRedText(GameState.homeTeam + " Wins", (240)
				/ 2
				- (GameState.homeTeam + " Wins")
						.length()
				* 10 / 2, 80 + 45 + GameState.offsetY, g);
		drawRedText("Elects to",
				(240 - "Elects to"
						.length() * 10) / 2,
				135 + GameState.offsetY, g);
		int y = 140 + GameState.offsetY;
		if (((selectedIndex)) == 1) {

			drawRedText("Bat", 100, y + 20, g);
			drawGreenText("Bowl", 100, y + 40,
					g);
			drawSprite(g, flagElementsImage, 90, y + 20
					- 1, 4, 5, 76, 16);
			drawSprite(g, flagElementsImage, 85, y + 20
					- 1, 4, 5, 76, 16);
		} else {
			drawGreenText("Bat", 100, y + 20,
					g);
			drawRedText("Bowl", 100, y + 40,
					g);
			drawSprite(g, flagElementsImage, 90, y + 40
					- 1, 4, 5, 76, 16);
			drawSprite(g, flagElementsImage, 85, y + 40
					- 1, 4, 5, 76, 16);

		}

		g.setColor(31, 159, 196);
		g.fillRect(2, 309 - 1, 65 + 1, 11);
		g.fillRect(240 - "Back".length() * 10
				- 10, 309 - 1, 41 + 1, 11);
		g.setColor(0, 0, 0);
		g.drawRect(2 - 1, 309 - 1, 67, 12);
		g.drawRect(
				240
						- "Back".length()
						* 10 - 10 - 1,
				309 - 1, 41 + 2, 12);

		drawWhiteText("Select", 5, 320 - 10, g);
		drawWhiteText("Back", 240
				- "Back".length() * 10 - 7, 320 - 10,
				g);

	
	}

    private static void saveGame(int slot) {
        // Writes one match to store "gamedata" + slot as 45 text records: numbers in decimal,
        // lists as values each followed by ";". deleteSaveGame removes the store for gameMode, and
        // the only caller passes gameMode, so the store here starts empty and gets its
        // placeholders. For example, runs 87 becomes "87" in record 1.
        RecordStore recordstore = null;
        StringBuffer buffer = new StringBuffer(0);
        String placeholder = "Cin";
        deleteSaveGame();
        try {
            recordstore = RecordStore.openRecordStore("gamedata" + slot, true);
            int numRecords = recordstore.getNumRecords();
            if (numRecords == 0) {
                // Fill an empty store with placeholder records so that records 1..45 can be set
                for (int i = 1; i <= 45; i++) {
                    recordstore.addRecord(placeholder.getBytes(), 0, placeholder.getBytes().length);
                }
            }
            // Records 1 to 5 take runs, target, wickets, overs and balls, record 6 takes difficulty,
            // and records 7 to 10 take batsmanOne, batsmanTwo, currentBowler and lastBowler.
            // loadGame reads these same ids into its own fields in the same order.
            String storestring = String.valueOf(GameState.runs);
            recordstore.setRecord(1, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(GameState.target);
            recordstore.setRecord(2, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(GameState.wickets);
            recordstore.setRecord(3, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(GameState.overs);
            recordstore.setRecord(4, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(GameState.balls);
            recordstore.setRecord(5, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(GameState.difficulty);
            recordstore.setRecord(6, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(GameState.batsmanOne);
            recordstore.setRecord(7, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(GameState.batsmanTwo);
            recordstore.setRecord(8, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(GameState.currentBowler);
            recordstore.setRecord(9, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(GameState.lastBowler);
            recordstore.setRecord(10, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = new String(GameState.homeTeam);
            recordstore.setRecord(11, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = new String(GameState.awayTeam);
            recordstore.setRecord(12, storestring.getBytes(), 0, storestring.getBytes().length);
            // Matrices are written row by row; for example, rows {5,2} and {0,1} give "5;2;0;1;".
            // loadGame walks them in the same order and needs the same array shapes.
            for (int i = 0; i < GameState.battingStats.length; i++) {
                for (int j = 0; j < GameState.battingStats[i].length; j++) {
                    buffer.append(GameState.battingStats[i][j] + ";");
                }
            }
            storestring = new String(buffer);
            recordstore.setRecord(13, storestring.getBytes(), 0, storestring.getBytes().length);
            buffer = new StringBuffer(0);
            for (int i = 0; i < GameState.bowlingStats.length; i++) {
                for (int j = 0; j < GameState.bowlingStats[i].length; j++) {
                    buffer.append(GameState.bowlingStats[i][j] + ";");
                }
            }
            storestring = new String(buffer);
            recordstore.setRecord(14, storestring.getBytes(), 0, storestring.getBytes().length);
            buffer = new StringBuffer(0);
            for (int i = 0; i < GameState.homeNames.length; i++) {
                buffer.append(GameState.homeNames[i] + ";");
            }
            storestring = new String(buffer);
            recordstore.setRecord(15, storestring.getBytes(), 0, storestring.getBytes().length);
            buffer = new StringBuffer(0);
            for (int i = 0; i < GameState.awayNames.length; i++) {
                buffer.append(GameState.awayNames[i] + ";");
            }
            storestring = new String(buffer);
            recordstore.setRecord(16, storestring.getBytes(), 0, storestring.getBytes().length);
            if (firstInnings) {
                storestring = "true";
            } else {
                storestring = "false";
            }
            recordstore.setRecord(17, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(GameState.inningsNumber);
            recordstore.setRecord(18, storestring.getBytes(), 0, storestring.getBytes().length);
            buffer = new StringBuffer(0);
            for (int i = 0; i < GameState.homeSkills.length; i++) {
                buffer.append(GameState.homeSkills[i] + ";");
            }
            storestring = new String(buffer);
            recordstore.setRecord(19, storestring.getBytes(), 0, storestring.getBytes().length);
            buffer = new StringBuffer(0);
            for (int i = 0; i < GameState.awaySkills.length; i++) {
                buffer.append(GameState.awaySkills[i] + ";");
            }
            storestring = new String(buffer);
            recordstore.setRecord(20, storestring.getBytes(), 0, storestring.getBytes().length);
            buffer = new StringBuffer(0);
            for (int i = 0; i < GameState.homeNames.length; i++) {
                buffer.append(GameState.homeNames[i] + ";");
            }
            storestring = new String(buffer);
            recordstore.setRecord(21, storestring.getBytes(), 0, storestring.getBytes().length);
            buffer = new StringBuffer(0);
            for (int i = 0; i < GameState.awayNames.length; i++) {
                buffer.append(GameState.awayNames[i] + ";");
            }
            storestring = new String(buffer);
            recordstore.setRecord(22, storestring.getBytes(), 0, storestring.getBytes().length);
            buffer = new StringBuffer(0);
            for (int i = 0; i < GameState.homeRoles.length; i++) {
                buffer.append(GameState.homeRoles[i] + ";");
            }
            storestring = new String(buffer);
            recordstore.setRecord(23, storestring.getBytes(), 0, storestring.getBytes().length);
            buffer = new StringBuffer(0);
            for (int i = 0; i < GameState.awayRoles.length; i++) {
                buffer.append(GameState.awayRoles[i] + ";");
            }
            storestring = new String(buffer);
            recordstore.setRecord(24, storestring.getBytes(), 0, storestring.getBytes().length);
            buffer = new StringBuffer(0);
            for (int i = 0; i < GameState.outStatus.length; i++) {
                buffer.append(GameState.outStatus[i] + ";");
            }
            storestring = new String(buffer);
            recordstore.setRecord(25, storestring.getBytes(), 0, storestring.getBytes().length);
            buffer = new StringBuffer(0);
            for (int i = 0; i < GameState.outStatusLive.length; i++) {
                buffer.append(GameState.outStatusLive[i] + ";");
            }
            storestring = new String(buffer);
            recordstore.setRecord(26, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(GameState.firstInningsOvers);
            recordstore.setRecord(27, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(GameState.totalOvers);
            recordstore.setRecord(28, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(GameState.tossWon ? 1 : 0);
            recordstore.setRecord(29, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(GameState.battingFirst ? 1 : 0);
            recordstore.setRecord(30, storestring.getBytes(), 0, storestring.getBytes().length);
            buffer = new StringBuffer(0);
            for (int i = 0; i < GameState.overRuns.length; i++) {
                for (int j = 0; j < GameState.overRuns[i].length; j++) {
                    buffer.append(GameState.overRuns[i][j] + ";");
                }
            }
            storestring = new String(buffer);
            recordstore.setRecord(31, storestring.getBytes(), 0, storestring.getBytes().length);
            buffer = new StringBuffer(0);
            for (int i = 0; i < GameState.overWickets.length; i++) {
                for (int j = 0; j < GameState.overWickets[i].length; j++) {
                    buffer.append(GameState.overWickets[i][j] + ";");
                }
            }
            storestring = new String(buffer);
            recordstore.setRecord(32, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(GameState.partnershipRuns);
            recordstore.setRecord(33, storestring.getBytes(), 0, storestring.getBytes().length);
            buffer = new StringBuffer(0);
            // Only row 2 of fieldSlots is saved, as 1 or 0 per entry followed by ";".
            for (int i = 0; i < GameState.fieldSlots[2].length; i++) {
                buffer.append((GameState.fieldSlots[2][i] ? 1 : 0) + ";");
            }
            storestring = new String(buffer);
            recordstore.setRecord(34, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(GameState.highScore);
            recordstore.setRecord(35, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(GameState.runs);
            recordstore.setRecord(36, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(GameState.extras);
            recordstore.setRecord(37, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(GameState.partnershipBalls);
            recordstore.setRecord(38, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(GameState.fours);
            recordstore.setRecord(39, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(GameState.sixes);
            recordstore.setRecord(40, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(GameState.wides);
            recordstore.setRecord(41, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(GameState.noBalls);
            recordstore.setRecord(42, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(GameState.byes);
            recordstore.setRecord(43, storestring.getBytes(), 0, storestring.getBytes().length);
            buffer = new StringBuffer(0);
            for (int i = 0; i < GameState.battingStatsLive.length; i++) {
                for (int j = 0; j < GameState.battingStatsLive[i].length; j++) {
                    buffer.append(GameState.battingStatsLive[i][j] + ";");
                }
            }
            storestring = new String(buffer);
            recordstore.setRecord(44, storestring.getBytes(), 0, storestring.getBytes().length);
            buffer = new StringBuffer(0);
            for (int i = 0; i < GameState.bowlingStatsLive.length; i++) {
                for (int j = 0; j < GameState.bowlingStatsLive[i].length; j++) {
                    buffer.append(GameState.bowlingStatsLive[i][j] + ";");
                }
            }
            storestring = new String(buffer);
            recordstore.setRecord(45, storestring.getBytes(), 0, storestring.getBytes().length);
        } catch (Exception ex) {
            System.out.println("Err in saveTwoP : " + ex);
        } finally {
            // Closed on every path, so the next save's deleteSaveGame finds the store closed.
            try {
                // If opening the store failed, recordstore is null and this close throws into the
                // empty catch.
                recordstore.closeRecordStore();
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Reads the records that saveGame writes, by the same fixed ids, back into GameState and
     * firstInnings. Fields are assigned one by one, so the first failure stops the load part
     * way. Causes include a missing record, a placeholder like "Cin" that will not parse as a
     * number, or a list with too few ";" separators. Fields set before that point keep their
     * loaded values and the rest stay unchanged. The exception is only printed.
     */
    private static void loadGame(int slot) {
        // Opening with create set makes an empty store if none exists; the first getRecord then
        // throws and nothing is loaded.
        RecordStore recordstore = null;
        byte[] bytear = null;
        String storestring = null;
        try {
            recordstore = RecordStore.openRecordStore("gamedata" + slot, true);
            bytear = recordstore.getRecord(1);
            GameState.runs = Integer.parseInt(new String(bytear));
            bytear = recordstore.getRecord(2);
            storestring = new String(bytear);
            GameState.target = Integer.parseInt(storestring);
            bytear = recordstore.getRecord(3);
            storestring = new String(bytear);
            GameState.wickets = Byte.parseByte(storestring);
            bytear = recordstore.getRecord(4);
            storestring = new String(bytear);
            GameState.overs = Byte.parseByte(storestring);
            bytear = recordstore.getRecord(5);
            storestring = new String(bytear);
            GameState.balls = Byte.parseByte(storestring);
            bytear = recordstore.getRecord(6);
            GameState.difficulty = Byte.parseByte(new String(bytear));
            bytear = recordstore.getRecord(7);
            storestring = new String(bytear);
            GameState.batsmanOne = Byte.parseByte(storestring);
            bytear = recordstore.getRecord(8);
            storestring = new String(bytear);
            GameState.batsmanTwo = Byte.parseByte(storestring);
            bytear = recordstore.getRecord(9);
            storestring = new String(bytear);
            GameState.currentBowler = Byte.parseByte(storestring);
            bytear = recordstore.getRecord(10);
            storestring = new String(bytear);
            GameState.lastBowler = Byte.parseByte(storestring);
            bytear = recordstore.getRecord(11);
            GameState.homeTeam = new String(bytear);
            bytear = recordstore.getRecord(12);
            GameState.awayTeam = new String(bytear);
            bytear = recordstore.getRecord(13);
            String savestring = new String(bytear);
            for (int i = 0; i < GameState.battingStats.length; i++) {
                for (int j = 0; j < GameState.battingStats[i].length; j++) {
                    // Each token is the text up to the next ";", and the string is then cut after
                    // it; for example, "12;0;" yields 12 and leaves "0;".
                    int separator = savestring.indexOf(";");
                    String token = savestring.substring(0, separator);
                    GameState.battingStats[i][j] = Integer.parseInt(token);
                    savestring = savestring.substring(separator + 1, savestring.length());
                }
            }
            bytear = recordstore.getRecord(14);
            savestring = new String(bytear);
            for (int i = 0; i < GameState.bowlingStats.length; i++) {
                for (int j = 0; j < GameState.bowlingStats[i].length; j++) {
                    int separator = savestring.indexOf(";");
                    String token = savestring.substring(0, separator);
                    GameState.bowlingStats[i][j] = Integer.parseInt(token);
                    savestring = savestring.substring(separator + 1, savestring.length());
                }
            }
            bytear = recordstore.getRecord(15);
            savestring = new String(bytear);
            for (int i = 0; i < GameState.homeNames.length; i++) {
                int separator = savestring.indexOf(";");
                GameState.homeNames[i] = new String(savestring.substring(0, separator));
                savestring = savestring.substring(separator + 1, savestring.length());
            }
            bytear = recordstore.getRecord(16);
            savestring = new String(bytear);
            for (int i = 0; i < GameState.awayNames.length; i++) {
                int separator = savestring.indexOf(";");
                GameState.awayNames[i] = new String(savestring.substring(0, separator));
                savestring = savestring.substring(separator + 1, savestring.length());
            }
            bytear = recordstore.getRecord(17);
            savestring = new String(bytear);
            // Any text other than "true" means the second innings.
            if (savestring.equals("true")) {
                firstInnings = true;
            } else {
                firstInnings = false;
            }
            bytear = recordstore.getRecord(18);
            GameState.inningsNumber = Byte.parseByte(new String(bytear));
            bytear = recordstore.getRecord(19);
            savestring = new String(bytear);
            for (int i = 0; i < GameState.homeSkills.length; i++) {
                int separator = savestring.indexOf(";");
                String token = savestring.substring(0, separator);
                GameState.homeSkills[i] = Byte.parseByte(token);
                savestring = savestring.substring(separator + 1, savestring.length());
            }
            bytear = recordstore.getRecord(20);
            savestring = new String(bytear);
            for (int i = 0; i < GameState.awaySkills.length; i++) {
                int separator = savestring.indexOf(";");
                String token = savestring.substring(0, separator);
                GameState.awaySkills[i] = Byte.parseByte(token);
                savestring = savestring.substring(separator + 1, savestring.length());
            }
            bytear = recordstore.getRecord(21);
            savestring = new String(bytear);
            for (int i = 0; i < GameState.homeNames.length; i++) {
                int separator = savestring.indexOf(";");
                GameState.homeNames[i] = new String(savestring.substring(0, separator));
                savestring = savestring.substring(separator + 1, savestring.length());
            }
            bytear = recordstore.getRecord(22);
            savestring = new String(bytear);
            for (int i = 0; i < GameState.awayNames.length; i++) {
                int separator = savestring.indexOf(";");
                GameState.awayNames[i] = new String(savestring.substring(0, separator));
                savestring = savestring.substring(separator + 1, savestring.length());
            }
            bytear = recordstore.getRecord(23);
            savestring = new String(bytear);
            for (int i = 0; i < GameState.homeRoles.length; i++) {
                int separator = savestring.indexOf(";");
                String token = savestring.substring(0, separator);
                GameState.homeRoles[i] = Byte.parseByte(token);
                savestring = savestring.substring(separator + 1, savestring.length());
            }
            bytear = recordstore.getRecord(24);
            savestring = new String(bytear);
            for (int i = 0; i < GameState.awayRoles.length; i++) {
                int separator = savestring.indexOf(";");
                String token = savestring.substring(0, separator);
                GameState.awayRoles[i] = Byte.parseByte(token);
                savestring = savestring.substring(separator + 1, savestring.length());
            }
            bytear = recordstore.getRecord(25);
            savestring = new String(bytear);
            for (int i = 0; i < GameState.outStatus.length; i++) {
                int separator = savestring.indexOf(";");
                String token = savestring.substring(0, separator);
                GameState.outStatus[i] = Byte.parseByte(token);
                savestring = savestring.substring(separator + 1, savestring.length());
            }
            bytear = recordstore.getRecord(26);
            savestring = new String(bytear);
            for (int i = 0; i < GameState.outStatusLive.length; i++) {
                int separator = savestring.indexOf(";");
                String token = savestring.substring(0, separator);
                GameState.outStatusLive[i] = Byte.parseByte(token);
                savestring = savestring.substring(separator + 1, savestring.length());
            }
            bytear = recordstore.getRecord(27);
            savestring = new String(bytear);
            GameState.firstInningsOvers = Integer.parseInt(savestring);
            bytear = recordstore.getRecord(28);
            savestring = new String(bytear);
            GameState.totalOvers = Integer.parseInt(savestring);
            bytear = recordstore.getRecord(29);
            savestring = new String(bytear);
            if (Integer.parseInt(savestring) == 1) {
                GameState.tossWon = true;
            } else {
                GameState.tossWon = false;
            }
            bytear = recordstore.getRecord(30);
            savestring = new String(bytear);
            if (Integer.parseInt(savestring) == 1) {
                GameState.battingFirst = true;
            } else {
                GameState.battingFirst = false;
            }
            bytear = recordstore.getRecord(31);
            savestring = new String(bytear);
            for (int i = 0; i < GameState.overRuns.length; i++) {
                for (int j = 0; j < GameState.overRuns[i].length; j++) {
                    int separator = savestring.indexOf(";");
                    String token = savestring.substring(0, separator);
                    GameState.overRuns[i][j] = Byte.parseByte(token);
                    savestring = savestring.substring(separator + 1, savestring.length());
                }
            }
            bytear = recordstore.getRecord(32);
            savestring = new String(bytear);
            for (int i = 0; i < GameState.overWickets.length; i++) {
                for (int j = 0; j < GameState.overWickets[i].length; j++) {
                    int separator = savestring.indexOf(";");
                    String token = savestring.substring(0, separator);
                    GameState.overWickets[i][j] = Byte.parseByte(token);
                    savestring = savestring.substring(separator + 1, savestring.length());
                }
            }
            bytear = recordstore.getRecord(33);
            GameState.partnershipRuns = Integer.parseInt(new String(bytear));
            bytear = recordstore.getRecord(34);
            savestring = new String(bytear);
            // Mirrors the save of fieldSlots row 2. A token of 1 is true and any other integer
            // is false.
            for (int i = 0; i < GameState.fieldSlots[2].length; i++) {
                int separator = savestring.indexOf(";");
                String token = savestring.substring(0, separator);
                GameState.fieldSlots[2][i] = Integer.parseInt(token) == 1;
                savestring = savestring.substring(separator + 1, savestring.length());
            }
            bytear = recordstore.getRecord(35);
            GameState.highScore = Integer.parseInt(new String(bytear));
            bytear = recordstore.getRecord(36);
            GameState.runs = Integer.parseInt(new String(bytear));
            bytear = recordstore.getRecord(37);
            GameState.extras = Integer.parseInt(new String(bytear));
            bytear = recordstore.getRecord(38);
            GameState.partnershipBalls = Integer.parseInt(new String(bytear));
            bytear = recordstore.getRecord(39);
            GameState.fours = Integer.parseInt(new String(bytear));
            bytear = recordstore.getRecord(40);
            GameState.sixes = Integer.parseInt(new String(bytear));
            bytear = recordstore.getRecord(41);
            GameState.wides = Integer.parseInt(new String(bytear));
            bytear = recordstore.getRecord(42);
            GameState.noBalls = Integer.parseInt(new String(bytear));
            bytear = recordstore.getRecord(43);
            GameState.byes = Integer.parseInt(new String(bytear));
            bytear = recordstore.getRecord(44);
            savestring = new String(bytear);
            for (int i = 0; i < GameState.battingStatsLive.length; i++) {
                for (int j = 0; j < GameState.battingStatsLive[i].length; j++) {
                    int separator = savestring.indexOf(";");
                    String token = savestring.substring(0, separator);
                    GameState.battingStatsLive[i][j] = Integer.parseInt(token);
                    savestring = savestring.substring(separator + 1, savestring.length());
                }
            }
            bytear = recordstore.getRecord(45);
            savestring = new String(bytear);
            for (int i = 0; i < GameState.bowlingStatsLive.length; i++) {
                for (int j = 0; j < GameState.bowlingStatsLive[i].length; j++) {
                    int separator = savestring.indexOf(";");
                    String token = savestring.substring(0, separator);
                    GameState.bowlingStatsLive[i][j] = Integer.parseInt(token);
                    savestring = savestring.substring(separator + 1, savestring.length());
                }
            }
            recordstore.closeRecordStore();
        } catch (Exception ex) {
            System.out.println("Err in getTwoP : " + ex);
        }
    }

    private void drawBackground(Graphics graphics) {
        // White fill, header slice and the white text panel. A missing image is printed and the
        // rest of the screen still draws.
        graphics.setColor(16777215);
        graphics.fillRect(0, 0, 240, 320);
        try {
            graphics.drawImage(menuSliceImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(whiteTextBgImage, 11, 94, Graphics.TOP | Graphics.LEFT);
        } catch (Exception ex) {
            System.out.println("eeeeee : " + ex);
        }
    }

	
			private void drawBowlerChoice(Graphics g) {
		                // Bowler chooser 2002 for the fielding side: away players in the first
		                // innings, home players in the second. Rows are green for the cursor,
		                // olive for eligible bowlers and grey otherwise. The red bar is
		                // bowlerTypeStats[role][1] / 5 px wide, so 60 gives 12 px inside the 20 px
		                // box.
		                g.drawImage(menuSliceImage, 0, 0, Graphics.TOP | Graphics.LEFT);
		                g.drawImage(tableBgImage, 0, 33 + GameState.offsetY, Graphics.TOP | Graphics.LEFT);
		                if (firstInnings) {
		                  drawGreenText(GameState.awayTeam, 120 - GameState.awayTeam.length() * 10 / 2, 48 + GameState.offsetY, g);
		                  int row = 0;
		                  for (int player = 0; player < GameState.awayNames.length; player++) {
		                    // Only players whose bowler type is below 8 are listed. row counts
		                    // listed rows so they stack without gaps, but the highlight compares
		                    // selectedIndex with the player index, not the row.
		                    if (GameState.awayRoles[player]<8) {
		                      g.setColor(255, 255, 255);
		                      g.drawLine(5, 63 + GameState.offsetY + row * 14, 172, 63 + GameState.offsetY + row * 14);
		                      if (player == selectedIndex) {
		                        g.setColor(50688);
		                      }
		                      else if ((player != GameState.lastBowler) && (GameState.bowlingStats[player][0] < GameState.totalOvers / 5) || ((GameState.totalOvers / 5 - GameState.bowlingStats[player][0]) == GameState.totalOvers - GameState.overs) ) { g.setColor(5273605);
		                      }
		                      else {g.setColor(125,125,125);
		                      }
		                      g.fillRoundRect(2, 65 + GameState.offsetY + row * 14 - 2, 236, 10, 10, 10);
		                      g.setColor(255, 255, 255);
		                      g.drawRoundRect(2, 65 + GameState.offsetY + row * 14 - 2, 236, 10, 10, 10);
		                      drawSmallFont(GameState.awayNames[player], 5, 66 + GameState.offsetY + row * 14, g, 0);
		                      drawSmallFont(GameState.bowlerTypeNames[GameState.awayRoles[player]], 110, 66 + GameState.offsetY + row * 14, g, 0);
		                      // bowlers who may not bowl this over are written over in red
		                      if ((player == GameState.lastBowler) ||  (GameState.bowlingStats[player][0] >= GameState.totalOvers / 5) ) {
		                        drawSmallFontOrange(GameState.awayNames[player], 5, 66 + GameState.offsetY + row * 14, g, 0);
		                        drawSmallFontOrange(GameState.bowlerTypeNames[GameState.awayRoles[player]], 110, 66 + GameState.offsetY + row * 14, g, 0);
		                      }
		                      g.setColor(0);
		                      g.fillRect(190, 66 + GameState.offsetY + row * 14 + 1, 20, 4);
		                      g.setColor(16711680);
		                      g.fillRect(190, 66 + GameState.offsetY + row * 14 + 2, GameState.bowlerTypeStats[GameState.awayRoles[player]][1] / 5, 2);
		
		                      row++;
		                    }
		                  }
		                }
		                else
		                {
		                  drawGreenText(GameState.homeTeam, 120 - GameState.homeTeam.length() * 10 / 2, 48 + GameState.offsetY, g);
		                  int row = 0;
		                  for (int player = 0; player < GameState.homeNames.length; player++) {
		                    if (GameState.homeRoles[player]<8) {
		                      g.setColor(255, 255, 255);
		                      g.drawLine(5, 63 + GameState.offsetY + row * 14, 172, 63 + GameState.offsetY + row * 14);
		                      if (player == selectedIndex) {
		                        g.setColor(50688);
		                      }
		                      else if ((player != GameState.lastBowler) && (GameState.bowlingStatsLive[player][0] < GameState.totalOvers / 5) || ((GameState.totalOvers / 5 - GameState.bowlingStatsLive[player][0]) == GameState.totalOvers - GameState.overs)) { g.setColor(5273605);
		                      }
		                      else {g.setColor(125,125,125);
		                      }
		                      g.fillRoundRect(2, 65 + GameState.offsetY + row * 14 - 2, 236, 10, 10, 10);
		                      g.setColor(255, 255, 255);
		                      g.drawRoundRect(2, 65 + GameState.offsetY + row * 14 - 2, 236, 10, 10, 10);
		                      drawSmallFont(GameState.homeNames[player], 5, 66 + GameState.offsetY + row * 14, g, 0);
		                      drawSmallFont(GameState.bowlerTypeNames[GameState.homeRoles[player]], 110, 66 + GameState.offsetY + row * 14, g, 0);
		                     
		                      if ((player == GameState.lastBowler) ||  (GameState.bowlingStatsLive[player][0] >= GameState.totalOvers / 5) ) {
		                        drawSmallFontOrange(GameState.homeNames[player], 5, 66 + GameState.offsetY + row * 14, g, 0);
		                        drawSmallFontOrange(GameState.bowlerTypeNames[GameState.homeRoles[player]], 110, 66 + GameState.offsetY + row * 14, g, 0);
		                      }
		                      g.setColor(0);
		                      g.fillRect(190, 66 + GameState.offsetY + row * 14 + 1, 20, 4);
		                      g.setColor(16711680);
		                      g.fillRect(190, 66 + GameState.offsetY + row * 14 + 2, GameState.bowlerTypeStats[GameState.homeRoles[player]][1] / 5, 2);
		                      row++;
		                    }
		                  }
		                }
		                g.setColor(31, 159, 196);
		                g.fillRect(2, 308, 66, 11);
		                g.setColor(0);
		                g.drawRect(1, 308, 67, 12);
		                drawWhiteText("Submit", 4, 310, g);
		                drawWhiteText("Choose Bowler", 120 - ("Choose Bowler".length() * 10 / 2 - 15), 60, g);
		              }
		              
		                private void drawPlayerSelect(Graphics g, String team) {
		                  // Screen 1217 lists the squad, with picks in yellow rows and red text,
		                  // the cursor row in green, and arrows showing which directions remain.
		                  // Screen 1218 lists the eleven of the team passed in.
		                  drawBackground(g);
		                  g.drawImage(tableBgImage, 0, 33 + GameState.offsetY, Graphics.TOP | Graphics.LEFT);
		                  g.setColor(255, 255, 255);
		                  drawWhiteText("Select Player", 120 - ("Select Player".length() * 10 / 2 - 15), 61, g);
		                  if (screenId == 1217)
		                  {
		                    for (int i = 0; i < 17; i++)
		                    {
		                      if (i > 0) {
		                        g.drawLine(5, 53 + GameState.offsetY + i * 10, 234, 53 + GameState.offsetY + i * 10);
		                      }
		
		                    }
		                    // highlight the players already picked
		                    for (int i = squadListTop; i < squadPicks.length; i++)
		                    {
		                      if (squadPicks[i]>0)
		                      {
		                        g.setColor(255, 255, 0);
		                        // Row position is taken relative to squadListTop: entry i sits on
		                        // row i + 1 - squadListTop.
		                        g.fillRoundRect(1, 54 + GameState.offsetY + (i + 1 - squadListTop) * 10 - 2, 238, 10, 10, 10);
		                        g.setColor(255, 255, 255);
		                        g.drawRoundRect(1, 54 + GameState.offsetY + (i + 1 - squadListTop) * 10 - 2, 238, 10, 10, 10);
		                      }
		                    }
		                    g.setColor(50688);
		                    g.fillRoundRect(1, 54 + GameState.offsetY + (squadCursor + 1 - squadListTop) * 10 - 2, 238, 10, 10, 10);
		                    if (squadPicks[squadCursor] == 1) {
		                      g.setColor(255, 255, 0);
		                    }
		                    else {
		                      g.setColor(255, 255, 255);
		                    }
		                    g.drawRoundRect(1, 54 + GameState.offsetY + (squadCursor + 1 - squadListTop) * 10 - 2, 238, 10, 10, 10);
		
		                    drawGreenText(team, 120 - team.length() * 10 / 2, 40 + GameState.offsetY, g);
		                    for (int i = 0; i < gameState.squadNames.length; i++) {
		                      if (squadPicks[(i + squadListTop)] == 1) {
		                        drawRedText(gameState.squadNames[(i + squadListTop)], 35, 55 + GameState.offsetY + (i + 1) * 10, g);
		                      }
		                      else
		                      {
		                        drawWhiteText(gameState.squadNames[(i + squadListTop)], 35, 55 + GameState.offsetY + (i + 1) * 10, g);
		                      }
		                    }
		                    if (profileShown == 1)
		                    {
		                      g.setColor(5273605);
		                      drawPlayerCard(g);
		                      g.setColor(31, 159, 196);
		                      g.fillRect(6, 308, 32, 11);
		                      g.setColor(0);
		                      g.drawRect(5, 308, 33, 12);
		                      drawWhiteText("Ok", 7, 309, g);
		                    }
		                    else
		                    {
		                      g.setColor(31, 159, 196);
		                      g.fillRect(120 - "Press Ok".length() * 10 / 2 - 3, 298, 86, 11);
		                      g.setColor(0);
		                      g.drawRect(120 - "Press Ok".length() * 10 / 2 - 4, 298, 86 +1, 12);
		                      drawWhiteText("Press Ok", 120 - "Press Ok".length() * 10 / 2, 300, g);
		                      // At the first row only the sprite at x 200 is drawn, at the last
		                      // row only the one at x 210, and between them both.
		                      if (squadCursor > 0) {
		                        if (squadCursor >= gameState.squadNames.length - 1) {
		                          drawSprite(g, flagElementsImage, 210, 66 + GameState.offsetY + (squadCursor - squadListTop) * 10, 5, 4, 74, 1);
		                        }
		                        else {
		                          drawSprite(g, flagElementsImage, 210, 66 + GameState.offsetY + (squadCursor - squadListTop) * 10, 5, 4, 74, 1);
		                          drawSprite(g, flagElementsImage, 200, 66 + GameState.offsetY + (squadCursor - squadListTop) * 10, 5, 4, 74, 10);
		                        }
		                      } else {
		                        drawSprite(g, flagElementsImage, 200, 66 + GameState.offsetY + (squadCursor - squadListTop) * 10, 5, 4, 74, 10);
		                      }
		                      g.setColor(31, 159, 196);
		                      g.fillRect(2, 308, 67, 11);
		                      g.fillRect(240 - "Profile".length() * 10 - 5, 308, "Profile".length() * 10 + 7, 11);
		                      g.setColor(0);
		                      g.drawRect(1, 308, 68, 12);
		                      g.drawRect(240 - "Profile".length() * 10 - 6, 308, "Profile".length() * 10 + 8, 12);
		                      drawWhiteText("Submit", 4, 310, g);
		                      drawWhiteText("Profile", 240 - "Profile".length() * 10 - 2, 310, g);
		                    }
		                  }
		                  else
		                  {
		                    for (int i = 0; i < 13; i++)
		                    {
		                      if (i > 0) {
		                        g.drawLine(5, 53 + GameState.offsetY + i * 12, 234, 53 + GameState.offsetY + i * 10);
		                      }
		                    }
		                    // Compared by reference, so the caller must pass the GameState.homeTeam
		                    // object itself. An equal but distinct string takes the team-two
		                    // branch.
		                    if (team == GameState.homeTeam)
		                    {
		                      for (int i = 0; i < GameState.homeNames.length; i++) {
		                        g.setColor(50688);
		                        g.fillRoundRect(1, 54 + GameState.offsetY + (i + 1) * 12 - 2, 238, 12, 10, 10);
		                        g.setColor(255, 255, 255);
		                        g.drawRoundRect(1, 54 + GameState.offsetY + (i + 1) * 12 - 2, 238, 12, 10, 10);
		                        drawWhiteText(GameState.homeNames[i], 35, 55 + GameState.offsetY + (i + 1) * 12, g);
		                      }
		                      g.setColor(31, 159, 196);
		                      g.fillRect(6, 308, 49, 11);
		                      g.setColor(0);
		                      g.drawRect(5, 308, 50, 12);
		                      drawWhiteText("Next", 7, 309, g);
		                    }
		                    else
		                    {
		                      for (int i = 0; i < GameState.awayNames.length; i++) {
		                        g.setColor(50688);
		                        g.fillRoundRect(1, 54 + GameState.offsetY + (i + 1) * 12 - 2, 238, 12, 10, 10);
		                        g.setColor(255, 255, 255);
		                        g.drawRoundRect(1, 54 + GameState.offsetY + (i + 1) * 12 - 2, 238, 12, 10, 10);
		                        drawWhiteText(GameState.awayNames[i], 35, 55 + GameState.offsetY + (i + 1) * 12, g);
		                      }
		                      g.setColor(31, 159, 196);
		                      g.fillRect(6, 308, 32, 11);
		                      g.setColor(0);
		                      g.drawRect(5, 308, 33, 12);
		                      drawWhiteText("Ok", 7, 310, g);
		                    }
		                    drawGreenText(team, 120 - team.length() * 10 / 2, 40 + GameState.offsetY, g);
		                  }
		                }
		                
	

	private void drawPlayerCard(Graphics g) {
		// The card is centred on (120, 160). With cardSize 112 it spans 224 px from (8, 48).
		// Two outlines are drawn, one pixel outside and one inside the fill.
		g.fillRect(120 - this.cardSize, 160 - this.cardSize, 2 * this.cardSize, 2 * this.cardSize);
		g.setColor(0);
		g.drawRect(120 - this.cardSize - 1, 160 - this.cardSize - 1, 1 + 2 * this.cardSize, 1 + 2 * this.cardSize);
		g.drawRect(120 - this.cardSize, 160 - this.cardSize, 2 * this.cardSize - 1, 2 * this.cardSize - 1);

		if (this.profileShown == 1) {
			// Text starts 35 px below the card top, at y 83 with cardSize 112. The batting bar is
			// (5 - skill) * 5 px, so skill 1 gives 20 px.
			int top = 160 - this.cardSize + 35;
			drawWhiteText("" + gameState.squadNames[squadCursor], 120 - this.cardSize + 5, top + 0, g);
			drawWhiteText("Matches: " + GameState.playerMatches[squadCursor], 120 - this.cardSize + 5, top + 24, g);
			drawWhiteText("Runs: " + GameState.playerRuns[squadCursor], 120 - this.cardSize + 5, top + 36, g);
			drawWhiteText("100's: " + GameState.playerHundreds[squadCursor], 120 - this.cardSize + 5, top + 48, g);
			drawWhiteText("50's: " + GameState.playerFifties[squadCursor], 120 - this.cardSize + 5, top + 60, g);

			drawWhiteText("Avg: " + gameState.playerAverages[squadCursor], 120 - this.cardSize + 5, top + 72, g);
			drawWhiteText("Wkts: " + GameState.playerWickets[squadCursor], 120 - this.cardSize + 5, top + 84, g);
			drawWhiteText("Batting Skill:" , 120 - this.cardSize + 5, top + 96, g);
			g.setColor(0, 0, 0);
			g.fillRect(180, top + 96, 22, 4);
			g.setColor(255, 0, 0);
			g.fillRect(181, top + 96 + 1, (5 - GameState.squadSkills[squadCursor]) * 5, 2);
			drawWhiteText("Type: " + GameState.bowlerTypeNames[GameState.squadRoles[squadCursor]], 120 - this.cardSize + 5, top + 96 + 12, g);
			drawWhiteText("Bowling Skill:" , 120 - this.cardSize + 5, top + 108 + 12, g);
			
			g.setColor(0, 0, 0);
			g.fillRect(180, top + 108 + 12, 22, 4);
			g.setColor(255, 0, 0);
			g.fillRect(181, top + 108 + 13, GameState.bowlerTypeStats[GameState.squadRoles[squadCursor]][1] / 5, 2);
		}
	}


	private void drawUmpire(Graphics g) {
	// The signal is chosen by priority: four, six, wide, wicket, no-ball. If none applies the
	// previous signal stays. The frame advances every 5 paints until the last one, and after 40
	// paints the ball is routed on as a skip key on screen 13 does, apart from stopping the sound.
	try{
		GameState.viewX = 222;
		GameState.viewY = 100;
		umpireTick++;
		GameState.camera.moveTo(GameState.viewX, GameState.viewY);
		// pick the umpire signal from the result of the last ball
		if (GameState.ballOutcome == 4) {
			GameState.umpireSignal = 1;
		}
		else if (GameState.ballOutcome == 6) {
			GameState.umpireSignal = 2;
		}
		else if (GameState.wideRuns != 0) {
			GameState.umpireSignal = 3;
		}
		else if (GameState.wicketFallen) {
			GameState.umpireSignal = 4;
		}
		else if (GameState.noBall) {
			GameState.umpireSignal = 5;
		}
		GameState.camera.drawFrame(GameState.viewX + 60, GameState.viewY + 245, GameState.umpireFrames[GameState.umpireSignal - 1][umpireFrame], 0);
		if (umpireFrame < GameState.umpireFrames[(GameState.umpireSignal - 1)].length - 1) {
			if (umpireTick % 5 == 0)
				umpireFrame += 1;
		}
		drawSmallText("Skip", 7, 310, g, 0);
		g.setColor(0);
		if (umpireTick < 40){
			return;	
		}	
		umpireFrame = 0;
		umpireTick = 0;

		if (GameState.wicketFallen) {
			screenId = 11;
			GameState.wicketTimer = 0;
		}
		else {
			GameState.viewX = 0;
			GameState.viewY = 400;
			GameState.shotChosen = false;
			GameState.runTimer = 0;
			GameState.batSwung = false;
			GameState.animTick = 0;
			gameState.ballReleased = false;
			if (GameState.ballOutcome == 10) {
				screenId = 5;
				gameState.setupDelivery();
			}
			else if ((GameState.ballOutcome == 1) || (GameState.ballOutcome == 2) || (GameState.ballOutcome == 3) || (GameState.ballOutcome == 4) || (GameState.ballOutcome == 6)
					|| (GameState.ballOutcome == 5) || (GameState.ballOutcome == 10) || (GameState.ballOutcome == 7)) {
				screenId = 2003;
			}
			else if (showWicketReplay) {
				screenId = 2111;
				initBallAnimation();
			}
			else if (ballStopsAtStumps) {
				GameState.dismissalX = 0;
				GameState.dismissalY = 0;
				GameState.dismissalShown = true;
				GameState.viewX = 60 + GameState.groundOffsetX;
				GameState.viewY = 100;
				GameState.animTick = 0;
				screenId = 55;
			} else {
				GameState.popupType = 1;
				GameState.scrollOffset = 0;
				GameState.animTick = 0;
				gameState.popupX = 0;
				gameState.popupY = 0;
				gameState.popupFrame = 0;
				screenId = 14;
			}
		}
	}catch(Exception e){
		System.out.println("exception in drawumpire"+e);
		umpireFrame = 0;
		umpireTick = 0;
	}

	}

	
	public static void sleep(int millis) {
		// Sleeps the calling thread, which here is always the painting thread. Interruption is
		// ignored.
		try {
			Thread.sleep(millis);
		} catch (Exception ex) {
		}
	}

	private void drawScrollList(Graphics g, String[] options, int size, int listStartY, int listEndY) {
		// scrollTopMax is the number of lines minus the visible lines, and thumbStep spreads the
		// track height over it so the thumb reaches the track end on the last line. For example,
		// screen 1400 shows 3 of 11 lines over 227..262, giving a maximum of 8 and a step of 4.
		// Rows are 12 px apart on 1300 and 1400 and 11 px otherwise.
		this.scrollTopMax = (options.length - size);
		int listHeight = listEndY - listStartY;

		if (this.scrollTopMax != 0) {
			this.thumbStep = (listHeight / this.scrollTopMax);
		} else {
			this.thumbStep = 0;
		}
		if (screenId != 1700) {
			// Lines scrollTop to scrollTop + size - 1 are drawn, so scrollTop must stay at or
			// below scrollTopMax to index inside options.
			for (int line = this.scrollTop; line < this.scrollTop + size; line++) {
				if (screenId == 1300) {
					drawSmallFontBlack(options[line], 40, 140 + (line - this.scrollTop) * 12, g, 0);
				} else if (screenId == 1400) {
					drawSmallFontBlack(options[line], 40, 227 + (line - this.scrollTop) * 12, g, 0);
				} else if (screenId == 1800) {
					if(!(options[line]).equals(""))
					{
						// lines starting with '!' are shown in red without the marker
						if(((options[line]).charAt(0))=='!')
						{
							drawRedText((options[line]).substring(1), 40, 140 + (line - this.scrollTop) * 11, g);
						} else{
							drawSmallFontBlack(options[line], 40, 140 + (line - this.scrollTop) * 11, g, 0);
						}
					}
				} else {
					drawSmallFontBlack(options[line], 40, 140 + (line - this.scrollTop) * 11, g, 1);
				}
			}
			g.setColor(12237498);
			// The track is three pixels wide at x 209..211 and runs from listStartY to listStartY
			// + thumbStep * scrollTopMax.
			g.drawLine(210, listStartY, 210, listStartY + this.thumbStep * this.scrollTopMax);
			g.drawLine(209, listStartY, 209, listStartY + this.thumbStep * this.scrollTopMax);
			g.drawLine(211, listStartY, 211, listStartY + this.thumbStep * this.scrollTopMax);
			g.drawImage(this.scrollButtonImage, 205, listStartY - 4 + this.thumbOffset, Graphics.TOP | Graphics.LEFT);
		}
		else {
			for (int line = 0; line < options.length; line++) {
				drawSmallFontBlack(options[line], 40, 140 + line * 11, g, 1);
				
			}
		}
	}

	private void drawMatchOptions(Graphics g) {
		// The camera is fixed on ground 1. Option rows sit at y 231, 256 and 281. The left arrow
		// shows while the current row's value is above 1, the right arrow while it is below the
		// last entry.
		GameState.groundOffsetX = 248;
		GameState.viewX = 560;
		GameState.viewY = 20;
		GameState.camera.moveTo(GameState.viewX, GameState.viewY);

		int index = 0;
		// Rows 10 to 12 of gameStrings are the three option rows. optionValues[0..2] picks the
		// shown entry in each, and selectedIndex is 1-based.
		for (int i = 10; i <= 12; i++) {
			g.drawImage(this.greyButtonImage, 0, 231 + index * 25, Graphics.TOP | Graphics.LEFT);
			drawSmallText(new String(gameStrings[i][0]), 15, 231 + 10 + index * 25, g, 0);
			g.drawImage(this.greyButtonImage, 120, 231 + index * 25, Graphics.TOP | Graphics.LEFT);
			
			if (i - 10 == selectedIndex - 1) {
				g.drawImage(this.greenButtonImage, 120, 231 + (selectedIndex - 1) * 25, Graphics.TOP | Graphics.LEFT);
			}
			this.currentOption = this.optionValues[(i - 10)];
			if (this.optionValues[(selectedIndex - 1)] > 1) {
				drawSprite(g, flagElementsImage, 120 + 25, 231 + 10 + (selectedIndex - 1) * 25, 6, 6,
						46, 1);
			}
			// gameStrings[9 + selectedIndex] is the same row as gameStrings[10 + (selectedIndex - 1)]. The
			// right arrow is hidden on its last entry.
			if (this.optionValues[(selectedIndex - 1)] < gameStrings[(9 + selectedIndex)].length - 1) {
				drawSprite(g, flagElementsImage, 120 + 23 + new String(gameStrings[(10 + (selectedIndex - 1))][this.optionValues[(selectedIndex - 1)]])
						.length() * 6 + 15, 231 + 10 + (selectedIndex - 1) * 25, 6, 6, 55, 1);
			}
			drawSmallText(new String(gameStrings[i][this.currentOption]), 155, 231 + 10 + index * 25, g, 0);

			index++;
		}

		g.setColor(31, 159, 196);
		g.fillRect(2, 308, 57, 11);
		g.fillRect(240 - "Back".length() * 10 - 10, 308,
				42, 11);
		g.setColor(0);
		g.drawRect(1, 308, 67, 12);
		g.drawRect(240 - "Back".length() * 10 - 11, 308, 43,
				12);
		drawWhiteText("SUBMIT", 4, 310, g);
		drawWhiteText("Back", 240 - "Back".length() * 10 - 7, 310, g);
	}

    /**
     * gameStrings[screenId - 1000] holds the title at 0, items from 1, and the left and right
     * soft-key labels as the last two entries; each menu screen, 1004 included, reads its own group.
     */
    private void paintMenu(Graphics g)
    {
        // Any exception ends the frame's menu drawing silently with whatever is already drawn,
        // such as a screenId with no entry in gameStrings.
        try
        {
            int group = screenId - 1000;
            g.setColor(16777215);
            g.fillRect(0, 0, 240, 320);
            int entryCount = gameStrings[group].length;
            // Rows 1 to rowLimit - 1 are shown, which is every item; noSavedGame on 1003 and
            // 1004 drops the last one.
            int rowLimit = entryCount - 2;
            if ((screenId == 1003 || screenId == 1004) && noSavedGame)
            {
                rowLimit = entryCount - 3;
            }
            g.setColor(0xffffff);
            g.drawImage(menuSliceImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            if (!titleWhite)
            {
                drawGreenText(new String(gameStrings[group][0]), 120 - (new String(gameStrings[group][0]).length() * 10 / 2 - 15), 59, g);
            } else
            {
                drawWhiteText(new String(gameStrings[group][0]), 120 - (new String(gameStrings[group][0]).length() * 10 / 2 - 15), 59, g);
            }
            g.setColor(255, 255, 255);
            // Reveal: each paint adds one row and toggles titleWhite so the title alternates
            // colour; rows are spaced at half height + 3 during the reveal and height + 1 after
            // it, so a 20 px arrow image gives 13 px then 21 px.
            if (menuRowsShown < rowLimit)
            {
                titleWhite = !titleWhite;
                menuRowsShown++;
                for (int l = 1; l < menuRowsShown; l++)
                {
                    g.drawImage(greyButtonImage, menuX, menuTopY + (l - 1) * (greyButtonImage.getHeight() / 2 + 3), Graphics.TOP | Graphics.LEFT);
                }

            } else
           {
                titleWhite = true;
                for (int i1 = 1; i1 < menuRowsShown; i1++)
                {
                    if (i1 == selectedIndex)
                    {
                        g.drawImage(greenButtonImage, menuX, menuTopY + (i1 - 1) * (greyButtonImage.getHeight() + 1), Graphics.TOP | Graphics.LEFT);
                    } else
                    {
                        g.drawImage(greyButtonImage, menuX, menuTopY + (i1 - 1) * (greyButtonImage.getHeight() + 1), Graphics.TOP | Graphics.LEFT);
                    }
                    // On screen 1013 the second row is covered by inactiveButtonImage when gameMode is 2
                    // while the player bats, or once the first ball is bowled.
                    if (screenId == 1013 && (gameMode == 2 && GameState.cpuBatting == 0 || !fieldChangeAllowed))
                    {
                        g.drawImage(inactiveButtonImage, menuX, menuTopY + 1 * (greyButtonImage.getHeight() + 1), Graphics.TOP | Graphics.LEFT);
                    }
                }

                if (menuLabelsShown < rowLimit)
                {
                    menuLabelsShown++;
                }
                for (int j1 = 1; j1 < menuLabelsShown; j1++)
                {
                    drawWhiteText(new String(gameStrings[group][j1]), menuX + 25, 10 + menuTopY + (j1 - 1) * (greyButtonImage.getHeight() + 1), g);
                    // On the main menu item 5, and on the pause menu item 3, also show the sound
                    // state: white on the selected row, green otherwise.
                    if (screenId == 1001 && j1 == 5 || screenId == 1000 && j1 == 3)
                    {
                        String s = cricket.soundEnabled != 1 ? "OFF" : "ON";
                        if (j1 == selectedIndex)
                        {
                            drawWhiteText(s, 150, 10 + menuTopY + (j1 - 1) * (greyButtonImage.getHeight() + 1), g);
                        } else
                        {
                            drawGreenText(s, 150, 10 + menuTopY + (j1 - 1) * (greyButtonImage.getHeight() + 1), g);
                        }
                    }
                }

            }
            // Each soft-key box is drawn only for a non-empty label: entry count - 2 on the left
            // and count - 1 on the right.
            if (!new String(gameStrings[group][entryCount - 2]).equals(""))
            {
                g.setColor(31, 159, 196);
                
                g.fillRect(2, 308, "XXXXXXX".length() * 10, 11);
                g.setColor(0);
                g.drawRect(1, 308, "XXXXXXX".length() * 10 + 1, 12);
            }
            if (!new String(gameStrings[group][entryCount - 1]).equals(""))
            {
                g.setColor(31, 159, 196);
                g.fillRect(240 - "Back".length() * 10 - 13, 308, 45, 11);
                g.setColor(0);
                g.drawRect(240 - "Back".length() * 10 - 14, 308, 46, 12);
            }
            drawWhiteText(new String(gameStrings[group][entryCount - 2]), 5, 310, g);
            drawWhiteText(new String(gameStrings[group][entryCount - 1]), 240 - new String(gameStrings[group][entryCount - 1]).length() * 10 - 7, 310, g);
        }
        catch (Exception e) { }
    }

    

    

    /**
     * Draws the pitch as three triangles opened by pitchSpread, clipped to the area below y 160 +
     * replayFrame, then the Skip label.
     */
    private void paintReplayPitch(Graphics g)
    {
        g.setColor(13674655);
        g.setClip(0, 160 + replayFrame, 240, 320);
        g.fillTriangle(pitchApexX, pitchApexY - replayFrame, pitchLeftX - pitchSpread, pitchLeftY, pitchRightX + pitchSpread, pitchRightY);
        g.setColor(255, 255, 255);
        g.fillTriangle(creaseApexX, creaseApexY, creaseLeftX - pitchSpread, creaseLeftY + replayFrame, creaseRightX + pitchSpread, creaseRightY + replayFrame);
        g.setColor(13674655);
        g.fillTriangle(creaseInnerApexX, creaseInnerApexY, creaseInnerLeftX - pitchSpread, creaseInnerLeftY + replayFrame, creaseInnerRightX + pitchSpread, creaseInnerRightY + replayFrame);
        g.setColor(255, 255, 255);
        g.drawLine(creaseLeftX - pitchSpread - 5, creaseLeftY + replayFrame, creaseRightX + pitchSpread + 5, creaseRightY + replayFrame);
        // replayFrame stops at 31, which ends the 11..30 motion phases of paintBall and
        // paintWickets.
        if (replayFrame <= 30)
        {
            replayFrame++;
            pitchSpread++;
        }
        g.setClip(0, 0, 240, 320);
        drawSmallText("Skip", 7, 310, g, 0);
    }

    /**
     * Moves and draws the replay ball for the frame that paintReplayPitch has set. The drift flags
     * pick one of four paths, and the replay ends by switching to the dismissal screen 55 or to
     * popup 14.
     */
    private void paintBall(Graphics g)
    {
        // The shadow is drawn first so the ball covers it; it is offset by shadowOffsetX and shadowOffsetY and
        // is half the ball's height.
        g.setColor(115, 115, 115);
        g.fillArc(replayBallX + shadowOffsetX, replayBallY + shadowOffsetY, replayBallWidth, replayBallHeight / 2, 0, 360);
        g.drawArc(replayBallX + shadowOffsetX - 1, replayBallY + shadowOffsetY - 1, replayBallWidth + 1, replayBallHeight / 2 + 1, 0, 360);
        g.drawLine(replayBallX + shadowOffsetX, replayBallY + shadowOffsetY + replayBallHeight / 2 - 1, replayBallX + shadowOffsetX + replayBallWidth, replayBallY + shadowOffsetY + replayBallHeight / 2 - 1);
        g.drawLine(replayBallX + shadowOffsetX, replayBallY + shadowOffsetY + replayBallHeight / 2 - 2, replayBallX + shadowOffsetX + replayBallWidth, replayBallY + shadowOffsetY + replayBallHeight / 2 - 2);
        g.setColor(255, 255, 255);
        g.fillArc(replayBallX, replayBallY, replayBallWidth, replayBallHeight, 0, 360);
        // Frames 11-20: the ball moves down 4 px a frame; on even frames it shrinks by one and,
        // when the ball drifts left or right, the pitch triangles and replayPanX shift 2 px so the
        // view pans with it.
        if (replayFrame > 10 && replayFrame <= 20)
        {
            replayBallY += 4;
            if (replayFrame % 2 == 0)
            {
                if (ballDriftsRight)
                {
                    replayBallWidth--;
                    replayBallHeight--;
                    replayBallX += 2;
                    pitchApexX += 2;
                    pitchLeftX += 2;
                    pitchRightX += 2;
                    creaseApexX += 2;
                    creaseLeftX += 2;
                    creaseRightX += 2;
                    creaseInnerApexX += 2;
                    creaseInnerLeftX += 2;
                    creaseInnerRightX += 2;
                    replayPanX += 2;
                    shadowOffsetY -= 4;
                } else if (ballDriftsLeft)
                {
                    replayBallWidth--;
                    replayBallHeight--;
                    replayBallX -= 2;
                    pitchApexX -= 2;
                    pitchLeftX -= 2;
                    pitchRightX -= 2;
                    creaseApexX -= 2;
                    creaseLeftX -= 2;
                    creaseRightX -= 2;
                    creaseInnerApexX -= 2;
                    creaseInnerLeftX -= 2;
                    creaseInnerRightX -= 2;
                    replayPanX -= 2;
                    shadowOffsetY -= 4;
                } else if (ballGoesStraight)
                {
                    replayBallWidth--;
                    replayBallHeight--;
                    shadowOffsetY -= 4;
                    replayPanX += 2;
                } else if (ballStopsAtStumps)
                {
                    replayBallWidth--;
                    replayBallHeight--;
                    shadowOffsetY -= 4;
                    replayPanX += 2;
                }
            } else if (ballDriftsRight)
            {
                replayBallX++;
            } else if (ballDriftsLeft)
            {
                replayBallX -= 2;
            }
        } else if (replayFrame > 20 && replayFrame <= 30)
        {
            // Frames 21..30: the ball rises 4 px a frame, plus 3 more whenever the matching path's
            // branch runs, so it climbs quickly towards the stumps.
            replayBallY -= 4;
            if (replayFrame % 3 == 0)
            {
                if (ballDriftsRight)
                {
                    replayBallWidth--;
                    replayBallHeight--;
                    replayBallY -= 3;
                    pitchApexX--;
                    pitchLeftX--;
                    pitchRightX--;
                    creaseApexX--;
                    creaseLeftX--;
                    creaseRightX--;
                    creaseInnerApexX--;
                    creaseInnerLeftX--;
                    creaseInnerRightX--;
                    replayBallX--;
                    replayPanX--;
                } else if (ballDriftsLeft)
                {
                    replayBallWidth--;
                    replayBallHeight--;
                    replayBallY -= 3;
                    pitchApexX++;
                    pitchLeftX++;
                    pitchRightX++;
                    creaseApexX++;
                    creaseLeftX++;
                    creaseRightX++;
                    creaseInnerApexX++;
                    creaseInnerLeftX++;
                    creaseInnerRightX++;
                    replayBallX++;
                    replayPanX++;
                } else if (ballGoesStraight)
                {
                    replayPanX--;
                    replayBallWidth--;
                    replayBallHeight--;
                    replayBallY -= 3;
                } else if (ballStopsAtStumps)
                {
                    replayPanX--;
                    replayBallWidth--;
                    replayBallHeight--;
                    replayBallY -= 3;
                }
            } else if (ballDriftsRight)
            {
                replayBallY -= 3;
                pitchApexX--;
                pitchLeftX--;
                pitchRightX--;
                creaseApexX--;
                creaseLeftX--;
                creaseRightX--;
                creaseInnerApexX--;
                creaseInnerLeftX--;
                creaseInnerRightX--;
                replayPanX--;
                replayBallX--;
            } else if (ballDriftsLeft)
            {
                replayBallY -= 3;
                pitchApexX++;
                pitchLeftX++;
                pitchRightX++;
                creaseApexX++;
                creaseLeftX++;
                creaseRightX++;
                creaseInnerApexX++;
                creaseInnerLeftX++;
                creaseInnerRightX++;
                replayPanX++;
                replayBallX += 4;
            } else if (ballGoesStraight)
            {
                replayBallY -= 3;
                replayPanX--;
            } else if (ballStopsAtStumps)
            {
                replayBallY -= 3;
                replayPanX--;
            }
        } else if (ballStopsAtStumps)
        {
            // shadowOffsetY -461 moves the shadow far above the top edge once the ball is above middleStumpY +
            // middleStumpHeight.
            if (replayBallY < middleStumpY + middleStumpHeight)
            {
                shadowOffsetY = -461;
            }
            // Rises 6 px a frame until replayBallY is below middleStumpY + 3, then holds there while the ring
            // is drawn, so the replayBallY < 92 ending further down is not reached on this path.
            if (replayBallY >= middleStumpY + 3)
            {
                replayBallY -= 6;
            } else
            if (replayBallY < middleStumpY + 5)
            {
                if (replayBallY > 0)
                {
                    ballFlashTick++;
                }
                g.setColor(0, 0, 0);
                g.drawArc(replayBallX - 5, replayBallY - 5, replayBallWidth + 13, replayBallHeight + 14, 0, ringAngle);
                g.drawArc(replayBallX - 4, replayBallY - 4, replayBallWidth + 11, replayBallHeight + 12, 0, ringAngle);
                // The ball flashes red on four of every eight ticks; ballFlashTick counts only while
                // replayBallY is positive.
                if (ballFlashTick % 8 == 0 || ballFlashTick % 8 == 1 || ballFlashTick % 8 == 2 || ballFlashTick % 8 == 3)
                {
                    g.setColor(255, 0, 0);
                    g.fillArc(replayBallX, replayBallY, replayBallWidth, replayBallHeight, 0, 360);
                }
                if (ringAngle < 360)
                {
                    ringAngle += 15;
                } else
                {
                    GameState.dismissalX = 0;
                    GameState.dismissalY = 0;
                    GameState.dismissalShown = true;
                    GameState.viewX = 60 + GameState.groundOffsetX;
                    GameState.viewY = 100;
                    GameState.animTick = 0;
                    screenId = 55;
                }
            }
        } else
        {
            // After frame 30, a ball that does not stop at the stumps keeps rising 3 px a paint
            // and narrows by a pixel every 15 px of height once it is well above the stumps.
            replayBallY -= 3;
            if (replayBallY < middleStumpY - 46 && replayBallY % 15 == 0 && replayBallWidth >= 3)
            {
                replayBallWidth--;
                if (replayBallY % 45 == 0 && replayBallWidth >= 3 && replayBallHeight >= 3)
                {
                    replayBallHeight--;
                }
            }
            // Near the stumps the shadow snaps under the ball, then below middleStumpY + 15 a shadowOffsetY of
            // -307 moves it above the top edge.
            if (replayBallY < middleStumpY + 23)
            {
                if (ballDriftsRight)
                {
                    replayBallX++;
                    shadowOffsetY = 10;
                    shadowOffsetX = -4;
                    if (replayBallY < middleStumpY + 15)
                    {
                        shadowOffsetY = -307;
                    }
                } else if (ballDriftsLeft)
                {
                    replayBallX--;
                    shadowOffsetY = 10;
                    shadowOffsetX = 4;
                    if (replayBallY < middleStumpY + 15)
                    {
                        shadowOffsetY = -307;
                    }
                } else if (ballGoesStraight)
                {
                    shadowOffsetY = 10;
                    shadowOffsetX = 4;
                    if (replayBallY < middleStumpY + 15)
                    {
                        shadowOffsetY = -307;
                    }
                }
            }
        }
        // Once the ball climbs above y 92, popup 1 opens. From the start at y 259 this happens on
        // a drifting or straight path after the rising phases.
        if (replayBallY < 92)
        {
            GameState.popupType = 1;
            GameState.scrollOffset = 0;
            GameState.animTick = 0;
            gameState.popupX = 0;
            gameState.popupY = 0;
            gameState.popupFrame = 0;
            screenId = 14;
        }
    }

    

    /**
     * Three stumps at middleStumpX, leftStumpX and rightStumpX (120, 113 and 127 after initBallAnimation),
     * each with a brown band near the top and a blue band 7 px above the base; replayFrame pushes
     * them down with the pitch.
     */
    private void paintWickets(Graphics g)
    {
        g.setColor(255, 255, 255);

        // While the ball is below middleStumpY + 15 the stumps stand with bails; after that the middle
        // stump is replaced by hitStumpImage, mirrored when the ball drifts left and rotated when it
        // goes straight.
        if (replayBallY > middleStumpY + 15)
        {
            g.fillRoundRect(middleStumpX - middleStumpWidth / 2, middleStumpY - middleStumpHeight + replayFrame, middleStumpWidth, middleStumpHeight, 2, 2);
            g.setColor(143, 71, 63);
            g.fillRect(middleStumpX - middleStumpWidth / 2, middleStumpY - middleStumpHeight + replayFrame + 5, middleStumpWidth, 1 + stumpBandGrowth);
            g.setColor(24, 112, 144);
            g.fillRect(middleStumpX - middleStumpWidth / 2, middleStumpY - 7 + replayFrame, middleStumpWidth, 1 + stumpBandGrowth);
        } else if (ballDriftsRight)
        {
            g.drawImage(hitStumpImage, middleStumpX - middleStumpWidth / 2 - 13, middleStumpY - 4, Graphics.TOP | Graphics.LEFT);
        } else if (ballDriftsLeft)
        {
            // Mirrored, the x is moved right by the image width.
            DirectUtils.getDirectGraphics(g).drawImage(hitStumpImage, middleStumpX - middleStumpWidth / 2 - 13 + hitStumpImage.getWidth(), middleStumpY - 4, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
        } else if (ballGoesStraight)
        {
            DirectUtils.getDirectGraphics(g).drawImage(hitStumpImage, middleStumpX - middleStumpWidth / 2 - 13 + hitStumpImage.getWidth(), middleStumpY + middleStumpHeight / 2, Graphics.TOP | Graphics.LEFT, DirectGraphics.ROTATE_270);
        }else if (ballStopsAtStumps)
        {
            g.fillRoundRect(middleStumpX - middleStumpWidth / 2, middleStumpY - middleStumpHeight + replayFrame, middleStumpWidth, middleStumpHeight, 2, 2);
            g.setColor(143, 71, 63);
            g.fillRect(middleStumpX - middleStumpWidth / 2, middleStumpY - middleStumpHeight + replayFrame + 7, middleStumpWidth, 1 + stumpBandGrowth);
            g.setColor(24, 112, 144);
            g.fillRect(middleStumpX - middleStumpWidth / 2, middleStumpY - 7 + replayFrame, middleStumpWidth, 1 + stumpBandGrowth);
        }
        g.setColor(255, 255, 255);
        g.fillRoundRect(leftStumpX - leftStumpWidth / 2, leftStumpY - leftStumpHeight + replayFrame, leftStumpWidth, leftStumpHeight, 2, 2);
        g.setColor(143, 71, 63);
        g.fillRect(leftStumpX - leftStumpWidth / 2, leftStumpY - leftStumpHeight + replayFrame + 7, leftStumpWidth, 1 + stumpBandGrowth);
        g.setColor(24, 112, 144);
        g.fillRect(leftStumpX - leftStumpWidth / 2, leftStumpY - 7 + replayFrame, leftStumpWidth, 1 + stumpBandGrowth);
        g.setColor(255, 255, 255);
        g.fillRoundRect(rightStumpX - rightStumpWidth / 2, rightStumpY - rightStumpHeight + replayFrame, rightStumpWidth, rightStumpHeight, 2, 2);
        g.setColor(143, 71, 63);
        g.fillRect(rightStumpX - rightStumpWidth / 2, rightStumpY - rightStumpHeight + replayFrame + 7, rightStumpWidth, 1 + stumpBandGrowth);
        g.setColor(24, 112, 144);
        g.fillRect(rightStumpX - rightStumpWidth / 2, rightStumpY - 7 + replayFrame, rightStumpWidth, 1 + stumpBandGrowth);
        g.setColor(255, 255, 255);
        if (replayBallY > middleStumpY + 15)
        {
            // Bails are drawn as bars from the left stump to the middle stump and from the middle
            // stump to the right stump, at the stump tops.
            g.fillRoundRect(leftStumpX, leftStumpY - leftStumpHeight + replayFrame, middleStumpX - leftStumpX + middleStumpWidth / 2, middleStumpWidth, 2, 2);
            g.fillRoundRect(middleStumpX, middleStumpY - middleStumpHeight + replayFrame, rightStumpX - middleStumpX + middleStumpWidth / 2, middleStumpWidth, 2, 2);
        } else
        {
            if (!ballStopsAtStumps)
            {
                // Once the ball is within 15 px of the middle stump's base, the bails become two
                // stick images thrown to either side.
                g.drawImage(stickImage, leftStumpX - 18 - stickOffsetX, leftStumpY - leftStumpHeight + replayFrame - 8 + stickOffsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(stickImage, middleStumpX + 20 + stickOffsetX, middleStumpY - middleStumpHeight + replayFrame - 18 + stickOffsetY, Graphics.TOP | Graphics.LEFT);
            } else{
            g.fillRoundRect(leftStumpX, leftStumpY - leftStumpHeight + replayFrame, middleStumpX - leftStumpX + middleStumpWidth / 2, middleStumpWidth, 2, 2);
            g.fillRoundRect(middleStumpX, middleStumpY - middleStumpHeight + replayFrame, rightStumpX - middleStumpX + middleStumpWidth / 2, middleStumpWidth, 2, 2);
            }

            // The stick images move down 4 px a frame until stickOffsetY passes middleStumpHeight + 23.
            if (stickOffsetY <= middleStumpHeight + 23)
            {
                stickOffsetY += 4;
            }
        }
        // stumpBandGrowth grows from 0 to 4 at frames 12, 18, 24 and 30, thickening both bands.
        if (stumpBandGrowth < 4 && replayFrame % 6 == 0)
        {
            stumpBandGrowth++;
        }
        // Over frames 11-30 the stumps grow 1 px a frame; for a drifting ball growth stops at
        // middleStumpHeight 35, for a straight ball or one that stops at the stumps it reaches 50,
        // and a drifting ball moves them 1 px a frame one way then back.
        if(replayFrame > 10 && replayFrame <= 20)
        {
             if(ballDriftsRight)
            {
                if(middleStumpHeight < 35)
                {
                middleStumpHeight++;
                 leftStumpHeight++;
                 rightStumpHeight++;
                }
                middleStumpX++;
                leftStumpX++;
                rightStumpX++;
            }
            else if(ballDriftsLeft)
            {

                if(middleStumpHeight < 35)
                {
                middleStumpHeight++;
                leftStumpHeight++;
                rightStumpHeight++;
                }
                middleStumpX--;
                leftStumpX--;
                rightStumpX--;
            }
            else if(ballGoesStraight || ballStopsAtStumps)
            {
                middleStumpHeight++;
                leftStumpHeight++;
                rightStumpHeight++;
            }
        }
        else if(replayFrame > 20 && replayFrame <= 30)
        {
            if(ballDriftsRight)
            {
                if(middleStumpHeight < 35)
                {
                 middleStumpHeight++;
                 leftStumpHeight++;
                 rightStumpHeight++;
                }
                middleStumpX--;
                leftStumpX--;
                rightStumpX--;
            }
            if(ballDriftsLeft)
            {
                if(middleStumpHeight < 35)
                {
                middleStumpHeight++;
                leftStumpHeight++;
                rightStumpHeight++;
                }
                middleStumpX++;
                leftStumpX++;
                rightStumpX++;
            }
            else if(ballGoesStraight || ballStopsAtStumps)
            {
                middleStumpHeight++;
                leftStumpHeight++;
                rightStumpHeight++;
            }
        }
    }

    

    /**
     * Draws the replay frame: four corner pieces from one image, a mark at top right and a logo at
     * bottom centre.
     */
    private void paintCorners(Graphics g)
    {
        g.setColor(15132160);
        // Corner art shows on 2 of every 6 ticks, so it blinks; once replayBallY is negative it stays
        // on.
        if (cornerBlinkTick % 6 == 0 || cornerBlinkTick % 6 == 1 || replayBallY<0)
        {
            g.drawImage(cornerImage, 10, 10, Graphics.TOP | Graphics.LEFT);
            g.drawImage(replayMarkImage, 211, 17, Graphics.TOP | Graphics.LEFT);
            // Flipped and rotated, one image gives all four corners.
            DirectUtils.getDirectGraphics(g).drawImage(cornerImage, 230 - cornerImage.getWidth(), 10, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
            DirectUtils.getDirectGraphics(g).drawImage(cornerImage, 10, 310 - cornerImage.getWidth(), Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_VERTICAL);
            DirectUtils.getDirectGraphics(g).drawImage(cornerImage, 230 - cornerImage.getWidth(), 310 - cornerImage.getWidth(), Graphics.TOP | Graphics.LEFT, DirectGraphics.ROTATE_180);
            // The logo is centred on x 120, 10 px above the bottom edge.
            g.drawImage(replayLogoImage, 120, 320 - replayLogoImage.getHeight() - 10, Graphics.TOP | Graphics.HCENTER);
        }
        cornerBlinkTick++;
    }

    // Resets the ball, pitch and stump positions and loads the animation images once.
    private void initBallAnimation()
    {
        // Starting at 10 puts the first frames in the 11-20 phase of paintBall and paintWickets;
        // paintReplayPitch advances replayFrame and stops it at 31.
        replayFrame = 10;
        pitchSpread = 0;
        replayBallHeight = 15;
        replayBallWidth = 15;
        replayBallY = 259;
        replayBallX = 109;
        // The ball starts at x 109, or at 116 for a straight ball and 119 for one that stops at
        // the stumps, so each path begins where its motion expects it.
        if (ballGoesStraight)
        {
            replayBallX = 116;
        }
        if (ballStopsAtStumps)
        {
            replayBallX = 119;
        }
        pitchApexX = 120;
        pitchApexY = 160;
        pitchLeftX = 13;
        pitchLeftY = 320;
        pitchRightX = 227;
        pitchRightY = 320;
        creaseApexX = pitchApexX;
        creaseApexY = pitchApexY;
        // The inner pitch corners lie between the apex (pitchApexX, pitchApexY) and the base corners,
        // pulled inward: with the values above front B is ((120+13)/2+27, (160+320)/2-61) = (93,
        // 179), front C is (146, 179), back B and C are (97, 179) and (142, 179).
        creaseLeftX = (pitchApexX + pitchLeftX) / 2 + 27;
        creaseLeftY = (pitchApexY + pitchLeftY) / 2 - 61;
        creaseRightX = (pitchApexX + pitchRightX) / 2 - 27;
        creaseRightY = (pitchApexY + pitchRightY) / 2 - 61;
        creaseInnerApexX = pitchApexX;
        creaseInnerApexY = pitchApexY;
        creaseInnerLeftX = (pitchApexX + pitchLeftX) / 2 + 31;
        creaseInnerLeftY = (pitchApexY + pitchLeftY) / 2 - 61;
        creaseInnerRightX = (pitchApexX + pitchRightX) / 2 - 31;
        creaseInnerRightY = (pitchApexY + pitchRightY) / 2 - 61;
        middleStumpX = 120;
        middleStumpY = 160;
        middleStumpHeight = 30;
        middleStumpWidth = 4;
        leftStumpX = 113;
        leftStumpY = 160;
        leftStumpHeight = 30;
        leftStumpWidth = 4;
        rightStumpX = 127;
        rightStumpY = 160;
        rightStumpHeight = 30;
        rightStumpWidth = 4;
        // The pan starts at the left crease corner, 93 with the values above.
        replayPanX = creaseLeftX;
        stickOffsetX = 0;
        stickOffsetY = 0;
        shadowOffsetX = -1;
        shadowOffsetY = 35;
        cornerBlinkTick = 0;
        stumpBandGrowth = 0;
        ringAngle = 0;
        // The guard tests replayLogoImage, which is loaded last, so if any image fails the whole set is
        // loaded again on the next call and the earlier images are replaced.
        if (replayLogoImage == null)
        {
            try
            {
                hitStumpImage = Image.createImage("/ss.png");
                stickImage = Image.createImage("/Stick.png");
                replayMarkImage = Image.createImage("/R.png");
                cornerImage = Image.createImage("/angle.png");
                replayLogoImage = Image.createImage("/SIM.png");
            }
            catch (Exception e)
            {
                System.out.println("Ex1==" + e);
            }
        }
    }

    // Sends the score to the high score server and stores the returned rank.
    private void submitScore()
    {
        // The request URL is scoreServer plus a fixed path carrying the phone number, a score of
        // 1000 and the game name. The server's reply becomes statusText and is shown as the rank.
        String url = scoreServer + "/ota/highscore.jsp?phone=" + appPhoneNumber +
                "&score=" + 1000 + "&gname=Cricket20-20";
        try
        {
            // true asks for timeout exceptions; the call blocks the calling thread until the body
            // is read or fails.
            contentConn = (ContentConnection) Connector.open(url, Connector.READ_WRITE, true);
            dataStream = contentConn.openDataInputStream();
            StringBuffer buffer = new StringBuffer(10);
            int read;
            // Each byte becomes one char, with no character decoding.
            while ((read = dataStream.read()) != -1)
            {
                buffer.append((char) read);
            }
            statusText = buffer.toString();
            submitOk = true;
        }
        catch (Exception e)
        {
            submitOk = false;
            System.out.println("Exception  " + e);
        }
        finally
        {
            try
            {
                if (dataStream != null)
                {
                    dataStream.close();
                }
                if (contentConn != null)
                {
                    contentConn.close();
                }
            }
            catch (Exception e)
            {
                System.out.println("Closing Exception " + e);
            }
        }
        // Screen 75 follows whether the request succeeded or failed; submitOk chooses what it
        // shows.
        submitScreen = 75;
    }

    // Screens 72-75: confirm, charge notice, connecting and result.
    private void paintSubmitScreen(Graphics g)
    {
        // Drawn in the system small font. Page 72 asks for confirmation and 73 shows the charge
        // notice; keyPressed case 2500 moves between pages.
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.setColor(3, 120, 190);
        g.fillRect(0, 0, 240, 320);
        g.setColor(255, 255, 255);
        switch (submitScreen)
        {
            case 72:
                g.drawString("Do you want to", 120, 145, Graphics.TOP | Graphics.HCENTER);
                g.drawString("submit your score", 120, 160, Graphics.TOP | Graphics.HCENTER);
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
                g.drawString("For each score", 120, 135, Graphics.TOP | Graphics.HCENTER);
                g.drawString("submission", 120, 150, Graphics.TOP | Graphics.HCENTER);
                g.drawString("you would be charged", 120, 165, Graphics.TOP | Graphics.HCENTER);
                g.drawString("Rs 5/-. Submit?", 120, 180, Graphics.TOP | Graphics.HCENTER);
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
                if (connectStep == 1)
                {
                    submitScore();
                    connectStep = 2;
                }
                g.drawString("Connecting...", 120, 160, Graphics.TOP | Graphics.HCENTER);
                if (connectStep == 0)
                {
                    connectStep = 1;
                    return;
                }
                // At connectStep 2 this case only shows the message, since submitScore has
                // already moved submitScreen to 75; connectStep has to be 0 on a new visit for
                // the request to run again.
                break;
            case 75:
                if (submitOk)
                {
                    g.drawString("You have successfully", 120, 145, Graphics.TOP | Graphics.HCENTER);
                    g.drawString("submitted", 120, 160, Graphics.TOP | Graphics.HCENTER);
                    g.drawString("Your rank is :" + statusText, 120, 175, Graphics.TOP | Graphics.HCENTER);
                    g.setColor(31, 159, 196);
                    g.fillRect(2, 308, 38, 11);
                    drawWhiteText("OK", 5, 310, g);
                    return;
                }
                g.drawString("Connection Failed !", 120, 145, Graphics.TOP | Graphics.HCENTER);
                g.drawString("Try Again.", 120, 160, Graphics.TOP | Graphics.HCENTER);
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

  private void drawBattingScorecard(Graphics g) {
    // Drawn only while scorecardRedraw is set, and the flag is cleared at once, so later paints
    // leave the card as it is. Rows are 13 px apart. Rows with outStatus 0 show only the name,
    // rows with 2 are drawn orange, and a 1 in column 5 adds RET.
    if (CricketCanvas.scorecardRedraw) {
      CricketCanvas.scorecardRedraw = false;

      g.setColor(0xFFFFFF);
      g.fillRect(0, 0, 240, 320);
      g.drawImage(this.menuSliceImage, 0, 0, Graphics.TOP | Graphics.LEFT);
      g.drawImage(this.tableBgImage, 0, 81, Graphics.TOP | Graphics.LEFT);

      g.setColor(255, 255, 255);
      for (int i = 0; i < 14; i++) {
        g.drawLine(5, 45 + GameState.cardOffset + 13 * i, 235, 45 + GameState.cardOffset + 13 * i);
      }
      this.drawWhiteText("Score Card", 120 - (10 * "Score Card".length() / 2 - 15), 59, g);

      int top = 48 + GameState.cardOffset;
      this.drawSmallFontOrange(GameState.homeTeam, 120 - 4 * GameState.homeTeam.length(), top + 2, g, 1);
      this.drawSmallFont("Batsman        (R)  (b)  (4)  (6)", 6, top + 13 + 2, g, 0);

      // In the first innings the two batsmen at the crease are framed. Afterwards the pair that
      // finished the first innings is framed, the second only if fewer than ten were out.
      if (CricketCanvas.firstInnings) {
        g.setColor(255, 204, 0);
        // The frame top is top + 23 + 13 * slot, 3 px above the text of that row, and 13 px tall to
        // match the row spacing.
        g.drawRect(3, 3 + (top - 6) + 26 + 13 * GameState.batsmanOneSlot, 234, 13);
        g.drawRect(3, 3 + (top - 6) + 26 + 13 * GameState.batsmanTwoSlot, 234, 13);
      } else {
        g.setColor(255, 204, 0);
        g.drawRect(3, 3 + (top - 6) + 26 + 13 * GameState.firstInningsBatsmanOne, 234, 13);
        if (GameState.firstInningsWickets + GameState.firstInningsRetired < 10) {
          g.drawRect(3, 3 + (top - 6) + 26 + 13 * GameState.firstInningsBatsmanTwo, 234, 13);
        }
      }
      try {
        for (int j = 0; j < GameState.homeNames.length; j++) {
          this.drawSmallFont("" + GameState.homeNames[j], 5, top + 26 + 13 * j + 2, g, 0);
        }
      } catch (Exception e) {
        // a missing name just leaves the row blank
      }

      for (int k = 0; k < 11; k++) {
        if (GameState.outStatus[k] != 0) {
          if (GameState.outStatus[k] == 2) {
            this.drawSmallFontOrange("" + GameState.homeNames[k], 5, top + 26 + 13 * k + 2, g, 0);
            for (int m = 0; m < 4; m++) {
              this.drawSmallFontOrange("" + GameState.battingStats[k][m], 69 + 20 * m, top + 26 + 13 * k + 2, g, 0);
            }
          } else {
            for (int m = 0; m < 4; m++) {
              this.drawSmallFont("" + GameState.battingStats[k][m], 69 + 20 * m, top + 26 + 13 * k + 2, g, 0);
            }
          }
          if (GameState.battingStats[k][5] == 1) {
            this.drawSmallFontOrange("RET", 149, top + 26 + 13 * k + 2, g, 0);
          }
        }
      }

      if (CricketCanvas.firstInnings) {
        // top + 169 is top + 26 + 13 * 11, the row after the eleventh batsman.
        this.drawSmallFont("Total : " + GameState.runs + "/" + GameState.wickets, 8, top + 169 + 2, g, 0);
        this.drawSmallFont("Overs : " + GameState.overs + "." + GameState.balls, 70, top + 169 + 2, g, 0);
      } else {
        this.drawSmallFont("Total : " + (GameState.target - 1) + "/" + GameState.firstInningsWickets, 8, top + 169 + 2, g, 0);
        this.drawSmallFont("Overs : " + GameState.firstInningsOvers + "." + GameState.firstInningsBalls, 70, top + 169 + 2, g, 0);
      }
      g.setColor(31, 159, 196);
      g.fillRect(1, 308, 46, 11);
      g.setColor(0);
      g.drawRect(0, 308, 47, 12);
      this.drawWhiteText("Next", 3, 310, g);
    }
  }

  // bowling card: overs, maidens, runs, wickets and economy per bowler
  private void drawBowlingScorecard(Graphics g) {
    // Bowling card of the away side: only players with a role below 8 get rows, packed one under
    // another by j.
    if (CricketCanvas.scorecardRedraw) {
      CricketCanvas.scorecardRedraw = false;

      g.setColor(0xFFFFFF);
      g.fillRect(0, 0, 240, 320);
      g.drawImage(this.menuSliceImage, 0, 0, Graphics.TOP | Graphics.LEFT);
      g.drawImage(this.tableBgImage, 0, 81, Graphics.TOP | Graphics.LEFT);

      g.setColor(255, 255, 255);
      for (int i = 0; i < 14; i++) {
        g.drawLine(5, 45 + GameState.cardOffset + 13 * i, 235, 45 + GameState.cardOffset + 13 * i);
      }
      this.drawWhiteText("Score Card", 120 - (10 * "Score Card".length() / 2 - 15), 59, g);

      int top = 48 + GameState.cardOffset;
      this.drawSmallFontOrange(GameState.awayTeam, 120 - 4 * GameState.awayTeam.length(), top + 2, g, 1);
      this.drawSmallFont("Bowling        (O)  (M)  (R)  (W)  (E)", 6, top + 13 + 2, g, 0);

      int j = 0;
      for (int k = 0; k < GameState.awayNames.length; k++) {
        if (GameState.awayRoles[k] >= 8) {
          continue;
        }
        this.drawSmallFont("" + GameState.awayNames[k], 5, top + 26 + 13 * j + 2, g, 0);
        this.drawSmallFont("" + GameState.bowlingStats[k][0] + "." + GameState.bowlingStats[k][1], 66, top + 26 + 13 * j + 2, g, 0);
        for (int m = 2; m < 5; m++) {
          this.drawSmallFont("" + GameState.bowlingStats[k][m], 48 + 20 * m, top + 26 + 13 * j + 2, g, 0);
        }

        // economy computed in hundredths, printed as whole part "." remainder
        if (GameState.bowlingStats[k][0] > 0) {
          // Economy is runs * 100 / overs, shown as whole part and remainder; for example, 27 runs
          // in 4 overs gives 675, shown as "6.75".
          this.drawSmallFont("" + GameState.bowlingStats[k][3] * 100 / GameState.bowlingStats[k][0] / 100 + "."
              + GameState.bowlingStats[k][3] * 100 / GameState.bowlingStats[k][0] % 100, 148, top + 26 + 13 * j + 2, g, 0);
        } else {
          this.drawSmallFont("-", 148, top + 26 + 13 * j + 2, g, 0);
        }

        // a bowler who has reached totalOvers / 5 gets his row redrawn highlighted
        if (GameState.bowlingStats[k][0] >= GameState.totalOvers / 5) {
          this.drawSmallFontOrange("" + GameState.awayNames[k], 5, top + 26 + 13 * j + 2, g, 0);
          this.drawSmallFontOrange("" + GameState.bowlingStats[k][0] + "." + GameState.bowlingStats[k][1], 66, top + 26 + 13 * j + 2, g, 0);
          for (int m = 2; m < 5; m++) {
            this.drawSmallFontOrange("" + GameState.bowlingStats[k][m], 48 + 20 * m, top + 26 + 13 * j + 2, g, 0);
          }
          if (GameState.bowlingStats[k][0] > 0) {
            this.drawSmallFontOrange("" + GameState.bowlingStats[k][3] * 100 / GameState.bowlingStats[k][0] / 100 + "."
                + GameState.bowlingStats[k][3] * 100 / GameState.bowlingStats[k][0] % 100, 148, top + 26 + 13 * j + 2, g, 0);
          } else {
            this.drawSmallFontOrange("-", 148, top + 26 + 13 * j + 2, g, 0);
          }
        }
        j++;
      }
      if (CricketCanvas.firstInnings) {
        // top + 13 * (j + 2) equals top + 26 + 13 * j, which is the row right after the last bowler
        // drawn.
        this.drawSmallFont("Total : " + GameState.runs + "/" + GameState.wickets, 8, top + 13 * (j + 2) + 2, g, 0);
        this.drawSmallFont("Overs : " + GameState.overs + "." + GameState.balls, 70, top + 13 * (j + 2) + 2, g, 0);
      } else {
        this.drawSmallFont("Total : " + (GameState.target - 1) + "/" + GameState.firstInningsWickets, 8, top + 13 * (j + 2) + 2, g, 0);
        this.drawSmallFont("Overs : " + GameState.firstInningsOvers + "." + GameState.firstInningsBalls, 70, top + 13 * (j + 2) + 2, g, 0);
      }
      g.setColor(31, 159, 196);
      g.fillRect(1, 308, 46, 11);
      g.setColor(0);
      g.drawRect(0, 308, 47, 12);
      this.drawWhiteText("Next", 3, 310, g);
    }
  }

  // second-innings batting card, with the target
  private void drawBattingLive(Graphics g) {
    // Second-innings batting card of the away side, with the target on the totals line.
    if (CricketCanvas.scorecardRedraw) {
      CricketCanvas.scorecardRedraw = false;

      g.setColor(0xFFFFFF);
      g.fillRect(0, 0, 176, 208);
      g.drawImage(this.menuSliceImage, 0, 0, Graphics.TOP | Graphics.LEFT);
      g.drawImage(this.tableBgImage, 0, 81, Graphics.TOP | Graphics.LEFT);

      g.setColor(255, 255, 255);
      for (int i = 0; i < 14; i++) {
        g.drawLine(5, 45 + GameState.cardOffset + 13 * i, 235, 45 + GameState.cardOffset + 13 * i);
      }
      this.drawWhiteText("Score Card", 120 - (10 * "Score Card".length() / 2 - 15), 59, g);

      int top = 48 + GameState.cardOffset;
      // On this card the side named as bowling is the one batting, so the team name and the row
      // names come from the away fields.
      this.drawSmallFontOrange(GameState.awayTeam, 120 - 4 * GameState.awayTeam.length(), top + 2, g, 1);
      this.drawSmallFont("Batsman        (R)  (b)  (4)  (6)", 6, top + 13 + 2, g, 0);

      // frame the batsmen at the crease; a dismissed one (outPending == 2) loses his row and frame
      g.setColor(255, 204, 0);
      // Drawing changes game state here: while fewer than ten are out, a batsman marked by
      // outPending == 2 loses his row and frame. This only happens when a forced redraw runs.
      if (GameState.wickets + GameState.retiredHurt < 10) {
        if (GameState.outPending == 2) {
          GameState.outStatusLive[GameState.outSlot] = 0;
          if (GameState.outSlot == GameState.batsmanOneSlot) {
            GameState.batsmanOneSlot = 15;
          } else {
            GameState.batsmanTwoSlot = 15;
          }
        }
        g.drawRect(3, 3 + (top - 6) + 26 + 13 * GameState.batsmanOneSlot, 234, 13);
        g.drawRect(3, 3 + (top - 6) + 26 + 13 * GameState.batsmanTwoSlot, 234, 13);
      } else {
        if (GameState.outSlot == GameState.batsmanOneSlot) {
          g.drawRect(3, 3 + (top - 6) + 26 + 13 * GameState.batsmanTwoSlot, 234, 12);
        } else {
          g.drawRect(3, 3 + (top - 6) + 26 + 13 * GameState.batsmanOneSlot, 234, 12);
        }
      }

      for (int j = 0; j < GameState.awayNames.length; j++) {
        this.drawSmallFont("" + GameState.awayNames[j], 5, top + 26 + 13 * j + 2, g, 0);
      }

      for (int k = 0; k < 11; k++) {
        if (GameState.outStatusLive[k] != 0) {
          if (GameState.outStatusLive[k] == 2) {
            this.drawSmallFontOrange("" + GameState.awayNames[k], 5, top + 26 + 13 * k + 2, g, 0);
            for (int m = 0; m < 4; m++) {
              this.drawSmallFontOrange("" + GameState.battingStatsLive[k][m], 69 + 20 * m, top + 26 + 13 * k + 2, g, 0);
            }
          } else {
            for (int m = 0; m < 4; m++) {
              this.drawSmallFont("" + GameState.battingStatsLive[k][m], 69 + 20 * m, top + 26 + 13 * k + 2, g, 0);
            }
          }
          if (GameState.battingStatsLive[k][5] == 1) {
            this.drawSmallFontOrange("RET", 149, top + 26 + 13 * k + 2, g, 0);
          }
        }
      }

      // The totals come from the running score of the chase.
      this.drawSmallFont("Total : " + GameState.runs + "/" + GameState.wickets, 8, top + 169 + 2, g, 0);
      this.drawSmallFont("Overs : " + GameState.overs + "." + GameState.balls, 70, top + 169 + 2, g, 0);
      this.drawSmallFont("Target : " + GameState.target, 125, top + 169 + 2, g, 0);

      g.setColor(31, 159, 196);
      g.fillRect(1, 308, 46, 11);
      g.setColor(0);
      g.drawRect(0, 308, 47, 12);
      this.drawWhiteText("Next", 3, 310, g);
    }
  }

  // second-innings bowling card, with the target
  private void drawBowlingLive(Graphics g) {
    // Second-innings bowling card of the home side, with the target on the totals line.
    if (CricketCanvas.scorecardRedraw) {
      CricketCanvas.scorecardRedraw = false;

      g.setColor(0xFFFFFF);
      g.fillRect(0, 0, 240, 320);
      g.drawImage(this.menuSliceImage, 0, 0, Graphics.TOP | Graphics.LEFT);
      g.drawImage(this.tableBgImage, 0, 81, Graphics.TOP | Graphics.LEFT);

      g.setColor(255, 255, 255);
      for (int i = 0; i < 14; i++) {
        g.drawLine(5, 45 + GameState.cardOffset + 13 * i, 235, 45 + GameState.cardOffset + 13 * i);
      }
      this.drawWhiteText("Score Card", 120 - (10 * "Score Card".length() / 2 - 15), 59, g);

      int top = 48 + GameState.cardOffset;
      this.drawSmallFontOrange(GameState.homeTeam, 120 - 4 * GameState.homeTeam.length(), top + 2, g, 1);
      this.drawSmallFont("Bowling        (O)  (M)  (R)  (W)  (E)", 6, top + 13 + 2, g, 0);

      int j = 0;
      for (int k = 0; k < GameState.homeNames.length; k++) {
        if (GameState.homeRoles[k] >= 8) {
          continue;
        }
        this.drawSmallFont("" + GameState.homeNames[k], 5, top + 26 + 13 * j + 2, g, 0);
        this.drawSmallFont("" + GameState.bowlingStatsLive[k][0] + "." + GameState.bowlingStatsLive[k][1], 66, top + 26 + 13 * j + 2, g, 0);
        for (int m = 2; m < 5; m++) {
          this.drawSmallFont("" + GameState.bowlingStatsLive[k][m], 48 + 20 * m, top + 26 + 13 * j + 2, g, 0);
        }

        if (GameState.bowlingStatsLive[k][0] > 0) {
          this.drawSmallFont("" + GameState.bowlingStatsLive[k][3] * 100 / GameState.bowlingStatsLive[k][0] / 100 + "."
              + GameState.bowlingStatsLive[k][3] * 100 / GameState.bowlingStatsLive[k][0] % 100, 148, top + 26 + 13 * j + 2, g, 0);
        } else {
          this.drawSmallFont("-", 148, top + 26 + 13 * j + 2, g, 0);
        }

        if (GameState.bowlingStatsLive[k][0] >= GameState.totalOvers / 5) {
          this.drawSmallFontOrange("" + GameState.homeNames[k], 5, top + 26 + 13 * j + 2, g, 0);
          this.drawSmallFontOrange("" + GameState.bowlingStatsLive[k][0] + "." + GameState.bowlingStatsLive[k][1], 66, top + 26 + 13 * j + 2, g, 0);
          for (int m = 2; m < 5; m++) {
            this.drawSmallFontOrange("" + GameState.bowlingStatsLive[k][m], 48 + 20 * m, top + 26 + 13 * j + 2, g, 0);
          }
          if (GameState.bowlingStatsLive[k][0] > 0) {
            this.drawSmallFontOrange("" + GameState.bowlingStatsLive[k][3] * 100 / GameState.bowlingStatsLive[k][0] / 100 + "."
                + GameState.bowlingStatsLive[k][3] * 100 / GameState.bowlingStatsLive[k][0] % 100, 148, top + 26 + 13 * j + 2, g, 0);
          } else {
            this.drawSmallFontOrange("-", 148, top + 26 + 13 * j + 2, g, 0);
          }
        }
        j++;
      }
      this.drawSmallFont("Total : " + GameState.runs + "/" + GameState.wickets, 8, top + 13 * (j + 2) + 2, g, 0);
      this.drawSmallFont("Overs : " + GameState.overs + "." + GameState.balls, 70, top + 13 * (j + 2) + 2, g, 0);
      this.drawSmallFont("Target : " + GameState.target, 125, top + 13 * (j + 2) + 2, g, 0);
      g.setColor(31, 159, 196);
      g.fillRect(1, 308, 46, 11);
      g.setColor(0);
      g.drawRect(0, 308, 47, 12);
      this.drawWhiteText("Next", 3, 310, g);
    }
  }

  /**
   * Called when the canvas is hidden, for example by the entry form or another screen. Sound
   * stops, a running match is parked in the pause menu, and one repaint is forced.
   */
  public final void hideNotify() {
    soundPlayer.stop();
    // park a running screen on 1000 and remember it so it can be resumed
    if (screenId < 1000 && screenId >= 5 && screenId != 10) {
      soundPlayer.stop();
      savedScreen = screenId;
      screenId = 1000;
      selectedIndex = 1;
    }
    repaint();
    serviceRepaints();
  }

  public final void showNotify() {
  }

  // keeps a copy of both line-ups and clears the batting and bowling figures
  private static void copyLineupsAndClearStats() {
    // A fresh 11-slot array is made each time, so homeNames must have no more than 11 entries.
    // savedBowlerNames is reused and needs at least 11 slots, as does awayNames.
    GameState.savedBatsmanNames = new String[11];
    // savedBatsmanNames gets homeNames and savedBowlerNames gets awayNames. Only the first-innings
    // stats are cleared; the Live arrays are left as they are.
    for (int i = 0; i < GameState.homeNames.length; i++) {
      GameState.savedBatsmanNames[i] = GameState.homeNames[i];
    }
    for (int i = 0; i < 11; i++) {
      GameState.savedBowlerNames[i] = GameState.awayNames[i];
    }
    for (int i = 0; i < GameState.battingStats.length; i++) {
      for (int j = 0; j < GameState.battingStats[i].length; j++) {
        GameState.battingStats[i][j] = 0;
      }
    }
    for (int i = 0; i < GameState.bowlingStats.length; i++) {
      for (int j = 0; j < GameState.bowlingStats[i].length; j++) {
        GameState.bowlingStats[i][j] = 0;
      }
    }
  }

  // reads the ranking table from record 1 of "ranking", writing the current table first if the store is empty
  static void loadRanking() {
    // Parses three ";"-ended numbers per team; for example, "3;1;0;" gives 3 wins, 1 loss and 0
    // ties. The values are stored as bytes.
    RecordStore store = null;
    try {
      store = RecordStore.openRecordStore("ranking", true);
      if (store.getNumRecords() == 0) {
        StringBuffer buffer = new StringBuffer(0);
        for (byte team = 0; team < 8; team++) {
          for (byte column = 0; column < 3; column++) {
            buffer.append(teamResults[team][column] + ";");
          }
        }
        byte[] bytes = new String(buffer).getBytes();
        store.addRecord(bytes, 0, bytes.length);
      }
      byte[] record = store.getRecord(1);
      String s = new String(record);
      for (int team = 0; team < 8; team++) {
        int end = s.indexOf(";");
        int first = Integer.parseInt(s.substring(0, end));
        String rest = s.substring(end + 1, s.length());
        int end1 = rest.indexOf(";");
        int second = Integer.parseInt(rest.substring(0, end1));
        String rest2 = rest.substring(end1 + 1, rest.length());
        int end2 = rest2.indexOf(";");
        int third = Integer.parseInt(rest2.substring(0, end2));
        s = rest2.substring(end2 + 1, rest2.length());
        teamResults[team][0] = (byte) first;
        teamResults[team][1] = (byte) second;
        teamResults[team][2] = (byte) third;
      }
    } catch (Exception e) {
      // the table keeps its current values
    } finally {
      try {
        // If opening failed, store is null and this close throws into the empty catch.
        store.closeRecordStore();
      } catch (Exception e) {
      }
    }
  }

  private static void clearRanking() {
    // Clears the table in memory only. saveRanking must follow for the store to change, as screen
    // 1600 does.
    for (byte team = 0; team < 8; team++) {
      for (byte column = 0; column < 3; column++) {
        teamResults[team][column] = 0;
      }
    }
  }

  // writes the ranking table as "n;" values to record 1 of "ranking"
  public static void saveRanking() {
    // Record 1 holds the 24 values. An empty store has it added; otherwise it is overwritten.
    StringBuffer buffer = new StringBuffer(0);
    for (byte team = 0; team < 8; team++) {
      for (byte column = 0; column < 3; column++) {
        buffer.append(teamResults[team][column] + ";");
      }
    }
    String s = new String(buffer);
    try {
      try {
        RecordStore store = RecordStore.openRecordStore("ranking", true);
        int numRecords = store.getNumRecords();
        try {
          byte[] bytes = s.getBytes();
          if (numRecords == 0) {
            store.addRecord(bytes, 0, bytes.length);
          } else {
            store.setRecord(1, bytes, 0, bytes.length);
          }
        } catch (Exception e) {
          // saving is skipped on failure
        } finally {
          store.closeRecordStore();
        }
      } catch (RecordStoreNotFoundException e) {
        // nothing to save to
      }
    } catch (RecordStoreException e) {
      // the store could not be opened
    }
  }

  public static void deleteSaveGame() {
    try {
      // Deletes the slot named by the current gameMode. A missing store raises an exception that
      // is only printed.
      RecordStore.deleteRecordStore("gamedata" + gameMode);
    } catch (Exception e) {
      System.out.println("Err in deleting recordstore: " + e);
    }
  }
}
