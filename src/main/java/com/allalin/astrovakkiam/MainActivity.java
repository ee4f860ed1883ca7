/*
 * Splash screen: shows the main layout, waits on a background thread, then opens MainMenu and
 * finishes itself.
 */
package com.allalin.astrovakkiam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class MainActivity extends Activity {
	/**
	 * Called when the activity is first created.
	 */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		Thread timer = new Thread() {
			@Override
			public void run() {
				try {
					Intent openStartingPoint = new Intent(MainActivity.this, MainMenu.class);
					long sleepTime = 0;
					
					// Each pass sleeps 100 ms but adds only 10, so 41 passes wait about 4.1
					// seconds; on interruption finally still closes the activity without starting
					// MainMenu.
					while (sleepTime <= 400) {
						sleep(100);
						sleepTime += 10;
					}
					
					startActivity(openStartingPoint);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} finally {
					MainActivity.this.finish();
				}
			}
		};

		timer.start();

	}


}
