import static org.junit.Assert.*;

import org.junit.Test;

/** Quick play from the Play menu to the match, and leaving it through the save prompt and back. */
public class MatchTest {

    @Test
    public void quickPlayStartsAMatch() throws Exception {
        quickPlay();
        assertNotEquals(GameState.homeTeam, GameState.awayTeam);
    }

    @Test
    public void leavingSavesTheMatchAndContinueRestoresIt() throws Exception {
        quickPlay();
        Game.frames(5);
        GameState.runs = 37;
        GameState.wickets = 2;
        String home = GameState.homeTeam, away = GameState.awayTeam;
        int overs = GameState.totalOvers;
        Game.go(Game.RSK, 1000);
        CricketCanvas.selectedIndex = 4;
        Game.go(Game.FIRE, 1201);
        Game.go(Game.LSK, 1001); // "Saving..." then the main menu

        GameState.homeTeam = "X";
        GameState.awayTeam = "Y";
        GameState.runs = GameState.wickets = GameState.totalOvers = 0;
        CricketCanvas.screenId = 1002;
        CricketCanvas.selectedIndex = 1;
        Game.go(Game.FIRE, 1003);
        Game.press(Game.DOWN);
        assertEquals("Continue offered", 2, CricketCanvas.selectedIndex);
        Game.press(Game.FIRE);
        Game.screen(5);
        assertEquals(home, GameState.homeTeam);
        assertEquals(away, GameState.awayTeam);
        assertEquals(37, GameState.runs);
        assertEquals(2, GameState.wickets);
        assertEquals(overs, GameState.totalOvers);
    }

    @Test
    public void continueIsOfferedOnlyWithASavedMatch() throws Exception {
        Game.menu(1);
        CricketCanvas.gameStage = 2;
        CricketCanvas.deleteSaveGame();
        CricketCanvas.screenId = 1002;
        Game.go(Game.FIRE, 1003);
        Game.press(Game.DOWN);
        assertEquals(1, CricketCanvas.selectedIndex);
        Game.go(Game.RSK, 1002);
    }

    @Test
    public void aDeliveryIsBowledAndCounted() throws Exception {
        quickPlay();
        int before = score();
        long end = System.currentTimeMillis() + Game.TIMEOUT;
        int n = 0;
        // fire runs up, bowls and dismisses result pages; '8' plays a straight drive
        while (score() == before || CricketCanvas.screenId != 5) {
            assertTrue("no delivery completed, screen " + CricketCanvas.screenId, System.currentTimeMillis() < end);
            Game.press(++n % 2 == 0 ? '8' : Game.FIRE);
            Thread.sleep(70);
        }
    }

    @Test
    public void pauseOptionsShowTheScorecardsAndResume() throws Exception {
        quickPlay();
        Game.go(Game.RSK, 1000);
        Game.press(Game.DOWN);
        Game.go(Game.FIRE, 1013); // item 2, Options
        CricketCanvas.selectedIndex = 4;
        Game.go(Game.FIRE, 1912);
        Game.go(Game.FIRE, 1913);
        for (int i = 0; i < 3 && CricketCanvas.screenId != 1013; i++) {
            Game.press(Game.FIRE); // the live cards 1914 and 1915 come in the second innings only
            Game.frames(1);
        }
        Game.screen(1013);
        Game.go(Game.RSK, 1000);
        CricketCanvas.selectedIndex = 1;
        Game.go(Game.FIRE, 5);
    }

    @Test
    public void twoPlayersNewMatchGoesThroughTossAndBowlerToPlay() throws Exception {
        Game.menu(1);
        CricketCanvas.screenId = 1002;
        Game.go(Game.DOWN, 1002);
        Game.go(Game.FIRE, 1004);
        Game.go(Game.FIRE, 1219);
        Game.go('5', 1221);
        Game.go(Game.FIRE, 1223);
        Game.go(Game.FIRE, 2002);
        Game.go(Game.FIRE, 2004);
        Game.go(Game.FIRE, 1008);
        Game.screen(5);
    }

    /** Balls bowled, runs and wickets folded into one number that any delivery changes. */
    private static int score() {
        return (GameState.overs * 6 + GameState.balls) * 100000 + GameState.runs * 100 + GameState.wickets;
    }

    /** From the Play menu (1002): Quick Play, New Match, match details, key 5, loading, play. */
    private static void quickPlay() throws Exception {
        Game.menu(1);
        CricketCanvas.screenId = 1002;
        Game.go(Game.FIRE, 1003);
        Game.go(Game.FIRE, 1216);
        Game.frames(2);
        Game.press('5');
        Game.screen(1008);
        Game.screen(5);
    }
}
