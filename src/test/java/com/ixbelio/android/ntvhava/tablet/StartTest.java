/*
 * Checks start-up against the replacement weather server: the splash screen loads the data and
 * starts the home screen, a failed load shows a dialog whose positive button retries, and a home
 * screen opened without that load finishes itself.
 */
package com.ixbelio.android.ntvhava.tablet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The launcher screen loads every data set, then opens the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

	@Test
	public void splashLoadsAllDataThenOpensHome() throws Exception {
		final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// The home-screen intent is started only after the load, so the test polls for it instead
		// of reading it right after setup.
		waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);

		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(3, app.getHavalar().size());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		assertEquals("İstanbul", ((TextView) shownPage(main.findViewById(R.id.top_pager)).findViewById(R.id.today_city_txt)).getText().toString());
	}

	@Test
	public void failedLoadOffersRetry() throws Exception {
		// Stopping the server also clears the JVM's proxy properties, so the app's requests miss
		// the stub data and the load is expected to fail.
		server.stop();
		final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("İnternet bağlantısı sağlanamıyor!", shadowOf(alert).getTitle().toString());

		// A fresh server takes a new free port and sets the proxy properties again, so the retry
		// can load.
		server = weatherservice.ReplacementServer.startAsProxy(new java.io.File("stubs/data"));
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
		assertTrue(app.getHavalar() != null);
	}

	@Test
	public void homeWithoutDataClosesItself() {
		server.stop();
		assertTrue(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());
	}
}
