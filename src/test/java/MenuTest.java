/*
 * Drives start-up and the main menu with the Game helper, which presses keys, waits for a screen
 * id and runs frames, then checks the static state those screens share in CricketCanvas, GameState
 * and the SoundPlayer. Each test starts from Game.menu(n), which lands on the main menu, screen
 * 1001, with item n under the cursor, as the later cursor assertions rely on. Player states are
 * read by reflection on the players array of a SoundPlayer.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.Arrays;

import javax.microedition.media.Player;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Start-up, the main menu's own screens, sound, team statistics and exit. */
public class MenuTest {

    @Test
    public void startGoesThroughSoundPromptAndLoadingToMainMenu() throws Exception {
        Game.menu(1);
        // Taking the trace from the first 3 on ignores whatever screens ran before the sound
        // prompt; from there it must be exactly 3, 2, 0, then 1001.
        assertEquals(Arrays.asList(3, 2, 0, 1001), Game.bootTrace.subList(Game.bootTrace.indexOf(3), Game.bootTrace.size()));
        assertEquals("YES on the sound prompt turns sound on", 1, Game.soundAfterPrompt);
        assertEquals("menu texts read from /str", "Main Menu", new String(CricketCanvas.gameStrings[1][0]));
        assertSame(Game.canvas, Game.cricket.display.getCurrent());
    }

    @Test
    public void noAtTheSoundPromptLoadsTheGameSilently() throws Exception {
        Game.menu(1);
        // Zeroing the frame counter and setting screen 3 puts the canvas back on the sound prompt,
        // so RSK, the NO key, must lead to screen 2.
        CricketCanvas.frameCounter = 0; // as the logo screen leaves it
        CricketCanvas.screenId = 3;
        Game.go(Game.RSK, 2);
        assertEquals(0, Game.cricket.soundEnabled);
        Game.screen(0);
        Game.frames(2);
        // Title music is player 0; with sound off it must not reach STARTED even after frames on
        // screen 0.
        assertNotEquals("title music stays off", Player.STARTED, sound(0).getState());
        Game.go(Game.FIRE, 1001);
    }

    @Test
    public void soundPlaysOneAtATimeAndNothingWhenOff() throws Exception {
        Game.menu(1);
        // The assertions read this instance's own players, so the game's playback cannot change
        // the states checked.
        SoundPlayer app = new SoundPlayer(Game.cricket); // away from the game's own threads
        Game.cricket.soundEnabled = 1;
        app.play(0);
        app.play(3);
        // Starting sound 3 leaves sound 0 PREFETCHED, not STARTED: only one sound plays at a time.
        assertEquals(Player.PREFETCHED, sound(app, 0).getState());
        assertEquals(Player.STARTED, sound(app, 3).getState());
        Game.cricket.soundEnabled = 0;
        // With soundEnabled at 0, play only prefetches the player.
        app.play(4);
        assertEquals(Player.PREFETCHED, sound(app, 4).getState());
        app.update();
        assertEquals("update() stops what plays once sound is off", Player.PREFETCHED, sound(app, 3).getState());
    }

    @Test
    public void mainMenuCursorWrapsAround() throws Exception {
        Game.menu(1);
        // The cursor starts on item 1: UP wraps to the last item, 8, and DOWN from 8 wraps back to
        // 1.
        Game.press(Game.UP);
        assertEquals(8, CricketCanvas.selectedIndex);
        Game.press(Game.DOWN);
        assertEquals(1, CricketCanvas.selectedIndex);
    }

    @Test
    public void infoScreensOpenAndReturnToTheirMenuItem() throws Exception {
        // Each row is a menu item, the screen FIRE opens from it and the key that goes back: FIRE
        // for items 2 and 6, LSK for items 3 and 7.
        int[][] itemScreenBackKey = {{2, 1300, Game.FIRE}, {3, 1400, Game.LSK}, {6, 1700, Game.FIRE}, {7, 1800, Game.LSK}};
        for (int[] c : itemScreenBackKey) {
            Game.menu(c[0]);
            Game.go(Game.FIRE, c[1]); // Controls (3) passes through the loading screen 1008 first
            Game.frames(2);
            Game.go(c[2], 1001);
            assertEquals("cursor back on item " + c[0], c[0], CricketCanvas.selectedIndex);
        }
    }

    @Test
    public void soundItemTogglesSoundAndTitleMusic() throws Exception {
        Game.menu(5);
        int before = Game.cricket.soundEnabled;
        // Two FIRE presses flip soundEnabled twice, so it ends as it began; each press stays on
        // 1001 and starts or stops player 0 with it.
        for (int i = 0; i < 2; i++) {
            int expected = Game.cricket.soundEnabled == 1 ? 0 : 1;
            Game.press(Game.FIRE);
            assertEquals(expected, Game.cricket.soundEnabled);
            assertEquals(1001, CricketCanvas.screenId);
            assertEquals(expected == 1 ? Player.STARTED : Player.PREFETCHED, sound(0).getState());
        }
        assertEquals(before, Game.cricket.soundEnabled);
    }

    @Test
    public void teamStatisticsResetClearsTheStoredRankings() throws Exception {
        Game.menu(4);
        // Storing 4 and then writing 9 only in memory tells the answers apart: after NO the next
        // paints reload 4 from the store.
        CricketCanvas.teamResults[2][0] = 4;
        CricketCanvas.saveRanking();
        Game.go(Game.FIRE, 1500);
        Game.go(Game.RSK, 1600);
        Game.go(Game.RSK, 1500); // NO keeps them
        CricketCanvas.teamResults[2][0] = 9;
        Game.frames(3); // the table reloads from the store on every paint
        assertEquals(4, CricketCanvas.teamResults[2][0]);

        // This time LSK confirms the reset, so the store holds zeros and the reload wipes the
        // in-memory 9.
        Game.go(Game.RSK, 1600);
        Game.go(Game.LSK, 1500);
        CricketCanvas.teamResults[2][0] = 9;
        Game.frames(3);
        for (byte[] row : CricketCanvas.teamResults) {
            assertArrayEquals(new byte[3], row);
        }
        Game.go(Game.FIRE, 1001);
        assertEquals(4, CricketCanvas.selectedIndex);
    }

    /** The result of a match moves the ranking table (won, lost, tied) and the table is saved. */
    @Test
    public void matchResultsUpdateTheStoredRankings() throws Exception {
        Game.menu(4);
        for (byte[] row : CricketCanvas.teamResults) {
            // Zeroing memory and store makes every count exactly one after the three matches.
            Arrays.fill(row, (byte) 0);
        }
        CricketCanvas.saveRanking(); // an empty table in the store too
        GameState.homeTeam = "Ind"; // index 2
        GameState.awayTeam = "Pak"; // index 4
        GameState.target = 120;
        // With target 120, 120 runs is a win for Pak batting second and 119 a tie, while 80 is a
        // win for Ind; each side ends with one win, one loss and one tie.
        endMatch(120); // the side batting second reaches the target
        endMatch(119); // one short of the target: a tie
        endMatch(80);
        Game.go(Game.FIRE, 1500);
        CricketCanvas.teamResults[2][0] = 9;
        Game.frames(3); // reloaded from the store
        assertArrayEquals("Ind won, lost, tied", new byte[] {1, 1, 1}, CricketCanvas.teamResults[2]);
        assertArrayEquals("Pak won, lost, tied", new byte[] {1, 1, 1}, CricketCanvas.teamResults[4]);
        assertArrayEquals(new byte[3], CricketCanvas.teamResults[0]);

        Game.go(Game.FIRE, 1001);
        // Only memory is zeroed here; the expected {2, 1, 1} is the stored {1, 1, 1} plus this win
        // for Ind, so the update must start from the stored table.
        for (byte[] row : CricketCanvas.teamResults) {
            Arrays.fill(row, (byte) 0); // as a fresh launch leaves the table
        }
        endMatch(80);
        Game.go(Game.FIRE, 1500);
        Game.frames(3);
        assertArrayEquals("the stored results and this match", new byte[] {2, 1, 1}, CricketCanvas.teamResults[2]);
    }

    /**
     * Sets the second innings and the chasing side's runs, then lets GameState.endMatch judge them
     * against the target the caller set.
     */
    private static void endMatch(int runs) {
        GameState.inningsNumber = 2;
        GameState.runs = runs;
        GameState.endMatch();
    }

    @Test
    public void exitAsksThenQuitsTheMidlet() throws Exception {
        Game.menu(8);
        Game.go(Game.FIRE, 1900);
        Game.go(Game.RSK, 1001);
        assertEquals(8, CricketCanvas.selectedIndex);
        Game.go(Game.FIRE, 1900);
        // Kept in a local so the destroyed check below can compare against this instance after
        // Game.forget.
        Cricket cricket = Game.cricket;
        Game.press(Game.LSK);
        Game.forget(); // the next test launches a new game
        // After LSK the loop flag is cleared, the menu's game thread is null and the bridge no
        // longer reports this MIDlet as current.
        assertFalse("game loop told to stop", CricketCanvas.active);
        assertNull(cricket.menuScreen.gameThread);
        Game.waitFor("the MIDlet to be destroyed", () -> MIDletBridge.getCurrentMIDlet() != cricket);
    }

    private static Player sound(int i) throws Exception {
        return sound(CricketCanvas.soundPlayer, i);
    }

    /**
     * The index is the same sound number passed to play; players is private, hence setAccessible.
     */
    private static Player sound(SoundPlayer app, int i) throws Exception {
        Field f = SoundPlayer.class.getDeclaredField("players");
        f.setAccessible(true);
        return ((Player[]) f.get(app))[i];
    }
}
