/*
 * Splash screen that shows its layout and starts a SplashDelayThread. A touch skips the wait: it
 * finishes the splash, interrupts that thread and opens MainActivity. Any pause also finishes the
 * splash, so it is never returned to.
 */
package com.lanrera.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.prosmartapps.quran.easy.translation.R;

public class Splash extends android.support.v7.app.AppCompatActivity {
	public static Thread delayThread;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.splash);
		delayThread = new SplashDelayThread(this); 
		delayThread.start();	
	}
	@Override
	protected void onPause() {
		super.onPause();
		finish();
	}

	 @Override
	 public boolean onTouchEvent(MotionEvent event)
	 {
	  // the rest of the touch (its up and move events) reaches a finishing splash
	  if (isFinishing())
		  return super.onTouchEvent(event);
	  // Finishing first makes isFinishing true, so the later events of the same touch skip this
	  // block and MainActivity is started once.
	  finish();
	  try{
		  delayThread.interrupt();
	  }catch(Exception ex)
	  {}
	  startActivity(new Intent(Splash.this,MainActivity.class));
	
	  return super.onTouchEvent(event);
	 }
}
