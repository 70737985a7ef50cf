/*
 * Tests the quiz by calling keyPressed on QuizCanvas directly and polling its public state,
 * labels, cursor and frame with Game.waitFor, using the static rightOption as each question's
 * answer. The bank check calls the private loadMessage by reflection for every position in quePos.
 * A state of 0 with SELECT shows a question, 1 with NEXT the right-answer page and 2 with MENU the
 * wrong-answer page.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/** The ten-question quiz that unlocks the Play menu, and the question bank it reads. */
public class QuizTest {

    @Test
    public void tenRightAnswersOpenThePlayMenu() throws Exception {
        QuizCanvas quiz = startQuiz();
        for (int q = 1; q <= 10; q++) {
            // Questions count from 1, one per right answer; FIRE on NEXT goes on while screenId
            // stays 3000, and after the tenth the Play menu, 1002, opens.
            assertEquals(q, quiz.questionNum);
            answer(quiz, QuizCanvas.rightOption);
            Game.waitFor("RIGHT ANSWER page", () -> quiz.state == 1 && "NEXT".equals(quiz.leftLabel));
            if (q == 1) { // the page is still drawn once its frames have run out
                Game.waitFor("the page's last frame", () -> quiz.frame >= 39);
                Thread.sleep(100);
                // Paints into a 240 by 320 off-screen image and reads only the pixel at (5, 5),
                // masking off alpha.
                Image page = Image.createImage(240, 320);
                quiz.paint(page.getGraphics());
                int[] pixel = new int[1];
                page.getRGB(pixel, 0, 1, 5, 5, 1, 1);
                assertEquals("result page background", 0x124386, pixel[0] & 0xffffff);
            }
            quiz.keyPressed(Game.FIRE);
            if (q < 10) {
                assertEquals("still in the quiz", 3000, CricketCanvas.screenId);
            }
        }
        Game.screen(1002);
        Game.waitFor("menu canvas", () -> Game.canvas.isShown());
    }

    @Test
    public void aWrongAnswerGoesBackToTheMainMenu() throws Exception {
        QuizCanvas quiz = startQuiz();
        // Adding one modulo 4 always gives a different option still in 0 to 3, e.g. 3 becomes 0.
        answer(quiz, (QuizCanvas.rightOption + 1) % 4);
        Game.waitFor("STUMPED page", () -> quiz.state == 2 && "MENU".equals(quiz.rightLabel));
        quiz.keyPressed(Game.FIRE); // no NEXT after a wrong answer
        assertEquals(2, quiz.state);
        quiz.keyPressed(Game.RSK);
        Game.screen(1001);
        Game.waitFor("menu canvas", () -> Game.canvas.isShown());
    }

    /** Every record of the bank gives a question, four options and a right index the cursor can reach. */
    @Test
    public void everyBankRecordHasFourOptionsAndARightIndexInRange() throws Exception {
        Game.menu(1);
        Method load = QuizCanvas.class.getDeclaredMethod("loadMessage", int.class, int.class);
        load.setAccessible(true);
        Set<Integer> order = new HashSet<Integer>();
        for (int pos : QuizCanvas.quePos) {
            order.add(pos);
            // Each record splits into 9 fields: 2 to 6 must not be blank and field 8 is the right
            // index.
            String[] r = (String[]) load.invoke(Game.cricket.quizScreen, pos, 1);
            assertEquals("record " + pos, 9, r.length);
            for (int i = 2; i <= 6; i++) {
                assertFalse("record " + pos + " field " + i, r[i].trim().isEmpty());
            }
            int right = Integer.parseInt(r[8]);
            assertTrue("record " + pos + " right index " + right, right >= 0 && right <= 3);
        }
        // quePos must hold 20 distinct positions.
        assertEquals("the shuffle visits all 20 records once", 20, order.size());
    }

    private static QuizCanvas startQuiz() throws Exception {
        Game.menu(1);
        QuizCanvas quiz = Game.cricket.quizScreen;
        // FIRE on item 1 opens the quiz, 3000; keys go in only once its canvas is shown.
        Game.go(Game.FIRE, 3000);
        Game.waitFor("quiz canvas", () -> quiz.isShown());
        return quiz;
    }

    private static void answer(QuizCanvas quiz, int option) throws InterruptedException {
        Game.waitFor("a question", () -> quiz.state == 0 && "SELECT".equals(quiz.leftLabel));
        // Ends only if DOWN brings the cursor to the option, which is why the bank check keeps
        // every right index in 0 to 3.
        while (quiz.cursor != option) {
            quiz.keyPressed(Game.DOWN);
        }
        quiz.keyPressed(Game.FIRE);
    }
}
