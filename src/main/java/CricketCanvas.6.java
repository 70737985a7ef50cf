import com.nokia.mid.ui.FullCanvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

// Game canvas. This file holds the save and load routines for the game's record store,
// which write and read the match state as numbered records, plus a small routine that
// draws the backdrop.
public final class CricketCanvas extends FullCanvas implements Runnable, CommandListener {
    public static Image splashImage;
    public static Image menuImage;
    public static Image titleImage;
    public static Image popupImage;
    public static Image ballImage;
    public static int screenState = 0;
    public static long lastTick = 0L;
    public static byte[][][] frameData;
    public Image fieldImage;
    public Image pitchImage;
    public Image scoreboardImage;
    public Image backgroundImage;
    public Image panelImage;
    public Image batsmanImage;
    public Image bowlerImage;
    public Image fielderImage;
    public Image stumpsImage;
    public static boolean matchInProgress;
    public TextField inputField;
    /**
     * Type 4 is Command.OK, with priority 0.
     */
    public Command sendCommand = new Command("SEND", 4, 0);
    public static Image cursorImage;
    public byte inputMode = 0;
    public Image overlayImage;
    public int menuIndex = 0;
    public int cursorX;
    public int cursorY;
    public int cursorIndex;
    public String inputText;

    /**
     * Writes the match state as text into the record store "gamedata" plus slot, for example
     * "gamedata2" for slot 2. Each value or list goes to a fixed record id from 1 to 45. loadGame
     * reads the same ids, so renumbering or inserting a record must be done in both methods. Any
     * exception is printed and swallowed, so a save can stop part way with no signal to the
     * caller.
     */
    private static void saveGame(int slot) {
        RecordStore recordstore = null;
        StringBuffer buffer = new StringBuffer(0);
        String savestring = new String("Cin");
        deleteGameData();
        try {
            recordstore = RecordStore.openRecordStore(new StringBuffer().append("gamedata").append(slot).toString(), true);
            int numRecords = recordstore.getNumRecords();
            // Only a store with no records gets placeholders. setRecord on an id that does not
            // exist throws, so the fixed ids 1..45 written below must already be present. A new
            // store hands out ids from 1 upward, so 45 adds fill exactly 1..45.
            if (numRecords == 0) {
                // Fill an empty store with placeholder records so that records 1..45 can be set
                for (int i = 1; i <= 45; i++) {
                    recordstore.addRecord(savestring.getBytes(), 0, savestring.getBytes().length);
                }
            }
            // Records 1 to 5 take stats[0..4], record 6 takes difficulty, and records 7 to 10 take
            // stats[5..8]. loadGame reads these same ids into its own fields in the same order.
            String storestring = String.valueOf(MatchState.stats[0]);
            recordstore.setRecord(1, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(MatchState.stats[1]);
            recordstore.setRecord(2, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(MatchState.stats[2]);
            recordstore.setRecord(3, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(MatchState.stats[3]);
            recordstore.setRecord(4, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(MatchState.stats[4]);
            recordstore.setRecord(5, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(MatchState.difficulty);
            recordstore.setRecord(6, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(MatchState.stats[5]);
            recordstore.setRecord(7, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(MatchState.stats[6]);
            recordstore.setRecord(8, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(MatchState.stats[7]);
            recordstore.setRecord(9, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(MatchState.stats[8]);
            recordstore.setRecord(10, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = new String(MatchState.teamName);
            recordstore.setRecord(11, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = new String(MatchState.opponentName);
            recordstore.setRecord(12, storestring.getBytes(), 0, storestring.getBytes().length);
            // Lists are flattened row by row, with every value followed by ";", the last one
            // included. The reader needs that trailing separator to find the end of the final
            // token. For example, {{1,2},{3,4}} becomes "1;2;3;4;".
            for (int i = 0; i < MatchState.savedBattingCard.length; i++) {
                for (int j = 0; j < MatchState.savedBattingCard[i].length; j++) {
                    buffer.append(new StringBuffer().append(String.valueOf(MatchState.battingCard[i][j])).append(";").toString());
                }
            }
            // The whole list goes into one record, so its length grows with the number of cells
            // and the digits in each value.
            storestring = new String(buffer);
            recordstore.setRecord(13, storestring.getBytes(), 0, storestring.getBytes().length);
            // Each list gets a fresh buffer. Reusing the old one would prefix the previous list's
            // tokens onto this record.
            buffer = new StringBuffer(0);
            for (int i = 0; i < MatchState.savedBowlingCard.length; i++) {
                for (int j = 0; j < MatchState.savedBowlingCard[i].length; j++) {
                    buffer.append(new StringBuffer().append(String.valueOf(MatchState.bowlingCard[i][j])).append(";").toString());
                }
            }
            storestring = new String(buffer);
            recordstore.setRecord(14, storestring.getBytes(), 0, storestring.getBytes().length);
            buffer = new StringBuffer(0);
            // Names are joined with ";" as well. A name that itself contains ";" would be split
            // into extra tokens on load and shift every later entry.
            for (int i = 0; i < MatchState.teamPlayers.length; i++) {
                buffer.append(new StringBuffer().append(String.valueOf(MatchState.teamPlayers[i])).append(";").toString());
            }
            storestring = new String(buffer);
            recordstore.setRecord(15, storestring.getBytes(), 0, storestring.getBytes().length);
            buffer = new StringBuffer(0);
            for (int i = 0; i < MatchState.opponentPlayers.length; i++) {
                buffer.append(new StringBuffer().append(String.valueOf(MatchState.opponentPlayers[i])).append(";").toString());
            }
            storestring = new String(buffer);
            recordstore.setRecord(16, storestring.getBytes(), 0, storestring.getBytes().length);
            // Stored as the words "true" or "false". loadGame treats any text other than exactly
            // "true" as false.
            if (matchInProgress) {
                storestring = new String("true");
            } else {
                storestring = new String("false");
            }
            recordstore.setRecord(17, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(MatchState.inningsNumber);
            recordstore.setRecord(18, storestring.getBytes(), 0, storestring.getBytes().length);
            buffer = new StringBuffer(0);
            for (int i = 0; i < MatchState.savedBattingOrder.length; i++) {
                buffer.append(new StringBuffer().append(String.valueOf(MatchState.battingOrder[i])).append(";").toString());
            }
            storestring = new String(buffer);
            recordstore.setRecord(19, storestring.getBytes(), 0, storestring.getBytes().length);
            buffer = new StringBuffer(0);
            for (int i = 0; i < MatchState.savedBowlingOrder.length; i++) {
                buffer.append(new StringBuffer().append(String.valueOf(MatchState.bowlingOrder[i])).append(";").toString());
            }
            storestring = new String(buffer);
            recordstore.setRecord(20, storestring.getBytes(), 0, storestring.getBytes().length);
            buffer = new StringBuffer(0);
            for (int i = 0; i < MatchState.batsmenNames.length; i++) {
                buffer.append(new StringBuffer().append(String.valueOf(MatchState.batsmenNames[i])).append(";").toString());
            }
            storestring = new String(buffer);
            recordstore.setRecord(21, storestring.getBytes(), 0, storestring.getBytes().length);
            buffer = new StringBuffer(0);
            for (int i = 0; i < MatchState.bowlerNames.length; i++) {
                buffer.append(new StringBuffer().append(String.valueOf(MatchState.bowlerNames[i])).append(";").toString());
            }
            storestring = new String(buffer);
            recordstore.setRecord(22, storestring.getBytes(), 0, storestring.getBytes().length);
            buffer = new StringBuffer(0);
            for (int i = 0; i < MatchState.batsmenStatus.length; i++) {
                buffer.append(new StringBuffer().append(String.valueOf(MatchState.batsmenStatus[i])).append(";").toString());
            }
            storestring = new String(buffer);
            recordstore.setRecord(23, storestring.getBytes(), 0, storestring.getBytes().length);
            buffer = new StringBuffer(0);
            for (int i = 0; i < MatchState.bowlerStatus.length; i++) {
                buffer.append(new StringBuffer().append(String.valueOf(MatchState.bowlerStatus[i])).append(";").toString());
            }
            storestring = new String(buffer);
            recordstore.setRecord(24, storestring.getBytes(), 0, storestring.getBytes().length);
            buffer = new StringBuffer(0);
            for (int i = 0; i < MatchState.batsmenFlags.length; i++) {
                buffer.append(new StringBuffer().append(String.valueOf(MatchState.batsmenFlags[i])).append(";").toString());
            }
            storestring = new String(buffer);
            recordstore.setRecord(25, storestring.getBytes(), 0, storestring.getBytes().length);
            buffer = new StringBuffer(0);
            for (int i = 0; i < MatchState.bowlerFlags.length; i++) {
                buffer.append(new StringBuffer().append(String.valueOf(MatchState.bowlerFlags[i])).append(";").toString());
            }
            storestring = new String(buffer);
            recordstore.setRecord(26, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(MatchState.ballsBowled);
            recordstore.setRecord(27, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(MatchState.matchOvers);
            recordstore.setRecord(28, storestring.getBytes(), 0, storestring.getBytes().length);
            // Booleans are stored as "1" or "0". On load only 1 counts as true.
            storestring = String.valueOf(MatchState.tossWon ? 1 : 0);
            recordstore.setRecord(29, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(MatchState.battingFirst ? 1 : 0);
            recordstore.setRecord(30, storestring.getBytes(), 0, storestring.getBytes().length);
            buffer = new StringBuffer(0);
            for (int i = 0; i < MatchState.overRuns.length; i++) {
                for (int j = 0; j < MatchState.overRuns[i].length; j++) {
                    buffer.append(new StringBuffer().append(String.valueOf(MatchState.overRuns[i][j])).append(";").toString());
                }
            }
            storestring = new String(buffer);
            recordstore.setRecord(31, storestring.getBytes(), 0, storestring.getBytes().length);
            buffer = new StringBuffer(0);
            for (int i = 0; i < MatchState.overWickets.length; i++) {
                for (int j = 0; j < MatchState.overWickets[i].length; j++) {
                    buffer.append(new StringBuffer().append(String.valueOf(MatchState.overWickets[i][j])).append(";").toString());
                }
            }
            storestring = new String(buffer);
            recordstore.setRecord(32, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(MatchState.partnershipRuns);
            recordstore.setRecord(33, storestring.getBytes(), 0, storestring.getBytes().length);
            buffer = new StringBuffer(0);
            // Only row 2 of unlockedFlags is saved, as 1 or 0 per entry followed by ";".
            for (int i = 0; i < MatchState.unlockedFlags[2].length; i++) {
                buffer.append(new StringBuffer().append(String.valueOf(MatchState.unlockedFlags[2][i] ? 1 : 0)).append(";").toString());
            }
            storestring = new String(buffer);
            recordstore.setRecord(34, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(MatchState.highScore);
            recordstore.setRecord(35, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(MatchState.score);
            recordstore.setRecord(36, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(MatchState.stats[9]);
            recordstore.setRecord(37, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(MatchState.ballsFaced);
            recordstore.setRecord(38, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(MatchState.fours);
            recordstore.setRecord(39, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(MatchState.sixes);
            recordstore.setRecord(40, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(MatchState.wides);
            recordstore.setRecord(41, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(MatchState.noBalls);
            recordstore.setRecord(42, storestring.getBytes(), 0, storestring.getBytes().length);
            storestring = String.valueOf(MatchState.byes);
            recordstore.setRecord(43, storestring.getBytes(), 0, storestring.getBytes().length);
            buffer = new StringBuffer(0);
            for (int i = 0; i < MatchState.savedPlayerStats.length; i++) {
                for (int j = 0; j < MatchState.savedPlayerStats[i].length; j++) {
                    buffer.append(new StringBuffer().append(String.valueOf(MatchState.playerStats[i][j])).append(";").toString());
                }
            }
            storestring = new String(buffer);
            recordstore.setRecord(44, storestring.getBytes(), 0, storestring.getBytes().length);
            buffer = new StringBuffer(0);
            for (int i = 0; i < MatchState.savedBowlerStats.length; i++) {
                for (int j = 0; j < MatchState.savedBowlerStats[i].length; j++) {
                    buffer.append(new StringBuffer().append(String.valueOf(MatchState.bowlerStats[i][j])).append(";").toString());
                }
            }
            storestring = new String(buffer);
            recordstore.setRecord(45, storestring.getBytes(), 0, storestring.getBytes().length);
            recordstore.closeRecordStore();
        } catch (Exception ex) {
            // The store is not closed on this path, because closeRecordStore is only reached when
            // every write succeeds.
            System.out.println(new StringBuffer().append("Err in saveTwoP : ").append(ex).toString());
        }
    }

    /**
     * Reads the records that saveGame writes, by the same fixed ids, back into MatchState and
     * matchInProgress. Fields are assigned one by one, so the first failure stops the load part
     * way. Causes include a missing record, a placeholder like "Cin" that will not parse as a
     * number, or a list with too few ";" separators. Fields set before that point keep their
     * loaded values and the rest stay unchanged. The exception is only printed.
     */
    private static void loadGame(int slot) {
        RecordStore recordstore = null;
        byte[] bytear = null;
        String storestring = null;
        try {
            // The true flag creates the store if it is missing. On a fresh, empty store
            // getRecord(1) then throws, and nothing is loaded.
            recordstore = RecordStore.openRecordStore(new StringBuffer().append("gamedata").append(slot).toString(), true);
            recordstore.getNumRecords();
            bytear = recordstore.getRecord(1);
            // Record 1 holds the text form of a number. A non-numeric value, such as the
            // placeholder text, throws NumberFormatException here.
            MatchState.runs = Integer.parseInt(new String(bytear));
            bytear = recordstore.getRecord(2);
            storestring = new String(bytear);
            MatchState.targetRuns = Integer.parseInt(storestring);
            bytear = recordstore.getRecord(3);
            storestring = new String(bytear);
            // Byte.parseByte accepts only -128..127. A stored value outside that range throws
            // NumberFormatException and ends the load here.
            MatchState.wickets = Byte.parseByte(storestring);
            bytear = recordstore.getRecord(4);
            storestring = new String(bytear);
            MatchState.overs = Byte.parseByte(storestring);
            bytear = recordstore.getRecord(5);
            storestring = new String(bytear);
            MatchState.balls = Byte.parseByte(storestring);
            bytear = recordstore.getRecord(6);
            MatchState.difficulty = Byte.parseByte(new String(bytear));
            bytear = recordstore.getRecord(7);
            storestring = new String(bytear);
            MatchState.batsmanOnStrike = Byte.parseByte(storestring);
            bytear = recordstore.getRecord(8);
            storestring = new String(bytear);
            MatchState.batsmanOffStrike = Byte.parseByte(storestring);
            bytear = recordstore.getRecord(9);
            storestring = new String(bytear);
            MatchState.currentBowler = Byte.parseByte(storestring);
            bytear = recordstore.getRecord(10);
            storestring = new String(bytear);
            MatchState.lastBowler = Byte.parseByte(storestring);
            bytear = recordstore.getRecord(11);
            // Team names are stored as plain text with no separator, so any characters round-trip
            // here.
            MatchState.teamName = new String(bytear);
            bytear = recordstore.getRecord(12);
            MatchState.opponentName = new String(bytear);
            bytear = recordstore.getRecord(13);
            String savestring = new String(bytear);
            for (int i = 0; i < MatchState.savedBattingCard.length; i++) {
                for (int j = 0; j < MatchState.savedBattingCard[i].length; j++) {
                    // Each token must end in ";". Without one, indexOf returns -1 and substring
                    // throws, which aborts the rest of the load. The reader consumes exactly as
                    // many tokens as the target array has cells, so the row and column counts must
                    // match what was saved.
                    int separator = savestring.indexOf(";");
                    String token = savestring.substring(0, separator);
                    MatchState.savedBattingCard[i][j] = Integer.parseInt(token);
                    savestring = savestring.substring(separator + 1, savestring.length());
                }
            }
            bytear = recordstore.getRecord(14);
            savestring = new String(bytear);
            for (int i = 0; i < MatchState.savedBowlingCard.length; i++) {
                for (int j = 0; j < MatchState.savedBowlingCard[i].length; j++) {
                    int separator = savestring.indexOf(";");
                    String token = savestring.substring(0, separator);
                    MatchState.savedBowlingCard[i][j] = Integer.parseInt(token);
                    savestring = savestring.substring(separator + 1, savestring.length());
                }
            }
            bytear = recordstore.getRecord(15);
            savestring = new String(bytear);
            for (int i = 0; i < MatchState.teamPlayers.length; i++) {
                int separator = savestring.indexOf(";");
                // new String copies the token out of the remaining text before that text is cut
                // down.
                MatchState.teamPlayers[i] = new String(savestring.substring(0, separator));
                // Drops the consumed token and its ";" so the next indexOf finds the following
                // entry.
                savestring = savestring.substring(separator + 1, savestring.length());
            }
            bytear = recordstore.getRecord(16);
            savestring = new String(bytear);
            for (int i = 0; i < MatchState.opponentPlayers.length; i++) {
                int separator = savestring.indexOf(";");
                MatchState.opponentPlayers[i] = new String(savestring.substring(0, separator));
                savestring = savestring.substring(separator + 1, savestring.length());
            }
            bytear = recordstore.getRecord(17);
            savestring = new String(bytear);
            // Only the exact text "true" sets the flag, so a placeholder or empty record reads as
            // false.
            if (savestring.equals("true")) {
                matchInProgress = true;
            } else {
                matchInProgress = false;
            }
            bytear = recordstore.getRecord(18);
            MatchState.inningsNumber = Byte.parseByte(new String(bytear));
            bytear = recordstore.getRecord(19);
            savestring = new String(bytear);
            for (int i = 0; i < MatchState.savedBattingOrder.length; i++) {
                int separator = savestring.indexOf(";");
                String token = savestring.substring(0, separator);
                MatchState.savedBattingOrder[i] = Byte.parseByte(token);
                savestring = savestring.substring(separator + 1, savestring.length());
            }
            bytear = recordstore.getRecord(20);
            savestring = new String(bytear);
            for (int i = 0; i < MatchState.savedBowlingOrder.length; i++) {
                int separator = savestring.indexOf(";");
                String token = savestring.substring(0, separator);
                MatchState.savedBowlingOrder[i] = Byte.parseByte(token);
                savestring = savestring.substring(separator + 1, savestring.length());
            }
            bytear = recordstore.getRecord(21);
            savestring = new String(bytear);
            for (int i = 0; i < MatchState.batsmenNames.length; i++) {
                int separator = savestring.indexOf(";");
                MatchState.batsmenNames[i] = new String(savestring.substring(0, separator));
                savestring = savestring.substring(separator + 1, savestring.length());
            }
            bytear = recordstore.getRecord(22);
            savestring = new String(bytear);
            for (int i = 0; i < MatchState.bowlerNames.length; i++) {
                int separator = savestring.indexOf(";");
                MatchState.bowlerNames[i] = new String(savestring.substring(0, separator));
                savestring = savestring.substring(separator + 1, savestring.length());
            }
            bytear = recordstore.getRecord(23);
            savestring = new String(bytear);
            for (int i = 0; i < MatchState.batsmenStatus.length; i++) {
                int separator = savestring.indexOf(";");
                String token = new String(savestring.substring(0, separator));
                MatchState.batsmenStatus[i] = Byte.parseByte(token);
                savestring = savestring.substring(separator + 1, savestring.length());
            }
            bytear = recordstore.getRecord(24);
            savestring = new String(bytear);
            for (int i = 0; i < MatchState.bowlerStatus.length; i++) {
                int separator = savestring.indexOf(";");
                String token = new String(savestring.substring(0, separator));
                MatchState.bowlerStatus[i] = Byte.parseByte(token);
                savestring = savestring.substring(separator + 1, savestring.length());
            }
            bytear = recordstore.getRecord(25);
            savestring = new String(bytear);
            for (int i = 0; i < MatchState.batsmenFlags.length; i++) {
                int separator = savestring.indexOf(";");
                String token = new String(savestring.substring(0, separator));
                MatchState.batsmenFlags[i] = Byte.parseByte(token);
                savestring = savestring.substring(separator + 1, savestring.length());
            }
            bytear = recordstore.getRecord(26);
            savestring = new String(bytear);
            for (int i = 0; i < MatchState.bowlerFlags.length; i++) {
                int separator = savestring.indexOf(";");
                String token = new String(savestring.substring(0, separator));
                MatchState.bowlerFlags[i] = Byte.parseByte(token);
                savestring = savestring.substring(separator + 1, savestring.length());
            }
            bytear = recordstore.getRecord(27);
            savestring = new String(bytear);
            MatchState.ballsBowled = Integer.parseInt(savestring);
            bytear = recordstore.getRecord(28);
            savestring = new String(bytear);
            MatchState.matchOvers = Integer.parseInt(savestring);
            bytear = recordstore.getRecord(29);
            savestring = new String(bytear);
            // Any number other than 1 gives false, but text that is not a number throws and ends
            // the load.
            if (Integer.parseInt(savestring) == 1) {
                MatchState.tossWon = true;
            } else {
                MatchState.tossWon = false;
            }
            bytear = recordstore.getRecord(30);
            savestring = new String(bytear);
            if (Integer.parseInt(savestring) == 1) {
                MatchState.battingFirst = true;
            } else {
                MatchState.battingFirst = false;
            }
            bytear = recordstore.getRecord(31);
            savestring = new String(bytear);
            for (int i = 0; i < MatchState.overRuns.length; i++) {
                for (int j = 0; j < MatchState.overRuns[i].length; j++) {
                    int separator = savestring.indexOf(";");
                    String token = savestring.substring(0, separator);
                    MatchState.overRuns[i][j] = Byte.parseByte(token);
                    savestring = savestring.substring(separator + 1, savestring.length());
                }
            }
            bytear = recordstore.getRecord(32);
            savestring = new String(bytear);
            for (int i = 0; i < MatchState.overWickets.length; i++) {
                for (int j = 0; j < MatchState.overWickets[i].length; j++) {
                    int separator = savestring.indexOf(";");
                    String token = savestring.substring(0, separator);
                    MatchState.overWickets[i][j] = Byte.parseByte(token);
                    savestring = savestring.substring(separator + 1, savestring.length());
                }
            }
            bytear = recordstore.getRecord(33);
            MatchState.partnershipRuns = Integer.parseInt(new String(bytear));
            bytear = recordstore.getRecord(34);
            savestring = new String(bytear);
            // Mirrors the save of unlockedFlags row 2. A token of 1 is true and any other integer
            // is false.
            for (int i = 0; i < MatchState.unlockedFlags[2].length; i++) {
                int separator = savestring.indexOf(";");
                String token = new String(savestring.substring(0, separator));
                MatchState.unlockedFlags[2][i] = Integer.parseInt(token) == 1;
                savestring = savestring.substring(separator + 1, savestring.length());
            }
            bytear = recordstore.getRecord(35);
            MatchState.highScore = Integer.parseInt(new String(bytear));
            bytear = recordstore.getRecord(36);
            MatchState.score = Integer.parseInt(new String(bytear));
            bytear = recordstore.getRecord(37);
            MatchState.extras = Integer.parseInt(new String(bytear));
            bytear = recordstore.getRecord(38);
            MatchState.ballsFaced = Integer.parseInt(new String(bytear));
            bytear = recordstore.getRecord(40);
            MatchState.sixes = Integer.parseInt(new String(bytear));
            bytear = recordstore.getRecord(41);
            MatchState.wides = Integer.parseInt(new String(bytear));
            bytear = recordstore.getRecord(42);
            MatchState.noBalls = Integer.parseInt(new String(bytear));
            bytear = recordstore.getRecord(43);
            MatchState.byes = Integer.parseInt(new String(bytear));
            bytear = recordstore.getRecord(44);
            savestring = new String(bytear);
            for (int i = 0; i < MatchState.savedPlayerStats.length; i++) {
                for (int j = 0; j < MatchState.savedPlayerStats[i].length; j++) {
                    int separator = savestring.indexOf(";");
                    String token = savestring.substring(0, separator);
                    MatchState.savedPlayerStats[i][j] = Integer.parseInt(token);
                    savestring = savestring.substring(separator + 1, savestring.length());
                }
            }
            bytear = recordstore.getRecord(45);
            savestring = new String(bytear);
            for (int i = 0; i < MatchState.savedBowlerStats.length; i++) {
                for (int j = 0; j < MatchState.savedBowlerStats[i].length; j++) {
                    int separator = savestring.indexOf(";");
                    String token = savestring.substring(0, separator);
                    MatchState.savedBowlerStats[i][j] = Integer.parseInt(token);
                    savestring = savestring.substring(separator + 1, savestring.length());
                }
            }
            recordstore.closeRecordStore();
        } catch (Exception ex) {
            // The store is not closed on this path, because closeRecordStore is only reached when
            // every read succeeds.
            System.out.println(new StringBuffer().append("Err in getTwoP : ").append(ex).toString());
        }
    }

    /**
     * Clears a fixed 240 by 320 area to white, 16777215 being 0xFFFFFF. It then draws the backdrop
     * and the panel at (11, 94).
     */
    private void drawBackground(Graphics graphics) {
        graphics.setColor(16777215);
        graphics.fillRect(0, 0, 240, 320);
        // A failed image draw is caught here, for example a null image raising
        // NullPointerException. The white fill then stays on screen.
        try {
            // 20 = Graphics.TOP | Graphics.LEFT
            graphics.drawImage(backgroundImage, 0, 0, 20);
            graphics.drawImage(panelImage, 11, 94, 20);
        } catch (Exception ex) {
            System.out.println(new StringBuffer().append("eeeeee : ").append(ex).toString());
        }
    }

}
