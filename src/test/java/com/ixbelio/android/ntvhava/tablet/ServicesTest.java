/*
 * Checks the app's links to push notifications, adverts, analytics and crash reporting by what
 * they leave behind. That means intents started from the app or a screen, the tags sent through
 * OneSignal, log lines under fixed tags, and the JavaScript interface on the home web view. The
 * logged helper scans Robolectric's recorded log for a tag and a substring.
 */
package com.ixbelio.android.ntvhava.tablet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.ixbelio.android.ntvhava.tablet.utils.PrefCity;
import com.ixbelio.android.ntvhava.tablet.utils.Utils;
import com.onesignal.OneSignal;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Push, adverts, analytics and crash reporting. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest extends AppTest {

	/**
	 * True when any line logged under the tag contains the part. Order and count are not checked.
	 */
	private static boolean logged(String tag, String part) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			if (item.msg.contains(part))
				return true;
		return false;
	}

	@Test
	public void openedPushShowsNewsAtOnceInFrontElseAtTheNextHomeStart() {
		// With true, the news screen starts at once from the application context. An activity
		// started outside an activity needs FLAG_ACTIVITY_NEW_TASK.
		OneSignal.openNotification(true);
		Intent news = shadowOf(app).getNextStartedActivity();
		assertEquals(NewsActivity.class.getName(), news.getComponent().getClassName());
		assertTrue((news.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		// With false nothing starts. The next home screen opens news itself and clears
		// pushAvailable.
		OneSignal.openNotification(false);
		assertNull(shadowOf(app).getNextStartedActivity());
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(NewsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertFalse(app.pushAvailable);
	}

	@Test
	public void homeSendsATagPerBigCityItHolds() throws Exception {
		// With only Ankara stored, each of the three big cities gets a true or false tag, and
		// isGenel is sent as true.
		Utils.setCities(app, Arrays.asList(new PrefCity(6, "Ankara", "Türkiye", true, 0, 0)));
		Robolectric.buildActivity(MainActivity.class).setup();
		JSONObject tags = OneSignal.getSentTags();
		assertTrue(tags.getBoolean("isAnkaraActive"));
		assertFalse(tags.getBoolean("isIstanbulActive"));
		assertFalse(tags.getBoolean("isIzmirActive"));
		assertTrue(tags.getBoolean("isGenel"));
	}

	@Test
	public void advertImageOpensItsLinkAndInterstitialsGoToTheAdService() throws Exception {
		final YasamActivity yasam = Robolectric.buildActivity(YasamActivity.class).setup().get();
		// The footer starts on a bundled image that is replaced once the advert loads. The click
		// is made only after that.
		waitUntil(() -> shadowOf(((ImageView) yasam.findViewById(R.id.footerAd)).getDrawable())
				.getCreatedFromResId() != R.drawable.klimaplus_ipad);
		yasam.findViewById(R.id.footerAd).performClick();
		assertEquals("http://www.advertiser.example/tablet", shadowOf(yasam).getNextStartedActivity().getDataString());
		// The lifestyle screen also requests an interstitial under its own ad unit path.
		assertTrue(logged("Ads", "loadAd /37011203/Ntv_AndroidAPP/Ntv-Hava/Yasam/INS"));

		OnBeslikActivity onbeslik = Robolectric.buildActivity(OnBeslikActivity.class).setup().get();
		onbeslik.findViewById(R.id.advert_header).performClick();
		// The header advert on the fifteen-day screen opens a different link from the lifestyle
		// footer.
		assertEquals("http://www.advertiser.example/phone", shadowOf(onbeslik).getNextStartedActivity().getDataString());
	}

	@Test
	public void controlBannerHidesTheWebAdvertOnlyForEmptySizes() throws Exception {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		View container = home.findViewById(R.id.full_ad_container);
		container.setVisibility(View.VISIBLE);
		// ControlBanner is registered on the web view as a JavaScript interface and is called here
		// through reflection. A 728*90 size keeps the container shown, while 1*1 hides it and the
		// close button.
		Object banner = shadowOf((WebView) home.findViewById(R.id.webView)).getJavascriptInterface("ControlBanner");
		Method dimension = banner.getClass().getMethod("BannerDimension", String.class, String.class);
		dimension.invoke(banner, "728*90", "http://media.weather.example/banner.png");
		assertEquals(View.VISIBLE, container.getVisibility());
		dimension.invoke(banner, "1*1", "http://media.weather.example/banner.png");
		assertEquals(View.GONE, container.getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.close_ad).getVisibility());
	}

	@Test
	public void screensReportTheirNamesAndCrashReportingStartsWithTheApp() {
		// Crash reporting starts with the application, before any screen opens. Each screen logs
		// its analytics name once it is set up.
		assertTrue(logged("Fabric", "Fabric started: Crashlytics"));
		Robolectric.buildActivity(MainActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logged("GoogleAnalytics", "screen=Tablet Anasayfa"));
		Robolectric.buildActivity(HakkindaActivity.class).setup();
		assertTrue(logged("GoogleAnalytics", "screen=Tablet About"));
	}
}
