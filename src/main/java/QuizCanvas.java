/*
 * Runs a ten-question multiple-choice quiz. The constructor shuffles twenty question positions,
 * loads a record from a resource file and wraps its text, and showNotify starts a thread that
 * advances frame and repaints about every 20 ms. paintScreen draws one of three states (0
 * choosing, 1 right answer, 2 wrong answer); each answer state shows a 20-frame flash and then a
 * result page. keyPressed moves the cursor, judges the answer against rightOption, loads the next
 * question, and hands back to the menu canvas with CricketCanvas.screenId 1002 after ten right
 * answers or 1001 from the wrong-answer page. The question data, shuffle order and position are
 * static, so they carry over to later instances.
 */
import java.io.DataInputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class QuizCanvas extends Canvas implements Runnable
{	
	public  Cricket 			midlet;              /// to control midlet
	/**
	 * Layout comes from these fixed values, not the canvas size: optionsTop = 320 - 121 = 199 and
	 * optionX = 240/2 - 60 = 60.
	 */
	public  int 			    width        = 240;  /// width of the Canvas
	public  int 			    height       = 320;  /// height of the Canvas
	public  Thread 		        thread;              /// thread
	public  boolean 		    running; 		     /// Thead Controll 

	public Image				background;
	/**
	 * Static, so the two lights are loaded on first construction only and reused by later
	 * instances.
	 */
	public static   Image      greenLight;
	public static  Image       redLight;	
	public Image				redBar;
	public Image				greenBar;
	public Image				selectButton;
	/**
	 * Set on every paint by the soft-key helpers; keyPressed ignores select while leftLabel is
	 * empty and the right soft key while rightLabel is empty, so the labels drawn decide which
	 * keys work.
	 */
	public String rightLabel = "", leftLabel = "";
	public Font font;
	public String noDataText = "No Data ";
	/**
	 * Wrapped question lines; room for five at first, grown five at a time by growArray.
	 */
	public String[] lines = new String[5];
	public int lineStep = 13;
	public int         lineGap = 3;
	public int         extraGap;
	public int         textX;
	public int         lineHeight;
	public int         lineCount;
	public int         bottomLimit;
	public int         frame;
	/**
	 * 0 while choosing an option, 1 after a right answer, 2 after a wrong one.
	 */
	public int         state;
	/**
	 * Highlighted option, 0 to 3, compared with rightOption on select.
	 */
	public int         cursor;
	public int         firstLine;
	public int			optionsTop;
	public int optionX;
	/**
	 * Counts questions reached this round; NEXT after the tenth right answer returns to the menu.
	 */
	public int questionNum = 1;

	public static Random rand;
	public static int[] quePos = new int[20];
	public static int bankNumber = 0;
	/**
	 * Position in quePos of the current question (wraps 0-19).
	 */
	public static int queIndex = 0;
	/**
	 * for right answer 
	 */
	public static int rightOption;
	/**
	 * Fields of the current question record (see nextQuestion).
	 */
	public String[] questionRecord;
	/**
	 * holds question text.
	 */
	public static String que;
	/**
	 * holds options
	 */
	public static String[] options = new String[4];
	public QuizCanvas(Cricket midlet)
	{
		font        = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		lineCount   = 0;
		textX       = 40;
		lineStep    = 13;
		extraGap    = 0;
		bottomLimit = 20;
		frame       = 0;
		state       = 0;
		cursor      = 0;
		optionsTop  = height - 121;
		optionX     = width/2 - 60;
		
		this.midlet = midlet;
		setFullScreenMode(true);
		try
		{
			// rand must exist before shuffleQue, which draws from it.
			rand = new Random();
			// With queIndex starting at 0, nextQuestion first moves it to 1, so the first question
			// shown is quePos[1].
			shuffleQue(20);
			nextQuestion();
			questionRecord 		= loadMessage(quePos[queIndex], bankNumber);
			// A failed load ends the try block, leaving this and later images null; paintScreen
			// fills black for a missing background and skips other missing images.
			if(this.background == null)
			{
				background    = Image.createImage("/ingame.png");
			}
			if(greenLight == null)
			{
				greenLight 	  = Image.createImage("/green_light.png");
			}
			if(redLight == null)
			{
				redLight      = Image.createImage("/red_light.png");
			}
			redBar        = Image.createImage("/red_bar.png");
			greenBar      = Image.createImage("/green_bar.png");
			selectButton  = Image.createImage("/select_button.png");
		}
		catch(Exception e)
		{
			System.out.println("error in constructor");
		}
	}
	
	public final void run()
	{
		Thread currentThread = Thread.currentThread();
		// Loops only while thread still names this thread; hideNotify clears it and calls notify,
		// ending the loop.
		while (currentThread == thread)
		{
			if (running)
			{
				// Capped at 39, the last frame the views draw; the result page stays from frame 20.
				if(frame < 39) frame++;
				
				try{  synchronized (this)
					{
						wait(20);
					}
				}
				catch (Exception exception){}
				
				repaint();
				continue;
			}
			
			try{
				// Paused: waits until a notify wakes it to re-check thread.
				synchronized (this){ wait();}
			}
			catch (Exception exception) {}
		}
	}
	

	public final void paint(Graphics g)
	{
		paintScreen(g);
		
	}
	
	private void drawLeftSoftKey(Graphics g, String msg)
	{
		leftLabel = msg;
		if(!leftLabel.equals(""))
		{
			g.setColor(0);
			g.drawRect(1, height - 12, 66, 12);
			g.setColor(31,159,196);
			g.fillRect(2, height - 12, 65, 11);
		}
		CricketCanvas.drawWhiteText(msg, 5, height - 10, g);
	}
	
	private void drawRightSoftKey(Graphics g, String msg)
	{
		rightLabel = msg;
		if(!rightLabel.equals(""))
		{
			g.setColor(0);
			// Box sized from "Back" at 10 px per letter: x = 240 - 40 - 11 = 189, 43 px wide.
			g.drawRect(width - (("Back".length()*10))-11, height - 12, 43, 12);
			g.setColor(31,159,196);
			g.fillRect(width - ("Back".length()*10)-10, height - 12, 42, 11);
		}
		CricketCanvas.drawWhiteText(msg, width - ("Back".length()*10)-7, height - 10, g);
	}
	
	public final void keyPressed(int keyCode)
	{
		switch(keyCode)
		{
				// Down: in state 0 moves the cursor down, wrapping from 3 to 0; in any other state
				// resets it to 0.
				case -2:
				case '8':
				if(state == 0 && cursor < 3)
					cursor++;
				else cursor = 0;
				break;
				
				// Up mirrors down, wrapping from 0 to 3.
				case -1:
				case '2':
				if(state == 0 && cursor > 0)
					cursor--;
				else cursor = 3;
				break;
				
				// Select; the -6 case below repeats the same handling.
				case -5:
				case '5':
				// Once painted, the left label is empty during the flash and on the wrong-answer
				// page, so select then does nothing.
				if(!leftLabel.equals(""))
				{
					if(state == 0)
					{
						// E.g. cursor 2 with rightOption 2 gives state 1; any other cursor gives
						// state 2.
						if(rightOption == cursor)
							state = 1;
						else state = 2;
					}
					else if(state == 1)
					{
						state = 0;
						cursor = 0;
						if(questionNum < 10)
						{
						nextQuestion();
						questionNum++;
						}
						else
						{
							running = false;
							state = 0;
							CricketCanvas.screenId = 1002;
							midlet.display.setCurrent(midlet.menuScreen);
						}
					}
					// Restarts the frame count so an answer first shows its 20-frame flash.
					frame = 0;
				}
				break;
				
				case -6:
				if(!leftLabel.equals(""))
				{
					if(state == 0)
					{
						if(rightOption == cursor)
							state = 1;
						else state = 2;
					}
					else if(state == 1)
					{
						state = 0;
						cursor = 0;
						if(questionNum < 10)
						{
						nextQuestion();
						questionNum++;
						}
						else
						{
							running = false;
							state = 0;
							CricketCanvas.screenId = 1002;
							midlet.display.setCurrent(midlet.menuScreen);
						}
					}
					frame = 0;
				}
				break;
				
				// Acts only on the wrong-answer page, where the right label reads MENU.
				case -7:
				if(!rightLabel.equals(""))
				{
					frame = 0;
					cursor = 0;
					if(state == 2)
					{
						running = false;
						state = 0;
						CricketCanvas.screenId = 1001;
						midlet.display.setCurrent(midlet.menuScreen);
					}
				}
				break;
		}
	}
	
	private void drawQuestion(Graphics g, int top)
	{
		try
		{
		// Text starts 6 px below top; with lineHeight 0, lineStep 13, lineGap 3 and extraGap 0
		// each line advances 16 px.
		int linePos = top + 2;
		linePos += 4;
		// lineCount is 0 only until some question text has been wrapped.
		if(lineCount == 0)
		{
			g.setColor(0,0,0);
			CricketCanvas.drawSmallText(noDataText, width/2, linePos + (lineGap>>1), g,0);
		}
		else
		{
			g.setColor(-1  );
			for(int i = firstLine; i < lineCount; i++)
			{
				// Stops before height - bottomLimit (300); from top 60 lines land at 66, 82, ...
				// 290, so at most 15 show.
				if(linePos + lineHeight >= height - bottomLimit) break;
				CricketCanvas.drawSmallText(lines[i], textX, linePos, g,0x14);
				linePos += lineHeight;
				linePos +=lineStep;
				linePos += lineGap+extraGap;
			}
		}
		g.setColor(0,0,0);
		}catch(Exception e){}
	}
	
	/**
	 * Splits str into lines no wider than maxWidth: breaks at the last space before the limit,
	 * splits a word that fills a line mid-word, and breaks on CR or LF.
	 */
	private void wrapText(String str)
	{
		int maxWidth = width - font.stringWidth("M") - 70;
		firstLine = 0;
		lineCount = 0;
    	lines[lineCount] = "";
		int wordPos = 0;
		int linePixels = 0;
		int wordPixels = 0;
		boolean spaceSeen = false;
		// The trailing space makes the loop flush the last word into the line.
		char[] chars = (str + " ").toCharArray();
		for(int j = 0; j < chars.length; j++)
		{
			// wordPixels is the width of the word being read, linePixels the width already on the
			// line; their sum is tested against maxWidth.
			wordPixels += font.charWidth(chars[j]);
			if(chars[j] == '\r' || chars[j] == '\n')
			{
				lines[lineCount] += new String(chars, wordPos, j - wordPos);
				lineCount++;
				growArray(lineCount);
				lines[lineCount] = "";
				linePixels = 0;
				wordPos = j + 1;
				wordPixels = 0;
			}
			else if(chars[j] == ' ')
			{
				lines[lineCount] += new String(chars, wordPos, j - wordPos) + " ";
				wordPixels = 0;
				wordPos = j + 1;
				linePixels = font.stringWidth(lines[lineCount]);
				spaceSeen = true;
			}
			else if(wordPixels + linePixels > maxWidth)
			{
				// A space on this line lets the word so far move to a new line; otherwise the line
				// is filled and the word cut here.
				if(spaceSeen)
				{
					lineCount++;
					growArray(lineCount);
					lines[lineCount] = new String(chars, wordPos, j - wordPos);
					spaceSeen = false;
				}
				else
				{
					lines[lineCount] += new String(chars, wordPos, j - wordPos );
					lineCount++;
					growArray(lineCount);
					lines[lineCount] = "";
				}
				// The overflowing character starts the next piece, so only its width is counted.
				wordPixels = font.charWidth(chars[j]);
				linePixels = font.stringWidth(lines[lineCount]);
				wordPos = j;
			}
		}
		// Counts the last line, which no break closed.
		lineCount++;
		growArray(lineCount);
    	
	}
	private void growArray(int index)
	{
		// Called after each lineCount increase and before lines[lineCount] is written, so growing
		// at index == length keeps that write in bounds; index 5 grows the array to 10.
		if(index == lines.length)
		{
			String[] grown = new String[lines.length + 5];
			System.arraycopy(lines, 0, grown, 0, lines.length);
			lines = grown;
			System.gc();
		}
	}
	private void paintScreen(Graphics g)
	{
		if(state == 0)
		{
			try
			{
				if(background!=null)
				{
					g.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT);
				}
				else
				{
					g.setColor(0);
					g.fillRect(0,0,width,height);
				}
				drawQuestion(g,60);
				if(this.selectButton != null)
					g.drawImage(this.selectButton, 27, optionsTop + cursor*22 - 4, Graphics.TOP | Graphics.LEFT);
				g.setColor(-1);
				// Options are 22 px apart: y = 199, 221, 243, 265.
				for(int i=0; i<4; i++)
				{
					CricketCanvas.drawSmallText(options[i], optionX, optionsTop + i*22, g, 0x11);
				}
				drawLeftSoftKey(g,"SELECT");
				drawRightSoftKey(g,"");
			}catch(Exception e){System.out.println("error   status  0000==="+e);}
		}
		else if(state == 1)
		{
			try
			{
				// Frames 0-19 flash the bars, hidden on frames 0, 5, 10 and 15; frames 20-39 show
				// the result page.
				if(frame < 20)
				{
					if(frame % 5 != 0)
					{
						if(greenBar!=null)
						g.drawImage(greenBar, 27, optionsTop + rightOption*22 - 4, Graphics.TOP | Graphics.LEFT);
						if(greenLight!= null)
						g.drawImage(greenLight, width/2 - 24, height - 40, Graphics.TOP | Graphics.LEFT);
						
					}
					for(int i=0; i<4; i++)
					{
						g.setColor(-1);
						CricketCanvas.drawSmallText(options[i], optionX, optionsTop + i*22, g, 0x11);
					}	
					drawLeftSoftKey(g,"");
					drawRightSoftKey(g,"");
				}
				else if(frame >= 20 && frame < 40)
				{
					g.setColor(18, 67, 134);
					g.fillRect(0, 0 ,width, height);
					g.drawImage(midlet.menuScreen.whiteTextBgImage,11,60,20);
					CricketCanvas.drawSmallText("RIGHT ANSWER!",width/2 - 30,height/2 - 20,g, 20);
					drawLeftSoftKey(g,"NEXT");
					drawRightSoftKey(g,"");
				}
			}catch(Exception e){System.out.println("error   status  111==="+e);}
		}
		else if(state == 2)
		{
			try
			{
				if(frame < 20)
				{
					if(frame % 5 != 0)
					{
						// Red marks the chosen option, green the right one.
						if(redBar!=null)
							g.drawImage(redBar, 27, optionsTop + cursor*22 - 4, Graphics.TOP | Graphics.LEFT);
						if(greenBar!=null)
							g.drawImage(greenBar, 27, optionsTop + rightOption*22 - 4, Graphics.TOP | Graphics.LEFT);
						if(redLight!=null)
							g.drawImage(redLight, 122, 281, Graphics.TOP | Graphics.LEFT);
					}
					for(int i=0; i<4; i++)
					{
						g.setColor(-1);
						CricketCanvas.drawSmallText(options[i], optionX, optionsTop + i*22, g, 0x11);
					}
					
					drawLeftSoftKey(g,"");
					drawRightSoftKey(g,"");
				}
				else if(frame >= 20 && frame < 40)
				{
					g.setColor(18, 67, 134);
					g.fillRect(0, 0 ,width, height);
					g.drawImage(midlet.menuScreen.whiteTextBgImage,11,60,20);
					CricketCanvas.drawSmallText("YOU'VE GOT STUMPED!",width/2 - 40,height/2 - 20,g,0x11);
					CricketCanvas.drawSmallText("TRY AGAIN!",width/2 - 20,height/2 + 20,g,0x11);
					// With no left label, MENU is the only way off this page.
					drawLeftSoftKey(g,"");
					drawRightSoftKey(g,"MENU");
				}
			}catch(Exception e){System.out.println("error   status  222==="+e);}
		}
	}
	
    /**
     * loads the message parts.
     * @return the strings of the message at the given position
     */
    private  String[] loadMessage( int pos,int bank)
    {
    	// Returns null if reading fails, so a question is taken whole or not at all.
    	String data[] = null;
		if(bankNumber == 0) bankNumber = 1;
		DataInputStream dataInputStream = null;
        try
        {
			// The resource name is bank as a decimal string, not bankNumber.
			dataInputStream = new DataInputStream(getClass().getResourceAsStream(""+bank));
			// Layout: a short header length, the header, 3-byte index entries (field-count byte,
			// short offset), then records of UTF strings.
			int headerSize = dataInputStream.readShort();
			dataInputStream.skipBytes(headerSize);
			// E.g. headerSize 4 and pos 3 read the entry at byte 2 + 4 + 9 = 15.
			dataInputStream.skipBytes(3 * pos);
			int fieldCount = dataInputStream.readByte();
			short offset = dataInputStream.readShort();
			data  = new String[fieldCount];/**holds message content.*/

			// The offset counts from just after the entry, byte 18 in that example.
			dataInputStream.skipBytes(offset );
			for(int k = 0; k < fieldCount; k++)
			{
				data[k] = dataInputStream.readUTF();
			}
        }
		catch(Exception e)
		{
			data = null;
			System.out.println("error in read message _var");
			e.printStackTrace();
		}
		finally
		{
			try{ if(dataInputStream != null) dataInputStream.close();}catch(Exception e){}
		}
		return data;
	}

    /**
     * to shuffle questions.
     *@param max number of questions to pick from
     */
	private static void shuffleQue(int max)
    {
    	try
    	{
    		int count = 0;
    		while(count<quePos.length)
    		{
    			boolean unique=false;
    			while(!unique)
    			{
    				// Draws in 0..max-1, flipping negative remainders, until the value differs
    				// from every earlier slot; with max 20 the slots end as a permutation of 0-19.
    				quePos[count] = rand.nextInt()%max;
    				if(quePos[count]<0)quePos[count]*=-1;
    				unique = true;
    				for(int i=0 ;i<count;i++)
    				{
    					if(quePos[count] == quePos[i] )
    					{
    						unique = false;
    						break;
    					}
    				}		
    			}
    			count++;
    		}
    	}catch(Exception e){System.out.println("error in nextQue==="+e);}
    }

	/**
	 * to get the next question.
	 */
    private void nextQuestion()
    {
    	try
    	{
	    	// queIndex wraps from 19 to 0, reusing the same order.
	    	if(queIndex < quePos.length-1)
	    		queIndex++;
	    	else queIndex = 0;
			if(queIndex >= 1 && queIndex < quePos.length)
			{
				bankNumber = 1;
			}
	    	
	    	questionRecord = loadMessage(quePos[queIndex], bankNumber);
	    	
	    	// Fields used: 2 the question, 3-6 the options, 8 the right option's index as text.
	    	que      = questionRecord[2];
	    	freeMemory();
	    	wrapText(que);
	    	options[0] = questionRecord[3];
	    	options[1] = questionRecord[4];
	    	options[2] = questionRecord[5];
	    	options[3] = questionRecord[6];
			// A null or short record throws here or above; the catch logs it, and fields not yet
			// assigned keep the previous question's values.
			rightOption = Integer.parseInt(questionRecord[8]);
    	}
    	catch(Exception e)
    	{
			e.printStackTrace();
			System.out.println("process_question_var   "+e+"   var_count   ::  "+queIndex+"    msg_var    "+(questionRecord == null ? 0 : questionRecord.length));
		}
    }
    
    /**
     *to perform the garbage collection.
     */
    private static void freeMemory()
    {
    	try
    	{
    		System.gc();
    	}
    	catch(Exception e){System.out.println("error in resetArray");}
    }

	/**
	 * Clearing thread and waking it makes run() exit; showNotify starts a fresh one.
	 */
	public final void hideNotify()
	{
		running = false;
		thread  = null;
		synchronized (this){ notify();}
	}
	
	public final void showNotify()
	{
		running = true;
		thread = new Thread(this);
		thread.start();
	}
}
