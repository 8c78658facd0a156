/*
 * Countdown timer that, on each tick, checks whether the shared media player has passed the
 * display's endTime while playback is not paused. When it has, the timer either replays the
 * current ayah or calls refreshAll, depending on QuranDisplay.repeatRemaining. onFinish does
 * nothing, so the checks stop when the countdown runs out.
 */
package com.lanrera.util;

import android.os.CountDownTimer;
import android.util.Log;

import com.lanrera.activities.QuranDisplay;

public class TickTimer extends CountDownTimer{
	
		final ReadingTimer owner;

	public TickTimer(ReadingTimer so, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		owner=so;
	}

	      @Override
	      public void onFinish() {}

	      @Override
	      public void onTick(long millisUntilFinished) {
	    	  if(QuranDisplay.mediaPlayer.getCurrentPosition()>=owner.display.endTime && !QuranDisplay.playbackPaused)
		        {
		     // A value of 0 or 12 only refreshes, and 11 replays the ayah each time without
		     // counting down. A value above 1 is decremented before a replay, while 1 resets to
		     // repeatCount and refreshes; starting from 3, the ayah therefore replays twice before
		     // refreshAll is called.
		     if(QuranDisplay.repeatRemaining==0 || QuranDisplay.repeatRemaining==12)
		     {owner.display.refreshAll();}
		     else if(QuranDisplay.repeatRemaining==11)
		     {  
		     	QuranDisplay.mediaPlayer.stop();
		     	owner.display.playCurrentAyah();
		     }
		else if(QuranDisplay.repeatRemaining!=12)
		{

		             if(QuranDisplay.repeatRemaining>1)
		             {
		                QuranDisplay.repeatRemaining=QuranDisplay.repeatRemaining-1;
		                QuranDisplay.mediaPlayer.stop();
		                owner.display.playCurrentAyah();
		             }
		             else
		             {
		                  QuranDisplay.repeatRemaining=QuranDisplay.repeatCount;
		                  Log.v("Timer", "" + QuranDisplay.repeatRemaining);
		                  owner.display.refreshAll();
		             }
		        }
		        }
	      }
}
