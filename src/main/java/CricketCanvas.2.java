import com.nokia.mid.ui.FullCanvas;
import java.util.Random;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

public final class CricketCanvas extends FullCanvas implements Runnable,
		CommandListener {

	public static final String[] teamCodes = { "Aus", "Eng", "Ind", "NZ", "Pak", "RSA", "SL", "WI" };
	private static GameState gameState;
	private static Cricket cricket;
	public static SoundPlayer app;
	public static Random random = new Random();
	public static Image ballImage2;
	public static Image fontImage;
	public static Image batsmanImage;
	public static Image arrowImage;
	public static Image batImage2;
	public static Image batImage3;
	public static Image backdropImage;
	public static Image boundaryImage;
	public static Image fontRed;
	public static int state;
	public static int nextState;
	public static int cursor;
	public static int homeTeamIndex = 0;
	public static int awayTeamIndex = 1;
	public static int loadProgress;
	public static int saveSlot;
	public static int matchType;
	public static int returnState;
	public static int pausedState;
	public static int pausedOverlayState;
	public static int keyLatch = 0;
	public static int screenPage;
	public static long lastTick = 0L;
	public static int idleCounter;
	public static int playerCursor;
	public static int selectedCount;
	public static String selectingTeam;
	public static byte[] selected;
	public static byte[][][] menuOptions;
	public Image highlightImage;
	public Image arrowImage2;
	public Image arrowImage3;
	public Image backdropImage2;
	public Image bottomHalfImage;
	public Image iconImage;
	private static boolean confirmed;
	private static boolean busy;
	public static boolean swapSides;
	public static boolean isTournamentMode;
	public static boolean noSavedGame;
	public static boolean tossWon;
	public static boolean active = true;
	public static boolean firstRun = true;
	public TextField nameInput;
	public TextField nameField;
	public Command sendCommand = new Command("SEND", 4, 0);
	public Command menuCommand = new Command("MENU", 2, 1);
	public byte introStep = 0;
	public boolean showHelp = false;
	public boolean scrollingLeft = false;
	public boolean quizDone;
	public int fieldersPlaced = 0;
	public static boolean needsRefresh = false;
	public static boolean menuRefresh = false;
	public int tossResult = 0;
	public static int scrollOffset = 0;
	public byte confirmPopup = 0;
	public int scrollMax = 0;
	public int lineHeight = 0;
	public int scrollLine = 0;
	public int scrollY = 0;
	public int[] options;
	public int tick;
	public static int originX = 60;
	public static int originY = 81;
	public int textOffset;
	public int textScroll;
	public int drawX;
	public int drawY;
	public int animFrame;
	public int animStep;
	public int blinkTimer;
	public int boxWidth;
	public int boxHeight;
	public int delay;
	public int timer;
	public int textX;
	public int textY;
	public int tally;
	public int marker;
	public int limit;
	public String message;
	public boolean finished;
	public byte retryCount;
	public int subState;

	// Dispatches a key press according to the current screen state; only one
	// press is handled until the latch is cleared again.
	public final void keyPressed(int keyCode) {
		// State 1008 is the loading wait that precedes nextState, so all keys are dropped there,
		// including the idle reset.
		if (state == 1008) {
			return;
		}
		idleCounter = 0;
		// The latch is only ever set here, never cleared, so nothing reaches the state switch
		// while it is 1.
		if (keyLatch == 0) {
			keyLatch = 1;
			// Key code 49 is '1'. It arms a boost only while the user bats, with boosts left and
			// none active or locked. It then returns before the state switch, so the press has no
			// other effect.
			if (keyCode == 49 && GameState.cpuBatting == 0 && GameState.boostCount > 0
					&& GameState.boostActive == 0 && !GameState.boostLocked) {
				GameState.boostActive = 1;
				return;
			}
			// On FullCanvas, -7 is the right soft key. It opens the pause menu from play states 5
			// to 999, except 10. The switch below then runs case 1000 with the same -7, which that
			// case ignores.
			if (keyCode == -7 && state < 1000 && state >= 5 && state != 10) {
				if (state < 1000) {
					pausedState = state;
					pausedOverlayState = 0;
				}
				if (state >= 1912 && state <= 1915) {
					pausedOverlayState = state;
				}
				cursor = 1;
				state = 1000;
				app.stop();
			}
			// States whose case ends in break hand the key on to handleKey below.
			switch (state) {
			case 0:
				if (keyCode != -6 && keyCode != -5) {
					return;
				}
				app.stop();
				introStep = 0;
				state = 1001;
				return;
			case 3:
				if (keyCode != -6 && keyCode != -5) {
					if (keyCode == -7) {
						cricket.soundEnabled = 0;
						state = 2;
						GameState.camera.moveTo(0, 0);
						return;
					}
					return;
				}
				cricket.soundEnabled = 1;
				state = 2;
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
				break;
			// While the CPU bats, keys in these states are dropped instead of reaching handleKey.
			case 8:
			case 9:
				if (GameState.cpuBatting == 1) {
					return;
				}
				break;
			case 608:
				GameState.ballSpeed = 25;
				GameState.difficulty = 0;
				GameState.animTick = 0;
				gameState.reset();
				state = 5;
				gameState.start();
				return;
			// Pause menu items: 1 resumes, restoring a tournament screen 1912 to 1915 if one was
			// paused; 2 opens 1013; 3 toggles sound in place; 4 leaves through 1201.
			case 1000:
				if (keyCode != -1 && keyCode != -2) {
					if (keyCode == -6 || keyCode == -5) {
						// Toggling sound stays on this screen, so the text scroll is kept for that
						// item only.
						if (cursor != 3) {
							textScroll = 0;
							textOffset = 0;
						}
						if (cursor == 1) {
							state = pausedState;
							if (pausedOverlayState >= 1912 && pausedOverlayState <= 1915) {
								isTournamentMode = true;
								state = pausedOverlayState;
							}
							app.stop();
							return;
						}
						if (cursor == 2) {
							returnState = 1000;
							state = 1013;
							cursor = 1;
							return;
						}
						if (cursor == 3) {
							cricket.soundEnabled = cricket.soundEnabled == 1 ? 0 : 1;
							return;
						}
						if (cursor == 4) {
							returnState = 1000;
							state = 1201;
							cursor = 1;
							if (state == 1002) {
								resetGame();
								GameState.selectedBatsman = 0;
							}
						}
					}
					return;
				}
				moveCursor(keyCode, 1, 4);
				return;
			case 1001:
				if (keyCode != -1 && keyCode != -2) {
					if (keyCode == -6 || keyCode == -5) {
						if (cursor != 5) {
							textScroll = 0;
							textOffset = 0;
						}
						if (cursor == 1) {
							quizDone = false;
							GameState.quizAnswer = "";
							GameState.quizIndex = 0;
							GameState.quizAnswered = false;
							GameState.quizScore = 0;
							GameState.quizSelection = -1;
							GameState.quizTimer = 0;
							GameState.quizStep = 0;
						}
						if (cursor == 5) {
							cricket.soundEnabled = cricket.soundEnabled == 1 ? 0 : 1;
							if (cricket.soundEnabled == 1) {
								app.play(0);
								return;
							}
							app.stop();
							return;
						}
						returnState = 1001;
						// Each menu item maps to a screen number: cursor 2 gives 1300, 3 gives
						// 1400, 4 gives 1500, 6 gives 1700, 7 gives 1800 and 8 gives 1900. Each of
						// those screens restores the same cursor when it returns to 1001.
						state = cursor == 1 ? 3000 : 1000 + (cursor + 1) * 100;
						if (state == 3000) {
							cricket.quizScreen.page = 1;
							cricket.display.setCurrent(cricket.quizScreen);
						}
						cursor = 1;
						// The screen at 1400 is not shown directly; it goes through the loading
						// state with 1400 as its target.
						if (state == 1400) {
							GameState.loadCounter = 0;
							menuRefresh = true;
							needsRefresh = true;
							state = 1008;
							nextState = 1400;
							loadProgress = 0;
						}
					}
					return;
				}
				moveCursor(keyCode, 1, 8);
				return;
			case 1002:
				returnState = 1001;
				if (keyCode != -1 && keyCode != -2) {
					if (keyCode != -6 && keyCode != -5) {
						if (keyCode != -7) {
							return;
						}
						textScroll = 0;
						textOffset = 0;
						state = returnState;
						if (state == 1000) {
							cursor = 2;
							return;
						}
					} else {
						resetGame();
						GameState.selectedBatsman = 0;
						matchType = 0;
						noSavedGame = false;
						saveSlot = 2;
						try {
							RecordStore store;
							// Passing true creates the store when it is absent, so a first run
							// sees zero records and is treated as having no saved game. Any
							// exception leaves noSavedGame false.
							if ((store = RecordStore.openRecordStore(new StringBuffer().append("gamedata")
									.append(saveSlot).toString(), true)).getNumRecords() == 0) {
								noSavedGame = true;
							}
							store.closeRecordStore();
						} catch (Exception ex) {
						}
						GameState.loadStep = 0;
						startNewGame(2);
					}
					cursor = 1;
					return;
				}
				moveCursor(keyCode, 1, 1);
				return;
			// The load item exists only when a saved game was found, so the menu shrinks to one
			// item otherwise.
			case 1003:
				if (keyCode != -1 && keyCode != -2) {
					if (keyCode != -6 && keyCode != -5) {
						if (keyCode == -7) {
							textScroll = 0;
							textOffset = 0;
							state = 1002;
							cursor = 1;
						}
						return;
					}
					if (cursor == 1) {
						GameState.loadStep = 0;
						startNewGame(2);
						cursor = 1;
						return;
					}
					saveSlot = 2;
					loadGame(saveSlot);
					// For example, fieldSide 1 gives an offset of 248 and fieldSide 0 gives 0.
					GameState.fieldOffset = GameState.fieldSide * 248;
					GameState.viewX = 0;
					GameState.viewY = 400;
					gameState.loadField(GameState.pitchType == 0 ? 0 : 1);
					GameState.camera.moveTo(0, 400);
					GameState.animTick = 0;
					GameState.loadCounter = 0;
					menuRefresh = true;
					needsRefresh = true;
					state = 1008;
					app.stop();
					app.play(10);
					nextState = 5;
					// Packs the chosen slots into the first fielder entries in slot order. For
					// example, if slots 0, 3 and 5 are set, fielders 0, 1 and 2 get the positions
					// of slots 0, 3 and 5.
					int filled = 0;
					for (int i = 0; i < 12; i++) {
						if (GameState.fieldSlots[GameState.fieldSetting][i]) {
							GameState.fielderX[GameState.fieldSetting][filled] = (short) GameState.slotX[i];
							GameState.fielderY[GameState.fieldSetting][filled] = (short) GameState.slotY[i];
							filled++;
						}
					}
					gameState.start();
					return;
				}
				if (noSavedGame) {
					moveCursor(keyCode, 1, 1);
					return;
				}
				moveCursor(keyCode, 1, 2);
				return;
			// A menu with 3 items, or 2 without a saved game, so the load item cannot be reached
			// then. Item 1 starts a new game, item 2 opens team picking for slot 3, and item 3
			// loads slot 3.
			case 1004:
				if (keyCode != -1 && keyCode != -2) {
					if (keyCode != -6 && keyCode != -5) {
						if (keyCode == -7) {
							textScroll = 0;
							textOffset = 0;
							state = 1002;
							cursor = 1;
						}
						return;
					}
					if (cursor == 1) {
						matchType = 1;
						startNewGame(3);
					} else {
						if (cursor != 2) {
							saveSlot = 3;
							loadGame(saveSlot);
							GameState.fieldOffset = GameState.fieldSide * 248;
							GameState.viewX = 0;
							GameState.viewY = 400;
							gameState.loadField(GameState.pitchType == 0 ? 0 : 1);
							GameState.camera.moveTo(0, 400);
							GameState.animTick = 0;
							GameState.loadCounter = 0;
							menuRefresh = true;
							needsRefresh = true;
							state = 1008;
							app.stop();
							app.play(10);
							nextState = 5;
							int filled = 0;
							for (int i = 0; i < 12; i++) {
								if (GameState.fieldSlots[GameState.fieldSetting][i]) {
									GameState.fielderX[GameState.fieldSetting][filled] = (short) GameState.slotX[i];
									GameState.fielderY[GameState.fieldSetting][filled] = (short) GameState.slotY[i];
									filled++;
								}
							}
							gameState.start();
							return;
						}
						state = 1213;
						GameState.awayTeam = new String("ENG");
						homeTeamIndex = 0;
						awayTeamIndex = 1;
						saveSlot = 3;
					}
					cursor = 1;
					return;
				}
				if (noSavedGame) {
					moveCursor(keyCode, 1, 2);
					return;
				}
				moveCursor(keyCode, 1, 3);
				return;
			case 1007:
				if (keyCode != -1 && keyCode != -2) {
					if (keyCode == -3) {
						if (options[cursor - 1] > 1) {
							options[cursor - 1]--;
						}
						if (cursor == 1) {
							GameState.pitchType = 0;
							gameState.loadField(0);
							GameState.camera.moveTo(0, 400);
							return;
						}
					} else if (keyCode == -4) {
						// Option rows 10 to 12 of menuOptions belong to cursor 1 to 3; the highest
						// value is one below the row length.
						if (options[cursor - 1] < menuOptions[9 + cursor].length - 1) {
							options[cursor - 1]++;
						}
						if (cursor == 1) {
							GameState.pitchType = 1;
							gameState.loadField(1);
							GameState.camera.moveTo(0, 400);
							return;
						}
					} else {
						if (keyCode == -6 || keyCode == -5) {
							GameState.fieldSide = 1;
							state = 1217;
							GameState.difficulty = options[1];
							// The total is five balls per option step; for example, option 2 gives
							// 10 balls.
							GameState.totalBalls = 5 * options[2];
							cursor = 1;
							return;
						}
						if (keyCode == -7) {
							state = 1213;
							GameState.awayTeam = new String("ENG");
							homeTeamIndex = 0;
							awayTeamIndex = 1;
							cursor = homeTeamIndex + 1;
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
							state = 1000;
							cursor = 2;
						}
					} else {
						if (cursor == 1) {
							state = 2006;
							return;
						}
						if (cursor == 2) {
							state = 2004;
							return;
						}
						if (cursor == 3) {
							state = 2007;
							if (!swapSides) {
								GameState.statsPage = 1;
								return;
							}
						} else if (cursor == 4) {
							showHelp = true;
							state = 1912;
							screenPage = 1;
							isTournamentMode = true;
							return;
						}
					}
					return;
				}
				moveCursor(keyCode, 1, 4);
				return;
			case 1200:
				if (busy) {
					return;
				}
				if (keyCode != -6 && (keyCode != -5 || confirmed)) {
					if (keyCode == -7 && !confirmed) {
						state = 1900;
					}
					return;
				}
				confirmed = true;
				return;
			case 1201:
				if (keyCode != -6 && (keyCode != -5 || confirmed)) {
					if (keyCode == -7) {
						textScroll = 0;
						textOffset = 0;
						state = 1000;
						resetGame();
					}
					return;
				}
				state = 1001;
				return;
			// Team picker. In 1213 the home team is picked and the cursor skips the away team; in
			// 1214 the away team is picked and the cursor skips the home team. Cursor 1 to 8
			// stands for teamCodes index 0 to 7, and left and right wrap around.
			case 1213:
			case 1214:
				if (keyCode == -3) {
					scrollingLeft = true;
					if (cursor < 2) {
						cursor = 8;
					} else {
						cursor--;
					}
					if (state == 1213) {
						if (cursor == awayTeamIndex + 1) {
							cursor--;
							if (cursor < 1) {
								cursor = 8;
								return;
							}
						}
					} else if (cursor == homeTeamIndex + 1) {
						cursor--;
						if (cursor < 1) {
							cursor = 8;
							return;
						}
					}
				} else if (keyCode == -4) {
					scrollingLeft = false;
					if (cursor > 7) {
						cursor = 1;
					} else {
						cursor++;
					}
					if (state == 1213) {
						if (cursor == awayTeamIndex + 1) {
							cursor++;
							if (cursor > 8) {
								cursor = 1;
								return;
							}
						}
					} else if (cursor == homeTeamIndex + 1) {
						cursor++;
						if (cursor > 8) {
							cursor = 1;
							return;
						}
					}
				} else if (keyCode != -1 && keyCode != -2) {
					if (keyCode == -6 || keyCode == -5) {
						cursor = 1;
						scrollingLeft = false;
						if (state == 1213) {
							GameState.awayTeam = new String(teamCodes[awayTeamIndex]);
						}
						// One mark per squad entry; the squads shown here hold at most 15 players.
						selected = new byte[15];
						for (int i = 0; i < teamCodes.length; i++) {
							if (GameState.homeTeam.equals(teamCodes[i])) {
								gameState.loadTeam(i);
							}
						}
						// selectingTeam is later compared with == against GameState.homeTeam and
						// GameState.awayTeam, so it must hold the very same String object, not an
						// equal copy. Replacing either team string with a new String while picking
						// squads would stop the copy into the home or away arrays.
						selectingTeam = GameState.homeTeam;
						playerCursor = 0;
						state = 1007;
						GameState.pitchType = 0;
						gameState.loadField(0);
						GameState.camera.moveTo(0, 400);
						// Every option restarts at 1, the lowest value the left key allows.
						for (int i = 0; i < options.length; i++) {
							options[i] = 1;
						}
						GameState.fieldSide = 1;
						return;
					}
					if (keyCode == -7) {
						scrollingLeft = false;
						textScroll = 0;
						textOffset = 0;
						state = 1002;
						cursor = 1;
					}
				} else {
					scrollingLeft = false;
					if (state == 1213 && keyCode == -2) {
						state = 1214;
						cursor = awayTeamIndex + 1;
						return;
					}
					if (state == 1214 && keyCode == -1) {
						state = 1213;
						cursor = homeTeamIndex + 1;
						return;
					}
				}
				return;
			// '5' or select starts the match. Any failure in resetMatchData is ignored and play
			// still starts.
			case 1215:
			case 1216:
				if (keyCode == 53 || keyCode == -5) {
					cursor = 1;
					try {
						resetMatchData();
					} catch (Exception ex) {
					}
					GameState.viewX = 0;
					GameState.viewY = 400;
					GameState.animTick = 0;
					GameState.cpuBatting = 0;
					GameState.loadCounter = 0;
					menuRefresh = true;
					needsRefresh = true;
					state = 1008;
					app.stop();
					app.play(10);
					nextState = 5;
					gameState.start();
				}
				return;
			// Squad picking for selectingTeam. The right soft key raises the confirm popup, and
			// the left soft key dismisses it. Without the popup, the left soft key commits the
			// eleven.
			case 1217:
				if (keyCode == -6) {
					if (confirmPopup != 1) {
						scrollOffset = 0;
						// With exactly 11 players marked, they are copied in squad order. Any
						// other count falls back to the first 11 squad entries.
						if (selectedCount == 11) {
							int filled = 0;
							for (int i = 0; i < gameState.squadNames.length; i++) {
								if (selected[i] == 1) {
									if (selectingTeam == GameState.homeTeam) {
										GameState.homeNames[filled] = gameState.squadNames[i];
										GameState.homeSkills[filled] = GameState.squadSkills[i];
										GameState.homeRoles[filled] = GameState.squadRoles[i];
									} else if (selectingTeam == GameState.awayTeam) {
										GameState.awayNames[filled] = gameState.squadNames[i];
										GameState.awaySkills[filled] = GameState.squadSkills[i];
										GameState.awayRoles[filled] = GameState.squadRoles[i];
									}
									filled++;
								}
							}
						} else {
							for (int i = 0; i < 11; i++) {
								if (selectingTeam == GameState.homeTeam) {
									GameState.homeNames[i] = gameState.squadNames[i];
									GameState.homeSkills[i] = GameState.squadSkills[i];
									GameState.homeRoles[i] = GameState.squadRoles[i];
								} else if (selectingTeam == GameState.awayTeam) {
									GameState.awayNames[i] = gameState.squadNames[i];
									GameState.awaySkills[i] = GameState.squadSkills[i];
									GameState.awayRoles[i] = GameState.squadRoles[i];
								}
							}
						}
						selectedCount = 0;
						confirmPopup = 0;
						state = 1218;
					} else if (confirmPopup == 1) {
						confirmPopup = 0;
					}
				}
				if (keyCode == -7) {
					confirmPopup = 1;
					return;
				}
				if (keyCode == -1 && confirmPopup == 0) {
					if (playerCursor > 0) {
						playerCursor--;
						return;
					}
				} else if (keyCode == -2 && confirmPopup == 0) {
					if (playerCursor < gameState.squadNames.length - 1) {
						playerCursor++;
						return;
					}
				} else if (keyCode == -5 && confirmPopup == 0) {
					if (selected[playerCursor] == 0) {
						if (selectedCount < 11) {
							selected[playerCursor] = 1;
						}
					} else {
						selected[playerCursor] = 0;
					}
					// The count is rebuilt from the array rather than adjusted, so the 11-player
					// cap on adding always matches what is actually marked.
					selectedCount = 0;
					for (int i = 0; i < selected.length; i++) {
						if (selected[i] > 0) {
							selectedCount++;
						}
					}
				}
				return;
			// After the home squad is committed, the away squad is loaded and picked next. After
			// the away squad, play moves on to the toss.
			case 1218:
				if (keyCode == -6 || keyCode == -5) {
					for (byte i = 0; i < 15; i++) {
						selected[i] = 0;
					}
					if (selectingTeam == GameState.homeTeam) {
						for (int i = 0; i < teamCodes.length; i++) {
							if (GameState.awayTeam.equals(teamCodes[i])) {
								gameState.loadTeam(i);
							}
						}
						selectingTeam = GameState.awayTeam;
						playerCursor = 0;
						state = 1217;
						return;
					}
					state = 1221;
				}
				return;
			case 1219:
				if (keyCode == 53 || keyCode == -5) {
					state = 1221;
				}
				return;
			case 1221:
				if (keyCode != -1 && keyCode != -2) {
					if (keyCode != -6 && keyCode != -5) {
						if (keyCode == -7) {
							if (matchType == 1) {
								textScroll = 0;
								textOffset = 0;
								state = 1002;
								cursor = 1;
								return;
							}
							state = 1213;
							GameState.awayTeam = new String("ENG");
							homeTeamIndex = 0;
							awayTeamIndex = 1;
							cursor = homeTeamIndex + 1;
						}
						return;
					}
					// The shift clears the sign bit, so the value is never negative and the result
					// is always 1 or 2, matching the cursor choice. When the toss is lost, the
					// teams and all 11 names, skills and roles are swapped, so the home side is
					// always the toss winner afterwards.
					tossResult = (random.nextInt() >>> 1) % 2 + 1;
					tossWon = true;
					if (tossResult != cursor) {
						tossWon = false;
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
					cursor = 1;
					state = 1223;
					return;
				}
				moveCursor(keyCode, 1, 2);
				return;
			case 1223:
				if (keyCode != -1 && keyCode != -2) {
					if (keyCode != -6 && keyCode != -5) {
						if (keyCode == -7) {
							if (matchType == 1) {
								textScroll = 0;
								textOffset = 0;
								state = 1002;
								cursor = 1;
								return;
							}
							state = 1213;
							GameState.awayTeam = new String("ENG");
							homeTeamIndex = 0;
							awayTeamIndex = 1;
							cursor = homeTeamIndex + 1;
						}
						return;
					}
					GameState.cpuBatting = 0;
					// Only slot 2 ever lets the CPU bat: when the toss was won and choice 2 was
					// taken, or lost and choice 1 was taken. Every other slot leaves cpuBatting at
					// 0.
					if (saveSlot == 2 && (tossWon && cursor == 2 || !tossWon && cursor == 1)) {
						GameState.cpuBatting = 1;
					}
					// Choice 2 swaps the sides again. The swap has to come before resetMatchData
					// and prepareMatch so that both see the final home and away line-ups.
					if (cursor == 2) {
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
					resetMatchData();
					GameState.prepareMatch();
					// The default cursor is the first player with role below 8, taken from the
					// away list when swapSides is set. If no player qualifies, it stays 0.
					if (cursor == 1) {
						if (saveSlot != 2 || GameState.cpuBatting != 0) {
							state = 2002;
							GameState.selectedBatsman = -1;
							cursor = 0;
							if (swapSides) {
								int i = 0;
								while (true) {
									if (i >= 11) {
										break;
									}
									if (GameState.awayRoles[i] < 8) {
										cursor = i;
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
										cursor = i;
										break;
									}
									i++;
								}
							}
						} else {
							GameState.loadCounter = 0;
							menuRefresh = true;
							needsRefresh = true;
							state = 1008;
							app.stop();
							app.play(10);
							nextState = 5;
							gameState.start();
							cursor = 0;
						}
					} else if (saveSlot != 2 || GameState.cpuBatting != 0) {
						state = 2002;
						GameState.selectedBatsman = -1;
						cursor = 0;
						if (swapSides) {
							int i = 0;
							while (true) {
								if (i >= 11) {
									break;
								}
								if (GameState.awayRoles[i] < 8) {
									cursor = i;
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
									cursor = i;
									break;
								}
								i++;
							}
						}
					} else {
						GameState.loadCounter = 0;
						menuRefresh = true;
						needsRefresh = true;
						state = 1008;
						app.stop();
						app.play(10);
						nextState = 5;
						gameState.start();
						cursor = 0;
					}
					GameState.newInnings = true;
					GameState.ballTimer = 0;
					// Roles 4 to 7 give bowler type 2; every other role gives 1.
					GameState.bowlerType = GameState.currentRole >= 4 && GameState.currentRole <= 7 ? 2 : 1;
					GameState.bowlerX = 120;
					GameState.animTick = 0;
					return;
				}
				moveCursor(keyCode, 1, 2);
				return;
			case 1225:
				if (keyCode == 53 || keyCode == -5) {
					needsRefresh = true;
					GameState.loadCounter = 0;
					GameState.newInnings = true;
					GameState.ballTimer = 0;
					GameState.bowlerType = GameState.currentRole >= 4 && GameState.currentRole <= 7 ? 2 : 1;
					GameState.bowlerX = 120;
					GameState.score = 0;
					GameState.nonStriker = 1;
					GameState.extras = 0;
					GameState.striker = 0;
					GameState.animTick = 0;
					state = 1912;
					screenPage = 1;
					isTournamentMode = true;
					GameState.selectedBatsman = -1;
					cursor = 0;
					for (int i = 0; i < 11; i++) {
						if (GameState.homeRoles[i] < 8) {
							cursor = i;
							break;
						}
					}
					if (saveSlot == 2 && GameState.cpuBatting == 0) {
						pausedState = 5;
						gameState.start();
						return;
					}
					pausedState = 2002;
					GameState.selectedBatsman = -1;
					return;
				}
				return;
			case 1300:
				if (keyCode == -1) {
					if (scrollLine > 0) {
						scrollLine--;
						scrollY -= lineHeight;
					}
				} else if (keyCode == -2 && scrollLine < scrollMax) {
					scrollLine++;
					scrollY += lineHeight;
				}
				if (keyCode == -6 || keyCode == -5) {
					state = returnState;
					if (state == 1000) {
						cursor = 3;
					} else {
						cursor = 2;
					}
					scrollLine = 0;
					scrollMax = 0;
					scrollY = 0;
					lineHeight = 0;
				}
				return;
			case 1400:
				if (keyCode == -1) {
					if (scrollLine > 0) {
						scrollLine--;
						scrollY -= lineHeight;
						return;
					}
				} else if (keyCode == -2) {
					if (scrollLine < scrollMax) {
						scrollLine++;
						scrollY += lineHeight;
						return;
					}
				} else {
					// Digits 1 to 9 open one achievement; for example '3' (51) gives key 3 and
					// index 2. This works only when no achievement is showing and loading has
					// finished.
					if (keyCode >= 49 && keyCode <= 57 && GameState.achievementKey == 0
							&& !GameState.achievementShown && loadProgress == 0) {
						GameState.achievementKey = keyCode - 48;
						GameState.achievementIndex = GameState.achievementKey - 1;
						GameState.achievementTimer = 0;
						GameState.achievementShown = true;
						return;
					}
					if (keyCode == -6 || keyCode == -5) {
						GameState.achievementKey = 0;
						GameState.achievementIndex = 0;
						GameState.achievementTimer = 0;
						GameState.achievementShown = false;
						state = returnState;
						if (state == 1000) {
							cursor = 4;
						} else {
							cursor = 3;
						}
						scrollLine = 0;
						scrollMax = 0;
						scrollY = 0;
						lineHeight = 0;
					}
				}
				return;
			case 1500:
				if (keyCode != -6 && keyCode != -5) {
					if (keyCode == -7) {
						state = 1600;
					}
					return;
				}
				state = returnState;
				if (state == 1000) {
					cursor = 6;
					return;
				}
				cursor = 4;
				return;
			case 1600:
				if (keyCode == -6) {
					clearRankings();
					saveRankings();
					state = 1500;
					return;
				}
				if (keyCode == -7) {
					state = 1500;
				}
				return;
			case 1700:
				if (keyCode == -6 || keyCode == -5) {
					state = returnState;
					if (state == 1000) {
						cursor = 8;
					} else {
						cursor = 6;
					}
					scrollLine = 0;
					scrollMax = 0;
					scrollY = 0;
					lineHeight = 0;
				}
				return;
			case 1800:
				if (keyCode == -1) {
					if (scrollLine > 0) {
						scrollLine--;
						scrollY -= lineHeight;
					}
				} else if (keyCode == -2 && scrollLine < scrollMax) {
					scrollLine++;
					scrollY += lineHeight;
				}
				if (keyCode == -6 || keyCode == -5) {
					state = returnState;
					if (state == 1000) {
						cursor = 3;
					} else {
						cursor = 7;
					}
					scrollLine = 0;
					scrollMax = 0;
					scrollY = 0;
					lineHeight = 0;
				}
				return;
			case 1900:
				if (keyCode != -6 && keyCode != -5) {
					if (keyCode == -7) {
						state = returnState;
						if (state == 1000) {
							cursor = 9;
							return;
						}
						cursor = 8;
					}
					return;
				}
				app.stop();
				active = false;
				cricket.quit();
				return;
			// A player can be picked only with role below 8, and then either not the last selected
			// player and below the quota totalBalls / 5, or with exactly as many quota balls left
			// as the match has balls left. For example, totalBalls 30 gives a quota of 6. Up and
			// down jump to the nearest such player without wrapping, and stay put if none exists.
			case 2002:
				if (keyCode != -6 && keyCode != -5) {
					if (keyCode == -1 && confirmPopup == 0) {
						if (cursor > 0) {
							for (int i = cursor - 1; i >= 0; i--) {
								if ((swapSides ? GameState.awayRoles[i] : GameState.homeRoles[i]) < 8 && (i != GameState.selectedBatsman
										&& (swapSides ? GameState.awayStats[i][0] : GameState.homeStats[i][0]) < GameState.totalBalls / 5
										|| GameState.totalBalls / 5 - (swapSides ? GameState.awayStats[i][0] : GameState.homeStats[i][0]) == GameState.totalBalls - GameState.ballsBowled)) {
									cursor = i;
									return;
								}
							}
						}
					} else if (keyCode == -2 && confirmPopup == 0 && cursor < 10) {
						for (int i = cursor + 1; i <= 10; i++) {
							if ((swapSides ? GameState.awayRoles[i] : GameState.homeRoles[i]) < 8 && (i != GameState.selectedBatsman
									&& (swapSides ? GameState.awayStats[i][0] : GameState.homeStats[i][0]) < GameState.totalBalls / 5
									|| GameState.totalBalls / 5 - (swapSides ? GameState.awayStats[i][0] : GameState.homeStats[i][0]) == GameState.totalBalls - GameState.ballsBowled)) {
								cursor = i;
								return;
							}
						}
					}
					return;
				}
				state = 2004;
				GameState.striker = GameState.selectedBatsman = cursor;
				GameState.currentRole = swapSides ? GameState.awayRoles[cursor] : GameState.homeRoles[cursor];
				cursor = 0;
				return;
			// Cursor 0 to 2 wraps in both directions. Values 0 and 1 pick a preset field setting;
			// 2 clears setting 2 and opens custom placement.
			case 2004:
				if (keyCode != -5 && keyCode != -6) {
					if (keyCode == -4) {
						cursor++;
						if (cursor == 3) {
							cursor = 0;
							return;
						}
					} else if (keyCode == -3) {
						cursor--;
						if (cursor == -1) {
							cursor = 2;
						}
					}
				} else {
					if (cursor < 2) {
						GameState.fieldSetting = cursor;
						// returnState 1000 means this screen was reached from the pause menu, so
						// play resumes at once without the loading screen. In both paths
						// returnState ends as 1000.
						if (returnState == 1000) {
							returnState = 1000;
							state = 5;
							app.stop();
						} else {
							returnState = 1000;
							GameState.loadCounter = 0;
							menuRefresh = true;
							needsRefresh = true;
							state = 1008;
							app.stop();
							app.play(10);
							nextState = 5;
						}
						gameState.start();
						cursor = 1;
						resetGame();
						return;
					}
					if (cursor == 2) {
						gameState.fieldCursor = 0;
						fieldersPlaced = 0;
						state = 2005;
						GameState.fieldSetting = 2;
						for (int i = 0; i < 12; i++) {
							GameState.fieldSlots[2][i] = false;
						}
					}
				}
				return;
			// Custom field setting over 12 slots. Right or '6' and left or '4' move the cursor,
			// wrapping from 0 to 11. Select or '5' toggles a slot, '*' (42) clears all slots, and
			// the right soft key returns to the presets.
			case 2005:
				if (keyCode != -4 && keyCode != 54) {
					if (keyCode != -3 && keyCode != 52) {
						if (keyCode != -5 && keyCode != -6 && keyCode != 53) {
							if (keyCode == -7) {
								state = 2004;
								GameState.fieldSetting = 0;
								gameState.fieldCursor = 0;
								fieldersPlaced = 0;
								for (int i = 0; i < 12; i++) {
									GameState.fieldSlots[2][i] = false;
								}
							} else if (keyCode == 42) {
								gameState.fieldCursor = 0;
								fieldersPlaced = 0;
								for (int i = 0; i < 12; i++) {
									GameState.fieldSlots[2][i] = false;
								}
							}
						} else {
							// Once 9 fielders are placed, the cursor stops moving and a select
							// press starts play instead of toggling a slot.
							if (fieldersPlaced != 9) {
								if (!GameState.fieldSlots[GameState.fieldSetting][gameState.fieldCursor]) {
									if (fieldersPlaced != 9) {
										fieldersPlaced++;
									}
									GameState.fieldSlots[GameState.fieldSetting][gameState.fieldCursor] = true;
									return;
								}
								if (fieldersPlaced != 9) {
									fieldersPlaced--;
								}
								GameState.fieldSlots[GameState.fieldSetting][gameState.fieldCursor] = false;
								return;
							}
							GameState.loadCounter = 0;
							if (returnState == 1000) {
								returnState = 1000;
								state = 5;
								app.stop();
							} else {
								returnState = 1000;
								GameState.loadCounter = 0;
								menuRefresh = true;
								needsRefresh = true;
								state = 1008;
								app.stop();
								app.play(10);
								nextState = 5;
							}
							gameState.start();
							cursor = 1;
							resetGame();
							int filled = 0;
							for (int i = 0; i < 12; i++) {
								if (GameState.fieldSlots[GameState.fieldSetting][i]) {
									GameState.fielderX[GameState.fieldSetting][filled] = (short) GameState.slotX[i];
									GameState.fielderY[GameState.fieldSetting][filled] = (short) GameState.slotY[i];
									filled++;
								}
							}
						}
					} else {
						if (fieldersPlaced != 9) {
							gameState.fieldCursor--;
						}
						if (gameState.fieldCursor == -1) {
							gameState.fieldCursor = 11;
							return;
						}
					}
				} else {
					if (fieldersPlaced != 9) {
						gameState.fieldCursor++;
					}
					if (gameState.fieldCursor == 12) {
						gameState.fieldCursor = 0;
						return;
					}
				}
				return;
			case 2006:
				if (keyCode == -7 && returnState == 1000) {
					state = 1013;
					return;
				}
				return;
			case 2007:
				if (keyCode == -7) {
					GameState.statsScroll = 0;
					state = 1013;
					return;
				}
				if (keyCode == -4 && !swapSides) {
					GameState.statsScroll = 0;
					GameState.statsPage = 1;
					return;
				}
				if (keyCode == -3 && !swapSides) {
					GameState.statsScroll = 0;
					GameState.statsPage = 0;
					return;
				}
				return;
			// Select steps subState from 72 to 73 to 74; at 74 it is ignored. At 75 it returns to
			// the main menu when finished, or goes back to 74 with the retry count reset.
			case 2500:
				if (keyCode != -6 && keyCode != -5) {
					if (keyCode == -7) {
						if (subState == 75) {
							cursor = 1;
							state = 1001;
						} else {
							state = 1912;
						}
						subState = 72;
						return;
					}
					return;
				}
				if (subState == 72) {
					subState = 73;
					return;
				}
				if (subState == 73) {
					subState = 74;
					return;
				}
				if (subState == 74) {
					return;
				}
				if (subState == 75) {
					if (finished) {
						subState = 72;
						cursor = 1;
						state = 1001;
						return;
					}
					subState = 74;
					retryCount = 0;
					return;
				}
				return;
			case 3500:
				if (keyCode == -7) {
					state = returnState;
					state = 1001;
					cursor = 1;
				}
				return;
			default:
				// Scrolling moves scrollY by one lineHeight per line and keeps scrollLine between
				// 0 and scrollMax.
				return;
			}
			handleKey(keyCode);
			return;
		}
	}
}
