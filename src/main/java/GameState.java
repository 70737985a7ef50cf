/*
 * Runs a whole match as static state shared with CricketCanvas, and screenId is the switch that
 * moves play from one step to the next. A ball passes through these steps in order: setupDelivery,
 * prepareDelivery (aim and run-up on screen 6), paintBowlingOverlay (the line on screen 7),
 * nextDelivery (release into the fixed-point ball state), moveBall each frame with evaluateShot at
 * the crease, updateFielders after a hit, and endDelivery, whose scoreBall books the ball and
 * picks the next screen. Innings and match ends flow from setupDelivery into endInnings and
 * endMatch. The small helpers use inningsNumber to choose the first- or second-innings arrays.
 * Several painters also advance play, and the summary screens move on by counting screenTimer.
 * killBall ignores calls while ballDead is set, and only resetState clears it, so resetState must
 * run before each new ball.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The cricket match: teams and squads, the set-up chosen in the menus, every delivery from run-up
 * to the umpire's signal, fielding, scoring, innings change, result and man of the match, and the
 * match screens that CricketCanvas.paint() hands over (5-9, 11, 14, 55, 601-607, 2003-2007).
 *
 * Sides: "home" is always the side batting first (the canvas swaps home and away after the toss,
 * and quick play does the same in setBattingFirst). Figures are kept per innings: battingStats and
 * bowlingStats for the first innings (home bats, away bowls), battingStatsLive and bowlingStatsLive
 * for the second. CricketCanvas.firstInnings is true while the first innings is played.
 *
 * Ball geometry ("field units", 10 to a metre): x runs across the pitch (positive to the off side),
 * y runs from the batsman's crease (0) to the bowler's crease (200), z is the height. The ground's
 * centre is the middle of the pitch (0, 100) and the boundary is 650 units from it. The pitch view
 * (screens 5-8) draws one unit as one pixel; the field view (9, 11, 14, 55, 2003-2005) shows the
 * whole ground through the camera.
 */
public final class GameState {

    // ---- private working state ----
    private static final int SQUAD_SIZE = 13;
    /** Fixed point: positions and speeds of the ball are kept in 1/16 field units. */
    private static final int FP = 16;
    /**
     * Taken from vz on every frame the ball is in the air, in 1/16 field units per frame per
     * frame.
     */
    private static final int GRAVITY = 8;
    /**
     * Radius in field units around the ground centre (0, 100); moveBall compares squared distances
     * against its square.
     */
    private static final int BOUNDARY = 650;
    /**
     * Ball position (bx across, by along the pitch, bz height) and velocity, all in 1/16 field
     * units. nextDelivery and evaluateShot set them, and moveBall steps them once a frame.
     */
    private static int bx, by, bz, vx, vy, vz;
    /**
     * Added to vx at the first bounce: a spin amount whose sign depends on the bowler's role, or
     * the line plus drift for pace.
     */
    private static int turn;
    /**
     * Decided at release in nextDelivery. It stops the stroke and the stumps test and adds one
     * extra in scoreBall.
     */
    private static boolean wideBall;
    /**
     * Lets evaluateShot run at most once per ball; it also stops shotTimer counting.
     */
    private static boolean shotEvaluated;
    /**
     * Makes the bowled test run once, when the ball first crosses the batsman's crease. A hit sets
     * it at once so a struck ball cannot bowl the batsman.
     */
    private static boolean stumpsChecked;
    /**
     * Chooses four or six at the boundary and ends any chance of a catch; a dropped catch also
     * sets it.
     */
    private static boolean bouncedAfterHit;
    /**
     * One of the DEAD_ reasons, set only through killBall; scoreBall switches on it.
     */
    private static int deadReason;
    /**
     * Frames since the ball died; endDelivery waits ten of them before scoring.
     */
    private static int deadTimer;
    /**
     * Index into fielderLiveX of the fielder who caught or stopped the ball, or -1 when none did.
     */
    private static int fielderOnBall = -1;
    /**
     * The computer batsman's stroke index and frame timing, chosen at release. moveBall copies
     * them into selectedShot and shotTimer when the ball arrives.
     */
    private static int cpuShot = 7;
    private static int cpuTiming = 3;
    /**
     * Set by scoreBall after the sixth legal ball. setupDelivery consumes it, unless rain
     * interrupts first.
     */
    private static boolean pendingOverEnd;
    /** Rain has stopped play once in this match. */
    private static boolean rainFell;
    /**
     * Innings runs when the over began. If they have not changed by the sixth legal ball, the
     * bowler gets a maiden.
     */
    private static int overStartRuns;
    /**
     * Frames spent on the current summary screen; it is cleared at each jump to the next one.
     */
    private static int screenTimer;
    /**
     * Set by endMatch to 2101, 2102 or 2103; paintManOfMatch jumps there.
     */
    private static int resultScreen = 2101;
    /**
     * Both strings are built by scoreBall when a wicket falls, for screens 11, 14 and 55.
     */
    private static String dismissalText = "";
    private static String newBatsmanText = "";
    /** Fielders in play: 0..8 placed, 9 wicket keeper, 10 bowler; field units. */
    public static int[] fielderLiveX = new int[11];
    public static int[] fielderLiveY = new int[11];
    /**
     * Why the ball died. KEEPER means it went past the batsman unplayed, BOWLED means it hit the
     * stumps, FIELDED means a fielder stopped it (so runs are counted), CAUGHT means it was held
     * in the air, and FOUR and SIX mean it crossed the boundary.
     */
    private static final int DEAD_KEEPER = 1;
    private static final int DEAD_BOWLED = 2;
    private static final int DEAD_FIELDED = 3;
    private static final int DEAD_CAUGHT = 4;
    private static final int DEAD_FOUR = 5;
    private static final int DEAD_SIX = 6;
    /**
     * Base direction in degrees of each shot index 0..8. evaluateShot uses sin for vx and cos for
     * vy, so 0 heads up the pitch toward the bowler, positive angles go to the off side, and
     * beyond 90 the ball goes behind square. For example, 95 with power 18 gives vx about 286 and
     * vy about -25 in 1/16 units.
     */
    private static final int[] SHOT_ANGLE = {150, 0, -100, 95, 0, -80, 35, 0, -35};
    /**
     * Base speed of each shot in field units per frame. rand(6) is added, then the sum is scaled
     * by FP and split along the shot angle.
     */
    private static final int[] SHOT_POWER = {13, 0, 15, 18, 5, 19, 20, 20, 20};
    private static final Font FONT = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private static final Font BOLD = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);


    // ---- sprites and camera ----
    public static SpriteRenderer renderer;
    public static Camera camera;
    /**
     * Set by the constructor; prepareMatch uses it to clear matchOver.
     */
    public static CricketCanvas canvas;

    // ---- teams and squads ----
    public static String homeTeam = "Aus";
    public static String awayTeam = "Eng";
    /**
     * The two line-ups in batting order; the same index picks a player's skill and role in the
     * matching arrays.
     */
    public static String[] homeNames = new String[11];
    public static String[] awayNames = new String[11];
    public static byte[] homeSkills = new byte[11];
    public static byte[] awaySkills = new byte[11];
    public static byte[] homeRoles = new byte[11];
    public static byte[] awayRoles = new byte[11];
    /**
     * Buffers for one 13-player squad; loadTeam replaces them with new arrays on each call.
     */
    public String[] squadNames = new String[SQUAD_SIZE];
    public static byte[] squadSkills = new byte[SQUAD_SIZE];
    public static byte[] squadRoles = new byte[SQUAD_SIZE];
    /**
     * Career figures shown on the player card, derived in loadTeam from the batting rank.
     */
    public static int[] playerMatches = new int[SQUAD_SIZE];
    public static int[] playerRuns = new int[SQUAD_SIZE];
    public static int[] playerHundreds = new int[SQUAD_SIZE];
    public static int[] playerFifties = new int[SQUAD_SIZE];
    public static int[] playerWickets = new int[SQUAD_SIZE];
    public int[] playerAverages = new int[SQUAD_SIZE];
    /**
     * Role names: 0..7 bowling styles (4..7 spin), 8 batsman, 9 wicket keeper.
     */
    public static String[] bowlerTypeNames = {"Fast", "Fast Medium", "Medium Fast", "Medium", "Off Spin", "Leg Spin",
        "Left Arm Spin", "Chinaman", "Batsman", "Keeper"};
    /**
     * Per role {pace 0..100, skill 0..100, turn 0..100}.
     */
    public static int[][] bowlerTypeStats = {{95, 85, 0}, {85, 80, 0}, {75, 70, 0}, {60, 60, 0}, {30, 75, 60}, {28, 75, 80},
        {30, 70, 55}, {28, 65, 75}, {40, 20, 0}, {40, 10, 0}};
    /**
     * Refer to the same arrays as homeNames or awayNames, not to copies. prepareMatch, start and
     * endInnings point them at the side batting and the side bowling.
     */
    public static String[] battingNames = homeNames;
    public static String[] bowlingNames = awayNames;
    /**
     * Copies of the line-ups taken when prepareMatch starts the match.
     */
    public static String[] savedBatsmanNames = new String[11];
    public static String[] savedBowlerNames = new String[11];

    // ---- match set-up ----
    public static int totalOvers = 5;
    /**
     * 0 Easy, 1 Medium, 2 Hard: the options screen's value less one, as pitchType.
     */
    public static int difficulty = 0;
    /**
     * 0 dry, 1 green; it chooses the ground palette in loadField and the pitch colours in the
     * painters.
     */
    public static int pitchType = 0;
    public static int groundIndex = 0;
    /**
     * Set in start to groundIndex * 248, for example 496 for ground 2; paintBowlingOverlay adds it
     * into viewX.
     */
    public static int groundOffsetX = 0;
    public static int tossResult = 0;
    /**
     * Set by setBattingFirst: true when quick play keeps the home side in first.
     */
    public static boolean tossWon = true;
    /**
     * True when the player's side batted first.
     */
    public static boolean battingFirst = true;
    /**
     * 0 the player bats, 1 the computer bats.
     */
    public static int cpuBatting = 0;
    /**
     * 0 no match, 1 first innings, 2 second innings, 3 result settled by endMatch. The figure
     * helpers choose their arrays from it.
     */
    public static int inningsNumber = 0;
    /**
     * Raised at the start of each innings, by prepareMatch and endInnings.
     */
    public static boolean newInnings = false;
    /**
     * paintPhasePopup reads 5 or 6 from it; prepareMatch and endMatch clear it.
     */
    public static int matchPhase = 0;
    /**
     * 0 attacking, 1 defensive, 2 custom; it is the first index into fieldPositionX.
     */
    public static int fieldSetting = 0;
    /**
     * Per field setting, which of the twelve fieldSlotX places are taken; row 2 is the custom
     * field shown on screen 2005.
     */
    public static boolean[][] fieldSlots = new boolean[3][12];
    /**
     * The twelve fielding places of the custom field, in field units from the batsman.
     */
    public static int[] fieldSlotX = {28, 70, 230, 210, 75, 190, -190, -75, -215, -230, -190, 190};
    /**
     * Negative y is behind the batsman on the keeper's side, and x is positive to the off side, in
     * the ball's field units.
     */
    public static int[] fieldSlotY = {-35, -15, 40, 210, 330, 610, 610, 330, 180, 20, -260, -260};
    /**
     * [setting][fielder 0..8] in field units, filled by the static initializer. placeFielders
     * copies a row into fielderLiveX.
     */
    public static short[][] fieldPositionX = new short[3][11];
    public static short[][] fieldPositionY = new short[3][11];
    /**
     * The highlighted place, 0..11, on the custom-field screen.
     */
    public int fieldCursor = 0;

    // ---- score ----
    public static int runs;
    public static int wickets;
    public static int retiredHurt;
    public static int overs;
    public static int balls;
    public static int extras;
    /**
     * First-innings runs plus one, set by endInnings, so the first innings' total shows as target
     * - 1.
     */
    public static int target;
    public static int wides;
    public static int noBalls;
    public static int byes;
    public static int fours;
    public static int sixes;
    /**
     * Both are cleared whenever a wicket falls.
     */
    public static int partnershipRuns;
    public static int partnershipBalls;
    /**
     * Best individual score of the match. endInnings does not clear it, so it spans both innings.
     */
    public static int highScore;
    /**
     * Snapshot of the first innings, taken by endInnings for the summaries and over charts.
     */
    public static int firstInningsWickets;
    public static int firstInningsRetired;
    public static int firstInningsOvers;
    public static int firstInningsBalls;
    public static int firstInningsBatsmanOne;
    public static int firstInningsBatsmanTwo = 1;
    /**
     * [player] = {runs, balls, fours, sixes, milestone shown (0, 1 after 50, 2 after 100), retired}.
     */
    public static int[][] battingStats = new int[11][6];
    /**
     * [player] = {overs, balls of the current over, maidens, runs, wickets}.
     */
    public static int[][] bowlingStats = new int[11][5];
    /**
     * Second-innings figures, laid out like battingStats and bowlingStats.
     */
    public static int[][] battingStatsLive = new int[11][6];
    public static int[][] bowlingStatsLive = new int[11][5];
    /**
     * 0 yet to bat, 1 batting or not out, 2 out.
     */
    public static byte[] outStatus = new byte[11];
    /**
     * Second-innings counterpart of outStatus.
     */
    public static byte[] outStatusLive = new byte[11];
    /**
     * Runs and wickets per over, [innings 0 or 1][over]. scoreBall puts anything past the fiftieth
     * over into the last slot.
     */
    public static byte[][] overRuns = new byte[2][50];
    public static byte[][] overWickets = new byte[2][50];
    /**
     * Should equal batsmanOne or batsmanTwo; start resets it to batsmanOne when it is neither.
     */
    public static int striker = 0;
    /**
     * Batting-order indexes of the two batsmen in, used with battingNames and the figure arrays.
     */
    public static int batsmanOne = 0;
    public static int batsmanTwo = 1;
    /**
     * Index into bowlingNames. lastBowler is -1 at the start of an innings, so pickBowler excludes
     * nobody.
     */
    public static int currentBowler = 0;
    public static int lastBowler = -1;
    /**
     * Copies of batsmanOne and batsmanTwo, refreshed by start and after every ball.
     */
    public static int batsmanOneSlot = 0;
    public static int batsmanTwoSlot = 1;
    /**
     * Batting index of the last batsman out.
     */
    public static int outSlot = 0;
    public static int outPending = 0;
    public static int cardOffset = 0;
    /**
     * How each batsman got out, per innings, for the cards and the dismissal screen.
     */
    public static String[][] howOut = new String[2][11];

    // ---- the delivery ----
    public static int deliveryStage = 8;
    public static boolean ballInPlay;
    /**
     * Frames since the ball was released.
     */
    public static int ballTimer;
    /**
     * A negative value makes evaluateShot loft any lofted shot and adds -ballLift / 4 to the loft.
     */
    public static int ballLift;
    /**
     * Pitch-view screen position, from updateBallScreen: 120 + bx/FP across, and 262 - by/FP -
     * bz/(2*FP) down. At release (8, 200, 22) this gives (128, 51).
     */
    public static int ballX;
    public static int ballY;
    /**
     * Ball velocity in whole field units per frame, refreshed by moveBall.
     */
    public static int ballDx;
    public static int ballDy;
    /**
     * Copy of bounceCount after each landing.
     */
    public static int ballBounce;
    public static int bounceCount;
    /**
     * Adds four units of turn per step to a pace ball after it pitches.
     */
    public static int ballDrift;
    /**
     * Adds a tenth of itself to the release speed; the default 50 adds 5.
     */
    public static int ballSpeed = 50;
    public static int ballDirection = 1;
    /**
     * Set on each pitch paint to 262 - batsmanHeight.
     */
    public static int batsmanTop = 236;
    public static int batsmanHeight = 26;
    /**
     * 0 no stroke, 1 swinging (from evaluateShot), 2 finished (eight frames later, or at once on a
     * miss).
     */
    public static int swingState;
    /**
     * Frames since the stroke began; paintPitchView shows frame shotFrame / 2, capped at the
     * shot's fourth picture.
     */
    public static int shotFrame;
    public static int shotAnimTimer;
    /**
     * Shot index 0..8 into SHOT_ANGLE, or -1 for none. Index 1 makes evaluateShot return before
     * the ball is played, so the ball goes on to the stumps or the keeper.
     */
    public static int selectedShot = -1;
    public static int shotKey;
    /**
     * Frames from choosing a shot to meeting the ball. At 6 or less the timing is clean, at 7..10
     * it is part edged, and above 10 the ball is missed.
     */
    public static int shotTimer;
    /**
     * Frames since the hit. Every 28 frames make one run, both in scoreBall and in the runners'
     * animation.
     */
    public static int runTimer;
    public static int runsThisBall;
    /**
     * 1..3 runs, 4 four, 5 wide, 6 six, 7 no ball, 9 wicket, 10 dot ball; 0 until scoreBall sets
     * it.
     */
    public static int ballOutcome;
    /**
     * 0 none, 1 caught, 2 bowled, 3 run out.
     */
    public static int wicketType;
    /**
     * 1 starts the run-up at x 50 instead of 140 and mirrors the bowler, the umpire and the
     * release point.
     */
    public static int bowlingEnd = 0;
    public static int bowlerX = 140;
    /**
     * Role index 0..9 of the current bowler. deliveryType is 2 for the spin roles 4..7 and 1
     * otherwise.
     */
    public static int bowlerType = 0;
    public static int deliveryType = 1;
    /**
     * Set in nextDelivery: 2 for spin, 0 for pace.
     */
    public static int spinMode;
    /**
     * Counts down by 10 a frame for pace and 8 for spin on screen 6, so a run-up takes 12 or 15
     * frames.
     */
    public static int runUpDistance = 120;
    /**
     * Line meter value. Each step moves the marker 9 pixels, and at ±10 or beyond a player's ball
     * is a wide 60% of the time.
     */
    public static int bowlLine;
    /**
     * The aiming marker in pitch-view pixels. pitchX and pitchY are the corner that the sweep runs
     * from.
     */
    public static int targetX = 116;
    public static int targetY = 165;
    public static int pitchX = 108;
    public static int pitchY = 150;
    public static int pitchWidth = 24;
    /**
     * Where the ball pitches, in pitch-view pixels. nextDelivery turns this into field units as
     * (pitchedX - 120, 262 - pitchedY).
     */
    public static int pitchedX = 120;
    public static int pitchedY = 190;
    public static int cutSceneFrame;
    /**
     * 1 after a wide, 0 otherwise.
     */
    public static int wideRuns;
    /**
     * Frames on screen 11; the screen moves on at 40.
     */
    public static int wicketTimer;
    /**
     * Set by scoreBall: 1 four, 2 six, 3 wide, 4 out, 5 no ball. umpireFrames below holds five
     * rows of renderer frame numbers.
     */
    public static int umpireSignal = 1;
    public static int[][] umpireFrames = {{60, 61, 62, 61}, {63, 64, 63, 64}, {65, 66}, {67, 68}, {69, 70}};
    public static int shotType;
    /**
     * 1 OUT, 2 FOUR, 3 SIX, 4 BOWLED for paintEventPopup; any other value shows no caption.
     */
    public static int popupType;
    public static int scrollOffset;
    public static int animTick;
    /**
     * Left edge plus 110 of the dismissal panel; paintDismissal slides it to 120 while
     * dismissalShown is set.
     */
    public static int dismissalX;
    public static int dismissalY;
    /**
     * Set by paintBowlingOverlay when the computer bowls; (0, 400) matches the camera home that
     * reset(0) sets.
     */
    public static int viewX = 0;
    public static int viewY = 400;
    public static int offsetX = 0;
    public static int offsetY = 0;
    public static int panelX = 0;
    public static int resultStage;
    public static int resultTimer;
    /**
     * Empty after a tie.
     */
    public static String winnerName = "";
    public static String manOfMatchName = "";
    /**
     * 1 home, 2 away; with manOfMatchIndex it picks the player's figures.
     */
    public static int manOfMatchTeam;
    public static int manOfMatchIndex;
    public static int manOfMatchWickets;
    public static boolean manOfMatchBowler;
    /**
     * Step of the loading screen, 1..37.
     */
    public static int loadingStep;
    public static int rainTimer;
    public static int rainFrame;
    public static boolean rainFlash;
    /**
     * 1 for a single ball: a clean hit is 1.4 times faster and a lofted shot is always lofted.
     * scoreBall clears it and spends one play.
     */
    public static int powerPlayActive;
    /**
     * Reset to powerPlayLimit at each innings start.
     */
    public static int powerPlaysLeft = 1;
    public static int powerPlayLimit = 1;
    public static int powerPlaysUsed;
    /**
     * True from release until the ball is scored.
     */
    public static boolean powerPlayLocked;
    public static int powerPlayMode = 0;
    public static int shotDemoKey;
    public static int shotDemoIndex;
    public static int shotDemoFrame;
    public static boolean shotDemoPlaying;
    /**
     * [shot][picture]{dx, dy} drift of the shot demo, filled by the static initializer.
     */
    public static int[][][] shotDemoOffsets = new int[9][4][2];
    public static int[][] shotDemoFrames = new int[9][4];
    /**
     * 0 first innings, 1 second, for screen 2007.
     */
    public static int statsPage;
    public static int statsScroll;
    public static int delayCount;
    public static int tickCount;
    public static int pauseCount;
    public static boolean matchPaused;
    public boolean fieldDirty;
    public static String quizAnswer = "";
    public static int quizIndex;
    public static boolean quizAnswered;
    public static int quizScore;
    public static int quizSelection = -1;
    public static int quizTimer;
    public static int quizStep;

    /**
     * Outcome flags of the current ball; resetState clears them all.
     */
    public static boolean ballHit;
    public static boolean ballEdged;
    public static boolean ballCaught;
    public static boolean ballBowled;
    public static boolean ballPlayed;
    public static boolean ballMissed;
    public static boolean ballDead;
    public static boolean ballStopped;
    /**
     * Set by the canvas on a shot key, or by moveBall for the computer batsman.
     */
    public static boolean shotChosen;
    public static boolean batSwung;
    public static boolean deliveryDone;
    /**
     * Raised when an over has just closed; setupDelivery then sends screen 5 to screen 10.
     */
    public static boolean overComplete;
    /**
     * The two presses of the player's aim: the first starts the sweep and the second locks it.
     */
    public static boolean aimStarted;
    public static boolean aimLocked;
    public static boolean replayActive;
    /**
     * Decided at release. A catch off a no ball is scored as fielded, and a bowled ball off one
     * scores no wicket.
     */
    public static boolean noBall;
    public static boolean wicketFallen;
    public static boolean shotStarted;
    public static boolean shotReady;
    /**
     * Lets paintDismissal slide its panel in.
     */
    public static boolean dismissalShown;
    public boolean ballReleased;
    public int popupX;
    public int popupY;
    public int popupFrame;

    /**
     * Eight squads of 13, in teamCodes order. Per player: name, batting rank 1 (best) .. 5, role.
     */
    private static final String[][] SQUAD_NAMES = {
        {"Hartley", "Barnes", "Pickett", "Coulter", "Mayhew", "Lindqvist", "Rooke", "Tanner", "Doyle", "Fairbairn", "Mercer", "Quill", "Sorell"},
        {"Ashdown", "Brampton", "Cotterill", "Denholm", "Ellery", "Fenwick", "Gosling", "Hollis", "Ingleby", "Jowett", "Kersey", "Latimer", "Marlow"},
        {"Arjun Rao", "Bhaskar", "Chetan", "Devraj", "Eshwar", "Farhan", "Girish", "Harish", "Ishaan", "Jatin", "Kunal", "Lalit", "Mohit"},
        {"Ashby", "Blakely", "Carrick", "Dunmore", "Elwood", "Faulkner", "Grieve", "Hooper", "Irwin", "Jessop", "Kinross", "Lyall", "Munro"},
        {"Adeel", "Basit", "Danish", "Ehsan", "Faisal", "Ghulam", "Haris", "Imtiaz", "Junaid", "Kamran", "Latif", "Majid", "Nadeem"},
        {"Abrahams", "Botha", "Coetzer", "Du Toit", "Erasmus", "Fourie", "Grobler", "Hendriks", "Jansen", "Kruger", "Louw", "Marais", "Naude"},
        {"Amarasiri", "Bandara", "Chandana", "Dias", "Ekanayake", "Fernando", "Gunaratne", "Herath", "Jayasekara", "Kumara", "Liyanage", "Mendis", "Nissanka"},
        {"Alleyne", "Bishop", "Cummins", "Drakes", "Estwick", "Forde", "Gabriel", "Holder", "Inniss", "Jordan", "King", "Lashley", "Marshall"}};
    /**
     * One batting rank per squad slot, the same for every team; it serves as the skill.
     */
    private static final byte[] SQUAD_RANKS = {1, 1, 1, 2, 2, 3, 3, 4, 5, 5, 5, 2, 4};
    /**
     * Role per slot per team, as an index into bowlerTypeNames. In every row, slots 0..3 and 11
     * are batsmen (8) and slot 5 is the wicket keeper (9).
     */
    private static final byte[][] SQUAD_ROLES = {
        {8, 8, 8, 8, 3, 9, 4, 2, 0, 5, 1, 8, 6},
        {8, 8, 8, 8, 2, 9, 6, 1, 0, 4, 1, 8, 3},
        {8, 8, 8, 8, 4, 9, 6, 2, 1, 5, 0, 8, 3},
        {8, 8, 8, 8, 3, 9, 4, 1, 0, 6, 2, 8, 5},
        {8, 8, 8, 8, 5, 9, 4, 0, 1, 7, 2, 8, 6},
        {8, 8, 8, 8, 3, 9, 6, 0, 1, 4, 2, 8, 5},
        {8, 8, 8, 8, 4, 9, 6, 2, 1, 5, 3, 8, 7},
        {8, 8, 8, 8, 3, 9, 4, 0, 1, 0, 2, 8, 5}};

    static {
        // Made before any match code runs, so loadField and loadNextStep find a renderer.
        renderer = new SpriteRenderer();
        camera = new Camera();
        // The default line-ups are the first eleven of squads 0 and 1.
        for (int i = 0; i < 11; i++) {
            homeNames[i] = SQUAD_NAMES[0][i];
            awayNames[i] = SQUAD_NAMES[1][i];
            homeRoles[i] = SQUAD_ROLES[0][i];
            awayRoles[i] = SQUAD_ROLES[1][i];
            homeSkills[i] = SQUAD_RANKS[i];
            awaySkills[i] = SQUAD_RANKS[i];
            // Gives every entry a string before prepareMatch copies in real names.
            savedBowlerNames[i] = "";
        }
        // Preset 0 attacking (slips and close catchers), preset 1 defensive (boundary riders).
        int[] attacking = {0, 1, 2, 3, 4, 7, 8, 9, 10};
        int[] defensive = {2, 3, 4, 5, 6, 7, 8, 9, 11};
        // Each entry of attacking or defensive is a slot number into fieldSlotX; for example,
        // attacking[0] = 0 puts fielder 0 at (28, -35). The custom row starts as a copy of the
        // attacking one.
        for (int n = 0; n < 9; n++) {
            fieldPositionX[0][n] = (short) fieldSlotX[attacking[n]];
            fieldPositionY[0][n] = (short) fieldSlotY[attacking[n]];
            fieldPositionX[1][n] = (short) fieldSlotX[defensive[n]];
            fieldPositionY[1][n] = (short) fieldSlotY[defensive[n]];
            fieldPositionX[2][n] = fieldPositionX[0][n];
            fieldPositionY[2][n] = fieldPositionY[0][n];
        }
        // Shot demo on screen 1400: four batsman frames per shot, drifting toward the shot.
        for (int s = 0; s < 9; s++) {
            for (int k = 0; k < 4; k++) {
                // Batsman frames 10 + shot*4 + picture, so shot 3, picture 2 is frame 24.
                // paintPitchView uses the same numbering for the stroke.
                shotDemoFrames[s][k] = 10 + s * 4 + k;
                // The demo drifts 2 pixels a picture toward the side of the shot's angle and 1
                // pixel up; for example, angle -100 at picture 3 gives (-6, -3).
                shotDemoOffsets[s][k][0] = (SHOT_ANGLE[s] > 0 ? 1 : (SHOT_ANGLE[s] < 0 ? -1 : 0)) * k * 2;
                shotDemoOffsets[s][k][1] = -k;
            }
        }
    }

    /**
     * Stores the canvas in a static field, so the newest GameState's canvas is the one that
     * prepareMatch sees.
     */
    public GameState(CricketCanvas c) {
        canvas = c;
    }

    // =====================================================================================
    // set-up
    // =====================================================================================

    /**
     * Full reset when the game loads (mode 0): default teams, options and an empty match.
     */
    public void reset(int mode) {
        // Every mode clears the innings, phase and field choice. Only mode 0 also restores the
        // default teams and options.
        inningsNumber = 0;
        matchPhase = 0;
        resultStage = 0;
        resultTimer = 0;
        loadingStep = 0;
        fieldSetting = 0;
        if (mode == 0) {
            homeTeam = CricketCanvas.teamCodes[0];
            awayTeam = CricketCanvas.teamCodes[1];
            totalOvers = 5;
            difficulty = 0;
            pitchType = 0;
            groundIndex = 0;
            groundOffsetX = 0;
        }
        // The score goes first, then the ball, and the camera returns to its home (0, 400).
        clearScore();
        resetState();
        camera.setOrigin(0, 400);
    }

    /**
     * Readies the screen for play just before screen 5 shows: clears the ball and puts the camera
     * back on its home position. The score and the innings are kept.
     */
    public void reset() {
        // Unlike reset(int), this leaves the score and innings alone.
        resetState();
        animTick = 0;
        camera.moveTo(camera.originX, camera.originY);
    }

    /**
     * Clears the motion of the ball and the per-ball flags; the outcome of the last ball
     * (ballOutcome, wicketType, runsThisBall, popupType) is kept for the screens that follow it.
     */
    public void resetState() {
        // deliveryStage 8 marks a ball not yet released; paintPitch relies on it to release a
        // spinner's ball.
        ballInPlay = false;
        deliveryStage = 8;
        ballTimer = 0;
        ballLift = 0;
        ballHit = ballEdged = ballCaught = ballBowled = ballPlayed = ballMissed = ballDead = ballStopped = false;
        ballDx = ballDy = ballBounce = bounceCount = 0;
        shotChosen = false;
        shotTimer = 0;
        shotFrame = 0;
        shotAnimTimer = 0;
        swingState = 0;
        batSwung = false;
        runTimer = 0;
        deliveryDone = false;
        overComplete = false;
        wicketFallen = false;
        aimStarted = false;
        aimLocked = false;
        runUpDistance = 120;
        deadReason = 0;
        deadTimer = 0;
        fielderOnBall = -1;
        shotEvaluated = false;
        stumpsChecked = false;
        bouncedAfterHit = false;
        wideBall = false;
        ballReleased = false;
        powerPlayLocked = false;
        // Fielders return to their set places for the next ball.
        placeFielders();
    }

    /**
     * Zeroes both innings' figures, dismissals and over charts. Batsmen 0 and 1 are put in and no
     * bowler is barred.
     */
    private static void clearScore() {
        runs = wickets = retiredHurt = overs = balls = extras = target = 0;
        wides = noBalls = byes = fours = sixes = partnershipRuns = partnershipBalls = highScore = 0;
        firstInningsWickets = firstInningsRetired = firstInningsOvers = firstInningsBalls = 0;
        firstInningsBatsmanOne = 0;
        firstInningsBatsmanTwo = 1;
        for (int i = 0; i < 11; i++) {
            for (int j = 0; j < 6; j++) {
                battingStats[i][j] = 0;
                battingStatsLive[i][j] = 0;
            }
            for (int j = 0; j < 5; j++) {
                bowlingStats[i][j] = 0;
                bowlingStatsLive[i][j] = 0;
            }
            outStatus[i] = 0;
            outStatusLive[i] = 0;
            howOut[0][i] = "";
            howOut[1][i] = "";
        }
        // Covers all 50 overs of both innings.
        for (int i = 0; i < overRuns[0].length; i++) {
            overRuns[0][i] = overRuns[1][i] = 0;
            overWickets[0][i] = overWickets[1][i] = 0;
        }
        batsmanOne = striker = 0;
        batsmanTwo = 1;
        batsmanOneSlot = 0;
        batsmanTwoSlot = 1;
        outSlot = 0;
        outPending = 0;
        lastBowler = -1;
        pendingOverEnd = false;
        overStartRuns = 0;
    }

    /**
     * Fills the squad buffers with team number team (teamCodes order): names, batting ranks, roles
     * and the career figures shown on the player card.
     */
    public void loadTeam(int team) {
        // An unknown team number falls back to squad 0.
        if (team < 0 || team >= SQUAD_NAMES.length) {
            team = 0;
        }
        // New arrays on every call, so anything still holding the old ones keeps the old squad.
        squadNames = new String[SQUAD_SIZE];
        squadSkills = new byte[SQUAD_SIZE];
        squadRoles = new byte[SQUAD_SIZE];
        for (int i = 0; i < SQUAD_SIZE; i++) {
            squadNames[i] = SQUAD_NAMES[team][i];
            squadSkills[i] = SQUAD_RANKS[i];
            squadRoles[i] = SQUAD_ROLES[team][i];
            // Career figures follow from the batting rank, with a little per-team variety.
            int seed = (team * 7 + i * 13) % 10;
            playerMatches[i] = 20 + seed * 9 + (5 - SQUAD_RANKS[i]) * 15;
            playerAverages[i] = 8 + (5 - SQUAD_RANKS[i]) * 9 + seed;
            playerRuns[i] = playerMatches[i] * playerAverages[i] * 8 / 10;
            playerHundreds[i] = SQUAD_RANKS[i] <= 2 ? playerRuns[i] / 900 : 0;
            playerFifties[i] = playerRuns[i] / 350;
            // The skill is divided by 10 before multiplying, so skill 75 counts as 7; slot 4 of
            // team 2 gets 119 * 7 / 6 = 138 wickets. Batsmen and keepers get none.
            playerWickets[i] = squadRoles[i] < 8 ? playerMatches[i] * (bowlerTypeStats[squadRoles[i]][1] / 10) / 6 : 0;
        }
    }

    /**
     * Dry (0) or green (1) pitch: reloads the ground sprite with that pitch's palette.
     */
    public void loadField(int pitch) {
        // The sprite is swapped only when the sprite table already has room for it. Otherwise
        // loading step 13 later loads the ground with this pitchType.
        pitchType = pitch;
        if (renderer.sprites != null && renderer.sprites.length > 5) {
            renderer.sprites[5] = renderer.loadSprite("groundspr", "groundpal", pitch, 1);
        }
        fieldDirty = true;
    }

    /**
     * Quick play: 0 keeps the home side batting first, 1 puts the away side in first. Home is
     * always the side that bats first, so 1 swaps the two sides.
     */
    public void setBattingFirst(int first) {
        // Swapping the codes keeps the rule that home is the side batting first.
        if (first == 1) {
            String team = homeTeam;
            homeTeam = awayTeam;
            awayTeam = team;
        }
        tossWon = first == 0;
    }

    /**
     * Starts a match from the line-ups in homeNames/awayNames (after the toss, or after quick play
     * copied both squads): empty cards, first innings, home batting.
     */
    public static void prepareMatch() {
        // Clears everything, keeps the overs in 1..50, then opens the first innings with home
        // batting.
        clearScore();
        if (totalOvers < 1) {
            totalOvers = 5;
        }
        if (totalOvers > 50) {
            totalOvers = 50;
        }
        inningsNumber = 1;
        matchPhase = 0;
        resultStage = 0;
        resultTimer = 0;
        newInnings = true;
        rainFell = false;
        winnerName = "";
        CricketCanvas.firstInnings = true;
        if (canvas != null) {
            canvas.matchOver = false;
        }
        battingNames = homeNames;
        bowlingNames = awayNames;
        // The two openers are marked as batting.
        outStatus[0] = outStatus[1] = 1;
        powerPlaysLeft = powerPlayLimit;
        powerPlaysUsed = 0;
        powerPlayActive = 0;
        // -1 bars no one, so the best away bowler by skill opens.
        currentBowler = pickBowler(awayRoles, bowlingStats, -1);
        bowlerType = awayRoles[currentBowler];
        // Roles 4..7 are the spinners.
        deliveryType = bowlerType >= 4 && bowlerType <= 7 ? 2 : 1;
        for (int i = 0; i < 11; i++) {
            savedBatsmanNames[i] = homeNames[i];
            savedBowlerNames[i] = awayNames[i];
        }
    }

    /**
     * Begins (or resumes after loading, rain or a field change) play of the current innings.
     */
    public void start() {
        // inningsNumber 0 means no match has been prepared yet.
        if (inningsNumber == 0) {
            prepareMatch();
        }
        CricketCanvas.firstInnings = inningsNumber == 1;
        battingNames = inningsNumber == 1 ? homeNames : awayNames;
        bowlingNames = inningsNumber == 1 ? awayNames : homeNames;
        // Recorded only before the first ball of the match, from who is batting, so a resumed
        // match keeps its first value.
        if (inningsNumber == 1 && overs == 0 && balls == 0) {
            battingFirst = cpuBatting == 0;
        }
        // A continued one-player match puts back the side that was batting when it was saved.
        if (CricketCanvas.gameMode != 3) {
            // The player bats when this is the first innings and his side batted first, or the
            // second innings and it did not. Mode 3 keeps the stored value.
            cpuBatting = (inningsNumber == 1) == battingFirst ? 0 : 1;
        }
        // Repairs batsman indexes that are out of range or equal to each other, for example after
        // a saved match is loaded.
        if (batsmanOne < 0 || batsmanOne > 10) {
            batsmanOne = 0;
        }
        if (batsmanTwo < 0 || batsmanTwo > 10 || batsmanTwo == batsmanOne) {
            batsmanTwo = batsmanOne == 0 ? 1 : 0;
        }
        if (striker != batsmanOne && striker != batsmanTwo) {
            striker = batsmanOne;
        }
        // Openers who are still marked as yet to bat are marked as batting.
        byte[] status = inningsNumber == 1 ? outStatus : outStatusLive;
        if (status[batsmanOne] == 0) {
            status[batsmanOne] = 1;
        }
        if (status[batsmanTwo] == 0) {
            status[batsmanTwo] = 1;
        }
        byte[] roles = bowlingRoles();
        // A bowler who may not bowl (no bowling role, say after the innings change) is replaced.
        if (currentBowler < 0 || currentBowler > 10 || roles[currentBowler] >= 8) {
            currentBowler = pickBowler(roles, bowlingFigures(), lastBowler);
        }
        bowlerType = roles[currentBowler];
        deliveryType = bowlerType >= 4 && bowlerType <= 7 ? 2 : 1;
        if (fieldSetting < 0 || fieldSetting > 2) {
            fieldSetting = 0;
        }
        // The slots follow the batsmen actually in.
        batsmanOneSlot = batsmanOne;
        batsmanTwoSlot = batsmanTwo;
        // Each ground is 248 pixels further along the ground strip.
        groundOffsetX = groundIndex * 248;
        resetState();
        // After rain at an over's end, the end of that over follows.
        if (pendingOverEnd) {
            setupDelivery();
        }
    }

    /**
     * Innings 2 gives the home side's arrays for bowling and the away side's for batting. Every
     * other value, including 3 after endMatch, gives the first innings' arrays.
     */
    private static byte[] bowlingRoles() {
        return inningsNumber == 2 ? homeRoles : awayRoles;
    }

    private static int[][] bowlingFigures() {
        return inningsNumber == 2 ? bowlingStatsLive : bowlingStats;
    }

    private static int[][] battingFigures() {
        return inningsNumber == 2 ? battingStatsLive : battingStats;
    }

    private static byte[] battingStatus() {
        return inningsNumber == 2 ? outStatusLive : outStatus;
    }

    /**
     * The best bowler (by skill) who is allowed this over: a bowling role, not the last over's
     * bowler, and under the quota of totalOvers / 5 overs.
     */
    private static int pickBowler(byte[] roles, int[][] figures, int last) {
        // Overs per bowler are totalOvers / 5 but at least 1; for example 20 overs gives 4, and 5
        // or 3 overs give 1.
        int quota = totalOvers / 5 < 1 ? 1 : totalOvers / 5;
        int best = -1;
        int bestSkill = -1;
        // The first pass keeps to the quota. The second runs only if nobody qualified and ignores
        // the quota.
        for (int pass = 0; pass < 2 && best < 0; pass++) {
            for (int i = 0; i < 11; i++) {
                if (roles[i] >= 8 || i == last) {
                    continue;
                }
                if (pass == 0 && figures[i][0] >= quota) {
                    continue;
                }
                // Skill plus a random 0..14, so bowlers of close skill can trade the choice; >>> 1
                // makes the random number non-negative before the remainder.
                int skill = bowlerTypeStats[roles[i]][1] + (CricketCanvas.random.nextInt() >>> 1) % 15;
                if (skill > bestSkill) {
                    bestSkill = skill;
                    best = i;
                }
            }
        }
        // With no eligible bowler at all, slot 10 bowls, or 9 if 10 bowled last, whatever its
        // role.
        if (best < 0) {
            best = last == 10 ? 9 : 10;
        }
        return best;
    }

    /**
     * The computer bowls when the player bats in a one-player match.
     */
    private static boolean cpuBowls() {
        // Game mode 3 never has the computer bowl.
        return cpuBatting == 0 && CricketCanvas.gameMode != 3;
    }

    private static int level() {
        // Clamps difficulty into 0..2, so a value of 3 plays as Hard here.
        return difficulty <= 0 ? 0 : (difficulty >= 2 ? 2 : 1);
    }

    private static int rand(int n) {
        // >>> 1 clears the sign bit, so the result is 0..n-1; n of 0 or less gives 0.
        return n <= 0 ? 0 : (CricketCanvas.random.nextInt() >>> 1) % n;
    }

    // =====================================================================================
    // loading
    // =====================================================================================

    /**
     * One step of the match loading screen (1008); loadingStep runs 1..37. Loads the frame table,
     * the match sprites and, at steps 33 to 35, the cut-scene images.
     */
    public static void loadNextStep() {
        // Grows the sprite table to 25 slots and keeps any images already loaded.
        try {
            if (renderer.sprites == null || renderer.sprites.length < 25) {
                Image[] slots = new Image[25];
                if (renderer.sprites != null) {
                    for (int i = 0; i < renderer.sprites.length && i < 25; i++) {
                        slots[i] = renderer.sprites[i];
                    }
                }
                renderer.sprites = slots;
            }
            // An unknown team code gives -1, which is passed on as the palette number.
            int home = teamNumber(homeTeam);
            int away = teamNumber(awayTeam);
            // Only the listed steps do work; every other step does nothing.
            switch (loadingStep) {
                case 1:
                    renderer.loadFrames(0, 400);
                    break;
                case 3:
                    // Sprites take the batting side's or fielding side's palette for the innings
                    // being loaded: in innings 2 the away side bats.
                    renderer.sprites[0] = renderer.loadSprite("batsmanspr", "teampal", inningsNumber == 2 ? away : home, 1);
                    break;
                case 5:
                    renderer.sprites[1] = renderer.loadSprite("bowlerspr", "teampal", inningsNumber == 2 ? home : away, 1);
                    break;
                case 7:
                    renderer.sprites[2] = renderer.loadSprite("fielderspr", "teampal", inningsNumber == 2 ? home : away, 1);
                    break;
                case 9:
                    renderer.sprites[3] = renderer.loadSprite("umpirespr", "umpirepal", 0, 1);
                    break;
                case 11:
                    renderer.sprites[4] = renderer.loadSprite("stumpsspr", "stumpspal", 0, 1);
                    break;
                case 13:
                    renderer.sprites[5] = renderer.loadSprite("groundspr", "groundpal", pitchType, 1);
                    break;
                case 31:
                case 32:
                case 33:
                case 34:
                case 35:
                    CricketCanvas.loadCutScene();
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            System.out.println("loadNextStep " + ex);
        }
    }

    /**
     * Case-insensitive match against the team codes; null or an unknown code gives -1.
     */
    private static int teamNumber(String code) {
        for (int i = 0; i < CricketCanvas.teamCodes.length; i++) {
            if (code != null && CricketCanvas.teamCodes[i].toUpperCase().equals(code.toUpperCase())) {
                return i;
            }
        }
        return -1;
    }

    // =====================================================================================
    // the delivery
    // =====================================================================================

    /**
     * Readies the next ball after the last one has been settled (the caller has set the screen,
     * usually 5): closes a finished over, and ends the innings or the match when it is over.
     */
    public void setupDelivery() {
        if (pendingOverEnd) {
            // Between two overs rain may stop play, once a match: the adjourned screen (608)
            // shows, and start() closes the over when play resumes.
            if (!rainFell && !inningsComplete() && rand(40) == 0) {
                rainFell = true;
                rainTimer = 0;
                resetRainAnimation();
                // pendingOverEnd is still set, so the setupDelivery call in start() comes back
                // through here and closes the over.
                CricketCanvas.screenId = 608;
                return;
            }
            pendingOverEnd = false;
            overComplete = true;
        }
        // Checked after the over is closed, so the last over of an innings ends the innings.
        if (inningsNumber > 0 && inningsComplete()) {
            overComplete = false;
            endInnings();
            return;
        }
        // The end of an over is shown at once, so no key pressed on screen 5 before its next
        // frame can bowl past it.
        if (overComplete && CricketCanvas.screenId == 5) {
            CricketCanvas.screenId = 10;
        }
        // A new ball starts with no outcome, a full run-up, a fresh aim, a centred line and the
        // fielders back in place.
        ballOutcome = 0;
        runUpDistance = 120;
        aimStarted = aimLocked = false;
        bowlLine = 0;
        placeFielders();
        // The run-up starts on the left for end 1 and on the right otherwise.
        if (bowlingEnd == 1) {
            bowlerX = 50;
        } else {
            bowlerX = 140;
        }
    }

    private static boolean inningsComplete() {
        // Ends on ten out (wickets plus retired), on the last over, or in a chase once the target
        // is reached; for example, target 51 ends the innings at 51 runs.
        return wickets + retiredHurt >= 10 || overs >= totalOvers || (inningsNumber == 2 && runs >= target);
    }

    private void endInnings() {
        if (inningsNumber == 1) {
            firstInningsWickets = wickets;
            firstInningsRetired = retiredHurt;
            firstInningsOvers = overs;
            firstInningsBalls = balls;
            firstInningsBatsmanOne = batsmanOne;
            firstInningsBatsmanTwo = batsmanTwo;
            // For example, 120 in the first innings sets a target of 121.
            target = runs + 1;
            inningsNumber = 2;
            CricketCanvas.firstInnings = false;
            if (CricketCanvas.gameMode != 3) {
                // The other side now bats, except in mode 3, which keeps cpuBatting.
                cpuBatting = cpuBatting == 0 ? 1 : 0;
            }
            // Clears the innings counters but not highScore, which covers the match.
            runs = wickets = retiredHurt = overs = balls = extras = 0;
            wides = noBalls = byes = fours = sixes = partnershipRuns = partnershipBalls = 0;
            batsmanOne = striker = 0;
            batsmanTwo = 1;
            outStatusLive[0] = outStatusLive[1] = 1;
            batsmanOneSlot = 0;
            batsmanTwoSlot = 1;
            lastBowler = -1;
            overStartRuns = 0;
            battingNames = awayNames;
            bowlingNames = homeNames;
            // In the second innings the home side bowls, starting with its best bowler.
            currentBowler = pickBowler(homeRoles, bowlingStatsLive, -1);
            bowlerType = homeRoles[currentBowler];
            deliveryType = bowlerType >= 4 && bowlerType <= 7 ? 2 : 1;
            newInnings = true;
            powerPlaysLeft = powerPlayLimit;
            powerPlayActive = 0;
            screenTimer = 0;
            CricketCanvas.screenId = 601;
        } else {
            // The second innings' end settles the result before the match summary shows.
            endMatch();
            screenTimer = 0;
            CricketCanvas.screenId = 602;
        }
    }

    /**
     * Settles the result once the second innings is over: winner, margin, man of the match, and the
     * team ranking table.
     */
    public static void endMatch() {
        // The result is settled once, so the ranking is never counted twice.
        if (inningsNumber == 3) {
            return;
        }
        inningsNumber = 3;
        int home = teamNumber(homeTeam);
        int away = teamNumber(awayTeam);
        int result;
        // 2 means the chasing away side won, 0 a tie on runs equal to the first innings, and 1 a
        // home win.
        if (runs >= target) {
            winnerName = awayTeam;
            result = 2;
        } else if (runs == target - 1) {
            winnerName = "";
            result = 0;
        } else {
            winnerName = homeTeam;
            result = 1;
        }
        if (result == 0) {
            resultScreen = 2102;
        } else if (CricketCanvas.gameMode == 3) {
            resultScreen = 2101;
        } else {
            // Home won and the player batted first, or away won and he did not; for example, an
            // away win with battingFirst false shows screen 2101.
            boolean playerWon = (result == 1) == battingFirst;
            resultScreen = playerWon ? 2101 : 2103;
        }
        try {
            if (home >= 0 && away >= 0) {
                // The stored table, which a fresh launch has not read yet, takes this match's result.
                CricketCanvas.loadRanking();
                // teamResults columns: [0] wins, [1] losses, [2] ties.
                if (result == 0) {
                    CricketCanvas.teamResults[home][2]++;
                    CricketCanvas.teamResults[away][2]++;
                } else {
                    CricketCanvas.teamResults[result == 1 ? home : away][0]++;
                    CricketCanvas.teamResults[result == 1 ? away : home][1]++;
                }
                CricketCanvas.saveRanking();
            }
        } catch (Exception ex) {
            System.out.println("ranking " + ex);
        }
        // Man of the match: runs plus 20 a wicket, the winning side taking a tie.
        int best = -1;
        for (int side = 1; side <= 2; side++) {
            int[][] bat = side == 1 ? battingStats : battingStatsLive;
            int[][] bowl = side == 1 ? bowlingStatsLive : bowlingStats;
            for (int i = 0; i < 11; i++) {
                // Home is side 1 and uses battingStats and bowlingStatsLive (home bowled second).
                // For example, 45 runs and 2 wickets make 85, plus 1 on the bonus side. After a
                // tie, or an away win, that bonus goes to side 2.
                int points = bat[i][0] + bowl[i][4] * 20 + ((side == 1) == (result == 1) ? 1 : 0);
                // A strict comparison, so on equal points the earlier player found keeps it.
                if (points > best) {
                    best = points;
                    manOfMatchTeam = side;
                    manOfMatchIndex = i;
                    manOfMatchWickets = bowl[i][4];
                    // Shown as a bowler when the wickets' points outweigh the runs.
                    manOfMatchBowler = bowl[i][4] * 20 > bat[i][0];
                    manOfMatchName = side == 1 ? homeNames[i] : awayNames[i];
                }
            }
        }
        matchPhase = 0;
        resultStage = 0;
        // The result screens start their timing from 1.
        resultTimer = 1;
        CricketCanvas.firstInnings = false;
    }

    /**
     * Clears the rain's flash and scroll on the adjourned screen (608): when rain stops play, and on
     * every frame of the break while difficulty is 3, a value above Hard (2) that the options never
     * set; the break then runs on rainTimer alone.
     */
    public static void resetRainAnimation() {
        rainFrame = 0;
        rainFlash = false;
        scrollOffset = 0;
    }

    /**
     * Screen 6, every frame: aiming and the bowler's run-up. The player aims with two presses of 5
     * (the canvas sets aimStarted, then aimLocked); the computer aims by difficulty. When the run-up
     * is done, screen 7 follows.
     */
    public void prepareDelivery() {
        // animTick drives the sweep and the run-up picture.
        animTick++;
        if (!cpuBowls()) {
            if (!aimLocked) {
                if (aimStarted) {
                    // The target sweeps the pitch until the second press locks it.
                    int sweepX = (animTick * 3) % 80;
                    int sweepY = (animTick * 5) % 180;
                    targetX = pitchX - 8 + (sweepX < 40 ? sweepX : 80 - sweepX);
                    targetY = pitchY + (sweepY < 90 ? sweepY : 180 - sweepY);
                }
                // The player's run-up waits for the second press.
                return;
            }
        } else if (!aimLocked) {
            // Spread is 22, 14 or 6 pixels either side by level.
            int lvl = level();
            int spread = 22 - lvl * 8;
            // Level 0 gives lengths 50..89 and level 2 gives 56..71, measured back from the
            // batsman's crease at pixel 262.
            int length = 60 + rand(40 - lvl * 12) - (20 - lvl * 6) / 2;
            // One ball in ten goes to any length 15..154.
            if (rand(10) == 0) {
                length = 15 + rand(140);
            }
            pitchedX = 120 + rand(spread * 2 + 1) - spread;
            pitchedY = 262 - length;
            targetX = pitchedX;
            targetY = pitchedY;
            aimLocked = true;
        }
        // A spinner runs in more slowly, at 8 a frame against 10.
        runUpDistance -= deliveryType == 2 ? 8 : 10;
        if (runUpDistance <= 0) {
            runUpDistance = 0;
            animTick = 0;
            // animTick is cleared so that paintBowlingOverlay counts its own frames from 0.
            CricketCanvas.screenId = 7;
        }
    }

    /**
     * Screen 12 (and screen 8 when a spinner skips it): the ball leaves the bowler's hand.
     */
    public static void nextDelivery() {
        int lvl = level();
        // An out-of-range role bowls as role 3.
        int role = bowlerType >= 0 && bowlerType < bowlerTypeStats.length ? bowlerType : 3;
        int pace = bowlerTypeStats[role][0];
        // Speed in 1/16 units a frame. A fast bowler (pace 95) gives 92 + 63 + 5 = 160, and a leg
        // spinner (28) gives 70 + 7 + 5 = 82. When the computer bowls, 6 more per level are added.
        int v = deliveryType == 2 ? 70 + pace / 4 : 92 + pace * 2 / 3;
        v += ballSpeed / 10;
        if (cpuBowls()) {
            v += lvl * 6;
        }
        ballOutcome = 0;
        wideRuns = 0;
        noBall = false;
        wideBall = false;
        // Extras: a line pushed to the limit often goes wide; the computer strays less on hard.
        if (cpuBowls()) {
            // The computer bowls a wide 7%, 5% or 3% of the time by level, and a no ball 4%, 3% or
            // 2%.
            wideBall = rand(100) < 7 - lvl * 2;
            noBall = rand(100) < 4 - lvl;
        } else {
            wideBall = (bowlLine >= 10 || bowlLine <= -10) ? rand(100) < 60 : rand(100) < 2;
            noBall = rand(100) < 3;
        }
        // Converts the pitching point into field units: px across from middle stump, py along from
        // the batsman's crease, held in 5..180.
        int px = pitchedX - 120;
        int py = 262 - pitchedY;
        if (py < 5) {
            py = 5;
        }
        if (py > 180) {
            py = 180;
        }
        if (wideBall) {
            // A wide pitches 34..41 units out, on the side of the aim or line, far outside the ±5
            // stumps test.
            px = (px >= 0 || bowlLine > 0) ? 34 + rand(8) : -34 - rand(8);
        }
        // The ball leaves 8 units to the side on the bowler's crease, 22 units high.
        bx = (bowlingEnd == 1 ? -8 : 8) * FP;
        by = 200 * FP;
        bz = 22 * FP;
        // Frames until the ball pitches. For v 160 and py 70 this is 2080 / 160 = 13. vz is chosen
        // so that gravity brings the ball down in that time: (8 * 169 / 2 - 352) / 13 = 24.
        int frames = ((200 - py) * FP) / v;
        // At least four frames, even when a ball pitching near the bowler would take fewer.
        if (frames < 4) {
            frames = 4;
        }
        vx = (px * FP - bx) / frames;
        vy = -v;
        vz = (GRAVITY * frames * frames / 2 - bz) / frames;
        // After the bounce: spin turns the ball, pace moves it with the chosen line and drift.
        if (deliveryType == 2) {
            // Turn is 6 plus a tenth of the role's turn (leg spin: 14); roles 4 and 6 turn the
            // other way.
            int spin = 6 + bowlerTypeStats[role][2] / 10;
            turn = (role == 4 || role == 6) ? -spin : spin;
            spinMode = 2;
        } else {
            // Pace moves by the line plus four per step of drift.
            turn = bowlLine + ballDrift * 4;
            spinMode = 0;
        }
        if (wideBall) {
            turn = 0;
        }
        // The computer's stroke is chosen now: the better the ball, the harder it is to time.
        if (cpuBatting == 1) {
            // The chance of clean timing falls for a good length and a ball on the stumps. For
            // example, level 1, a good length on the stumps gives 54% timing 3, 20% timing 8 and
            // 26% timing 14 (a miss).
            boolean goodLength = py >= 40 && py <= 85;
            boolean onStumps = px >= -8 && px <= 8;
            int good = 62 + lvl * 10 - (goodLength ? 10 : 0) - (onStumps ? 8 : 0);
            int r = rand(100);
            cpuTiming = r < good ? 3 : (r < good + 20 ? 8 : 14);
            // The stroke index follows the line (px beyond ±6) and the length, with a random shot
            // 2 one ball in twelve.
            if (px > 6) {
                cpuShot = py > 85 ? 3 : 6;
                if (px > 16 && rand(2) == 0) {
                    cpuShot = 1;
                }
            } else if (px < -6) {
                cpuShot = py > 85 ? 5 : 8;
            } else {
                cpuShot = py < 40 ? 7 : (py > 95 ? 5 : (rand(3) == 0 ? 4 : 7));
            }
            if (rand(12) == 0) {
                cpuShot = 2;
            }
        }
        deliveryStage = 0;
        bounceCount = 0;
        ballBounce = 0;
        ballTimer = 0;
        ballInPlay = true;
        shotEvaluated = false;
        stumpsChecked = false;
        bouncedAfterHit = false;
        deadReason = 0;
        deadTimer = 0;
        // Power play cannot be switched once the ball is on its way.
        powerPlayLocked = true;
        placeFielders();
        updateBallScreen();
        CricketCanvas.screenId = 8;
    }

    /**
     * One frame of the ball's flight: to the batsman, the stroke, then across the field.
     */
    public void moveBall() {
        // Does nothing before release and after the ball is dead.
        if (!ballInPlay || deliveryStage >= 9) {
            return;
        }
        ballTimer++;
        // shotTimer counts only until the stroke is judged; shotFrame keeps counting for the
        // animation.
        if (shotChosen && !shotEvaluated) {
            shotTimer++;
        }
        if (shotChosen) {
            shotFrame++;
        }
        // The computer's batsman plays when the ball reaches him.
        if (cpuBatting == 1 && !shotChosen && deliveryStage <= 1 && by <= 8 * FP) {
            shotChosen = true;
            selectedShot = cpuShot;
            shotKey = cpuShot + 1;
            shotTimer = cpuTiming;
        }
        bx += vx;
        by += vy;
        // Gravity acts only while the ball is above ground or rising.
        if (bz > 0 || vz > 0) {
            bz += vz;
            vz -= GRAVITY;
        }
        // At the first landing the ball keeps 55% of its fall as bounce and 90% of its pace and
        // takes the turn. Later bounces keep 40% and stop once under 12.
        if (bz <= 0 && vz <= 0) {
            bz = 0;
            if (deliveryStage == 0) {
                deliveryStage = 1;
                bounceCount++;
                vz = -vz * 55 / 100;
                vy = vy * 9 / 10;
                vx += turn;
            } else if (vz < 0) {
                bounceCount++;
                if (deliveryStage == 2) {
                    bouncedAfterHit = true;
                }
                vz = -vz * 40 / 100;
                if (vz < 12) {
                    vz = 0;
                }
            }
            ballBounce = bounceCount;
        }
        if (deliveryStage < 2) {
            // The stroke is judged within a window from 8 units before the crease to 6 behind it.
            if (!shotEvaluated && shotChosen && by <= 8 * FP && by >= -6 * FP) {
                evaluateShot();
            }
            // Tested once, as the ball crosses the crease. A ball within 5 units of middle and 14
            // high that is not a wide is bowled.
            if (deliveryStage < 2 && !stumpsChecked && by <= 0) {
                stumpsChecked = true;
                if (!wideBall && bx >= -5 * FP && bx <= 5 * FP && bz <= 14 * FP) {
                    ballBowled = true;
                    killBall(DEAD_BOWLED);
                }
            }
            // 24 units behind the crease, an unplayed ball is taken by the keeper.
            if (deliveryStage < 2 && by <= -24 * FP) {
                ballMissed = true;
                killBall(DEAD_KEEPER);
            }
        } else {
            runTimer++;
            // Ground friction takes 3% a frame. Under 5/16 of a unit each way the ball stops, and
            // the fielders then run to it.
            if (bz == 0) {
                vx = vx * 97 / 100;
                vy = vy * 97 / 100;
                if (vx > -5 && vx < 5 && vy > -5 && vy < 5) {
                    vx = vy = 0;
                    ballStopped = true;
                }
            }
            // Distance from the ground centre; for example, (390, 620) gives 390² + 520² = 650², a
            // boundary.
            int dx = bx / FP;
            int dy = by / FP - 100;
            if (dx * dx + dy * dy >= BOUNDARY * BOUNDARY) {
                killBall(bouncedAfterHit ? DEAD_FOUR : DEAD_SIX);
            }
        }
        ballDx = vx / FP;
        ballDy = vy / FP;
        // The swing counts as finished eight frames after it was judged.
        if (shotChosen && swingState == 1 && shotFrame > 8) {
            swingState = 2;
        }
        updateBallScreen();
        // A ball that dies on screen 8 moves the view to the field screen.
        if (deliveryStage >= 9 && CricketCanvas.screenId == 8) {
            CricketCanvas.screenId = 9;
        }
    }

    /**
     * The stroke meets the ball: timing from shotTimer (frames since the key), the shot from
     * selectedShot, the height from a power shot or ballLift.
     */
    private void evaluateShot() {
        shotEvaluated = true;
        swingState = 1;
        batSwung = true;
        shotFrame = 0;
        // A wide, no shot, or shot 1 still shows a swing but leaves the ball to run on.
        if (wideBall || selectedShot < 0 || selectedShot > 8 || selectedShot == 1) {
            return;
        }
        ballPlayed = true;
        int timing = shotTimer;
        // Met behind the crease.
        boolean late = by < 0;
        int quality;
        if (timing <= 6) {
            quality = late ? (rand(100) < 50 ? 1 : 2) : 2;
        } else if (timing <= 10) {
            quality = rand(100) < 55 ? 1 : 2;
        } else {
            quality = 0;
        }
        // When the player bats, a clean stroke turns into an edge 4%, 8% or 12% of the time by
        // level.
        if (quality == 2 && cpuBatting == 0 && rand(100) < 4 + level() * 4) {
            quality = 1;
        }
        if (quality == 0) {
            ballMissed = true;
            swingState = 2;
            return;
        }
        ballHit = true;
        deliveryStage = 2;
        bouncedAfterHit = false;
        int angle;
        int speed;
        int loft;
        // An edge goes behind the wicket (angle 165..214) at speed 8..13 with some lift, so it can
        // be caught.
        if (quality == 1) {
            ballEdged = true;
            angle = 165 + rand(50);
            speed = 8 + rand(6);
            loft = 1 + rand(3);
        } else {
            angle = SHOT_ANGLE[selectedShot] + rand(21) - 10;
            speed = SHOT_POWER[selectedShot] + rand(6);
            loft = 0;
            // Shot indexes 2 and 5..8 can be lofted, always under power play or a negative
            // ballLift, and otherwise 22% of the time. For example, ballLift -8 gives a loft of
            // 7..9.
            boolean lofted = selectedShot >= 5 || selectedShot == 2;
            if (lofted && (powerPlayActive == 1 || ballLift < 0 || rand(100) < 22)) {
                loft = 5 + rand(3) + (ballLift < 0 ? -ballLift / 4 : 0);
            }
            if (powerPlayActive == 1) {
                speed = speed * 14 / 10;
            }
        }
        // sin gives the x part and cos the y part, scaled into 1/16 units.
        double rad = Math.toRadians(angle);
        vx = (int) (Math.sin(rad) * speed * FP);
        vy = (int) (Math.cos(rad) * speed * FP);
        vz = loft * FP;
        bz = (loft == 0 ? 1 : 8) * FP;
        runTimer = 0;
        // A hit ball cannot then be bowled.
        stumpsChecked = true;
        CricketCanvas.screenId = 9;
        // The field view opens centred.
        camera.moveTo(0, 0);
    }

    private void killBall(int reason) {
        // The first reason stands; later calls in the same ball are ignored.
        if (ballDead) {
            return;
        }
        ballDead = true;
        deadReason = reason;
        deadTimer = 0;
        deliveryStage = 9;
        vx = vy = vz = 0;
    }

    private static void updateBallScreen() {
        // The height is drawn at half scale above the ball's ground point.
        ballX = 120 + bx / FP;
        ballY = 262 - by / FP - bz / (2 * FP);
    }

    /**
     * Screen 9, every frame: the nearest two fielders chase the ball, the rest hold their places;
     * a fielder who reaches the ball catches or stops it.
     */
    public void updateFielders() {
        // Only a hit ball that is still live is chased.
        if (deliveryStage != 2 || ballDead) {
            return;
        }
        int x = bx / FP;
        int y = by / FP;
        // Aims at where the ball will be in eight frames: vx is in 1/16 units, so vx / 2 is eight
        // frames of travel in whole units.
        int aimX = x + vx / 2;
        int aimY = y + vy / 2;
        int first = -1;
        int second = -1;
        int firstD = 1 << 30;
        int secondD = 1 << 30;
        // The nearest two to that point chase, and these can include the keeper (9) or the bowler
        // (10).
        for (int i = 0; i < 11; i++) {
            int dx = fielderLiveX[i] - aimX;
            int dy = fielderLiveY[i] - aimY;
            int d = dx * dx + dy * dy;
            if (d < firstD) {
                second = first;
                secondD = firstD;
                first = i;
                firstD = d;
            } else if (d < secondD) {
                second = i;
                secondD = d;
            }
        }
        // Fielders move 5..7 units a frame by level when the player bats, and 6 when the computer
        // does.
        int speed = 5 + (cpuBatting == 0 ? level() : 1);
        for (int i = 0; i < 11; i++) {
            if (i == first || i == second) {
                int tx = ballStopped ? x : aimX;
                int ty = ballStopped ? y : aimY;
                fielderLiveX[i] += clampStep(tx - fielderLiveX[i], speed);
                fielderLiveY[i] += clampStep(ty - fielderLiveY[i], speed);
            }
            int dx = fielderLiveX[i] - x;
            int dy = fielderLiveY[i] - y;
            int d = dx * dx + dy * dy;
            // A fielder reaches the ball within 13 units; the first such fielder in index order
            // acts.
            if (d > 13 * 13) {
                continue;
            }
            // A catch is possible before the ball has bounced and while it is 0..28 units high.
            // The chance is 45, 55 or 65% by level when the player bats and 60% when the computer
            // does, less 15 for an edge.
            if (!bouncedAfterHit && bz <= 28 * FP && bz > 0) {
                int chance = cpuBatting == 0 ? 45 + level() * 10 : 60;
                if (ballEdged) {
                    chance -= 15;
                }
                if (rand(100) < chance) {
                    // A catch off a no ball is taken but scored as a fielded ball.
                    ballCaught = !noBall;
                    fielderOnBall = i;
                    killBall(noBall ? DEAD_FIELDED : DEAD_CAUGHT);
                    return;
                }
                // Dropped: the ball falls near the fielder.
                vx /= 4;
                vy /= 4;
                vz = 0;
                bz = 0;
                bouncedAfterHit = true;
                continue;
            }
            // A low or stopped ball is gathered.
            if (bz <= 10 * FP || ballStopped) {
                fielderOnBall = i;
                killBall(DEAD_FIELDED);
                return;
            }
        }
    }

    private static int clampStep(int d, int s) {
        return d > s ? s : (d < -s ? -s : d);
    }

    private static void placeFielders() {
        // An out-of-range setting falls back to the attacking field.
        int set = fieldSetting < 0 || fieldSetting > 2 ? 0 : fieldSetting;
        for (int n = 0; n < 9; n++) {
            fielderLiveX[n] = fieldPositionX[set][n];
            fielderLiveY[n] = fieldPositionY[set][n];
            // A place at (0, 0) counts as unset and takes the attacking field's place.
            if (fielderLiveX[n] == 0 && fielderLiveY[n] == 0) {
                fielderLiveX[n] = fieldPositionX[0][n];
                fielderLiveY[n] = fieldPositionY[0][n];
            }
        }
        // Keeper 28 units behind the batsman's stumps; bowler near his crease.
        fielderLiveX[9] = 0;
        fielderLiveY[9] = -28;
        fielderLiveX[10] = 10;
        fielderLiveY[10] = 215;
    }

    /**
     * Screen 9, every frame until deliveryDone: once the ball is dead (and has been seen for a
     * moment) the ball is scored and the next screen chosen.
     */
    public void endDelivery() {
        // Waits for killBall.
        if (!ballDead) {
            return;
        }
        deadTimer++;
        // Each frame the throw closes a quarter of the way to (0, 25), near the batsman's end.
        if (deadReason == DEAD_FIELDED && fielderOnBall >= 0) {
            // the throw comes back to the stumps
            bx = bx * 3 / 4;
            by = by * 3 / 4 + 25 * FP / 4;
            bz = 0;
        }
        // The dead ball stays on view for ten frames.
        if (deadTimer < 10) {
            return;
        }
        deliveryDone = true;
        scoreBall();
    }

    private void scoreBall() {
        // Row 0 or 1 of the per-innings arrays howOut, overRuns and overWickets.
        int inn = inningsNumber == 2 ? 1 : 0;
        int[][] bat = battingFigures();
        int[][] bowl = bowlingFigures();
        byte[] status = battingStatus();
        String[] batNames = battingNames;
        int batRuns = 0;
        int extraRuns = 0;
        int wicket = 0;
        int outIndex = striker;
        String how = "";
        String bowlerName = bowlingNames[currentBowler];
        switch (deadReason) {
            case DEAD_FOUR:
                batRuns = 4;
                break;
            case DEAD_SIX:
                batRuns = 6;
                break;
            case DEAD_BOWLED:
                // A bowled ball off a no ball is not out.
                if (!noBall) {
                    wicket = 2;
                    how = "b " + bowlerName;
                }
                break;
            case DEAD_CAUGHT:
                wicket = 1;
                // A keeper's catch reads "c +keeper b bowler", the bowler's own catch "c&b
                // bowler", and any other "c fielder b bowler".
                how = (fielderOnBall == 9 ? "c +" : (fielderOnBall == 10 ? "c&b " : "c ")) + (fielderOnBall == 10 ? "" : fielderName(fielderOnBall) + " b ") + bowlerName;
                break;
            case DEAD_FIELDED: {
                // Runs follow from time: total = runTimer + distance to the nearer stumps / 24 +
                // 4, and every 28 is a run, up to 3. For example, 40 frames and 240 units give 54,
                // which is 1 run with 26 over. Above 23 over, a further run is tried with a
                // run-out risk, here 24% on Easy.
                int fx = fielderOnBall >= 0 ? fielderLiveX[fielderOnBall] : 0;
                int fy = fielderOnBall >= 0 ? fielderLiveY[fielderOnBall] : 0;
                int toStumps = Math.min(dist(fx, fy, 0, 0), dist(fx, fy, 0, 200));
                int total = runTimer + toStumps / 24 + 4;
                batRuns = total / 28;
                int part = total % 28;
                if (batRuns > 3) {
                    batRuns = 3;
                } else if (part > 23 && batRuns < 3) {
                    int risk = (part - 23) * 8 + (cpuBatting == 1 ? 4 : level() * 4);
                    if (rand(100) < risk) {
                        wicket = 3;
                        // Either batsman may be the one run out.
                        outIndex = rand(2) == 0 ? batsmanOne : batsmanTwo;
                        how = "run out (" + fielderName(fielderOnBall) + ")";
                    } else {
                        batRuns++;
                    }
                }
                break;
            }
            case DEAD_KEEPER:
            default:
                // An unplayed ball brings a bye 4% of the time.
                if (!wideBall && rand(100) < 4) {
                    extraRuns = 1;
                    byes++;
                }
                break;
        }
        // Only a legal ball counts toward the over.
        boolean legal = !wideBall && !noBall;
        if (wideBall) {
            extraRuns += 1;
            wides++;
        }
        if (noBall) {
            extraRuns += 1;
            noBalls++;
        }
        int total = batRuns + extraRuns;
        runs += total;
        extras += extraRuns;
        bat[striker][0] += batRuns;
        // A no ball counts as a ball faced, a wide does not.
        if (!wideBall) {
            bat[striker][1]++;
        }
        if (batRuns == 4) {
            bat[striker][2]++;
            fours++;
        }
        if (batRuns == 6) {
            bat[striker][3]++;
            sixes++;
        }
        if (bat[striker][0] > highScore) {
            highScore = bat[striker][0];
        }
        // When the keeper takes a ball that is not a wide, that ball's extras are not charged to
        // the bowler. Wides and no balls are charged otherwise.
        int byeRuns = (deadReason == DEAD_KEEPER && !wideBall) ? extraRuns : 0;
        bowl[currentBowler][3] += total - byeRuns;
        // Catches and bowled count to the bowler; run outs do not.
        if (wicket == 1 || wicket == 2) {
            bowl[currentBowler][4]++;
        }
        partnershipRuns += total;
        // Anything past the fiftieth over is added to the last slot.
        int overIndex = overs < overRuns[inn].length ? overs : overRuns[inn].length - 1;
        overRuns[inn][overIndex] += total;
        if (legal) {
            balls++;
            partnershipBalls++;
            bowl[currentBowler][1]++;
            // The sixth legal ball closes the over. A maiden is credited when runs, including
            // extras, have not moved since it began.
            if (balls >= 6) {
                balls = 0;
                overs++;
                bowl[currentBowler][0]++;
                bowl[currentBowler][1] = 0;
                if (runs - overStartRuns == 0) {
                    bowl[currentBowler][2]++;
                }
                overStartRuns = runs;
                lastBowler = currentBowler;
                pendingOverEnd = true;
            }
        }
        runsThisBall = batRuns;
        // Odd runs change ends; the over's change of ends is done by the canvas on screen 10.
        if (batRuns % 2 == 1) {
            striker = striker == batsmanOne ? batsmanTwo : batsmanOne;
        }
        wicketType = wicket;
        wicketFallen = wicket != 0;
        wideRuns = wideBall ? 1 : 0;
        if (wicket != 0) {
            wickets++;
            overWickets[inn][overIndex]++;
            status[outIndex] = 2;
            howOut[inn][outIndex] = how;
            outSlot = outIndex;
            dismissalText = batNames[outIndex] + " " + how + "  " + bat[outIndex][0] + " (" + bat[outIndex][1] + ")";
            partnershipRuns = 0;
            partnershipBalls = 0;
            // The next batsman in is the one after the higher index at the crease; for example,
            // with 3 and 5 batting, 6 comes in.
            int next = (batsmanOne > batsmanTwo ? batsmanOne : batsmanTwo) + 1;
            // With ten out or no batsmen left, nobody comes in.
            if (wickets + retiredHurt < 10 && next <= 10) {
                status[next] = 1;
                if (outIndex == batsmanOne) {
                    batsmanOne = next;
                } else {
                    batsmanTwo = next;
                }
                if (striker == outIndex) {
                    striker = next;
                }
                newBatsmanText = "New batsman: " + batNames[next];
            } else {
                newBatsmanText = "All out";
            }
        }
        batsmanOneSlot = batsmanOne;
        batsmanTwoSlot = batsmanTwo;
        // A power play lasts one ball.
        if (powerPlayActive == 1) {
            powerPlayActive = 0;
            powerPlaysUsed++;
            if (powerPlaysLeft > 0) {
                powerPlaysLeft--;
            }
        }
        powerPlayLocked = false;
        // Precedence: wicket, boundary, wide, no ball, runs (shown up to 3), dot ball.
        if (wicket != 0) {
            ballOutcome = 9;
        } else if (batRuns == 4 || batRuns == 6) {
            ballOutcome = batRuns;
        } else if (wideBall) {
            ballOutcome = 5;
        } else if (noBall) {
            ballOutcome = 7;
        } else if (total > 0) {
            ballOutcome = total > 3 ? 3 : total;
        } else {
            ballOutcome = 10;
        }
        ballInPlay = false;
        // Signals go through the umpire (13); plain runs straight to the result (2003); a dot
        // ball straight to the next delivery.
        if (wicket != 0 || ballOutcome == 4 || ballOutcome == 6 || ballOutcome == 5 || ballOutcome == 7) {
            // Signal 4 for out, 1 four, 2 six, 3 wide, 5 no ball.
            umpireSignal = wicket != 0 ? 4 : (ballOutcome == 4 ? 1 : (ballOutcome == 6 ? 2 : (ballOutcome == 5 ? 3 : 5)));
            CricketCanvas.screenId = 13;
        } else if (ballOutcome != 10) {
            CricketCanvas.screenId = 2003;
        } else {
            // The next ball is readied at once.
            resetState();
            CricketCanvas.screenId = 5;
            setupDelivery();
        }
    }

    private static String fielderName(int f) {
        // -1 (no fielder) gives an empty name.
        if (f < 0) {
            return "";
        }
        byte[] roles = bowlingRoles();
        if (f == 10) {
            return bowlingNames[currentBowler];
        }
        // The keeper is the bowling side's player with role 9; without one, the search below is
        // used.
        if (f == 9) {
            for (int i = 0; i < 11; i++) {
                if (roles[i] == 9) {
                    return bowlingNames[i];
                }
            }
        }
        // Fielders 0..8 are the side's players other than the bowler and the keeper, in order.
        int n = -1;
        // Counts the players who are neither the bowler nor a keeper; for example, with the bowler
        // at 7 and the keeper at 5, fielder 5 is player 6.
        for (int i = 0; i < 11; i++) {
            if (i == currentBowler || roles[i] == 9) {
                continue;
            }
            n++;
            if (n == f) {
                return bowlingNames[i];
            }
        }
        // A count beyond the side gives player 0.
        return bowlingNames[0];
    }

    private static int dist(int x1, int y1, int x2, int y2) {
        // Plain Euclidean distance, truncated.
        int dx = x1 - x2;
        int dy = y1 - y2;
        return (int) Math.sqrt(dx * dx + dy * dy);
    }

    // =====================================================================================
    // painters
    // =====================================================================================

    private static void text(Graphics g, String s, int x, int y, int colour, int anchor) {
        // Every label is drawn at its top edge, with the given horizontal anchor.
        g.setFont(FONT);
        g.setColor(colour);
        g.drawString(s, x, y, anchor | Graphics.TOP);
    }

    private static void shadowText(Graphics g, String s, int x, int y, int colour, int anchor) {
        // A black copy one pixel down and right sits behind the text.
        text(g, s, x + 1, y + 1, 0, anchor);
        text(g, s, x, y, colour, anchor);
    }

    private static void softKey(Graphics g, String label, boolean left) {
        g.setFont(FONT);
        // The left key sits at x 1; the right key ends at x 239.
        int w = FONT.stringWidth(label) + 8;
        int x = left ? 1 : 239 - w;
        g.setColor(31, 159, 196);
        g.fillRect(x, 307, w, 12);
        g.setColor(0);
        g.drawRect(x - 1, 306, w + 1, 13);
        text(g, label, x + 4, 307, 0xffffff, Graphics.LEFT);
    }

    private static String oversText(int o, int b) {
        // Overs and balls as "3.4".
        return o + "." + b;
    }

    /**
     * Score strip along the top of every match view.
     */
    private static void paintScoreStrip(Graphics g) {
        g.setClip(0, 0, 240, 320);
        g.setColor(0x10204a);
        g.fillRect(0, 0, 240, 30);
        // Names the side now batting.
        String team = inningsNumber == 2 ? awayTeam : homeTeam;
        shadowText(g, team.toUpperCase() + " " + runs + "/" + wickets, 4, 1, 0xffffff, Graphics.LEFT);
        shadowText(g, "Ov " + oversText(overs, balls) + "/" + totalOvers, 236, 1, 0xffff80, Graphics.RIGHT);
        String line;
        if (inningsNumber == 2) {
            int need = target - runs;
            // Balls left; for example, 5 overs with 3.2 bowled leaves 30 - 18 - 2 = 10.
            int left = totalOvers * 6 - overs * 6 - balls;
            line = need > 0 ? "Need " + need + " off " + left : "Target " + target;
        } else {
            line = "Extras " + extras + "  P'ship " + partnershipRuns;
        }
        text(g, line, 4, 15, 0xc0e0ff, Graphics.LEFT);
        if (powerPlayActive == 1) {
            text(g, "POWER", 236, 15, 0xff8040, Graphics.RIGHT);
        }
    }

    /**
     * Batsmen and bowler figures along the bottom of the pitch view.
     */
    private static void paintPlayersStrip(Graphics g) {
        int[][] bat = battingFigures();
        int[][] bowl = bowlingFigures();
        g.setColor(0x10204a);
        g.fillRect(0, 276, 240, 30);
        String batsmanOneText = battingNames[batsmanOne] + (striker == batsmanOne ? "*" : "") + " " + bat[batsmanOne][0] + "(" + bat[batsmanOne][1] + ")";
        String batsmanTwoText = battingNames[batsmanTwo] + (striker == batsmanTwo ? "*" : "") + " " + bat[batsmanTwo][0] + "(" + bat[batsmanTwo][1] + ")";
        text(g, batsmanOneText, 4, 277, 0xffffff, Graphics.LEFT);
        text(g, batsmanTwoText, 236, 277, 0xffffff, Graphics.RIGHT);
        // overs.balls-maidens-runs-wickets of the current bowler.
        String bowler = bowlingNames[currentBowler] + " " + bowl[currentBowler][0] + "." + bowl[currentBowler][1] + "-"
            + bowl[currentBowler][2] + "-" + bowl[currentBowler][3] + "-" + bowl[currentBowler][4];
        text(g, bowler, 4, 291, 0xffff80, Graphics.LEFT);
    }

    /**
     * The match view for screens 5-9 and 11: the pitch close up while the ball is bowled, the
     * whole ground once it has been hit.
     */
    public void paintPitch(Graphics g) {
        // Every renderer draw on these screens goes to g.
        renderer.graphics = g;
        int id = CricketCanvas.screenId;
        if (id == 8 && !ballInPlay && deliveryStage == 8) {
            // A spinner's ball goes from screen 7 straight to 8 and is released here.
            nextDelivery();
        }
        if (id == 8 && cpuBatting != 0) {
            // The canvas moves the ball on screen 8 only while the player bats.
            moveBall();
            // moveBall may have moved play to screen 9.
            id = CricketCanvas.screenId;
        }
        if (id >= 5 && id <= 8) {
            paintPitchView(g, id);
        } else {
            paintFieldView(g, id == 9 || id == 11);
        }
        paintScoreStrip(g);
        if (id >= 5 && id <= 8) {
            paintPlayersStrip(g);
        }
        if (id == 5) {
            softKey(g, cpuBatting == 1 || CricketCanvas.gameMode == 3 ? "5: Bowl" : "5: Play", true);
            softKey(g, "Menu", false);
        } else if (id == 6 && !cpuBowls() && !aimLocked) {
            shadowText(g, aimStarted ? "Press 5 to pitch here" : "Press 5 to aim  * ends", 120, 34, 0xffffff, Graphics.HCENTER);
        } else if (id == 8 && cpuBatting == 0) {
            if (shotChosen && selectedShot >= 0 && selectedShot < 9) {
                shadowText(g, CricketCanvas.shotNames[selectedShot], 120, 34, 0xffff00, Graphics.HCENTER);
            } else {
                shadowText(g, "Keys 1-9: play a shot", 120, 34, 0xffffff, Graphics.HCENTER);
            }
        }
    }

    private void paintPitchView(Graphics g, int id) {
        // Sprites are then placed in plain screen pixels.
        renderer.reset(0, 0);
        renderer.drawGround(0, 400);
        renderer.setOffset(0, 0);
        g.setClip(0, 0, 240, 320);
        // the pitch strip and the creases
        g.setColor(pitchType == 0 ? 0xd8c48c : 0x9cc46c);
        // The pitch strip runs from x 104 to 136. The creases at y 262 and 62 match the ball
        // mapping, 262 - by, with by from 0 to 200.
        g.fillRect(104, 30, 32, 250);
        g.setColor(0xffffff);
        g.drawLine(96, 250, 144, 250);
        g.drawLine(100, 262, 140, 262);
        g.drawLine(96, 74, 144, 74);
        g.drawLine(100, 62, 140, 62);
        g.drawLine(104, 250, 104, 275);
        g.drawLine(136, 250, 136, 275);
        renderer.drawFrame(120, 262, 80, 0);
        renderer.drawFrame(120, 62, 80, 0);
        // umpire at the bowler's end, keeper behind the batsman
        renderer.drawFrame(bowlingEnd == 1 ? 140 : 100, 74, 71, 0);
        renderer.drawFrame(120, 292, 72, 0);
        // non-striker backing up, striker at the crease
        renderer.drawFrame(bowlingEnd == 1 ? 132 : 108, 72, 0, 0);
        int batFrame = 0;
        // The stroke shows its four pictures through shotFrame / 2.
        if (swingState > 0 && selectedShot >= 0 && selectedShot < 9) {
            int k = shotFrame / 2;
            batFrame = 10 + selectedShot * 4 + (k > 3 ? 3 : k);
        }
        renderer.drawFrame(112, 262, batFrame, 0);
        batsmanTop = 262 - batsmanHeight;
        // the bowler: run-up from bowlerX toward the crease, then the delivery stride
        int creaseX = bowlingEnd == 1 ? 112 : 128;
        // The bowler slides from bowlerX to his crease as the run-up counts down; for example, at
        // 60 left he is half way, at y 62 - 15 = 47.
        if (id <= 6) {
            int along = 120 - runUpDistance;
            int bowlerDrawX = bowlerX + (creaseX - bowlerX) * along / 120;
            int bowlerDrawY = 62 - runUpDistance / 4;
            // The run-up cycles four pictures, each held for two ticks, mirrored for end 1.
            renderer.drawFrame(bowlerDrawX, bowlerDrawY, 50 + (animTick / 2) % 4, bowlingEnd == 1 ? 1 : 0);
            if (!ballInPlay) {
                renderer.drawFrame(bowlerDrawX + 5, bowlerDrawY - 16, 90, 0);
            }
        } else {
            renderer.drawFrame(creaseX, id == 7 ? 62 : 70, id == 7 ? 54 : 55, bowlingEnd == 1 ? 1 : 0);
        }
        // While the aim sweeps, the pitching point follows the marker, so the second press locks
        // the point shown.
        if (id == 6 && !cpuBowls()) {
            g.setColor(0xff2020);
            int tx = aimLocked ? pitchedX : targetX;
            int ty = aimLocked ? pitchedY : targetY;
            g.drawRect(tx - 5, ty - 3, 10, 6);
            g.drawLine(tx - 8, ty, tx + 8, ty);
            g.drawLine(tx, ty - 6, tx, ty + 6);
            if (aimStarted && !aimLocked) {
                pitchedX = targetX;
                pitchedY = targetY;
            }
        }
        if (ballInPlay || ballDead) {
            // A shadow on the ground under the ball and the ball raised by its height.
            int groundY = 262 - by / FP;
            renderer.drawFrame(120 + bx / FP, groundY, 91, 0);
            renderer.drawFrame(ballX, ballY, 90, 0);
        }
    }

    private static int fieldScreenX(int x) {
        // 11 pixels per 65 units: the 650-unit boundary is a 110-pixel circle around (120, 175).
        return 120 + x * 11 / 65;
    }

    private static int fieldScreenY(int y) {
        // The ground centre (y 100) is at 175, and y grows upward on screen.
        return 175 - (y - 100) * 11 / 65;
    }

    /**
     * The whole ground seen from above; follow makes the camera glide after the ball.
     */
    private void paintFieldView(Graphics g, boolean follow) {
        if (follow && ballInPlay) {
            // The camera aims at half the ball's offset from the centre; for example, offset (60,
            // -80) targets (30, -40).
            int wx = fieldScreenX(bx / FP) - 120;
            int wy = fieldScreenY(by / FP) - 175;
            camera.setTarget(wx / 2, wy / 2);
        } else {
            camera.setTarget(0, 0);
        }
        // The camera glides at most 12 pixels a frame.
        camera.update();
        // Direct Graphics drawing subtracts the camera itself; sprites get it through setOffset
        // below.
        int cx = 120 - camera.x;
        int cy = 175 - camera.y;
        g.setClip(0, 0, 240, 320);
        g.setColor(0x1d5a1d);
        g.fillRect(0, 0, 240, 320);
        g.setColor(pitchType == 0 ? 0x3a9a3a : 0x2c8c3c);
        // Ground and boundary circle of radius 110, matching BOUNDARY at this scale.
        g.fillArc(cx - 110, cy - 110, 220, 220, 0, 360);
        g.setColor(0xffffff);
        g.drawArc(cx - 110, cy - 110, 220, 220, 0, 360);
        g.setColor(0x5ab45a);
        g.drawArc(cx - 47, cy - 47, 94, 94, 0, 360);
        g.setColor(pitchType == 0 ? 0xd8c48c : 0x9cc46c);
        g.fillRect(fieldScreenX(-10) - camera.x, fieldScreenY(210) - camera.y, 5, 37);
        renderer.setOffset(camera.x, camera.y);
        renderer.drawFrame(fieldScreenX(0), fieldScreenY(0), 80, 0);
        renderer.drawFrame(fieldScreenX(0), fieldScreenY(200), 80, 0);
        renderer.drawFrame(fieldScreenX(-20), fieldScreenY(200), 71, 0);
        for (int i = 0; i < 11; i++) {
            // Keeper picture 72. While a hit ball is live, the others alternate 57 and 58 every
            // two ticks.
            int frame = i == 9 ? 72 : (ballInPlay && deliveryStage == 2 ? 56 + 1 + (animTick / 2) % 2 : 56);
            renderer.drawFrame(fieldScreenX(fielderLiveX[i]), fieldScreenY(fielderLiveY[i]), frame, 0);
        }
        // the batsmen, running between the wickets after the ball is hit
        int runY = 0;
        // Each run takes 28 frames along 200 units and back. For example, runTimer 35 is 7 into
        // the second run, so runY = 200 - 50 = 150.
        if (deliveryStage == 2 || (ballDead && ballHit)) {
            int leg = runTimer % 28;
            int along = leg * 200 / 28;
            runY = (runTimer / 28) % 2 == 0 ? along : 200 - along;
        }
        renderer.drawFrame(fieldScreenX(-6), fieldScreenY(runY), runTimer > 0 ? 1 + (animTick / 3) % 2 : 0, 0);
        renderer.drawFrame(fieldScreenX(6), fieldScreenY(200 - runY), runTimer > 0 ? 1 + (animTick / 3) % 2 : 0, 0);
        animTick++;
        if (ballInPlay || ballDead) {
            int sx = fieldScreenX(bx / FP);
            int sy = fieldScreenY(by / FP);
            renderer.drawFrame(sx, sy, 91, 0);
            // Height is drawn at a third of its scale.
            renderer.drawFrame(sx, sy - bz / FP / 3, 90, 0);
        }
        // Later painters draw in plain screen pixels again.
        renderer.setOffset(0, 0);
    }

    /**
     * Screen 7: the line meter. The player moves it with 4 and 6 and bowls with 5 (canvas keys);
     * the computer sets a line and bowls after a short pause.
     */
    public void paintBowlingOverlay(Graphics g) {
        // For the computer, animTick counts this screen's frames from 0, as prepareDelivery left
        // it.
        animTick++;
        if (cpuBowls()) {
            if (animTick == 4) {
                int lvl = level();
                // The computer's line is -6..6 on Easy and -2..2 on Hard.
                bowlLine = rand(13 - lvl * 4) - (6 - lvl * 2);
            }
            // After ten frames the computer bowls. A spinner goes to screen 8, where paintPitch
            // releases the ball; pace goes through screen 12.
            if (animTick >= 10) {
                viewX = (60 + groundOffsetX) + 16;
                viewY = 100;
                animTick = 0;
                if (bowlerType >= 4 && bowlerType <= 7) {
                    cutSceneFrame = 0;
                    viewX = 0;
                    viewY = 400;
                    CricketCanvas.screenId = 8;
                } else {
                    CricketCanvas.screenId = 12;
                }
            }
        }
        g.setColor(0);
        g.fillRect(18, 232, 204, 40);
        g.setColor(0xffffff);
        g.drawRect(18, 232, 203, 39);
        text(g, deliveryType == 2 ? "Spin" : "Swing", 24, 234, 0xffff80, Graphics.LEFT);
        text(g, bowlerTypeNames[bowlerType >= 0 && bowlerType < 10 ? bowlerType : 3], 216, 234, 0xffffff, Graphics.RIGHT);
        g.setColor(0x606060);
        g.fillRect(30, 254, 180, 8);
        g.setColor(0x20c020);
        g.fillRect(102, 254, 36, 8);
        g.setColor(0xff3030);
        // ±10 puts the marker at the meter's ends, 30 and 210, which is where nextDelivery's wide
        // chance rises.
        int mx = 120 + bowlLine * 9;
        g.fillRect(mx - 2, 250, 5, 16);
        if (!cpuBowls()) {
            text(g, "4/6 line  5 bowl", 120, 234, 0xffffff, Graphics.HCENTER);
        }
    }

    /**
     * Screen 11: the dismissal replayed on the field with its caption, then the result screen.
     */
    public void paintWicketReplay(Graphics g) {
        wicketTimer++;
        g.setColor(0);
        g.fillRect(10, 120, 220, 56);
        g.setColor(0xff4040);
        g.drawRect(10, 120, 219, 55);
        g.setFont(BOLD);
        g.setColor(0xff4040);
        String title = wicketType == 1 ? "CAUGHT!" : (wicketType == 2 ? "BOWLED!" : "RUN OUT!");
        g.drawString(title, 120, 124, Graphics.HCENTER | Graphics.TOP);
        text(g, dismissalText, 120, 150, 0xffffff, Graphics.HCENTER);
        // "OUT" blinks every four frames; the screen moves on after 40.
        if ((wicketTimer / 4) % 2 == 0) {
            text(g, "OUT", 120, 162, 0xffff00, Graphics.HCENTER);
        }
        if (wicketTimer >= 40) {
            wicketTimer = 0;
            CricketCanvas.screenId = 2003;
        }
    }

    /**
     * Screen 14: the FOUR / SIX / OUT popup, growing in for ten frames.
     */
    public void paintEventPopup(Graphics g) {
        paintFieldView(g, false);
        paintScoreStrip(g);
        if (popupFrame < 10) {
            popupFrame++;
        }
        // Grows from 40x20 to 200x60 over ten frames.
        int w = 40 + popupFrame * 16;
        int h = 20 + popupFrame * 4;
        popupX = 120 - w / 2;
        popupY = 150 - h / 2;
        int colour = popupType == 2 ? 0x2060ff : (popupType == 3 ? 0xe0a000 : 0xc02020);
        g.setColor(colour);
        g.fillRoundRect(popupX, popupY, w, h, 12, 12);
        g.setColor(0xffffff);
        g.drawRoundRect(popupX, popupY, w - 1, h - 1, 12, 12);
        if (popupFrame >= 10) {
            g.setFont(BOLD);
            String s = popupType == 2 ? "FOUR!" : (popupType == 3 ? "SIX!" : (popupType == 4 ? "BOWLED!" : (popupType == 1 ? "OUT!" : "")));
            g.drawString(s, 120, 134, Graphics.HCENTER | Graphics.TOP);
            // After a four or six the striker has not changed ends, since only odd runs swap them,
            // so the runs shown are the scorer's.
            String sub = (popupType == 2 || popupType == 3) ? battingNames[striker] + " " + battingFigures()[striker][0] + "*" : dismissalText;
            text(g, sub, 120, 156, 0xffffff, Graphics.HCENTER);
        }
        softKey(g, "Continue", true);
    }

    /**
     * Screen 55: the batsman who is out, his figures and the batsman coming in.
     */
    public void paintDismissal(Graphics g) {
        paintFieldView(g, false);
        paintScoreStrip(g);
        if (dismissalShown) {
            // Closes a third of the gap plus one a frame: 0, 41, 68, 86 and on to 120.
            dismissalX += (120 - dismissalX) / 3 + 1;
            if (dismissalX > 120) {
                dismissalX = 120;
            }
        }
        int left = dismissalX - 110;
        g.setColor(0x10204a);
        g.fillRect(left, 100, 220, 110);
        g.setColor(0xffffff);
        g.drawRect(left, 100, 219, 109);
        g.setFont(BOLD);
        g.setColor(0xff6060);
        g.drawString("WICKET", left + 110, 104, Graphics.HCENTER | Graphics.TOP);
        text(g, dismissalText, left + 110, 128, 0xffffff, Graphics.HCENTER);
        text(g, "Score " + runs + "/" + wickets + "  Overs " + oversText(overs, balls), left + 110, 146, 0xffff80, Graphics.HCENTER);
        text(g, newBatsmanText, left + 110, 168, 0x80ff80, Graphics.HCENTER);
        text(g, "Fall of wicket " + wickets + "-" + runs, left + 110, 186, 0xc0e0ff, Graphics.HCENTER);
        softKey(g, "Continue", true);
    }

    /**
     * Screen 2003: what the last ball produced.
     */
    public void paintBallResult(Graphics g) {
        paintFieldView(g, false);
        paintScoreStrip(g);
        String s;
        // Dot balls (10) and an unscored 0 fall to "NO RUN".
        switch (ballOutcome) {
            case 1:
                s = "1 RUN";
                break;
            case 2:
            case 3:
                s = ballOutcome + " RUNS";
                break;
            case 4:
                s = "FOUR";
                break;
            case 6:
                s = "SIX";
                break;
            case 5:
                s = "WIDE";
                break;
            case 7:
                s = "NO BALL";
                break;
            case 9:
                s = "OUT";
                break;
            default:
                s = "NO RUN";
                break;
        }
        g.setColor(0);
        g.fillRect(30, 128, 180, 48);
        g.setColor(0xffffff);
        g.drawRect(30, 128, 179, 47);
        g.setFont(BOLD);
        g.setColor(ballOutcome == 9 ? 0xff4040 : 0xffff40);
        g.drawString(s, 120, 132, Graphics.HCENTER | Graphics.TOP);
        text(g, runs + "/" + wickets + " after " + oversText(overs, balls) + " overs", 120, 156, 0xffffff, Graphics.HCENTER);
        softKey(g, "Continue", true);
    }

    /**
     * Screen 601: the first innings in brief, then the innings-end screen (1225).
     */
    public void paintInningsSummary(Graphics g) {
        paintSummaryBackground(g, "Innings Break");
        // target - 1 is the first innings' total.
        text(g, homeTeam.toUpperCase() + " " + (target - 1) + "/" + firstInningsWickets + " (" + oversText(firstInningsOvers, firstInningsBalls) + " ov)", 120, 44, 0xffffff, Graphics.HCENTER);
        paintTopBatsmen(g, battingStats, outStatus, homeNames, 66, 4);
        paintTopBowlers(g, bowlingStats, awayRoles, awayNames, 150, 3);
        text(g, awayTeam.toUpperCase() + " need " + target + " to win", 120, 220, 0xffff80, Graphics.HCENTER);
        // After 60 frames the innings-end screen follows.
        if (++screenTimer > 60) {
            screenTimer = 0;
            CricketCanvas.screenId = 1225;
        }
    }

    /**
     * Screen 602: both innings and the result.
     */
    public void paintMatchSummary(Graphics g) {
        paintSummaryBackground(g, "Match Summary");
        text(g, homeTeam.toUpperCase() + "  " + (target - 1) + "/" + firstInningsWickets + " (" + oversText(firstInningsOvers, firstInningsBalls) + ")", 20, 50, 0xffffff, Graphics.LEFT);
        text(g, awayTeam.toUpperCase() + "  " + runs + "/" + wickets + " (" + oversText(overs, balls) + ")", 20, 68, 0xffffff, Graphics.LEFT);
        text(g, resultText(), 120, 96, 0xffff80, Graphics.HCENTER);
        // First-innings and second-innings boundaries, separated by "/".
        text(g, "Fours " + countColumn(battingStats, 2) + "/" + countColumn(battingStatsLive, 2) + "   Sixes " + countColumn(battingStats, 3) + "/" + countColumn(battingStatsLive, 3), 120, 120, 0xc0e0ff, Graphics.HCENTER);
        text(g, "Highest score " + highScore, 120, 138, 0xc0e0ff, Graphics.HCENTER);
        if (++screenTimer > 60) {
            screenTimer = 0;
            CricketCanvas.screenId = 604;
        }
    }

    /**
     * Screen 604: leading batsmen of both innings.
     */
    public void paintBattingCard(Graphics g) {
        paintSummaryBackground(g, "Batting");
        text(g, homeTeam.toUpperCase(), 8, 44, 0xffff80, Graphics.LEFT);
        paintTopBatsmen(g, battingStats, outStatus, homeNames, 60, 5);
        text(g, awayTeam.toUpperCase(), 8, 160, 0xffff80, Graphics.LEFT);
        paintTopBatsmen(g, battingStatsLive, outStatusLive, awayNames, 176, 5);
        if (++screenTimer > 70) {
            screenTimer = 0;
            CricketCanvas.screenId = 606;
        }
    }

    /**
     * Screen 606: leading bowlers of both innings.
     */
    public void paintBowlingCard(Graphics g) {
        paintSummaryBackground(g, "Bowling");
        text(g, awayTeam.toUpperCase() + " bowling", 8, 44, 0xffff80, Graphics.LEFT);
        paintTopBowlers(g, bowlingStats, awayRoles, awayNames, 60, 5);
        text(g, homeTeam.toUpperCase() + " bowling", 8, 160, 0xffff80, Graphics.LEFT);
        paintTopBowlers(g, bowlingStatsLive, homeRoles, homeNames, 176, 5);
        if (++screenTimer > 70) {
            screenTimer = 0;
            CricketCanvas.screenId = 607;
        }
    }

    /**
     * Screen 607: the man of the match, then the result screen (2101 won, 2102 tie, 2103 lost).
     */
    public void paintManOfMatch(Graphics g) {
        paintSummaryBackground(g, "Man of the Match");
        g.setFont(BOLD);
        g.setColor(0xffff40);
        g.drawString(manOfMatchName, 120, 70, Graphics.HCENTER | Graphics.TOP);
        text(g, manOfMatchTeam == 1 ? homeTeam.toUpperCase() : awayTeam.toUpperCase(), 120, 94, 0xffffff, Graphics.HCENTER);
        // The same pairing as endMatch: home batted first and bowled second.
        int[][] bat = manOfMatchTeam == 1 ? battingStats : battingStatsLive;
        int[][] bowl = manOfMatchTeam == 1 ? bowlingStatsLive : bowlingStats;
        int i = manOfMatchIndex;
        text(g, "Batting: " + bat[i][0] + " runs (" + bat[i][1] + " balls)", 120, 120, 0xffffff, Graphics.HCENTER);
        text(g, "Bowling: " + bowl[i][4] + " for " + bowl[i][3], 120, 138, 0xffffff, Graphics.HCENTER);
        // This screen does not come through paintPitch, so the renderer gets its Graphics here.
        renderer.graphics = g;
        renderer.reset(0, 0);
        renderer.drawFrame(120, 220, 0, 0);
        if (++screenTimer > 60) {
            screenTimer = 0;
            resultStage = 0;
            // resultStage is cleared for the result screen.
            CricketCanvas.screenId = resultScreen;
        }
    }

    private static String resultText() {
        if (runs >= target) {
            // For example, a target of 121 reached at 125/4 reads "won by 6 wickets"; if home made
            // 120 and away 110, home wins by 10 runs.
            int left = 10 - (wickets + retiredHurt);
            return awayTeam.toUpperCase() + " won by " + left + (left == 1 ? " wicket" : " wickets");
        }
        if (runs == target - 1) {
            return "Match tied";
        }
        int margin = target - 1 - runs;
        return homeTeam.toUpperCase() + " won by " + margin + (margin == 1 ? " run" : " runs");
    }

    private static int countColumn(int[][] figures, int column) {
        int n = 0;
        for (int i = 0; i < figures.length; i++) {
            n += figures[i][column];
        }
        return n;
    }

    private static void paintSummaryBackground(Graphics g, String title) {
        g.setClip(0, 0, 240, 320);
        g.setColor(0x0b3d6b);
        g.fillRect(0, 0, 240, 320);
        g.setColor(0x1f9fc4);
        g.fillRect(0, 0, 240, 36);
        g.setFont(BOLD);
        g.setColor(0xffffff);
        g.drawString(title, 120, 8, Graphics.HCENTER | Graphics.TOP);
    }

    private static void paintTopBatsmen(Graphics g, int[][] bat, byte[] status, String[] names, int y, int count) {
        boolean[] shown = new boolean[11];
        for (int row = 0; row < count; row++) {
            int best = -1;
            for (int i = 0; i < 11; i++) {
                // Picks the highest scorer not yet shown, skipping players yet to bat; on equal
                // runs the lower index goes first. "*" marks not out.
                if (!shown[i] && status[i] != 0 && (best < 0 || bat[i][0] > bat[best][0])) {
                    best = i;
                }
            }
            if (best < 0) {
                break;
            }
            shown[best] = true;
            text(g, names[best] + (status[best] == 1 ? "*" : ""), 14, y + row * 15, 0xffffff, Graphics.LEFT);
            text(g, bat[best][0] + " (" + bat[best][1] + ")  4s " + bat[best][2] + " 6s " + bat[best][3], 228, y + row * 15, 0xffffff, Graphics.RIGHT);
        }
    }

    private static void paintTopBowlers(Graphics g, int[][] bowl, byte[] roles, String[] names, int y, int count) {
        boolean[] shown = new boolean[11];
        for (int row = 0; row < count; row++) {
            int best = -1;
            for (int i = 0; i < 11; i++) {
                // Only bowlers who have bowled a ball are listed, most wickets first, then fewer
                // runs.
                if (shown[i] || (bowl[i][0] == 0 && bowl[i][1] == 0)) {
                    continue;
                }
                if (best < 0 || bowl[i][4] > bowl[best][4] || (bowl[i][4] == bowl[best][4] && bowl[i][3] < bowl[best][3])) {
                    best = i;
                }
            }
            if (best < 0) {
                break;
            }
            shown[best] = true;
            text(g, names[best], 14, y + row * 15, 0xffffff, Graphics.LEFT);
            text(g, bowl[best][0] + "." + bowl[best][1] + "-" + bowl[best][2] + "-" + bowl[best][3] + "-" + bowl[best][4], 228, y + row * 15, 0xffffff, Graphics.RIGHT);
        }
    }

    /**
     * Screen 2004: the two preset fields and the custom field; the canvas moves selectedIndex.
     */
    public void paintFieldPresets(Graphics g) {
        int choice = CricketCanvas.selectedIndex;
        if (choice < 0 || choice > 2) {
            choice = 0;
        }
        // Shows the highlighted field without keeping the choice; the fielders stay at the
        // previewed places until the next placeFielders.
        int keep = fieldSetting;
        fieldSetting = choice;
        placeFielders();
        fieldSetting = keep;
        paintFieldView(g, false);
        g.setColor(0x10204a);
        g.fillRect(0, 0, 240, 30);
        shadowText(g, "Field Setting", 120, 1, 0xffffff, Graphics.HCENTER);
        String name = choice == 0 ? "< Attacking >" : (choice == 1 ? "< Defensive >" : "< Custom >");
        shadowText(g, name, 120, 15, 0xffff80, Graphics.HCENTER);
        softKey(g, "Select", true);
    }

    /**
     * Screen 2005: the twelve places of the custom field; 4/6 move, 5 places or removes a fielder.
     */
    public void paintFieldPlacement(Graphics g) {
        // This screen is drawn with the camera centred.
        camera.moveTo(0, 0);
        paintFieldView(g, false);
        g.setColor(0x10204a);
        g.fillRect(0, 0, 240, 30);
        int placed = 0;
        for (int i = 0; i < 12; i++) {
            int sx = fieldScreenX(fieldSlotX[i]);
            int sy = fieldScreenY(fieldSlotY[i]);
            // Row 2 of fieldSlots holds the custom field.
            if (fieldSlots[2][i]) {
                placed++;
                g.setColor(0xffff00);
                g.fillRect(sx - 4, sy - 4, 9, 9);
            }
            g.setColor(i == fieldCursor ? 0xff2020 : 0xffffff);
            g.drawRect(sx - 6, sy - 6, 12, 12);
        }
        shadowText(g, "Custom Field  " + placed + "/9", 120, 1, 0xffffff, Graphics.HCENTER);
        // Nine placed fielders complete the custom field.
        shadowText(g, placed == 9 ? "Press 5 to play" : "4/6 move  5 place  * clear", 120, 15, 0xffff80, Graphics.HCENTER);
        softKey(g, "Back", false);
    }

    /**
     * Screen 2006: the state of the match.
     */
    public void paintMatchStatus(Graphics g) {
        paintSummaryBackground(g, "Match Status");
        int[][] bat = battingFigures();
        int[][] bowl = bowlingFigures();
        int y = 46;
        text(g, (inningsNumber == 2 ? awayTeam : homeTeam).toUpperCase() + " " + runs + "/" + wickets + "  (" + oversText(overs, balls) + " of " + totalOvers + ")", 12, y, 0xffffff, Graphics.LEFT);
        int ballsBowled = overs * 6 + balls;
        // Runs per over times 100; for example, 37 off 30 balls gives 740, shown "7.40", and 703
        // is padded to "7.03".
        int rate = ballsBowled > 0 ? runs * 600 / ballsBowled : 0;
        text(g, "Run rate " + rate / 100 + "." + (rate % 100 < 10 ? "0" : "") + rate % 100, 12, y + 16, 0xc0e0ff, Graphics.LEFT);
        if (inningsNumber == 2) {
            text(g, "Target " + target + ", need " + (target - runs) + " off " + (totalOvers * 6 - ballsBowled), 12, y + 32, 0xffff80, Graphics.LEFT);
        }
        text(g, battingNames[batsmanOne] + (striker == batsmanOne ? "*" : "") + "  " + bat[batsmanOne][0] + " (" + bat[batsmanOne][1] + ")", 12, y + 56, 0xffffff, Graphics.LEFT);
        text(g, battingNames[batsmanTwo] + (striker == batsmanTwo ? "*" : "") + "  " + bat[batsmanTwo][0] + " (" + bat[batsmanTwo][1] + ")", 12, y + 72, 0xffffff, Graphics.LEFT);
        text(g, "Partnership " + partnershipRuns + " (" + partnershipBalls + ")", 12, y + 88, 0xc0e0ff, Graphics.LEFT);
        text(g, "Bowler " + bowlingNames[currentBowler] + "  " + bowl[currentBowler][0] + "." + bowl[currentBowler][1] + "-" + bowl[currentBowler][3] + "-" + bowl[currentBowler][4], 12, y + 112, 0xffffff, Graphics.LEFT);
        text(g, "Extras " + extras + " (w " + wides + ", nb " + noBalls + ", b " + byes + ")", 12, y + 136, 0xc0e0ff, Graphics.LEFT);
        text(g, "Fours " + fours + "   Sixes " + sixes, 12, y + 152, 0xc0e0ff, Graphics.LEFT);
        softKey(g, "Back", false);
    }

    /**
     * Screen 2007: runs per over as bars, a dot for each wicket; statsPage picks the innings.
     */
    public static void paintOverStats(Graphics g) {
        paintSummaryBackground(g, "Runs per Over");
        int page = statsPage < 0 || statsPage > 1 ? 0 : statsPage;
        // Before the second innings only the first can be shown.
        if (inningsNumber < 2) {
            page = 0;
        }
        // Overs bowled, counting a part over; the first innings' figure comes from the snapshot
        // once the second has begun.
        int done = page == 0 && inningsNumber >= 2 ? firstInningsOvers + (firstInningsBalls > 0 ? 1 : 0) : overs + (balls > 0 ? 1 : 0);
        text(g, (page == 0 ? homeTeam : awayTeam).toUpperCase() + " innings", 120, 40, 0xffff80, Graphics.HCENTER);
        int n = totalOvers < 1 ? 1 : totalOvers;
        // Bar width 200 / overs, at least 3: 40 pixels for 5 overs and 4 for 50.
        int w = 200 / n;
        if (w < 3) {
            w = 3;
        }
        g.setColor(0xffffff);
        g.drawLine(20, 280, 230, 280);
        g.drawLine(20, 70, 20, 280);
        for (int o = 0; o < n && o < overRuns[page].length; o++) {
            // 8 pixels a run, capped at 200 (25 runs).
            int h = overRuns[page][o] * 8;
            if (h > 200) {
                h = 200;
            }
            g.setColor(o < done ? 0x40c0ff : 0x305070);
            g.fillRect(22 + o * w, 280 - h, w - 1, h);
            g.setColor(0xff4040);
            // One dot per wicket, stacked 6 pixels apart above the bar.
            for (int k = 0; k < overWickets[page][o]; k++) {
                g.fillArc(22 + o * w, 270 - h - k * 6, 5, 5, 0, 360);
            }
        }
        if (inningsNumber >= 2) {
            text(g, "< innings " + (page + 1) + " >", 120, 286, 0xc0e0ff, Graphics.HCENTER);
        }
        softKey(g, "Back", false);
    }

    /**
     * The phase popups over the result screens 2101 (matchPhase 5) and 2103 (matchPhase 6).
     */
    public void paintPhasePopup(Graphics g) {
        g.setColor(0);
        g.fillRect(20, 120, 200, 60);
        g.setColor(0xffffff);
        g.drawRect(20, 120, 199, 59);
        // Phase 5 congratulates; any other phase commiserates.
        text(g, matchPhase == 5 ? "Well played!" : "Better luck next time", 120, 130, 0xffff80, Graphics.HCENTER);
        text(g, resultText(), 120, 150, 0xffffff, Graphics.HCENTER);
    }
}
