/*
 * Wraps a TickTimer built from the given total time and interval, so each tick reaches the
 * QuranDisplay through display. startTimer records the start time and starts the countdown;
 * stopTimer cancels it.
 */
package com.lanrera.util;

import com.lanrera.activities.QuranDisplay;

public class ReadingTimer {

	public QuranDisplay display;
	TickTimer timer;
	long totalMillis=10000;
	long intervalMillis=10;
	public ReadingTimer(long totalTime, long interval, QuranDisplay dsp)
	{
		display = dsp;
		totalMillis= totalTime;
		intervalMillis=interval;
		timer = new TickTimer(this, totalMillis, intervalMillis);
	}
	long startTime=0;
	public void startTimer()
	{
		startTime=System.currentTimeMillis();
		timer.start(); 
	}
	public void stopTimer()
	{
		timer.cancel();
	}

}
