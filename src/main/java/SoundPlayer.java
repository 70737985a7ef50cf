import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public final class SoundPlayer
{
	private Player players[];
	private int currentIndex = 0;
	
	public String[] sndFileList=
	{
		"/title.mid","/out.mid","/howzatt.amr","/crowd.amr","/Bat_Strike_2.amr","/Bat_Strike_Six.amr","/Shot_n_applause.amr","/no_ball.amr","/wide.amr","/out.amr","/start.amr"
	};
	private Cricket midlet;
	public SoundPlayer(Cricket midlet)
	{
		// One failing file aborts the loop, so later players stay null; play() on those throws and
		// is caught.
		try
		{
			this.midlet = midlet;
			players    = new Player[sndFileList.length];
			InputStream inp = null;
			// Entries 0-1 are MIDI, the rest AMR; only index 0 loops forever, others play once.
			for(int i=0; i<sndFileList.length; i++)
			{
				inp = getClass().getResourceAsStream(sndFileList[i]);
				if(i<2) players[i] =Manager.createPlayer(inp, "audio/midi");
				else   players[i] =Manager.createPlayer(inp, "audio/amr");
				players[i].realize();
				players[i].prefetch();
				if(i==0)
					players[i].setLoopCount(-1); 
				else 
					players[i].setLoopCount(1); 				
			}
			inp.close();
		}
		catch(Exception e)
		{
			System.out.println("Execption in SoundPlayer "+e);
		}
	}
	public final void stop()
	{
		try
		{
			// Only a running player is stopped.
			if (players[currentIndex].getState() == Player.STARTED )
				players[currentIndex].stop();
		}
		catch(Exception e) {}
	}
	/**
	 * Called every frame while loading: once sound has been switched off, the running player is
	 * stopped.
	 */
	public final void update()
	{
		if(midlet.soundEnabled!=1)
			stop();
	}
	/**
	 * Silent unless soundEnabled is 1; the previously started player is stopped first, so only one
	 * sound plays at a time, and the new one starts from the beginning of its media.
	 */
	public final void play(int soundIndex)
	{
		try
		{
			if(midlet.soundEnabled==1)
			{
				stop();
				players[soundIndex].setMediaTime(0);
				players[soundIndex].start();
				currentIndex = soundIndex;
			}
		}
		catch(Exception e){
			System.out.println(">**>:"+e);
		}
	}
}
