/*
 * Drives the home-screen widget as a launcher would: a broadcast to Widget starts
 * Widget.UpdateService, which the test runs by hand, and the Launcher shadow keeps each pushed
 * RemoteViews under the placed widget's id for getViewFor. Tests cover updates, offline refresh,
 * the refresh button, saved preferences and WidgetSettingsActivity.
 */
package com.ixbelio.android.ntvhava.tablet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixbelio.android.ntvhava.tablet.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowAlertDialog;

/** The home-screen widget and its settings. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetTest.Launcher.class)
public class WidgetTest extends AppTest {
	/** The launcher's widget host, which Robolectric leaves out for updates by provider. */
	@Implements(AppWidgetManager.class)
	public static class Launcher extends ShadowAppWidgetManager {
		/**
		 * Static, so placeWidget resets it before each test; the OR below keeps it set once any
		 * push comes from the main looper's thread.
		 */
		static boolean pushedOnMainThread;

		@Implementation
		protected void updateAppWidget(ComponentName provider, RemoteViews views) {
			pushedOnMainThread |= Looper.myLooper() == Looper.getMainLooper();
			// The by-id overload records the views for each of the provider's widget ids, where
			// getViewFor finds them.
			updateAppWidget(getAppWidgetIds(provider), views);
		}
	}

	private AppWidgetManager manager;
	private int widgetId;

	@Before
	public void placeWidget() {
		manager = AppWidgetManager.getInstance(app);
		widgetId = shadowOf(manager).createWidget(Widget.class, R.layout.widget);
		// After this, getNextStartedService returns a service started by the test's own broadcast.
		shadowOf(app).clearStartedServices();
		Launcher.pushedOnMainThread = false;
	}

	/**
	 * Sends a broadcast to the widget as the launcher does, runs the service it starts, and waits
	 * for the widget to show the city.
	 */
	private View broadcastAndRunService(String action, String city) throws Exception {
		// The component sends the broadcast straight to the Widget receiver, and the extra names
		// only the placed widget.
		app.sendBroadcast(new Intent(action).setComponent(new ComponentName(app, Widget.class))
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] { widgetId }));
		// Idling the main looper delivers the broadcast, which starts the update service.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(Widget.UpdateService.class.getName(), started.getComponent().getClassName());
		// The started intent is fed to a built service by hand; start id 1 is its first command.
		Robolectric.buildService(Widget.UpdateService.class, started).create().startCommand(0, 1);
		return shows(city);
	}

	private View shows(final String city) throws Exception {
		// The update may land after startCommand returns, so the view is polled until its city
		// text matches.
		waitUntil(() -> city.equals(text(shadowOf(manager).getViewFor(widgetId), R.id.txt_cityname)));
		return shadowOf(manager).getViewFor(widgetId);
	}

	@Test
	public void updateShowsTheWidgetCityAndFiveDaysAndSavesThem() throws Exception {
		View widget = broadcastAndRunService(AppWidgetManager.ACTION_APPWIDGET_UPDATE, "İstanbul");
		// No update may have been pushed from the main looper's thread.
		assertFalse(Launcher.pushedOnMainThread);
		assertEquals("11°C", text(widget, R.id.txt_degree_min));
		assertEquals("Parçalı Bulutlu", text(widget, R.id.txt_desc));
		assertEquals("PER", text(widget, R.id.txtgun1));
		assertEquals("PZT", text(widget, R.id.txtgun5));
		assertEquals("3°C/", text(widget, R.id.txtder_max1));
		assertEquals("11°C", text(widget, R.id.txtder_min1));
		assertEquals("11.0", Utils.getWidgetPrefDegree(app));
		assertEquals("PZT", Utils.getWidgetDay5Pref(app));
	}

	@Test
	public void offlineTheWidgetDrawsItsSavedStateAndRefreshRunsAgain() throws Exception {
		broadcastAndRunService(AppWidgetManager.ACTION_APPWIDGET_UPDATE, "İstanbul");
		Utils.setWidgetSharedPrefCity(app, "6", "Ankara", "Türkiye");
		// With no active network the service cannot fetch and must draw saved state.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		View widget = broadcastAndRunService(Widget.REFRESH, "Ankara");
		// Offline, the newly saved name Ankara shows with the saved degree 11.0 plus °C, not the
		// fetched form 11°C.
		assertEquals("11.0°C", text(widget, R.id.txt_degree_min));
		assertEquals("PER", text(widget, R.id.txtgun1));
	}

	@Test
	public void refreshButtonRunsTheUpdateAgain() throws Exception {
		View widget = broadcastAndRunService(AppWidgetManager.ACTION_APPWIDGET_UPDATE, "İstanbul");
		Utils.setWidgetSharedPrefCity(app, "6", "Ankara", "Türkiye");
		widget.findViewById(R.id.btn_refresh).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		// Start id 2 follows the first command run in broadcastAndRunService.
		Robolectric.buildService(Widget.UpdateService.class, started).create().startCommand(0, 2);
		widget = shows("Ankara");
		assertEquals("-1°C", text(widget, R.id.txt_degree_min));
	}

	@Test
	public void eachIntervalButtonSetsTheRefreshTimeAndIsShownCheckedAgain() {
		int[] buttons = { R.id.radio_1, R.id.radio_2, R.id.radio_3, R.id.radio_4 };
		int[] hours = { 1, 3, 6, 12 };
		for (int i = 0; i < buttons.length; i++) {
			WidgetSettingsActivity settings = Robolectric.buildActivity(WidgetSettingsActivity.class).setup().get();
			settings.findViewById(buttons[i]).performClick();
			Widget.loadRefreshInterval(app);
			// The interval is in milliseconds: for 12 hours, 12 × 60 × 60 × 1000 = 43,200,000,
			// which fits in an int.
			assertEquals(hours[i] * 60 * 60 * 1000, Widget.time.intValue());

			// A new instance shows that the saved choice is read back into the radio group.
			WidgetSettingsActivity again = Robolectric.buildActivity(WidgetSettingsActivity.class).setup().get();
			assertEquals(buttons[i], ((RadioGroup) again.findViewById(R.id.radio_group1)).getCheckedRadioButtonId());
		}
	}

	@Test
	public void settingsSetTheWidgetCityFromASearchResult() throws Exception {
		WidgetSettingsActivity settings = Robolectric.buildActivity(WidgetSettingsActivity.class).setup().get();
		assertEquals("İstanbul, Türkiye", text(settings.findViewById(R.id.kayitliyerler), R.id.cityname));
		((TextView) settings.findViewById(R.id.searchInput)).setText("iz");
		// A two-letter query shows the too-short notice.
		assertEquals(View.VISIBLE, settings.findViewById(R.id.tooshort).getVisibility());
		((TextView) settings.findViewById(R.id.searchInput)).setText("bur");
		final ListView results = settings.getListView();
		// The search answers after the text change, so the list is polled until the one city whose
		// name contains bur, by Turkish case rules, arrives.
		waitUntil(() -> results.getAdapter().getCount() == 1);
		results.getAdapter().getView(0, null, results).findViewById(R.id.placesettings_add_city).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs the work posted by the confirmed dialog before the preferences are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("16", Utils.getWidgetCityCodePref(app));
		assertEquals("Bursa, Türkiye", text(settings.findViewById(R.id.kayitliyerler), R.id.cityname));
		assertTrue(settings.findViewById(R.id.kayitliyerler).isShown());
	}
}
