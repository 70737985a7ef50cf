import com.nokia.mid.ui.FullCanvas;
import java.util.Random;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Full-screen game canvas. Screen state is kept in static fields, and handleKey moves between
 * screens by numeric screenId.
 */
public final class CricketCanvas extends FullCanvas implements Runnable, CommandListener {

    public static final String[] teamCodes = {"Aus", "Eng", "Ind", "NZ", "Pak", "RSA", "SL", "WI"};
    private static GameState gameState;
    private static Cricket cricket;
    public static SoundPlayer app;
    public static Random random = new Random();
    public static Image ballImage2;
    public static Image fontImage;
    public static Image batsmanImage;
    public static Image batImage2;
    public static Image batImage3;
    public static Image backdropImage;
    public static Image cutSceneBgTrans;
    public static Image boundaryImage;
    public static int screenId;
    public static int selectedIndex;
    public static int saveSlot;
    public static int nextState;
    /**
     * Cleared on key release and key repeat.
     */
    public static int keyBusy = 0;
    public static int warningShown;
    public static boolean altLayout;
    public static boolean forceRedraw;
    public static boolean firstRun = true;
    public static boolean soundEnabled = true;
    public Form form;
    public int resultCode = 0;
    public int count = 0;
    public boolean fromStartup = false;
    public boolean matchOver;
    public static int frameCount2;
    public static int animFrame3;
    public static boolean bowledFlag = false;

	// Handles a key press for the screen currently shown
	public final void handleKey(int keyCode)
{
	switch (screenId) {
		case 5:
			if (((keyCode == 53) || (keyCode == -5)) && (!GameState.ballInPlay)) {
				app.stop();
	
				// The unsigned shift keeps the value non-negative, so the remainder is 0..14 and
				// the target lands 1..15 right of pitchX. The same applies below, placing targetY
				// 10..19 below pitchY.
				GameState.targetX = GameState.pitchX + (random.nextInt() >>> 1) % 15 + 1;
				GameState.targetY = GameState.pitchY + (random.nextInt() >>> 1) % 10 + 10;
				// Bowler types 4..7 are handled as one group (spinMode 2, deliveryType 2). Every
				// other type gets 0 and 1.
				GameState.spinMode = ((GameState.bowlerType >= 4) && (GameState.bowlerType <= 7))?2:0;
				GameState.deliveryType = ((GameState.bowlerType >= 4) && (GameState.bowlerType <= 7))?2:1;
				GameState.shotFrame = 0;
				GameState.shotTimer = 0;
				GameState.runsThisBall = 0;
	
				GameState.ballInPlay = false;
				GameState.runUpDistance = 120;
				GameState.fieldIndex = 0;
				GameState.fieldChosen = false;
				GameState.animTick = 0;
				GameState.batSwung = false;
				GameState.fieldChoice = 0;
				GameState.wicketType = 0;
				GameState.ballHit = false;
				GameState.ballStopped = false;
				gameState.ballReleased = false;
				screenId = 6;
	
				soundEnabled = false;
				GameState.replayActive = false;
			} else if ((keyCode == 50) || (keyCode == -1)) {
				GameState.scrollOffset += 1;
			} else if ((keyCode == 56) || (keyCode == -2)) {
				GameState.scrollOffset -= 1;
			}
			break;
		case 6:
			if ((saveSlot == 3) || (GameState.battingTeam == 1)) {

				if (((keyCode == 53) || (keyCode == -5))) {
					// The first fire starts aiming and the second locks the current target as the
					// pitching point.
					if (!GameState.aimStarted) GameState.aimStarted = true;
					else {
						GameState.aimLocked = true;
	
						GameState.pitchedX = GameState.targetX;
						GameState.pitchedY = GameState.targetY;
	
						// Drift depends on which side of the pitch centre the target lies. From
						// end 1, right of centre drifts +2; from end 0, left of centre drifts -2.
						// Otherwise there is no drift.
						if (GameState.bowlingEnd == 1) {
							if (GameState.targetX > (GameState.pitchX + GameState.pitchWidth / 2)) GameState.ballDrift = 2;
							else GameState.ballDrift = 0;
						} else {
							if (GameState.targetX < (GameState.pitchX + GameState.pitchWidth / 2)) GameState.ballDrift = -2;
							else GameState.ballDrift = 0;
						}
					}
				} else if (keyCode == 42) {
					// The '*' key swaps ends, and the bowler's x follows the end: 50 for end 1,
					// 140 for end 0.
					GameState.bowlingEnd ^= 1;
					if (GameState.bowlingEnd == 1) GameState.bowlerX = 50;
					else GameState.bowlerX = 140;
				}
			}
			break;
		case 7:
			if ((keyCode == -3) || (keyCode == 52)) {
				// bowlLine is held within -10..10. A key at the limit is ignored.
				if (GameState.bowlLine > -10) ;
				else return;
	
				GameState.bowlLine -= 1;
			} else if ((keyCode == -4) || (keyCode == 54)) {
				if (GameState.bowlLine < 10) ;
				else return;
	
				GameState.bowlLine += 1;
			} else if ((keyCode == -5) || (keyCode == 53)) {
				// With viewOffset 0 this gives 76.
				GameState.viewX = (60 + GameState.viewOffset) + 16;
				GameState.viewY = 100;
				GameState.animTick = 0;
				if ((GameState.bowlerType >= 4) && (GameState.bowlerType <= 7)) {
					GameState.cutSceneFrame = 0;
					GameState.viewX = 0;
					GameState.viewY = 400;
					// Types 4..7 go through screen 8 first. All others go straight to 12.
					screenId = 7 + 1;
					GameState.animTick = 0;
				} else {
					screenId = 12;
				}
			}
			break;
		case 8:
			// Digit keys '1'..'9' (codes 49..57) give choices 1..9 and indexes 0..8. Only the
			// first choice per ball counts, and none once a wicket is set.
			if ((keyCode >= 49) && (keyCode <= 57) && (!GameState.fieldChosen) && (GameState.wicketType == 0)) {
				GameState.fieldChoice = keyCode - 48;
				GameState.fieldIndex = GameState.fieldChoice - 1;
				GameState.fieldTimer = 0;
				GameState.fieldChosen = true;
			}
			break;
		case 9:
			if ((keyCode >= 49) && (keyCode <= 57) && (!GameState.fieldChosen) && (GameState.wicketType == 0)) {
				GameState.fieldChoice = keyCode - 48;
				GameState.fieldIndex = GameState.fieldChoice - 1;
				GameState.fieldTimer = 0;
				GameState.fieldChosen = true;
			}
			break;
		case 10:
			if (((keyCode == 53) || (keyCode == -5))) {
				int j;
				if (altLayout) {
					if (GameState.battingTeam == 1) {
						// A bowler qualifies if his role is below 8 and his overs stay under the
						// quota of totalOvers / 5. He may bowl again straight after his last over
						// only when his remaining quota equals the overs left. Example: 20 overs
						// gives a quota of 4; with 17 done and 1 bowled, 4 - 1 == 20 - 17, so he
						// qualifies. When batting team is 1 the search runs from slot 10 down,
						// otherwise from slot 0 up.
						for (j = 10; j >= 0; j--) {
							if ((GameState.teamOneRoles[j] < 8) && (
								(j != GameState.lastBowler) ||
								(GameState.totalOvers / 5 - GameState.teamOneBowling[j][0] == GameState.totalOvers - GameState.oversDone)) &&
								(GameState.teamOneBowling[j][0] < GameState.totalOvers / 5)) {
								if ((GameState.battingTeam == 0) && (saveSlot == 2) ) {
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
							if ((GameState.teamOneRoles[j] < 8) && (
								(j != GameState.lastBowler) ||
								(GameState.totalOvers / 5 - GameState.teamOneBowling[j][0] == GameState.totalOvers - GameState.oversDone)) &&
								(GameState.teamOneBowling[j][0] < GameState.totalOvers / 5)) {
								if ((GameState.battingTeam == 0) && (saveSlot == 2) ) {
									GameState.lastBowler = j;
									GameState.currentBowler = j;
									break;
								}
	
								selectedIndex = j;
								break;
							}
						}
					}
					// currentBowler is only reassigned in the automatic branch above. Otherwise
					// the previous bowler's role sets bowlerType, and selectedIndex alone marks
					// the pick.
					GameState.bowlerType = GameState.teamOneRoles[GameState.currentBowler];
				} else {
					if (GameState.battingTeam == 1) {
						for (j = 10; j >= 0; j--) {
							if ((GameState.teamTwoRoles[j] < 8) && (
								(j != GameState.lastBowler) ||
								(GameState.totalOvers / 5 - GameState.teamTwoBowling[j][0] == GameState.totalOvers - GameState.oversDone)) &&
								(GameState.teamTwoBowling[j][0] < GameState.totalOvers / 5)) {
								if ((GameState.battingTeam == 0) && (saveSlot == 2) ) {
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
							if ((GameState.teamTwoRoles[j] < 8) && (
								(j != GameState.lastBowler) ||
								(GameState.totalOvers / 5 - GameState.teamTwoBowling[j][0] == GameState.totalOvers - GameState.oversDone)) &&
								(GameState.teamTwoBowling[j][0] < GameState.totalOvers / 5)) {
								if ((GameState.battingTeam == 0) && (saveSlot == 2) ) {
									GameState.lastBowler = j;
									GameState.currentBowler = j;
									break;
								}
	
								selectedIndex = j;
								break;
							}
						}
	
					}
					GameState.bowlerType = GameState.teamTwoRoles[GameState.currentBowler];
				}
	
				GameState.ballInPlay = false;
				GameState.spinMode = 0;
				GameState.deliveryType = ((GameState.bowlerType >= 4) && (GameState.bowlerType <= 7))?2:1;
				GameState.runUpDistance = 120;
				GameState.animTick = 0;
	
				// At the over's end the striker swaps to the other batsman.
				GameState.striker = (GameState.striker == GameState.batsmanOne)?GameState.batsmanTwo:new Integer(GameState.batsmanOne).intValue();
				gameState.resetState();
				screenId = ((GameState.battingTeam == 0) && (saveSlot == 2))?(5):(2002);
	
				if (screenId == 5) app.stop();
				gameState.setupDelivery();
	
				// In this mode the bowling end alternates every over.
				if ((saveSlot == 2) && (GameState.battingTeam == 0)) {
					GameState.bowlingEnd ^= 1;
					GameState.bowlerX = GameState.bowlingEnd == 1?50:140;
				}
			}
			break;
		case 11:
			if (saveSlot == 3) {
				if (((keyCode == -5) || (keyCode == 53))) {
					// Fire steps through start, ready, then shot 5. Further presses keep shot 5.
					if (!GameState.shotStarted) {
						GameState.shotStarted = true;
					} else if (!GameState.shotReady) {
						GameState.shotReady = true;
					} else if (GameState.shotReady) {
						GameState.shotType = 5;
					}
				}
				// The '0' key picks a shot from the bowler type, only if none is chosen yet. Types
				// outside 0..7 leave it at 0.
				if ((keyCode == 48) && (GameState.shotType == 0)) {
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
			} else if (saveSlot == 2) {
				if (GameState.battingTeam == 0) {
					if ((keyCode == -3) || (keyCode == 52)) {
						if (GameState.bowlLine > -10) ;
						else return;
	
						GameState.bowlLine -= 1;
					} else if ((keyCode == -4) || (keyCode == 54)) {
						if (GameState.bowlLine < 10) ;
						else return;
	
						GameState.bowlLine += 1;
					} 
				} else {
					if (((keyCode == -5) || (keyCode == 53))) {
						if (!GameState.shotStarted) {
							GameState.shotStarted = true;
						} else if (!GameState.shotReady) {
							GameState.shotReady = true;
						} else if (GameState.shotReady) {
							GameState.shotType = 5;
						}
					}
					if ((keyCode == 48) && (GameState.shotType == 0)) {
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
			if (((keyCode == -6) || (keyCode == -5))) {
				frameCount2 = animFrame3 = 0;
				if (GameState.resumeBatting) {
					screenId = 11;
					GameState.batFrame = 0;
				} else {
					GameState.viewX = 0;
					GameState.viewY = 400;
	
					GameState.fieldChosen = false;
					GameState.runTimer = 0;
					GameState.batSwung = false;
					GameState.animTick = 0;
					gameState.ballReleased = false;
	
					// Outcome 10 goes straight to the next delivery without a result screen.
					if (GameState.ballOutcome == 10) {
						screenId = 5;
						app.stop();
						gameState.setupDelivery();
					} else if ((GameState.ballOutcome == 1) || (GameState.ballOutcome == 2) || (GameState.ballOutcome == 3) ||
							(GameState.ballOutcome == 4) || (GameState.ballOutcome == 6) ||
							(GameState.ballOutcome == 5) || (GameState.ballOutcome == 10) || (GameState.ballOutcome == 7)) {
						screenId = 2003;
					} else {
						// firstRun routes through screen 2111 before the wicket screens.
						if (firstRun) {
							screenId = 2111;
							initScene();
						} else {
							if (bowledFlag) {
								GameState.summaryX = 0;
								GameState.summaryY = 0;
								GameState.summaryShown = true;
								GameState.viewX = 60 + GameState.viewOffset;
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
				if (((keyCode == -5) || (keyCode == -6))) { 
					GameState.animTick = 0;
					gameState.resetState();
					screenId = 5;
					app.stop();
					gameState.setupDelivery();
				}
				break;
		case 14:
			if (((keyCode == -6) || (keyCode == -5))) {
			if (GameState.popupType == 1 || GameState.popupType == 4) {
				GameState.summaryX = 0;
				GameState.summaryY = 0;
				GameState.summaryShown = true;
				GameState.viewX = 60 + GameState.viewOffset;
				GameState.viewY = 100;
				GameState.animTick = 0;
				screenId = 55;
			} else if (GameState.popupType == 2 || GameState.popupType == 3) {
				// Column 4 of the striker's row records which milestone was already shown: 0 none,
				// 1 after 50, 2 after 100. This way each popup fires once per innings. The early
				// return leaves popupType set and skips the reset below.
				if (((altLayout) && (GameState.teamOneBatting[GameState.striker][0] >= 50) && (GameState.teamOneBatting[GameState.striker][4] == 0)) ||
					((!altLayout) && (GameState.teamTwoBatting[GameState.striker][0] >= 50) && (GameState.teamTwoBatting[GameState.striker][4] == 0))) {
					if (altLayout)
						GameState.teamOneBatting[GameState.striker][4] = 1; else
						GameState.teamTwoBatting[GameState.striker][4] = 1;
					screenId = 2107;
					return;
				} else if (((altLayout) && (GameState.teamOneBatting[GameState.striker][0] >= 100) && (GameState.teamOneBatting[GameState.striker][4] == 1)) ||
					((!altLayout) && (GameState.teamTwoBatting[GameState.striker][0] >= 100) && (GameState.teamTwoBatting[GameState.striker][4] == 1))) {
					if (altLayout)
						GameState.teamOneBatting[GameState.striker][4] = 2; else
						GameState.teamTwoBatting[GameState.striker][4] = 2;
					screenId = 2107;
					return;
				} else {
					GameState.ballOutcome = 8;
					screenId = 5;
					gameState.setupDelivery();
	
					// screenId was set to 5 just above, so these only take effect if setupDelivery
					// moved it to a result screen. They then mark that the pending popup is shown
					// there first.
					if (screenId == 2101) GameState.popupType = 5;
					if (screenId == 2103) GameState.popupType = 6;
				}
			}
			app.stop();
			GameState.scrollOffset = 0;
			GameState.animTick = 0;
			GameState.popupType = 0;
			gameState.popupX = 0;
			gameState.popupY = 0;
			gameState.popupFrame = 0;
			}
			break;
		case 2101:
			if (((keyCode == -6) || (keyCode == 53) || (keyCode == -5))) {
				matchOver = true;
				// Popup 5 is dismissed in place. Otherwise the first press advances resultStage
				// and the second leaves for screen 1912, then 1001.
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
						app.stop();
						nextState = 1001;
						screenId = 1912;
						warningShown = 1;
						forceRedraw = true;
					}
				}
			}
			break;
		case 2102:
		case 2103:
			if (((keyCode == -6) || (keyCode == 53) || (keyCode == -5))) {
				if (screenId == 2103 && GameState.popupType == 6) {
					GameState.scrollOffset = 0;
					GameState.animTick = 0;
					GameState.popupType = 0;
					gameState.popupX = 0;
					gameState.popupY = 0;
					gameState.popupFrame = 0;
				} else {
					frameCount2 = 40;
					selectedIndex = 1;
					if (GameState.resultStage == 0) GameState.resultStage = 1;
					else {
						if (screenId == 2103) System.out.println("loss match");
						GameState.resultStage = 0;
						nextState = 1001;
						screenId = 1912;
						warningShown = 1;
						forceRedraw = true;
					}
				}
			}
			break;
		case 2107:
			if (((keyCode == -6) || (keyCode == -5))) {
				frameCount2 = 0;
				gameState.resetState();
				screenId = 5;
				app.stop();
				gameState.setupDelivery();
				// An odd run count swaps strike.
				if (GameState.runsThisBall % 2 == 1) GameState.striker = (GameState.striker == GameState.batsmanOne)?GameState.batsmanTwo:new Integer(GameState.batsmanOne).intValue();
			} else {
				return;
			}
			break;
		case 2108:
			if (((keyCode == -6) || (keyCode == -5))) {
				frameCount2 = 0;
				GameState.summaryX = 0;
				GameState.summaryY = 0;
				GameState.summaryShown = true;
				GameState.viewX = 60 + GameState.viewOffset;
				GameState.viewY = 100;
				GameState.animTick = 0;
				screenId = 55;
			} else {
				return;
			}
			break;
		case 2003:
			if (((keyCode == -6) || (keyCode == -5))) {
				gameState.resetState();
				if (GameState.wicketType == 1) {
					app.play(3);
					GameState.popupType = 1;
					GameState.scrollOffset = 0;
					GameState.animTick = 0;
					gameState.popupX = 0;
					gameState.popupY = 0;
					gameState.popupFrame = 0;
					screenId = 14;
				} else if (GameState.wicketType == 2) {
					app.play(3);
					GameState.popupType = 4;
					GameState.scrollOffset = 0;
					GameState.animTick = 0;
					gameState.popupX = 0;
					gameState.popupY = 0;
					gameState.popupFrame = 0;
					screenId = 14;
				} else if (GameState.ballOutcome == 4) {
					app.play(3);
					GameState.popupType = 2;
					GameState.scrollOffset = 0;
					GameState.animTick = 0;
					gameState.popupX = 0;
					gameState.popupY = 0;
					gameState.popupFrame = 0;
					screenId = 14;
				} else if (GameState.ballOutcome == 6) {
					app.play(3);
					GameState.popupType = 3;
					GameState.scrollOffset = 0;
					GameState.animTick = 0;
					gameState.popupX = 0;
					gameState.popupY = 0;
					gameState.popupFrame = 0;
					screenId = 14;
				} else if (GameState.wicketType == 3) {
					GameState.summaryX = 0;
					GameState.summaryY = 0;
					GameState.summaryShown = true;
					GameState.viewX = 60 + GameState.viewOffset;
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
			if ((keyCode == -6) || (keyCode == -5)) {
				screenId = 1913;
				forceRedraw = true;
			}
			break;	
		case 1913:
			if ((keyCode == -6) || (keyCode == -5)) {
				// altLayout skips screens 1914 and 1915.
				if(altLayout) {
					warningShown = 0;
					forceRedraw = false;
					if (fromStartup) {
						screenId = 1013;
						fromStartup = false;
					} else
						screenId = nextState;
				}
				else {
					screenId = 1914;
					forceRedraw = true;
				}
			}
			break;
		case 1914:
			if ((keyCode == -6) || (keyCode == -5)) {
					screenId = 1915;
					forceRedraw = true;
			}
			break;	
		case 1915:
			if ((keyCode == -6) || (keyCode == -5)) {
				if (matchOver) {
					// From four counts on, the flow ends at screen 3500. Below that the form is
					// shown and the flow still continues to the next screen.
					if (count >= 4) {
						resultCode = 4;
						selectedIndex = 1;
						screenId = 3500;
						break;
					} else cricket.display.setCurrent(form);
				}
				warningShown = 0;
				forceRedraw = false;
				if (fromStartup) {
					screenId = 1013;
					fromStartup = false;
				} else
					screenId = nextState;
			}
			break;
		case 2111:
			if ((keyCode == -6) || (keyCode == -5)) {
				if (bowledFlag) {
					GameState.summaryX = 0;
					GameState.summaryY = 0;
					GameState.summaryShown = true;
					GameState.viewX = 60 + GameState.viewOffset;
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
	 * Clearing keyBusy first lets keyPressed treat a held key as a fresh press.
	 */
	public final void keyRepeated(int keyCode)
	{
		keyBusy = 0;
		this.keyPressed(keyCode);
	}
	
	/**
	 * Clearing keyBusy here allows the next press through.
	 */
	public final void keyReleased(int keyCode)
	{
		keyBusy = 0;
	}

// Moves the menu cursor with wrap-around; on the main menu entry 2 is skipped when unavailable
private static void moveCursor(int activeKey, int opt1, int opt2) {
    // Key -1 moves up and -2 moves down, wrapping within opt1..opt2. Example: with 0..4, up from 0
    // goes to 4.
    if (activeKey == -1) {
        if (selectedIndex < opt1 + 1) selectedIndex = opt2;
        else
            selectedIndex -= 1;
        // On screen 1013, entry 2 is stepped over in the direction of travel.
        if (selectedIndex == 2 && screenId == 1013 && (saveSlot == 2 && GameState.battingTeam == 0 || !soundEnabled))
            selectedIndex -= 1;
    } else if (activeKey == -2) {
        if (selectedIndex > opt2 - 1) selectedIndex = opt1;
        else
            selectedIndex += 1;
        if (selectedIndex == 2 && screenId == 1013 && (saveSlot == 2 && GameState.battingTeam == 0 || !soundEnabled))
            selectedIndex += 1;
    }
}

public static void loadCutScene()
{
	try
	{
		// Each step loads at most one image, and only if it is not loaded yet. Steps 31 and 32
		// load nothing. A failed load leaves the field null so the same step tries again.
		switch(GameState.cutSceneStep)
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
				if(boundaryImage == null)
				{
					boundaryImage = Image.createImage("/cutSceneElements.png");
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
	// Loaded on first use. If loading fails the image stays null, glyphs are skipped and loading
	// is retried on the next call.
	if(batsmanImage == null)
	{
		try
		{
			batsmanImage = Image.createImage("/smallfont_1.png");
		}
		catch(Exception ex)
		{
		}
	}

	int letterOffset;
	int fontId;
	int sLen = str.length();

	letterOffset = 0;

	if(centered == 1)
	{
		// Centres on a 240-pixel width using half the length, rounded down. Example: 10 characters
		// give left = 120 - 20 = 100.
		left = (240 / 2) - ((sLen / 2) * 4);
	}

	char[] stringCharArray = str.toCharArray();

	for(int i = 0;i < sLen;i++)
	{
		fontId = (int)Character.toUpperCase(stringCharArray[i]);
		// Control characters draw nothing but still take a slot, because the x position uses i,
		// not a count of drawn glyphs.
		if(fontId >= 32)
		{
			// '&' gets a clip one pixel wider than the 3-pixel clip used for other glyphs.
			if(fontId == 38 /* & */)
			{
				g.setClip(left + (i * 4), top, 4, 5);
			}
			else
			{
				g.setClip(left + (i * 4), top, 3, 5);
			}

			if(batsmanImage != null)
			{
				// The glyph sheet holds 13 glyphs per row in 4x6 cells, starting at character 32.
				// Example: 'a' becomes 'A' (65), which is index 33, column 6, row 2. The sheet is
				// drawn shifted by 24 left and 12 up so the clip shows only that cell.
				g.drawImage(batsmanImage, (left + (i * 4)) - (((fontId - 32) % 13) * 4), top - (((fontId - 32) / 13) * 6), Graphics.TOP | Graphics.LEFT);
			}
		}
	}

	// Restores the full 240x320 clip so later drawing isn't limited to the last glyph cell.
	g.setClip(0, 0, 240, 320);
}

public static void drawSmallFontOrange(String str, int left, int top, Graphics g, int centered)
{
	if(batImage3 == null)
	{
		try
		{
			batImage3 = Image.createImage("/smallfont_orange.png");
		}
		catch(Exception ex)
		{
		}
	}

	int letterOffset;
	int fontId;
	int sLen = str.length();

	letterOffset = 0;

	if(centered == 1)
	{
		left = (240 / 2) - ((sLen / 2) * 4);
	}

	char[] stringCharArray = str.toCharArray();

	for(int i = 0;i < sLen;i++)
	{
		fontId = (int)Character.toUpperCase(stringCharArray[i]);
		if(fontId >= 32)
		{
			if(fontId == 38 /* & */)
			{
				g.setClip(left + (i * 4), top, 4, 5);
			}
			else
			{
				g.setClip(left + (i * 4), top, 3, 5);
			}

			if(batImage3 != null)
			{
				g.drawImage(batImage3, (left + (i * 4)) - (((fontId - 32) % 13) * 4), top - (((fontId - 32) / 13) * 6), Graphics.TOP | Graphics.LEFT);
			}
		}
	}

	g.setClip(0, 0, 240, 320);
}

private static void drawSmallFontBlack(String str, int left, int top, Graphics g, int centered)
{
	if(batImage2 == null)
	{
		try
		{
			batImage2 = Image.createImage("/smallfont_black.png");
		}
		catch(Exception ex)
		{
		}
	}

	int letterOffset;
	int fontId;
	int sLen = str.length();

	letterOffset = 0;

	if(centered == 1)
	{
		left = (240 / 2) - ((sLen / 2) * 6);
	}

	char[] stringCharArray = str.toCharArray();

	for(int i = 0;i < sLen;i++)
	{
		fontId = (int)stringCharArray[i];
		if(fontId >= 32)
		{
			g.setClip(left + (i * 6), top, 6, 7);

			if(batImage2 != null)
			{
				// The same layout with 6x7 cells and no upper-casing. Example: 'A' is index 33, so
				// the sheet is offset by 36 and 14.
				g.drawImage(batImage2, (left + (i * 6)) - (((fontId - 32) % 13) * 6), top - (((fontId - 32) / 13) * 7), Graphics.TOP | Graphics.LEFT);
			}
		}
	}

	g.setClip(0, 0, 240, 320);
}
}
