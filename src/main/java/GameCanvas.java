import com.nokia.mid.ui.FullCanvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

// Full-screen canvas that draws the score cards and keeps the ranking table.
public final class GameCanvas extends FullCanvas implements Runnable, CommandListener {

  private void drawBattingScorecard(Graphics g) {
    // Each card draws once per set flag and clears it, so later paints leave the screen as it is
    // until the flag is set again.
    if (GameCanvas.forceRedraw) {
      GameCanvas.forceRedraw = false;

      g.setColor(0xFFFFFF);
      g.fillRect(0, 0, 240, 320);
      // Anchor 20 is Graphics.TOP | Graphics.LEFT.
      g.drawImage(this.backdropImage2, 0, 0, 20);
      g.drawImage(this.bottomHalfImage, 0, 81, 20);

      g.setColor(255, 255, 255);
      // Fourteen lines spaced 13 px apart rule the header, the column titles, eleven rows and the
      // totals line.
      for (int i = 0; i < 14; i++) {
        g.drawLine(5, 45 + GameState.headerOffset + 13 * i, 235, 45 + GameState.headerOffset + 13 * i);
      }
      // 10 * 10 / 2 - 15 = 35, so the title starts at x = 85.
      this.drawWhiteText("Score Card", 120 - (10 * "Score Card".length() / 2 - 15), 59, g);

      int i = 48 + GameState.headerOffset;
      // Centred at about 8 px per character: an 8-letter name starts at x = 88.
      this.drawSmallFontOrange(GameState.battingTeam, 120 - 4 * GameState.battingTeam.length(), i + 2, g, 1);
      this.drawSmallFont("Batsman        (R)  (b)  (4)  (6)", 6, i + 13 + 2, g, 0);

      if (GameCanvas.altLayout) {
        g.setColor(255, 204, 0);
        // The frame top is i + 23 + 13 * slot, 3 px above the text of that row, and 13 px tall to
        // match the row spacing.
        g.drawRect(3, 3 + (i - 6) + 26 + 13 * GameState.strikerSlot, 234, 13);
        g.drawRect(3, 3 + (i - 6) + 26 + 13 * GameState.partnerSlot, 234, 13);
      } else {
        g.setColor(255, 204, 0);
        g.drawRect(3, 3 + (i - 6) + 26 + 13 * GameState.currentSlot, 234, 13);
        // The second frame is drawn only while fewer than ten are out.
        if (GameState.wickets + GameState.fallenCount < 10) {
          g.drawRect(3, 3 + (i - 6) + 26 + 13 * GameState.nextSlot, 234, 13);
        }
      }
      try {
        for (int j = 0; j < GameState.batsmanNames.length; j++) {
          this.drawSmallFont("" + GameState.batsmanNames[j], 5, i + 26 + 13 * j + 2, g, 0);
        }
      } catch (Exception e) {
        // a missing name just leaves the row blank
      }

      for (int k = 0; k < 11; k++) {
        // A status of 0 leaves the row with just its name. A status of 2 redraws the name and
        // figures in orange.
        if (GameState.outStatus[k] != 0) {
          if (GameState.outStatus[k] == 2) {
            this.drawSmallFontOrange("" + GameState.batsmanNames[k], 5, i + 26 + 13 * k + 2, g, 0);
            for (int m = 0; m < 4; m++) {
              this.drawSmallFontOrange("" + GameState.battingStats[k][m], 69 + 20 * m, i + 26 + 13 * k + 2, g, 0);
            }
          } else {
            for (int m = 0; m < 4; m++) {
              this.drawSmallFont("" + GameState.battingStats[k][m], 69 + 20 * m, i + 26 + 13 * k + 2, g, 0);
            }
          }
          // A value of 1 in column 5 adds "RET" after the four figures.
          if (GameState.battingStats[k][5] == 1) {
            this.drawSmallFontOrange("RET", 149, i + 26 + 13 * k + 2, g, 0);
          }
        }
      }

      if (GameCanvas.altLayout) {
        // i + 169 is i + 26 + 13 * 11, the row after the eleventh batsman.
        this.drawSmallFont("Total : " + GameState.totalRuns + "/" + GameState.totalWickets, 8, i + 169 + 2, g, 0);
        this.drawSmallFont("Overs : " + GameState.oversBowled + "." + GameState.ballsInOver, 70, i + 169 + 2, g, 0);
      } else {
        // This card shows target - 1 as the total, so a target of 151 shows 150.
        this.drawSmallFont("Total : " + (GameState.target - 1) + "/" + GameState.wickets, 8, i + 169 + 2, g, 0);
        this.drawSmallFont("Overs : " + GameState.oversCompleted + "." + GameState.ballsCompleted, 70, i + 169 + 2, g, 0);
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
    if (GameCanvas.forceRedraw) {
      GameCanvas.forceRedraw = false;

      g.setColor(0xFFFFFF);
      g.fillRect(0, 0, 240, 320);
      g.drawImage(this.backdropImage2, 0, 0, 20);
      g.drawImage(this.bottomHalfImage, 0, 81, 20);

      g.setColor(255, 255, 255);
      for (int i = 0; i < 14; i++) {
        g.drawLine(5, 45 + GameState.headerOffset + 13 * i, 235, 45 + GameState.headerOffset + 13 * i);
      }
      this.drawWhiteText("Score Card", 120 - (10 * "Score Card".length() / 2 - 15), 59, g);

      int i = 48 + GameState.headerOffset;
      this.drawSmallFontOrange(GameState.bowlingTeam, 120 - 4 * GameState.bowlingTeam.length(), i + 2, g, 1);
      this.drawSmallFont("Bowling        (O)  (M)  (R)  (W)  (E)", 6, i + 13 + 2, g, 0);

      int j = 0;
      for (int k = 0; k < GameState.bowlerNames.length; k++) {
        // Bowlers with status 8 or more are skipped. j counts only the rows actually drawn, so the
        // shown bowlers have no gaps between them.
        if (GameState.bowlerStatus[k] >= 8) {
          continue;
        }
        this.drawSmallFont("" + GameState.bowlerNames[k], 5, i + 26 + 13 * j + 2, g, 0);
        this.drawSmallFont("" + GameState.bowlingStats[k][0] + "." + GameState.bowlingStats[k][1], 66, i + 26 + 13 * j + 2, g, 0);
        for (int m = 2; m < 5; m++) {
          this.drawSmallFont("" + GameState.bowlingStats[k][m], 48 + 20 * m, i + 26 + 13 * j + 2, g, 0);
        }

        // economy computed in hundredths, printed as whole part "." remainder
        if (GameState.bowlingStats[k][0] > 0) {
          // Runs are scaled by 100 before dividing by the whole overs in column 0. For example, 25
          // runs in 4 overs gives 625, printed "6.25". The balls in column 1 are ignored. The > 0
          // check avoids dividing by zero.
          this.drawSmallFont("" + GameState.bowlingStats[k][3] * 100 / GameState.bowlingStats[k][0] / 100 + "."
              + GameState.bowlingStats[k][3] * 100 / GameState.bowlingStats[k][0] % 100, 148, i + 26 + 13 * j + 2, g, 0);
        } else {
          this.drawSmallFont("-", 148, i + 26 + 13 * j + 2, g, 0);
        }

        // a bowler who has reached ballsPerInnings / 5 gets his row redrawn highlighted
        if (GameState.bowlingStats[k][0] >= GameState.ballsPerInnings / 5) {
          this.drawSmallFontOrange("" + GameState.bowlerNames[k], 5, i + 26 + 13 * j + 2, g, 0);
          this.drawSmallFontOrange("" + GameState.bowlingStats[k][0] + "." + GameState.bowlingStats[k][1], 66, i + 26 + 13 * j + 2, g, 0);
          for (int m = 2; m < 5; m++) {
            this.drawSmallFontOrange("" + GameState.bowlingStats[k][m], 48 + 20 * m, i + 26 + 13 * j + 2, g, 0);
          }
          if (GameState.bowlingStats[k][0] > 0) {
            this.drawSmallFontOrange("" + GameState.bowlingStats[k][3] * 100 / GameState.bowlingStats[k][0] / 100 + "."
                + GameState.bowlingStats[k][3] * 100 / GameState.bowlingStats[k][0] % 100, 148, i + 26 + 13 * j + 2, g, 0);
          } else {
            this.drawSmallFontOrange("-", 148, i + 26 + 13 * j + 2, g, 0);
          }
        }
        j++;
      }
      if (GameCanvas.altLayout) {
        // i + 13 * (j + 2) equals i + 26 + 13 * j, which is the row right after the last bowler
        // drawn.
        this.drawSmallFont("Total : " + GameState.totalRuns + "/" + GameState.totalWickets, 8, i + 13 * (j + 2) + 2, g, 0);
        this.drawSmallFont("Overs : " + GameState.oversBowled + "." + GameState.ballsInOver, 70, i + 13 * (j + 2) + 2, g, 0);
      } else {
        this.drawSmallFont("Total : " + (GameState.target - 1) + "/" + GameState.wickets, 8, i + 13 * (j + 2) + 2, g, 0);
        this.drawSmallFont("Overs : " + GameState.oversCompleted + "." + GameState.ballsCompleted, 70, i + 13 * (j + 2) + 2, g, 0);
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
    if (GameCanvas.forceRedraw) {
      GameCanvas.forceRedraw = false;

      g.setColor(0xFFFFFF);
      g.fillRect(0, 0, 176, 208);
      g.drawImage(this.backdropImage2, 0, 0, 20);
      g.drawImage(this.bottomHalfImage, 0, 81, 20);

      g.setColor(255, 255, 255);
      for (int i = 0; i < 14; i++) {
        g.drawLine(5, 45 + GameState.headerOffset + 13 * i, 235, 45 + GameState.headerOffset + 13 * i);
      }
      this.drawWhiteText("Score Card", 120 - (10 * "Score Card".length() / 2 - 15), 59, g);

      int i = 48 + GameState.headerOffset;
      // On this card the side named as bowling is the one batting, so the team name and the row
      // names come from the bowler fields.
      this.drawSmallFontOrange(GameState.bowlingTeam, 120 - 4 * GameState.bowlingTeam.length(), i + 2, g, 1);
      this.drawSmallFont("Batsman        (R)  (b)  (4)  (6)", 6, i + 13 + 2, g, 0);

      // frame the batsmen at the crease; a dismissed one (pendingExtra == 2) loses his row and frame
      g.setColor(255, 204, 0);
      // Drawing changes game state here: while fewer than ten are out, a batsman marked by
      // pendingExtra == 2 loses his row and frame. This only happens when a forced redraw runs.
      if (GameState.totalWickets + GameState.fallenCountLive < 10) {
        if (GameState.pendingExtra == 2) {
          GameState.outStatusLive[GameState.activeSlot] = 0;
          if (GameState.activeSlot == GameState.strikerSlot) {
            // Slot 15 puts the frame 13 * 15 px below row 0, which is past the eleven rows and the
            // totals line, so it disappears from view.
            GameState.strikerSlot = 15;
          } else {
            GameState.partnerSlot = 15;
          }
        }
        g.drawRect(3, 3 + (i - 6) + 26 + 13 * GameState.strikerSlot, 234, 13);
        g.drawRect(3, 3 + (i - 6) + 26 + 13 * GameState.partnerSlot, 234, 13);
      } else {
        if (GameState.activeSlot == GameState.strikerSlot) {
          g.drawRect(3, 3 + (i - 6) + 26 + 13 * GameState.partnerSlot, 234, 12);
        } else {
          g.drawRect(3, 3 + (i - 6) + 26 + 13 * GameState.strikerSlot, 234, 12);
        }
      }

      for (int j = 0; j < GameState.bowlerNames.length; j++) {
        this.drawSmallFont("" + GameState.bowlerNames[j], 5, i + 26 + 13 * j + 2, g, 0);
      }

      for (int k = 0; k < 11; k++) {
        if (GameState.outStatusLive[k] != 0) {
          if (GameState.outStatusLive[k] == 2) {
            this.drawSmallFontOrange("" + GameState.bowlerNames[k], 5, i + 26 + 13 * k + 2, g, 0);
            for (int m = 0; m < 4; m++) {
              this.drawSmallFontOrange("" + GameState.battingStatsLive[k][m], 69 + 20 * m, i + 26 + 13 * k + 2, g, 0);
            }
          } else {
            for (int m = 0; m < 4; m++) {
              this.drawSmallFont("" + GameState.battingStatsLive[k][m], 69 + 20 * m, i + 26 + 13 * k + 2, g, 0);
            }
          }
          if (GameState.battingStatsLive[k][5] == 1) {
            this.drawSmallFontOrange("RET", 149, i + 26 + 13 * k + 2, g, 0);
          }
        }
      }

      this.drawSmallFont("Total : " + GameState.totalRuns + "/" + GameState.totalWickets, 8, i + 169 + 2, g, 0);
      this.drawSmallFont("Overs : " + GameState.oversBowled + "." + GameState.ballsInOver, 70, i + 169 + 2, g, 0);
      this.drawSmallFont("Target : " + GameState.target, 125, i + 169 + 2, g, 0);

      g.setColor(31, 159, 196);
      g.fillRect(1, 308, 46, 11);
      g.setColor(0);
      g.drawRect(0, 308, 47, 12);
      this.drawWhiteText("Next", 3, 310, g);
    }
  }

  // second-innings bowling card, with the target
  private void drawBowlingLive(Graphics g) {
    if (GameCanvas.forceRedraw) {
      GameCanvas.forceRedraw = false;

      g.setColor(0xFFFFFF);
      g.fillRect(0, 0, 240, 320);
      g.drawImage(this.backdropImage2, 0, 0, 20);
      g.drawImage(this.bottomHalfImage, 0, 81, 20);

      g.setColor(255, 255, 255);
      for (int i = 0; i < 14; i++) {
        g.drawLine(5, 45 + GameState.headerOffset + 13 * i, 235, 45 + GameState.headerOffset + 13 * i);
      }
      this.drawWhiteText("Score Card", 120 - (10 * "Score Card".length() / 2 - 15), 59, g);

      int i = 48 + GameState.headerOffset;
      this.drawSmallFontOrange(GameState.battingTeam, 120 - 4 * GameState.battingTeam.length(), i + 2, g, 1);
      this.drawSmallFont("Bowling        (O)  (M)  (R)  (W)  (E)", 6, i + 13 + 2, g, 0);

      int j = 0;
      // This is the mirror of the live batting card: the batsman names and the live bowling
      // figures list the side that bowls in this innings.
      for (int k = 0; k < GameState.batsmanNames.length; k++) {
        if (GameState.bowlerStatusLive[k] >= 8) {
          continue;
        }
        this.drawSmallFont("" + GameState.batsmanNames[k], 5, i + 26 + 13 * j + 2, g, 0);
        this.drawSmallFont("" + GameState.bowlingStatsLive[k][0] + "." + GameState.bowlingStatsLive[k][1], 66, i + 26 + 13 * j + 2, g, 0);
        for (int m = 2; m < 5; m++) {
          this.drawSmallFont("" + GameState.bowlingStatsLive[k][m], 48 + 20 * m, i + 26 + 13 * j + 2, g, 0);
        }

        if (GameState.bowlingStatsLive[k][0] > 0) {
          this.drawSmallFont("" + GameState.bowlingStatsLive[k][3] * 100 / GameState.bowlingStatsLive[k][0] / 100 + "."
              + GameState.bowlingStatsLive[k][3] * 100 / GameState.bowlingStatsLive[k][0] % 100, 148, i + 26 + 13 * j + 2, g, 0);
        } else {
          this.drawSmallFont("-", 148, i + 26 + 13 * j + 2, g, 0);
        }

        if (GameState.bowlingStatsLive[k][0] >= GameState.ballsPerInnings / 5) {
          this.drawSmallFontOrange("" + GameState.bowlingStatsLive[k][0] + "." + GameState.bowlingStatsLive[k][1], 66, i + 26 + 13 * j + 2, g, 0);
          for (int m = 2; m < 5; m++) {
            this.drawSmallFontOrange("" + GameState.bowlingStatsLive[k][m], 48 + 20 * m, i + 26 + 13 * j + 2, g, 0);
          }
          if (GameState.bowlingStatsLive[k][0] > 0) {
            this.drawSmallFontOrange("" + GameState.bowlingStatsLive[k][3] * 100 / GameState.bowlingStatsLive[k][0] / 100 + "."
                + GameState.bowlingStatsLive[k][3] * 100 / GameState.bowlingStatsLive[k][0] % 100, 148, i + 26 + 13 * j + 2, g, 0);
          } else {
            this.drawSmallFontOrange("-", 148, i + 26 + 13 * j + 2, g, 0);
          }
        }
        j++;
      }
      this.drawSmallFont("Total : " + GameState.totalRuns + "/" + GameState.totalWickets, 8, i + 13 * (j + 2) + 2, g, 0);
      this.drawSmallFont("Overs : " + GameState.oversBowled + "." + GameState.ballsInOver, 70, i + 13 * (j + 2) + 2, g, 0);
      this.drawSmallFont("Target : " + GameState.target, 125, i + 13 * (j + 2) + 2, g, 0);
      g.setColor(31, 159, 196);
      g.fillRect(1, 308, 46, 11);
      g.setColor(0);
      g.drawRect(0, 308, 47, 12);
      this.drawWhiteText("Next", 3, 310, g);
    }
  }

  public final void hideNotify() {
    // Sound stops whenever the canvas is hidden, whatever screen is showing.
    other.stop();
    // park a running screen on 1000 and remember it so it can be resumed
    if (screenId < 1000 && screenId >= 5 && screenId != 10) {
      other.stop();
      nextState = screenId;
      screenId = 1000;
      // A parked screen opens with item 1 selected.
      selectedIndex = 1;
    }
    // The parked screen is painted before this method returns.
    repaint();
    serviceRepaints();
  }

  public final void showNotify() {
  }

  // keeps a copy of both line-ups and clears the batting and bowling figures
  private static void copyLineupsAndClearStats() {
    // A fresh 11-slot array is made each time, so batsmanNames must have no more than 11 entries.
    // savedBowlerNames is reused and needs at least 11 slots, as does bowlerNames.
    GameState.savedBatsmanNames = new String[11];
    for (int i = 0; i < GameState.batsmanNames.length; i++) {
      GameState.savedBatsmanNames[i] = GameState.batsmanNames[i];
    }
    for (int i = 0; i < 11; i++) {
      GameState.savedBowlerNames[i] = GameState.bowlerNames[i];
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
  private static void loadRanking() {
    try {
      RecordStore store = RecordStore.openRecordStore("ranking", true);
      // A new store gets the current table as its first record, so record 1 exists before it is
      // read.
      if (store.getNumRecords() == 0) {
        StringBuffer buffer = new StringBuffer(0);
        for (byte team = 0; team < 8; team++) {
          for (byte column = 0; column < 3; column++) {
            buffer.append(rankingTable[team][column] + ";");
          }
        }
        byte[] bytes = new String(buffer).getBytes();
        store.addRecord(bytes, 0, bytes.length);
      }
      byte[] record = store.getRecord(1);
      String s = new String(record);
      // The record holds 24 "n;" fields, three per team in row order. If a field is missing or not
      // a number, parsing throws; teams already read keep their new values and the rest keep their
      // old ones.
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
        // Values are stored as bytes, so a number above 127 wraps around; 200 becomes -56.
        rankingTable[team][0] = (byte) first;
        rankingTable[team][1] = (byte) second;
        rankingTable[team][2] = (byte) third;
      }
      store.closeRecordStore();
    } catch (Exception e) {
      // the table keeps its current values
    }
  }

  /**
   * Only the table in memory is reset; the store keeps the old values until saveRanking runs.
   */
  private static void clearRanking() {
    for (byte team = 0; team < 8; team++) {
      for (byte column = 0; column < 3; column++) {
        rankingTable[team][column] = 0;
      }
    }
  }

  // writes the ranking table as "n;" values to record 1 of "ranking"
  public static void saveRanking() {
    // This builds the same format loadRanking reads, for example "3;1;0;" for each of the 8 teams.
    StringBuffer buffer = new StringBuffer(0);
    for (byte team = 0; team < 8; team++) {
      for (byte column = 0; column < 3; column++) {
        buffer.append(rankingTable[team][column] + ";");
      }
    }
    String s = new String(buffer);
    try {
      try {
        RecordStore store = RecordStore.openRecordStore("ranking", true);
        int numRecords = store.getNumRecords();
        try {
          byte[] bytes = s.getBytes();
          // The first record added to an empty store gets id 1, so both branches write to record
          // 1.
          if (numRecords == 0) {
            store.addRecord(bytes, 0, bytes.length);
          } else {
            store.setRecord(1, bytes, 0, bytes.length);
          }
          store.closeRecordStore();
        } catch (Exception e) {
          // saving is skipped on failure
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
      // The store name ends with the slot number, so slot 2 deletes "gamedata2". A missing store
      // ends in the catch.
      RecordStore.deleteRecordStore("gamedata" + saveSlot);
    } catch (Exception e) {
      System.out.println("Err in deleting recordstore: " + e);
    }
  }

  // picks which side's totals and highlighted rows the first pair of score cards shows
  public static boolean altLayout;

  public static boolean forceRedraw;

  public static int screenId; // set to 1000 while the game is hidden

  public static byte[][] rankingTable = new byte[8][3]; // three values per team, kept in the "ranking" store

  public static int selectedIndex;

  public static int nextState; // screen that was showing when the game was hidden

  public Image scoreHeaderImage;
  public Image backdropImage2;
  public Image bottomHalfImage;
  public Image toastImage;
  public Image finalScoreImage;
  public Image gameOverImage;
  public Image buttonImage;
  public static Image backdropImage;
  public static Image batImage2;
  public static Image overImage;
  public static Image ballImage2;
  public static final String[] teamCodes = new String[] {
    "Aus", "Eng", "Ind", "NZ", "Pak", "RSA", "SL", "WI"
  };
  public static int saveSlot;

  public static SoundPlayer other;
}
