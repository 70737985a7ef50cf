import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public final class SoundPlayer
{
	private Player bgm[];
	private int bgmIndex = 0;
	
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
			bgm    = new Player[sndFileList.length];
			InputStream inp = null;
			// Bound must match sndFileList: entries 0-1 are MIDI, the rest AMR; only index 0 loops
			// forever, others play once.
			for(int i=0; i<=10; i++)
			{
				inp = getClass().getResourceAsStream(sndFileList[i]);
				if(i<2) bgm[i] =Manager.createPlayer(inp, "audio/midi");
				else   bgm[i] =Manager.createPlayer(inp, "audio/amr");
				bgm[i].realize();
				bgm[i].prefetch();
				if(i==0)
					bgm[i].setLoopCount(-1); 
				else 
					bgm[i].setLoopCount(1); 				
			}
			inp.close();
		}
		catch(Exception e)
		{
			System.out.println("Execption in SoundPlayer "+e);
		}
	}
	public final void stop2()
	{
		try
		{
			// 400 is Player.STARTED, so only a running player is stopped.
			if (bgm[bgmIndex].getState() == 400 )
				bgm[bgmIndex].stop();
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
			stop2();
	}
	/**
	 * Silent unless soundEnabled is 1; the previously started player is stopped first, so only one
	 * sound plays at a time, and the new one starts from the beginning of its media.
	 */
	public final void play(int bgid)
	{
		try
		{
			if(midlet.soundEnabled==1)
			{
				stop2();
				bgm[bgid].setMediaTime(0);
				bgm[bgid].start();
				bgmIndex = bgid;
			}
		}
		catch(Exception e){
			System.out.println(">**>:"+e);
		}
	}
}
