/*
 * Shows the splash layout, then a background thread waits briefly, opens MainActivity and finishes
 * this screen.
 */
package com.valdavio.kannanvarumneram;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SplashActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.splash);

		Thread logoTimer = new Thread() {

			@Override
			public void run() {

				try {

					int logoTimer = 0;

					// Each pass sleeps 100 ms but adds 300, so it runs 17 times (0 up to 5100) and
					// waits about 1.7 seconds.
					while (logoTimer < 5000) {

						sleep(100);

						logoTimer = logoTimer + 300;

					}

					SplashActivity.this.startActivity(new Intent(SplashActivity.this,

					MainActivity.class));

				}

				catch (InterruptedException e) {

					e.printStackTrace();

				} finally {

					// Runs even after an interrupt, so the splash always closes.
					SplashActivity.this.finish();

				}

			};

		};

		logoTimer.start();

	}

	protected Intent Intent(SplashActivity mainActivity,

	Class<SplashActivity> class1) {

		return null;

	}



}
