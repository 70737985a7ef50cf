import com.nokia.mid.ui.FullCanvas;
import java.util.Random;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

/**
 * Full-screen canvas laid out for a fixed 240x320 screen. Text is centred by assuming 10 px per
 * glyph, so x = 120 - len * 10 / 2; for example, "Century" (7 chars) starts at 85.
 */
public final class CricketCanvas
        extends FullCanvas
        implements Runnable, CommandListener {

    public TextField nameField;


    public static Image backgroundImage;
    /**
     * Copy of selectedIndex taken on the country screen; drawTossResult shows the HEAD face only
     * when it equals 1.
     */
    public int randomTeam = 0;
    public static boolean altLayout;
    public Image coinImage;
    public static Random random = new Random();



    public static Image ballImage2;
    public Image cursorImage, arrowImage2, arrowImage3, backdropImage2,
                  bottomHalfImage, iconImage, buttonImage, gameOverImage;
    public static Image backdropImage;
    public static Image fontImage;



    private static GameState game;



    public static int homeTeamIndex = 0,
                      awayTeamIndex = 1,
                      selectedIndex,
                      saveSlot;



    public int menuIndex, menuAnim, menuCursor;
    public static int screenId;
    public Image extraImage;
    /**
     * Flag animation frame, cycling 0..3; each team owns four consecutive 43 px cells in
     * extraImage.
     */
    public byte animFrame2 = (byte) 0;
    public boolean arrowToggle = false;
    /**
     * Counts frames for the blinking corners: 1..3 shows one corner set, 4..6 the other, then it
     * wraps to 0.
     */
    public byte blinkCounter = (byte) 0;
    public static int frameCount2 ;
    public static Image arrowImage;

    /**
     * The order fixes each team's index for loadTeam, for the flag column (index * 4 frames) and
     * for quick play's home/away pairing.
     */
    public static final String[] teamCodes = { "Aus",  "Eng",  "Ind",  "NZ",  "Pak",  "RSA",  "SL",  "WI"};
       
            
            
    public static long elapsedMillis = 0L;
    public static Image cutSceneBgTrans;
    
    /**
     * Draws the cut-scene for event i. Cases 1..12 share the backdrop, case 14 paints its own full
     * screen, and i >= 10 gets an "Ok" soft key instead of "Continue".
     */
    private void drawMatchResult(Graphics g, int i) {
		// Same view origin formula as quick play, so the camera stays on the chosen ground strip.
		GameState.viewX = 60 
				+ GameState.soundTick ;

		GameState.viewY = 100;
		GameState.screenState.setPosition(
				GameState.viewX, GameState.viewY);
		// Event 13 in phase 3 ends the match before anything is drawn for this frame.
		if (i == 13 && GameState.matchPhase == 3) {
			GameState.endMatch();
		}
		if (i != 14) {
			g.drawImage(backdropImage, 120 - backdropImage.getWidth()
					/ 2, 160 - backdropImage.getHeight() / 2,
					0);
			g.drawImage(cutSceneBgTrans, 120
							- cutSceneBgTrans.getWidth() / 2, 160
							- cutSceneBgTrans.getHeight() / 2,
					0);
		}
		switch (i) {
		case 1:
			drawWhiteText(
					GameState.battingStyle[GameState.batsmanIndex],
					120
							- GameState.battingStyle[GameState.batsmanIndex]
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
					GameState.battingStyle[GameState.batsmanIndex],
					120
							- GameState.battingStyle[GameState.batsmanIndex]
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
			// If the winner is the team held in lastPaintTime, the margin is in runs; otherwise it
			// is in wickets left.
			if (GameState.winnerName
					.compareTo(GameState.lastPaintTime) == 0) {
				// Run margin is |target - 1 - runs|; for example, target 151 with 120 scored gives
				// 30 Runs. A margin of exactly 1 uses the singular.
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
				// Retired-hurt batsmen count as lost, so 9 gone leaves "1 Wicket".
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
					GameState.lastPaintTime
							+ " AND "
							+ GameState.phoneField,
					120 - (GameState.lastPaintTime
							+ " AND " + GameState.phoneField)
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
					.compareTo(GameState.lastPaintTime) == 0) {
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
			g.drawImage(backdropImage2, 0, 0,
					Graphics.TOP | Graphics.LEFT);
			g.drawImage(bottomHalfImage, 0, 81,
					Graphics.TOP | Graphics.LEFT);
			g.drawImage(
					gameOverImage,
					120,
					320 - gameOverImage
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
			 // manOfMatchTeam picks teamOneStats or teamTwoStats; only the values 1 and 2 draw a
			 // stat block.
			 if (GameState.manOfMatchTeam==1) {
				if (!GameState.manOfMatchBowler) {
					drawWhiteText("Total run",
							20, 130, g);
					// Column 0 holds runs, 2 fours and 3 sixes. Each value sits at 185 - (3 + 5) *
					// 10 / 2 = 145.
					drawWhiteText(
							""
									+ GameState.teamOneStats[GameState.manOfMatchIndex][0],
							185
									- (3 + " runs"
											.length())
									* 10
									/ 2, 130, g);
					drawWhiteText("four",
							20, 160, g);
					drawWhiteText(
							""
									+ GameState.teamOneStats[GameState.manOfMatchIndex][2],
							185
									- (3 + " four"
											.length())
									* 10
									/ 2, 160, g);
					drawWhiteText("six",
							20, 190, g);
					drawWhiteText(
							""
									+ GameState.teamOneStats[GameState.manOfMatchIndex][3],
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
									+ GameState.teamTwoStats[GameState.manOfMatchIndex][0],
							185
									- (3 + " runs"
											.length())
									* 10
									/ 2, 130, g);
					drawWhiteText("four",
							20, 160, g);
					drawWhiteText(
							""
									+ GameState.teamTwoStats[GameState.manOfMatchIndex][2],
							185
									- (3 + " four"
											.length())
									* 10
									/ 2, 160, g);
					drawWhiteText("six",
							20, 190, g);
					drawWhiteText(
							""
									+ GameState.teamTwoStats[GameState.manOfMatchIndex][3],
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
			g.drawImage(cursorImage, 35, 190,
					Graphics.TOP | Graphics.LEFT);

			break;

		}
		if (i >= 10) {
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
        GameState.delayCount = GameState.animTick = GameState.tickCount = 0;
        GameState.paused = GameState.ballOut = GameState.ballMissed = GameState.ballBowled = GameState.ballHit = false;
        GameState.speed = 50;
        GameState.direction = 1;
        game.dirty = false;
        GameState.delayCount = 0;
        GameState.paused = false;
        GameState.pauseCount=0;
        frameCount2=0;
        
    }
    
    /**
     * Builds a random quick-play match. Any exception is only printed, which leaves the match
     * partly set up.
     */
    private static void setUpQuickPlay(int choice) {
        try {
            saveSlot = choice;
            int homeIndex = 0;
            int awayIndex = 1;
            // Home index is in 0..6 and away is home + 1, in 1..7. This always gives two distinct
            // valid codes, but never "WI" at home or "Aus" away.
            homeIndex = Math.abs(random.nextInt() % 7);
            awayIndex = homeIndex + 1;
            GameState.lastPaintTime = new String(teamCodes[homeIndex]);
            GameState.phoneField = new String(teamCodes[awayIndex]);
            GameState.pitchType = Math.abs(random.nextInt() % 2);
            GameState.groundIndex = Math.abs(random.nextInt() % 3);
            // Ground index 0..2 maps to a horizontal strip 248 px wide, so viewX is 60, 308 or
            // 556.
            GameState.soundTick = GameState.groundIndex * 248;
            GameState.viewX = 60+ GameState.soundTick;
            GameState.matchPhase = 0;
            GameState.tossResult = Math.abs(random.nextInt() % 2);
            // Toss result 0 maps to batting-first value 0, anything else to 1.
            game.setBattingFirst(GameState.tossResult == 0 ? 0 : 1);
            GameState.screenState.setOrigin(
                    0, 400);
            // 5, 10, 15 or 20 overs.
            GameState.maxOvers = 5
                    * (1 + Math.abs(random.nextInt() % 4));
            // loadTeam fills the shared playerNames and rating buffers. The first team must be
            // copied out before the second team is loaded, or both sides end up identical.
            for (int x = 0; x < teamCodes.length; x++) {
	                    if (GameState.lastPaintTime
	                            .equals(teamCodes[x])) {
	                        game.loadTeam(x);
	                    }
	                }
	                for (int x = 0; x < 11; x++) {
	                    GameState.teamOnePlayers[x] = game.playerNames[x];
	                    GameState.teamOneBatting[x] = GameState.battingRatings[x];
	                    GameState.teamOneBowling[x] = GameState.bowlingRatings[x];
	                }
	                for (int x = 0; x < teamCodes.length; x++) {
	                    if (GameState.phoneField
	                            .equals(teamCodes[x])) {
	                        game.loadTeam(x);
	                    }
	                }
	                for (int x = 0; x < 11; x++) {
	                    GameState.teamTwoPlayers[x] = game.playerNames[x];
	                    GameState.teamTwoBatting[x] = GameState.battingRatings[x];
	                    GameState.teamTwoBowling[x] = GameState.bowlingRatings[x];
	                }
	                // Must run after both squads are copied into the team arrays.
	                GameState.initMatch();
	                // Quick-play choice 2 goes to screen 1216, every other choice to 1219.
	                if (saveSlot == 2) {
	                    screenId = 1216;
	                } else {
	                    screenId = 1219;
	                }

        } catch (Exception _ex) {
            System.out.println("Err in setQuicklay() "
                    + _ex);
        }
    }
    
    /**
     * Country picker. Screen 1213 edits the first box; any other screen edits the second.
     * selectedIndex is 1-based, so selectedIndex - 1 indexes teamCodes.
     */
    private void drawSelectCountry(Graphics g) {

		drawBackdrop(g);
		sleep(150);
		drawWhiteText("Select Country", 120
				- ("Select Country"
						.length()
						* 10
						/ 2 - 15), 64, g);
		// Slot 3 labels the boxes as two players rather than my team and opponent.
		if (saveSlot == 3) {
			drawRedText(
					"Player 1",
					120
							- ("Player ".length()
									* 10 / 2),
					79
							+ buttonImage
									.getHeight(), g);
			drawRedText(
					"Player 2",
					120
							- ("Player ".length()
									* 10 / 2),
					115 + buttonImage.getHeight() * 2, g);
		} else {
			drawRedText(
					"My Team",
					120
							- ("My Team".length()
									* 10 / 2),
					79
							+ buttonImage
									.getHeight(), g);
			drawRedText(
					"Opponent",
					120
							- ("Opponent"
									.length()
									* 10 / 2),
					115 + buttonImage.getHeight() * 2, g);
		}
		
	
		if (screenId == 1213) {

			// team boxes
			g.drawImage(buttonImage, 120
					- (buttonImage.getHeight()
							/ 2 + 5),
					130, Graphics.TOP
							| Graphics.LEFT);
			g.drawImage(
					buttonImage,
					120
							- (buttonImage
									.getHeight()
									/ 2 + 5),
					170 + buttonImage.getHeight(),
					Graphics.TOP | Graphics.LEFT);
			// arrowToggle swaps the arrow sprite cells only for the box being edited; the other
			// box keeps the static cells.
			if (arrowToggle == true) {
				drawSprite(g, arrowImage, 114, 136
						+ buttonImage.getHeight(),
						4, 5, 63, 16);
				drawSprite(g, arrowImage, 126, 136
						+ buttonImage.getHeight(),
						4, 5, 68, 16);
			} else {
				drawSprite(g, arrowImage, 114, 136
						+ buttonImage.getHeight(),
						4, 5, 71, 16);
				drawSprite(g, arrowImage, 126, 136
						+ buttonImage.getHeight(),
						4, 5, 76, 16);
			}
			// second team arrows
			drawSprite(g, arrowImage, 114, 210
					+ buttonImage.getHeight(), 4, 5,
					71, 16);
			drawSprite(g, arrowImage, 126, 210
					+ buttonImage.getHeight(), 4, 5,
					76, 16);
			// first team flag
			drawSprite(
					g,
					extraImage,
					98,
					133,
					43,
					33,
					(animFrame2 + (selectedIndex - 1)
							* 4)
							* 43, 0);
			// second team flag
			drawSprite(g, extraImage, 98, 173
					+ buttonImage.getHeight(), 43,
					33,
					(animFrame2 + (awayTeamIndex)
							* 4) * 43, 0);

			// blinking corners around the first flag
			if (++blinkCounter <= 3) {
				drawSprite(g, arrowImage, 95, 128,
						5, 5, 1, 52);
				drawSprite(g, arrowImage, 139,
						128, 5, 5, 7, 52);
				drawSprite(g, arrowImage, 95, 162,
						5, 5, 1, 58);
				drawSprite(g, arrowImage, 139,
						162, 5, 5, 7, 58);
			} else {
				drawSprite(g, arrowImage, 96, 129,
						5, 5, 13, 52);
				drawSprite(g, arrowImage, 138,
						129, 5, 5, 19, 52);
				drawSprite(g, arrowImage, 97, 162,
						5, 5, 13, 58);
				drawSprite(g, arrowImage, 138,
						162, 5, 5, 19, 58);

				if (blinkCounter >= 6)
					blinkCounter = 0;
			}
			// An out-of-range selectedIndex throws here and is swallowed, so that frame simply
			// shows no codes.
			try {
				GameState.lastPaintTime = new String(
						teamCodes[selectedIndex - 1]);
				drawRedText(
						GameState.lastPaintTime,
						47, 120 + 27, g);
						drawRedText(
								GameState.phoneField,
								47,
								120 + 67
										+ buttonImage
												.getHeight(), g);
			
			} catch (Exception _ex) {
			}
			// Home choice is stored every frame while the first box is active, so leaving the
			// screen keeps the last shown team.
			homeTeamIndex = selectedIndex - 1;
		} else {
			// team boxes
			g.drawImage(buttonImage, 120
					- (buttonImage.getHeight()
							/ 2 + 5),
					130, Graphics.TOP
							| Graphics.LEFT);
			g.drawImage(
					buttonImage,
					120
							- (buttonImage
									.getHeight()
									/ 2 + 5),
					170 + buttonImage.getHeight(),
					Graphics.TOP | Graphics.LEFT);

			drawSprite(g, arrowImage, 114, 136
					+ buttonImage.getHeight(), 4, 5,
					71, 16);
			drawSprite(g, arrowImage, 126, 136
					+ buttonImage.getHeight(), 4, 5,
					76, 16);

			// second team arrows
			if (arrowToggle == true) {
				drawSprite(g, arrowImage, 114, 210
						+ buttonImage.getHeight(),
						4, 5, 63, 16);
				drawSprite(g, arrowImage, 126, 210
						+ buttonImage.getHeight(),
						4, 5, 68, 16);
			} else {
				drawSprite(g, arrowImage, 114, 210
						+ buttonImage.getHeight(),
						4, 5, 71, 16);
				drawSprite(g, arrowImage, 126, 210
						+ buttonImage.getHeight(),
						4, 5, 76, 16);
			}

			// flags of both teams
			drawSprite(g, extraImage, 98, 133, 43,
					33,
					(animFrame2 + homeTeamIndex * 4)
							* 43, 0);
			drawSprite(
					g,
					extraImage,
					98,
					173 + buttonImage.getHeight(),
					43,
					33,
					(animFrame2 + (selectedIndex - 1)
							* 4)
							* 43, 0);

			try {
				GameState.phoneField = new String(
						teamCodes[selectedIndex - 1]);
				drawRedText(
						GameState.lastPaintTime,
						32, 120 + 17, g);
						drawRedText(
								GameState.phoneField,
								32,
								120 + 77
										+ buttonImage
												.getHeight()-20, g);
							
			} catch (Exception _ex) {
			}

			if (++blinkCounter <= 3) {
				drawSprite(g, arrowImage, 95, 202,
						5, 5, 1, 52);
				drawSprite(g, arrowImage, 139,
						202, 5, 5, 7, 52);
				drawSprite(g, arrowImage, 95, 236,
						5, 5, 1, 58);
				drawSprite(g, arrowImage, 139,
						236, 5, 5, 7, 58);
			} else {
				drawSprite(g, arrowImage, 96, 203,
						5, 5, 13, 52);
				drawSprite(g, arrowImage, 138,
						203, 5, 5, 19, 52);
				drawSprite(g, arrowImage, 97, 236,
						5, 5, 13, 58);
				drawSprite(g, arrowImage, 138,
						236, 5, 5, 19, 58);

				if (blinkCounter >= 6)

					blinkCounter = 0;
			}
			awayTeamIndex = selectedIndex - 1;
		}
		// Advances the flag animation once per drawn frame, wrapping after frame 3.
		if (animFrame2 < 3) {
			++animFrame2;
		} else {
			animFrame2 = 0;
		}
		randomTeam = selectedIndex;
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
    
    /**
     * Toss call screen. selectedIndex 1 highlights HEADS in red, any other value TAILS. offsetY
     * shifts the whole block vertically.
     */
    private void drawToss(Graphics g) {


		drawBackdrop(g);
		drawRedText(GameState.lastPaintTime,
				(240 - GameState.lastPaintTime.length()
						* 10) / 2,
				60 + GameState.offsetY, g);
		drawRedText("Calls", (240 - "Calls".length()
				* 10) / 2, 80 + GameState.offsetY, g);
		drawWhiteText("Toss", 120 - ("Toss".length()
				* 10 / 2 - 15), 60, g);

		if (((selectedIndex)) == 1) {
			drawRedText("HEADS", 90, 128 + GameState.offsetY, g);
			drawGreenText("TAILS", 90, 148 + GameState.offsetY, g);
			drawSprite(g, arrowImage, 80,
					127 + GameState.offsetY, 4, 5, 76, 16);
			drawSprite(g, arrowImage, 75,
					127 + GameState.offsetY, 4, 5, 76, 16);

		} else {
			drawGreenText("HEADS", 90, 108 + GameState.offsetY
					+ 20, g);
			drawRedText("TAILS", 90, 108 + GameState.offsetY + 40,
					g);
			drawSprite(g, arrowImage, 80,
					108 + GameState.offsetY + 40 - 1, 4, 5, 76, 16);
			drawSprite(g, arrowImage, 75,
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
    	
    	// Clips to the target rectangle and shifts the image so the cell at (srcX, srcY) lands at
    	// (left, top). The clip is then reset to the full 240x320 screen, so any clip a caller set
    	// before is lost.
    	g.setClip(left, top, width, height);
    	g.drawImage(img, left - srcX, top - srcY,
                Graphics.LEFT | Graphics.TOP);
    	g.setClip(0, 0, 240, 320);
    }
    
    private void drawEndOfOver(Graphics g) {

		drawBackdrop(g);
		// altLayout shows only score, overs and bowler. The other layout adds the chase figures
		// against target.
		if (altLayout) {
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
							+ GameState.bowlerNames[GameState.bowlerIndex],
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
							+ GameState.bowlerNames[GameState.bowlerIndex],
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
			// Balls left = maxOvers * 6 - overs * 6 - balls; for example, 10 overs at 6.2 gives 60
			// - 36 - 2 = 22.
			if (GameState.maxOvers * 6 - (GameState.overs * 6)
					- GameState.balls == 1) {
				drawSmallFontBlack("in 1 Ball,", 35,
						200, g, 0);
			} else {
				drawSmallFontBlack(
						"in "
								+ (GameState.maxOvers * 6 - (GameState.overs * 6) - GameState.balls)
								+ " Balls,", 35,
						200, g, 0);
			}
			// As in the result screen, retired-hurt batsmen are subtracted from the 10 wickets in
			// hand.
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
			// The coin sheet loads once, on first use. A load failure is swallowed and coinImage
			// stays null, so the next frame tries again.
			if (coinImage == null) {
				coinImage = Image
						.createImage("/coin.png");
			}
		} catch (Exception ex) {
		}
		drawBackdrop(g);
		if (randomTeam == 1) {
			drawRedText("HEAD", 120
					- "HEAD".length() * 10 / 2, 62 + GameState.offsetY,
					g);
			// Coin sheet holds two 42x42 cells: x = 0 is the head, x = 42 the tail.
			drawSprite(g, coinImage, 99,
					76 + GameState.offsetY, 42, 42, 0, 0);
		} else {
			drawRedText("TAIL", 120
					- "TAIL".length() * 10 / 2, 62 + GameState.offsetY,
					g);
			drawSprite(g, coinImage, 99,
					76 + GameState.offsetY, 42, 42, 42, 0);
		}
		drawRedText(GameState.lastPaintTime + " Wins", (240)
				/ 2
				- (GameState.lastPaintTime + " Wins")
						.length()
				* 10 / 2, 80 + 45 + GameState.offsetY, g);
		drawRedText("Elects to",
				(240 - "Elects to"
						.length() * 10) / 2,
				135 + GameState.offsetY, g);
		int x = 0;
		int y = 140 + GameState.offsetY;
		// selectedIndex 1 highlights Bat, any other value Bowl.
		if (((selectedIndex)) == 1) {

			drawRedText("Bat", 100, y + 20, g);
			drawGreenText("Bowl", 100, y + 40,
					g);
			drawSprite(g, arrowImage, 90, y + 20
					- 1, 4, 5, 76, 16);
			drawSprite(g, arrowImage, 85, y + 20
					- 1, 4, 5, 76, 16);
		} else {
			drawGreenText("Bat", 100, y + 20,
					g);
			drawRedText("Bowl", 100, y + 40,
					g);
			drawSprite(g, arrowImage, 90, y + 40
					- 1, 4, 5, 76, 16);
			drawSprite(g, arrowImage, 85, y + 40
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
}
