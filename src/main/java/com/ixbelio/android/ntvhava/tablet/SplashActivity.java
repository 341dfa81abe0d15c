package com.ixbelio.android.ntvhava.tablet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixbelio.android.ntvhava.tablet.utils.UpdateDataTask;

/**
 * The launcher screen: loads every data set behind a progress dialog, then opens MainActivity.
 * The manifest gives it noHistory, so leaving the home screen leaves the app.
 */
public class SplashActivity extends Activity {
	/**
	 * True between onResume and onPause; UpdateDataTask shows its failure dialog only then.
	 */
	public boolean isActive;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		new UpdateDataTask(this, new Intent(this, MainActivity.class), true).execute();
	}

	@Override
	protected void onResume() {
		super.onResume();
		isActive = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		isActive = false;
	}
}
