/*
 * Entry MIDlet: builds the display, the menu canvas and the quiz canvas once, shows the menu on
 * start, and on quit clears CricketCanvas.active and the menu's game thread before destruction.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Cricket extends MIDlet
{
	public Display display;
	public CricketCanvas menuScreen;
	public QuizCanvas quizScreen;
	public int soundEnabled = 1;
	public Cricket()
	{
		display = Display.getDisplay(this);
		menuScreen = new CricketCanvas(this);
		quizScreen = new QuizCanvas(this);
	}
	public void startApp()
	{
		display.setCurrent(menuScreen);
	}
	public void pauseApp(){}
	public void destroyApp(boolean unconditional)
	{
		CricketCanvas.active = false;
	}
	public final void quit()
	{
		CricketCanvas.active = false;
		menuScreen.gameThread = null;
		destroyApp(true);
		notifyDestroyed();
	}
}
