import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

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
        GameState.inningsNumber = 2; // the second innings, the computer chasing the player's total
        GameState.target = 60;
        GameState.cpuBatting = 1;
        String home = GameState.homeTeam, away = GameState.awayTeam;
        int overs = GameState.totalOvers;
        Game.go(Game.RSK, 1000);
        CricketCanvas.selectedIndex = 4;
        Game.go(Game.FIRE, 1201);
        Game.go(Game.LSK, 1001); // "Saving..." then the main menu

        GameState.homeTeam = "X";
        GameState.awayTeam = "Y";
        GameState.runs = GameState.wickets = GameState.totalOvers = GameState.cpuBatting = 0; // cpuBatting as a fresh launch leaves it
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
        assertEquals("the computer bats on", 1, GameState.cpuBatting);
    }

    @Test
    public void continueIsOfferedOnlyWithASavedMatch() throws Exception {
        Game.menu(1);
        CricketCanvas.gameMode = 2;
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
    public void rainAtAnOversEndAdjournsPlayThenTheSameMatchGoesOn() throws Exception {
        quickPlay();
        GameState.balls = 5; // the over's last ball is next
        Random dice = CricketCanvas.random;
        CricketCanvas.random = new Random() { // rain's chance, drawn as the next ball is readied, comes up
            public int nextInt() {
                return Arrays.toString(new Throwable().getStackTrace()).contains("setupDelivery") ? 0 : super.nextInt();
            }
        };
        long end = System.currentTimeMillis() + Game.TIMEOUT;
        int n = 0;
        try {
            for (int s; (s = CricketCanvas.screenId) != 608; Thread.sleep(70)) {
                assertTrue("no rain, screen " + s, System.currentTimeMillis() < end);
                key(s, ++n % 2 == 0 ? '8' : Game.FIRE);
            }
        } finally {
            CricketCanvas.random = dice;
        }
        assertEquals(1, GameState.overs);
        int[] stood = match();
        Game.screen(10); // the break ends by itself, then the over's end shows
        assertArrayEquals(stood, match());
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
        CricketCanvas.screenId = 1007; // the options screen: Difficulty, right twice to Hard
        CricketCanvas.selectedIndex = 2;
        Game.press(-4);
        Game.press(-4);
        Game.go(Game.FIRE, 1217);
        CricketCanvas.screenId = 1002;
        Game.go(Game.DOWN, 1002);
        Game.go(Game.FIRE, 1004);
        Game.go(Game.FIRE, 1219);
        assertEquals("Hard", new String(CricketCanvas.gameStrings[11][GameState.difficulty + 1])); // as drawMatchDetails reads it
        Game.go('5', 1221);
        Game.go(Game.FIRE, 1223);
        Game.go(Game.FIRE, 2002);
        Game.go(Game.FIRE, 2004);
        Game.go(Game.FIRE, 1008);
        Game.screen(5);
    }

    @Test
    public void twoPlayersPlayAFiveOverMatchToItsResult() throws Exception {
        Game.menu(1);
        CricketCanvas.screenId = 1002; // the Play menu (the quiz that opens it is QuizTest's)
        Game.go(Game.DOWN, 1002);
        Game.go(Game.FIRE, 1004);
        Game.go(Game.DOWN, 1004);
        Game.go(Game.FIRE, 1213); // 2 Players, item 2 Teams; the options screen keeps 5 overs
        List<Integer> fire = Arrays.asList(5, 7, 10, 13, 14, 55, 1007, 1213, 1218, 1221, 1223, 1912, 1913, 1914, 1915, 2002, 2003, 2004, 2107, 2111);
        Set<Integer> seen = new HashSet<Integer>();
        int[] overEnds = new int[4]; // by GameState.inningsNumber
        int chaseOverEnd = 0; // score() at the second innings' last end-of-over screen
        int extras1 = 0, shots = 0, last = 0;
        long end = System.currentTimeMillis() + 6 * 60000;
        for (int s; (s = CricketCanvas.screenId) < 2101 || s > 2103; Game.frames(1)) {
            assertTrue("match unfinished on screen " + s + ", seen " + seen, System.currentTimeMillis() < end);
            assertTrue("overs " + GameState.overs, GameState.overs <= 5);
            int extras = GameState.extras; // read before the innings number, which the innings change sets first
            if (GameState.inningsNumber == 1) {
                extras1 = extras; // the innings change clears the first innings' extras
            }
            if (s != last) {
                overEnds[GameState.inningsNumber] += s == 10 ? 1 : 0;
                chaseOverEnd = s == 10 && GameState.inningsNumber == 2 ? score() : chaseOverEnd;
                last = s;
                seen.add(s);
                if (s == 5 || s == 1213) {
                    Game.frames(2); // look before pressing: 5 turns into the end of over 10 on its first frame
                    continue;
                }
            }
            if (s == 1217) {
                key(s, Game.LSK); // fire marks a player; the left soft key takes the first eleven
            } else if (s == 6 && !GameState.aimLocked) {
                key(s, '5'); // aim, and pitch it where the target first shows
                key(s, '5');
            } else if (s == 8 && (!CricketCanvas.firstInnings || GameState.overs == 0) && !GameState.shotChosen
                    && GameState.ballInPlay && GameState.deliveryStage < 2 && GameState.ballY >= 212) {
                key(s, "346789".charAt(shots++ % 6)); // a shot as the ball arrives; the first innings leaves all after over 1
            } else if (s == 1225) {
                key(s, '5');
            } else if (fire.contains(s)) {
                key(s, Game.FIRE);
            }
        }
        assertTrue("innings change and match summary, seen " + seen, seen.containsAll(Arrays.asList(601, 1225, 602, 607)));
        assertEquals(5, GameState.totalOvers);
        assertFalse("second innings", CricketCanvas.firstInnings);
        int first = GameState.target - 1, second = GameState.runs, overs1 = GameState.firstInningsOvers;
        assertEquals("first innings runs", first, sum(GameState.battingStats, 0) + extras1);
        assertEquals("second innings runs", second, sum(GameState.battingStatsLive, 0) + GameState.extras);
        assertEquals("first innings wickets", GameState.firstInningsWickets, outs(GameState.outStatus));
        assertEquals("second innings wickets", GameState.wickets, outs(GameState.outStatusLive));
        assertTrue("first innings 5 overs or all out", overs1 == 5 && GameState.firstInningsBalls == 0 || GameState.firstInningsWickets == 10);
        assertTrue("second innings over", GameState.overs == 5 || GameState.wickets == 10 || second > first);
        assertEquals("overs bowled, first innings", overs1, sum(GameState.bowlingStats, 0));
        assertEquals("overs bowled, second innings", GameState.overs, sum(GameState.bowlingStatsLive, 0));
        assertEquals("end-of-over screens, first innings", overs1 - (GameState.firstInningsBalls == 0 && overs1 > 0 ? 1 : 0), overEnds[1]);
        // a wide or no-ball after the last over's end screen may finish the chase with no legal ball bowled
        boolean playedOn = chaseOverEnd / 100000 == GameState.overs * 6 && chaseOverEnd != score();
        assertEquals("end-of-over screens, second innings", GameState.overs - (GameState.balls == 0 && GameState.overs > 0 && !playedOn ? 1 : 0), overEnds[2]);
        String winner = second > first ? GameState.awayTeam : second < first ? GameState.homeTeam : "";
        assertEquals("winner", winner, GameState.winnerName);
        assertEquals("result screen", winner.isEmpty() ? 2102 : 2101, CricketCanvas.screenId);
        assertTrue("man of the match " + GameState.manOfMatchName, Arrays.asList(GameState.homeNames).contains(GameState.manOfMatchName)
                || Arrays.asList(GameState.awayNames).contains(GameState.manOfMatchName));
        assertTrue("shots played", shots > 0);
        assertNotEquals("two sides", GameState.homeTeam, GameState.awayTeam);
        System.out.println(GameState.homeTeam + " " + first + "/" + GameState.firstInningsWickets + ", " + GameState.awayTeam + " " + second + "/"
                + GameState.wickets + " (" + GameState.overs + "." + GameState.balls + "): " + GameState.winnerName + " won, man of the match "
                + GameState.manOfMatchName + ", " + shots + " shots, screens " + seen);
    }

    /** Presses a key on the event thread, between two paints as a phone delivers keys, if the screen is still `screen`. */
    private static void key(int screen, int key) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        Game.cricket.display.callSerially(() -> {
            if (CricketCanvas.screenId == screen) {
                Game.press(key);
            }
            done.countDown();
        });
        assertTrue("key " + key + " delivered", done.await(Game.TIMEOUT, TimeUnit.MILLISECONDS));
    }

    private static int sum(int[][] figures, int column) {
        int n = 0;
        for (int[] f : figures) {
            n += f[column];
        }
        return n;
    }

    private static int outs(byte[] status) {
        int n = 0;
        for (byte b : status) {
            n += b == 2 ? 1 : 0;
        }
        return n;
    }

    private static int[] match() {
        return new int[] {GameState.runs, GameState.wickets, GameState.overs, GameState.balls, GameState.inningsNumber, GameState.striker,
            GameState.batsmanOne, GameState.batsmanTwo, GameState.currentBowler};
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
