import com.nokia.mid.ui.FullCanvas;
import java.util.Random;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

public final class CricketCanvas extends FullCanvas implements Runnable, CommandListener {
	public static final String[] teamCodes = { "Aus", "Eng", "Ind", "NZ", "Pak", "RSA", "SL", "WI" };
	private static GameState gameState;
	public static Random random = new Random();
	public static Image splashImage, menuImage, logoImage, arrowImage, iconImage, ball3D;
	public static int screenState;
	public static int selection;
	public static int stage = 1;
	public static int subStage = 0;
	public static long startTime = 0L;
	public static int selectedPlayer;
	public static byte[] pickedPlayers;
	public static byte[][][] textTable;
	public Image titleImage, selectedBoxImage, boxImage, screenBackground, listPanelImage, scrollThumbImage;
	private static boolean initialized;
	private static boolean paused;
	public static boolean showSecondTeam;
	public static boolean pendingScene = true;
	public TextField nameField;
	public Command menuCommand = new Command("MENU", 2, 1);
	public static Image overlayImage;
	public Image bufferImage;
	public static int listOffset = 0;
	public byte profileShown = 0;
	public int cardHalfSize = 112;
	public static int umpireTicks;
	public static int umpireFrame;
	public int scrollSteps = 0;
	public int scrollStepHeight = 0;
	public int scrollTop = 0;
	public int scrollThumbOffset = 0;
	public int[] optionChoices;
	public int currentChoice;
	public int menuIndex;
	public int menuCount;
	public int keyCode;
	public int lastKey;
	public int frameCount;
	public int tickCount;
	public int delay;
	public static boolean fieldingMode = false;
	public String message;
	public static String statusText;

	
			private void drawBowlerChoice(Graphics g) {
		                g.drawImage(screenBackground, 0, 0, 20);
		                g.drawImage(listPanelImage, 0, 33 + GameState.yOffset, 20);
		                if (showSecondTeam) {
		                  // Centres the name on the 240 px screen at 10 px per character, e.g.
		                  // "Aus" starts at 120 - 15 = 105.
		                  drawGreenText(GameState.teamTwoName, 120 - GameState.teamTwoName.length() * 10 / 2, 48 + GameState.yOffset, g);
		                  int i3 = 0;
		                  for (int i2 = 0; i2 < GameState.teamTwoPlayers.length; i2++) {
		                    // Only players whose bowler type is below 8 are listed. i3 counts
		                    // listed rows so they stack without gaps, but the highlight compares
		                    // selection with the team index i2, not the row.
		                    if (GameState.teamTwoBowlerTypes[i2]<8) {
		                      g.setColor(255, 255, 255);
		                      g.drawLine(5, 63 + GameState.yOffset + i3 * 14, 172, 63 + GameState.yOffset + i3 * 14);
		                      if (i2 == selection) {
		                        g.setColor(50688);
		                      }
		                      else if ((i2 != GameState.lastBowler) && (GameState.teamTwoOvers[i2][0] < GameState.totalOvers / 5) || ((GameState.totalOvers / 5 - GameState.teamTwoOvers[i2][0]) == GameState.totalOvers - GameState.oversBowled) ) { g.setColor(5273605);
		                      }
		                      else {g.setColor(125,125,125);
		                      }
		                      g.fillRoundRect(2, 65 + GameState.yOffset + i3 * 14 - 2, 236, 10, 10, 10);
		                      g.setColor(255, 255, 255);
		                      g.drawRoundRect(2, 65 + GameState.yOffset + i3 * 14 - 2, 236, 10, 10, 10);
		                      drawWhiteStyledText(GameState.teamTwoPlayers[i2], 5, 66 + GameState.yOffset + i3 * 14, g, 0);
		                      drawWhiteStyledText(GameState.bowlerTypeNames[GameState.teamTwoBowlerTypes[i2]], 110, 66 + GameState.yOffset + i3 * 14, g, 0);
		                      // bowlers who may not bowl this over are written over in red
		                      if ((i2 == GameState.lastBowler) ||  (GameState.teamTwoOvers[i2][0] >= GameState.totalOvers / 5) ) {
		                        drawRedStyledText(GameState.teamTwoPlayers[i2], 5, 66 + GameState.yOffset + i3 * 14, g, 0);
		                        drawRedStyledText(GameState.bowlerTypeNames[GameState.teamTwoBowlerTypes[i2]], 110, 66 + GameState.yOffset + i3 * 14, g, 0);
		                      }
		                      g.setColor(0);
		                      g.fillRect(190, 66 + GameState.yOffset + i3 * 14 + 1, 20, 4);
		                      g.setColor(16711680);
		                      // Skill bar inside the 20 px black track: a stat of 100 gives 100 /
		                      // 5 = 20 px, the full width.
		                      g.fillRect(190, 66 + GameState.yOffset + i3 * 14 + 2, GameState.bowlerTypeStats[GameState.teamTwoBowlerTypes[i2]][1] / 5, 2);
		
		                      i3++;
		                    }
		                  }
		                }
		                else
		                {
		                  drawGreenText(GameState.teamOneName, 120 - GameState.teamOneName.length() * 10 / 2, 48 + GameState.yOffset, g);
		                  int i3 = 0;
		                  for (int i2 = 0; i2 < GameState.teamOnePlayers.length; i2++) {
		                    if (GameState.teamOneBowlerTypes[i2]<8) {
		                      g.setColor(255, 255, 255);
		                      g.drawLine(5, 63 + GameState.yOffset + i3 * 14, 172, 63 + GameState.yOffset + i3 * 14);
		                      if (i2 == selection) {
		                        g.setColor(50688);
		                      }
		                      else if ((i2 != GameState.lastBowler) && (GameState.teamOneOvers[i2][0] < GameState.totalOvers / 5) || ((GameState.totalOvers / 5 - GameState.teamOneOvers[i2][0]) == GameState.totalOvers - GameState.oversBowled)) { g.setColor(5273605);
		                      }
		                      else {g.setColor(125,125,125);
		                      }
		                      g.fillRoundRect(2, 65 + GameState.yOffset + i3 * 14 - 2, 236, 10, 10, 10);
		                      g.setColor(255, 255, 255);
		                      g.drawRoundRect(2, 65 + GameState.yOffset + i3 * 14 - 2, 236, 10, 10, 10);
		                      drawWhiteStyledText(GameState.teamOnePlayers[i2], 5, 66 + GameState.yOffset + i3 * 14, g, 0);
		                      drawWhiteStyledText(GameState.bowlerTypeNames[GameState.teamOneBowlerTypes[i2]], 110, 66 + GameState.yOffset + i3 * 14, g, 0);
		                     
		                      if ((i2 == GameState.lastBowler) ||  (GameState.teamOneOvers[i2][0] >= GameState.totalOvers / 5) ) {
		                        drawRedStyledText(GameState.teamOnePlayers[i2], 5, 66 + GameState.yOffset + i3 * 14, g, 0);
		                        drawRedStyledText(GameState.bowlerTypeNames[GameState.teamOneBowlerTypes[i2]], 110, 66 + GameState.yOffset + i3 * 14, g, 0);
		                      }
		                      g.setColor(0);
		                      g.fillRect(190, 66 + GameState.yOffset + i3 * 14 + 1, 20, 4);
		                      g.setColor(16711680);
		                      g.fillRect(190, 66 + GameState.yOffset + i3 * 14 + 2, GameState.bowlerTypeStats[GameState.teamOneBowlerTypes[i2]][1] / 5, 2);
		                      i3++;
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
		              
		                private void drawPlayerSelect(Graphics g, String type) {
		                  drawBackdrop(g);
		                  g.drawImage(listPanelImage, 0, 33 + GameState.yOffset, 20);
		                  g.setColor(255, 255, 255);
		                  drawWhiteText("Select Player", 120 - ("Select Player".length() * 10 / 2 - 15), 61, g);
		                  // Screen 1217 is the scrolling pick list. Other states show a team's
		                  // fixed line-up with 12 px rows.
		                  if (screenState == 1217)
		                  {
		                    for (int i = 0; i < 17; i++)
		                    {
		                      if (i > 0) {
		                        g.drawLine(5, 53 + GameState.yOffset + i * 10, 234, 53 + GameState.yOffset + i * 10);
		                      }
		
		                    }
		                    // highlight the players already picked
		                    for (int i = listOffset; i < pickedPlayers.length; i++)
		                    {
		                      if (pickedPlayers[i]>0)
		                      {
		                        g.setColor(255, 255, 0);
		                        // Row position is taken relative to listOffset: entry i sits on
		                        // row i + 1 - listOffset.
		                        g.fillRoundRect(1, 54 + GameState.yOffset + (i + 1 - listOffset) * 10 - 2, 238, 10, 10, 10);
		                        g.setColor(255, 255, 255);
		                        g.drawRoundRect(1, 54 + GameState.yOffset + (i + 1 - listOffset) * 10 - 2, 238, 10, 10, 10);
		                      }
		                    }
		                    g.setColor(50688);
		                    g.fillRoundRect(1, 54 + GameState.yOffset + (selectedPlayer + 1 - listOffset) * 10 - 2, 238, 10, 10, 10);
		                    // A selected player who is already picked keeps a yellow outline over
		                    // the green fill.
		                    if (pickedPlayers[selectedPlayer] == 1) {
		                      g.setColor(255, 255, 0);
		                    }
		                    else {
		                      g.setColor(255, 255, 255);
		                    }
		                    g.drawRoundRect(1, 54 + GameState.yOffset + (selectedPlayer + 1 - listOffset) * 10 - 2, 238, 10, 10, 10);
		
		                    drawGreenText(type, 120 - type.length() * 10 / 2, 40 + GameState.yOffset, g);
		                    for (int i = 0; i < gameState.playerNames.length; i++) {
		                      if (pickedPlayers[(i + listOffset)] == 1) {
		                        drawRedText(gameState.playerNames[(i + listOffset)], 35, 55 + GameState.yOffset + (i + 1) * 10, g);
		                      }
		                      else
		                      {
		                        drawWhiteText(gameState.playerNames[(i + listOffset)], 35, 55 + GameState.yOffset + (i + 1) * 10, g);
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
		                      // The first entry draws only the sprite at x 200, the last entry
		                      // only the one at x 210, and entries in between draw both.
		                      if (selectedPlayer > 0) {
		                        if (selectedPlayer >= gameState.playerNames.length - 1) {
		                          drawSprite(g, arrowImage, 210, 66 + GameState.yOffset + (selectedPlayer - listOffset) * 10, 5, 4, 74, 1);
		                        }
		                        else {
		                          drawSprite(g, arrowImage, 210, 66 + GameState.yOffset + (selectedPlayer - listOffset) * 10, 5, 4, 74, 1);
		                          drawSprite(g, arrowImage, 200, 66 + GameState.yOffset + (selectedPlayer - listOffset) * 10, 5, 4, 74, 10);
		                        }
		                      } else {
		                        drawSprite(g, arrowImage, 200, 66 + GameState.yOffset + (selectedPlayer - listOffset) * 10, 5, 4, 74, 10);
		                      }
		                      g.setColor(31, 159, 196);
		                      g.fillRect(2, 308, 67, 11);
		                      // Right-aligned soft key: "Profile" is 7 characters at 10 px, so the
		                      // box starts at 240 - 70 - 5 = 165.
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
		                        g.drawLine(5, 53 + GameState.yOffset + i * 12, 234, 53 + GameState.yOffset + i * 10);
		                      }
		                    }
		                    // Compared by reference, so the caller must pass the teamOneName
		                    // object itself. An equal but distinct string takes the team-two
		                    // branch.
		                    if (type == GameState.teamOneName)
		                    {
		                      for (int i = 0; i < GameState.teamOnePlayers.length; i++) {
		                        g.setColor(50688);
		                        g.fillRoundRect(1, 54 + GameState.yOffset + (i + 1) * 12 - 2, 238, 12, 10, 10);
		                        g.setColor(255, 255, 255);
		                        g.drawRoundRect(1, 54 + GameState.yOffset + (i + 1) * 12 - 2, 238, 12, 10, 10);
		                        drawWhiteText(GameState.teamOnePlayers[i], 35, 55 + GameState.yOffset + (i + 1) * 12, g);
		                      }
		                      g.setColor(31, 159, 196);
		                      g.fillRect(6, 308, 49, 11);
		                      g.setColor(0);
		                      g.drawRect(5, 308, 50, 12);
		                      drawWhiteText("Next", 7, 309, g);
		                    }
		                    else
		                    {
		                      for (int i = 0; i < GameState.teamTwoPlayers.length; i++) {
		                        g.setColor(50688);
		                        g.fillRoundRect(1, 54 + GameState.yOffset + (i + 1) * 12 - 2, 238, 12, 10, 10);
		                        g.setColor(255, 255, 255);
		                        g.drawRoundRect(1, 54 + GameState.yOffset + (i + 1) * 12 - 2, 238, 12, 10, 10);
		                        drawWhiteText(GameState.teamTwoPlayers[i], 35, 55 + GameState.yOffset + (i + 1) * 12, g);
		                      }
		                      g.setColor(31, 159, 196);
		                      g.fillRect(6, 308, 32, 11);
		                      g.setColor(0);
		                      g.drawRect(5, 308, 33, 12);
		                      drawWhiteText("Ok", 7, 310, g);
		                    }
		                    drawGreenText(type, 120 - type.length() * 10 / 2, 40 + GameState.yOffset, g);
		                  }
		                }
		                
	

	private void drawPlayerCard(Graphics g) {
		// The card is centred on (120, 160). With cardHalfSize 112 it spans 224 px from (8, 48).
		// Two outlines are drawn, one pixel outside and one inside the fill.
		g.fillRect(120 - this.cardHalfSize, 160 - this.cardHalfSize, 2 * this.cardHalfSize, 2 * this.cardHalfSize);
		g.setColor(0);
		g.drawRect(120 - this.cardHalfSize - 1, 160 - this.cardHalfSize - 1, 1 + 2 * this.cardHalfSize, 1 + 2 * this.cardHalfSize);
		g.drawRect(120 - this.cardHalfSize, 160 - this.cardHalfSize, 2 * this.cardHalfSize - 1, 2 * this.cardHalfSize - 1);

		// The card background is always drawn, but the statistics only when profileShown is 1.
		if (this.profileShown == 1) {
			int i = 160 - this.cardHalfSize + 35;
			drawWhiteText("" + gameState.playerNames[selectedPlayer], 120 - this.cardHalfSize + 5, i + 0, g);
			drawWhiteText("Matches: " + GameState.playerMatches[selectedPlayer], 120 - this.cardHalfSize + 5, i + 24, g);
			drawWhiteText("Runs: " + GameState.playerRuns[selectedPlayer], 120 - this.cardHalfSize + 5, i + 36, g);
			drawWhiteText("100's: " + GameState.playerHundreds[selectedPlayer], 120 - this.cardHalfSize + 5, i + 48, g);
			drawWhiteText("50's: " + GameState.playerFifties[selectedPlayer], 120 - this.cardHalfSize + 5, i + 60, g);

			drawWhiteText("Avg: " + gameState.playerAverages[selectedPlayer], 120 - this.cardHalfSize + 5, i + 72, g);
			drawWhiteText("Wkts: " + GameState.playerWickets[selectedPlayer], 120 - this.cardHalfSize + 5, i + 84, g);
			drawWhiteText("Batting Skill:" , 120 - this.cardHalfSize + 5, i + 96, g);
			g.setColor(0, 0, 0);
			g.fillRect(180, i + 96, 22, 4);
			g.setColor(255, 0, 0);
			// Batting rank 1 gives (5 - 1) * 5 = 20 px, a full bar, and rank 5 gives an empty bar.
			// Lower ranks mean more skill.
			g.fillRect(181, i + 96 + 1, (5 - GameState.playerBattingRank[selectedPlayer]) * 5, 2);
			drawWhiteText("Type: " + GameState.bowlerTypeNames[GameState.playerBowlerTypes[selectedPlayer]], 120 - this.cardHalfSize + 5, i + 96 + 12, g);
			drawWhiteText("Bowling Skill:" , 120 - this.cardHalfSize + 5, i + 108 + 12, g);
			
			g.setColor(0, 0, 0);
			g.fillRect(180, i + 108 + 12, 22, 4);
			g.setColor(255, 0, 0);
			g.fillRect(181, i + 108 + 13, GameState.bowlerTypeStats[GameState.playerBowlerTypes[selectedPlayer]][1] / 5, 2);
		}
	}


	private void drawUmpire(Graphics g) {
	try{
		GameState.cameraX = 222;
		GameState.cameraY = 100;
		umpireTicks++;
		GameState.view.moveTo(GameState.cameraX, GameState.cameraY);
		// pick the umpire signal from the result of the last ball
		if (GameState.ballResult == 4) {
			GameState.umpireSignal = 1;
		}
		else if (GameState.ballResult == 6) {
			GameState.umpireSignal = 2;
		}
		else if (GameState.extraRuns != 0) {
			GameState.umpireSignal = 3;
		}
		else if (GameState.wicketFallen) {
			GameState.umpireSignal = 4;
		}
		else if (GameState.noBall) {
			GameState.umpireSignal = 5;
		}
		GameState.view.drawFrame(GameState.cameraX + 60, GameState.cameraY + 245, GameState.umpireFrames[GameState.umpireSignal - 1][umpireFrame], 0);
		// Frames advance once every 5 ticks and stop on the last frame of the signal. The sequence
		// always lasts 40 ticks, however many frames it has.
		if (umpireFrame < GameState.umpireFrames[(GameState.umpireSignal - 1)].length - 1) {
			if (umpireTicks % 5 == 0)
				umpireFrame += 1;
		}
		drawSmallText("Skip", 7, 310, g, 0);
		g.setColor(0);
		if (umpireTicks < 40){
			return;	
		}	
		// Counters are cleared before leaving so the next signal starts from its first frame.
		umpireFrame = 0;
		umpireTicks = 0;

		if (GameState.wicketFallen) {
			screenState = 11;
			GameState.wicketTimer = 0;
		}
		else {
			// Ball state is reset here so the next delivery starts clean whichever screen follows.
			GameState.cameraX = 0;
			GameState.cameraY = 400;
			GameState.ballInPlay = false;
			GameState.ballStep = 0;
			GameState.ballHit = false;
			GameState.fieldTimer = 0;
			gameState.umpireShowing = false;
			if (GameState.ballResult == 10) {
				screenState = 5;
				gameState.finishInnings();
			}
			else if ((GameState.ballResult == 1) || (GameState.ballResult == 2) || (GameState.ballResult == 3) || (GameState.ballResult == 4) || (GameState.ballResult == 6)
					|| (GameState.ballResult == 5) || (GameState.ballResult == 10) || (GameState.ballResult == 7)) {
				screenState = 2003;
			}
			else if (pendingScene) {
				screenState = 2111;
				initScene();
			}
			else if (fieldingMode) {
				GameState.fielderX = 0;
				GameState.fielderY = 0;
				GameState.fieldingActive = true;
				GameState.cameraX = 60 + GameState.fieldOffsetX;
				GameState.cameraY = 100;
				GameState.fieldTimer = 0;
				screenState = 55;
			} else {
				GameState.batsmanState = 1;
				GameState.batsmanFrame = 0;
				GameState.fieldTimer = 0;
				gameState.batStep = 0;
				gameState.batFrame = 0;
				gameState.batTimer = 0;
				screenState = 14;
			}
		}
	}catch(Exception e){
		System.out.println("exception in drawumpire"+e);
		umpireFrame = 0;
		umpireTicks = 0;
	}

	}

	
	/**
	 * Any interruption is ignored, so the call may return early.
	 */
	public static void sleep(int i) {
		try {
			Thread.sleep(i);
		} catch (Exception ex) {
		}
	}

	private void drawScrollList(Graphics g, String[] options, int size, int listStartY, int listEndY) {
		// One scroll step for each option that does not fit, e.g. 20 options with 8 visible give
		// 12 steps. Over 120 px of track each step is 10 px.
		this.scrollSteps = (options.length - size);
		int listHeight = listEndY - listStartY;

		// With no steps, all options fit. The height is set to 0 to avoid dividing by zero.
		if (this.scrollSteps != 0) {
			this.scrollStepHeight = (listHeight / this.scrollSteps);
		} else {
			this.scrollStepHeight = 0;
		}
		if (screenState != 1700) {
			// Draws the window scrollTop to scrollTop + size - 1, so scrollTop + size must not
			// exceed options.length.
			for (int count = this.scrollTop; count < this.scrollTop + size; count++) {
				if (screenState == 1300) {
					drawSmallFontBlack(options[count], 40, 140 + (count - this.scrollTop) * 12, g, 0);
				} else if (screenState == 1400) {
					drawSmallFontBlack(options[count], 40, 227 + (count - this.scrollTop) * 12, g, 0);
				} else if (screenState == 1800) {
					// Empty lines are skipped before charAt(0), which would throw on an empty
					// string.
					if(!(options[count]).equals(""))
					{
						// lines starting with '!' are shown in red without the marker
						if(((options[count]).charAt(0))=='!')
						{
							drawRedText((options[count]).substring(1), 40, 140 + (count - this.scrollTop) * 11, g);
						} else{
							drawSmallFontBlack(options[count], 40, 140 + (count - this.scrollTop) * 11, g, 0);
						}
					}
				} else {
					drawSmallFontBlack(options[count], 40, 140 + (count - this.scrollTop) * 11, g, 1);
				}
			}
			// The track is 3 px wide, centred on x 210, and its length is a whole number of steps.
			g.setColor(12237498);
			g.drawLine(210, listStartY, 210, listStartY + this.scrollStepHeight * this.scrollSteps);
			g.drawLine(209, listStartY, 209, listStartY + this.scrollStepHeight * this.scrollSteps);
			g.drawLine(211, listStartY, 211, listStartY + this.scrollStepHeight * this.scrollSteps);
			g.drawImage(this.scrollThumbImage, 205, listStartY - 4 + this.scrollThumbOffset, 20);
		}
		else {
			// Screen 1700 lists every option with no window and no scroll bar.
			for (int count = 0; count < options.length; count++) {
				drawSmallFontBlack(options[count], 40, 140 + count * 11, g, 1);
				
			}
		}
	}

	private void drawOrderScreen(Graphics g) {
		GameState.fieldOffsetX = 248;
		GameState.cameraX = 560;
		GameState.cameraY = 20;
		GameState.view.moveTo(GameState.cameraX, GameState.cameraY);

		int index = 0;
		// Rows 10 to 12 of textTable are the three option rows. optionChoices[0..2] picks the
		// shown entry in each, and selection is 1-based.
		for (int i = 10; i <= 12; i++) {
			g.drawImage(this.boxImage, 0, 231 + index * 25, 20);
			drawSmallText(new String(textTable[i][0]), 15, 231 + 10 + index * 25, g, 0);
			g.drawImage(this.boxImage, 120, 231 + index * 25, 20);
			
			if (i - 10 == selection - 1) {
				g.drawImage(this.selectedBoxImage, 120, 231 + (selection - 1) * 25, 20);
			}
			this.currentChoice = this.optionChoices[(i - 10)];
			// The left arrow is shown only when the current choice is above 1.
			if (this.optionChoices[(selection - 1)] > 1) {
				drawSprite(g, arrowImage, 120 + 25, 231 + 10 + (selection - 1) * 25, 6, 6,
						46, 1);
			}
			// textTable[9 + selection] is the same row as textTable[10 + (selection - 1)]. The
			// right arrow is hidden on its last entry.
			if (this.optionChoices[(selection - 1)] < textTable[(9 + selection)].length - 1) {
				// The right arrow follows the value text at 6 px per character.
				drawSprite(g, arrowImage, 120 + 23 + new String(textTable[(10 + (selection - 1))][this.optionChoices[(selection - 1)]])
						.length() * 6 + 15, 231 + 10 + (selection - 1) * 25, 6, 6, 55, 1);
			}
			drawSmallText(new String(textTable[i][this.currentChoice]), 155, 231 + 10 + index * 25, g, 0);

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

	
}
