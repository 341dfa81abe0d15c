/*
 * Opens each secondary screen with Robolectric over the canned data and checks what its lists
 * render. It covers the fifteen-day list with flipping rows and a city header, lifestyle indices
 * paired two per row, sea temperatures or snow depths, news filtered to the user's cities with its
 * date format, and the links on the about screen. Most rows are built straight from the adapter
 * with getView, which needs no layout pass. List children are used where a click must reach a live
 * view. Some tests first replace a service body to reach a case the default data never shows.
 */
package com.ixbelio.android.ntvhava.tablet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixbelio.android.ntvhava.tablet.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The 15-day, lifestyle, sea, news and about screens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends AppTest {

	/**
	 * Builds and sets up the activity, then idles the main looper so the work posted during
	 * creation has run.
	 */
	private static <T extends Activity> T open(Class<T> screen) {
		T activity = Robolectric.buildActivity(screen).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/**
	 * Builds a fresh row for the position with no view to reuse, whichever rows the list has laid
	 * out.
	 */
	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void onBeslikRowsFlipThroughThreeFacesToggleDayAndNightAndFollowTheHeader() {
		OnBeslikActivity screen = open(OnBeslikActivity.class);
		ListView list = screen.getListView();
		// There is one row per day, fifteen in all. The first row's card flips from page0 to page1
		// to page2 and back: three faces on this screen.
		assertEquals(15, list.getAdapter().getCount());
		View first = list.getChildAt(0);
		assertEquals("17 Aralık Perşembe", text(first, R.id.onbeslik_date));
		for (int face : new int[] { R.id.page1, R.id.page2, R.id.page0 }) {
			first.findViewById(R.id.container3d).performClick();
			flipDone();
			// The row is read from the list again after each flip, so the check sees the row the
			// list now holds.
			assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(face).getVisibility());
		}
		list.getChildAt(0).findViewById(R.id.onbeslik_nighttime_degree).performClick();
		assertEquals("Çok Bulutlu", text(list.getChildAt(0), R.id.onbeslik_weatherdescription));

		((ViewPager) screen.findViewById(R.id.onbeslik_pager)).setCurrentItem(2);
		assertEquals(2, Utils.getPosition(screen));
		assertEquals("Sağanak Yağışlı", text(row(list, 0), R.id.onbeslik_weatherdescription));
	}

	@Test
	public void yasamPairsTheNonZeroIndicesAfterTheAdvertsItem() {
		YasamActivity screen = open(YasamActivity.class);
		((ViewPager) screen.findViewById(R.id.yasam_pager)).setCurrentItem(1);
		ListView list = screen.getListView();
		assertEquals(10, list.getAdapter().getCount());
		// Row 0 pairs the advert item, here winter tyres, with the first index.
		View top = row(list, 0);
		assertEquals("Soğuk ve karlı günlerde güvenli sürüş için kış lastiklerinizi taktırın.",
				text(top, R.id.yasam_item1_text));
		assertEquals("Kış Lastiği", text(top, R.id.yasam_item1_status));
		assertEquals("Astım Riski", text(top, R.id.yasam_item2_text));

		// Rows 1 to 9 hold the other indices two per row, and the last row hides its second slot.
		// No index appears twice, Yelken is shown and Piknik is not.
		List<String> shown = new ArrayList<String>();
		for (int i = 1; i < 10; i++) {
			shown.add(text(row(list, i), R.id.yasam_item1_text));
			shown.add(text(row(list, i), R.id.yasam_item2_text));
		}
		assertEquals(View.INVISIBLE, row(list, 9).findViewById(R.id.yasam_item2_text).getVisibility());
		assertEquals(shown.indexOf("Açıkhava Sporu"), shown.lastIndexOf("Açıkhava Sporu"));
		assertTrue(shown.contains("Yelken"));
		assertTrue(!shown.contains("Piknik"));
	}

	@Test
	public void denizPairsSeaAreasInPortrait() {
		DenizActivity screen = open(DenizActivity.class);
		ListView list = screen.getListView();
		// Seven sea areas at two per row give four rows, and the last row has one area with its
		// second slot hidden.
		assertEquals(4, list.getAdapter().getCount());
		View last = row(list, 3);
		assertEquals("Doğu Akdeniz", text(last, R.id.deniz_sehir1));
		assertEquals("20°", text(last, R.id.deniz_derece));
		assertEquals("0.0 mm", text(last, R.id.deniz_precipitation));
		assertEquals(View.INVISIBLE, last.findViewById(R.id.deniz_sehir2).getVisibility());
		// Passing the half-empty last row back as convertView for row 0 shows that the adapter
		// makes both second-slot views visible again when it reuses a view.
		View reused = list.getAdapter().getView(0, last, list);
		assertEquals(View.VISIBLE, reused.findViewById(R.id.deniz_sehir2).getVisibility());
		assertEquals(View.VISIBLE, reused.findViewById(R.id.deniz_sehir2sag).getVisibility());
		assertEquals("Deniz Suyu", text(screen.findViewById(R.id.tab_denizsuyu), R.id.tab_denizsuyu));
	}

	@Test
	@Config(qualifiers = "land")
	public void denizShowsSnowDepthsThreeToARowWhenThereAreNoSeaTemperatures() throws Exception {
		// With no sea temperatures the screen lists snow depths and renames its tab Kar Kalınlığı.
		// In landscape three depths share a row, so two depths fill one row and the third slot is
		// hidden. The second depth, Erciyes, shows 95 cm and 2.0 mm.
		serveWith("special-data.json", "{\"SeaTemperatures\":[],\"SnowDepths\":[{\"AreaName\":\"Uludağ\",\"Depth\":85,"
				+ "\"WindDirectionCode\":0,\"WindSpeed\":20,\"Precipitation\":5},{\"AreaName\":\"Erciyes\",\"Depth\":95,"
				+ "\"WindDirectionCode\":1,\"WindSpeed\":30,\"Precipitation\":2}]}");
		DenizActivity screen = open(DenizActivity.class);
		ListView list = screen.getListView();
		assertEquals(1, list.getAdapter().getCount());
		View only = row(list, 0);
		assertEquals("95 cm", text(only, R.id.deniz_derece2));
		assertEquals("2.0 mm", text(only, R.id.deniz_precipitation2));
		assertEquals(View.INVISIBLE, only.findViewById(R.id.deniz_sehir3).getVisibility());
		assertEquals("Kar Kalınlığı", text(screen.findViewById(R.id.tab_denizsuyu), R.id.tab_denizsuyu));
	}

	@Test
	public void newsListsOnlyGeneralItemsAndThoseOfTheUsersCities() throws Exception {
		NewsActivity screen = open(NewsActivity.class);
		final RecyclerView list = screen.findViewById(R.id.news_recycler_view);
		// News loads asynchronously, so the test waits for both items and laid-out children. After
		// filtering to general items and those of the saved cities, five remain.
		waitUntil(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
		assertEquals(5, list.getAdapter().getItemCount());
		View second = list.getChildAt(1);
		assertEquals("İstanbul'da lodos nedeniyle bazı vapur seferleri iptal edildi.", text(second, R.id.titleTextView));
		// Only the shape of the dd.MM.yyyy HH:mm date is checked, because SimpleDateFormat uses
		// the machine's default time zone.
		assertTrue(text(second, R.id.dateTextView).matches("\\d\\d\\.12\\.2026 \\d\\d:\\d\\d"));
	}

	@Test
	public void newsItemsWithoutADateOrWithAZoneOffsetList() throws Exception {
		// The first item has no EntryDate and shows an empty date. The second uses the
		// /Date(millis+offset)/ form, and its text must equal the millis formatted in the default
		// zone, so the +0300 does not shift the time.
		serveWith("mobile-news.json", "{\"News\":[{\"Body\":\"Tarihsiz haber\",\"Order\":1,\"CityCodeList\":[]},"
				+ "{\"Body\":\"Tarihli haber\",\"EntryDate\":\"/Date(1797485400000+0300)/\",\"Order\":2,\"CityCodeList\":[]}]}");
		NewsActivity screen = open(NewsActivity.class);
		final RecyclerView list = screen.findViewById(R.id.news_recycler_view);
		waitUntil(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 1);
		assertEquals("", text(list.getChildAt(0), R.id.dateTextView));
		assertEquals("Tarihli haber", text(list.getChildAt(1), R.id.titleTextView));
		assertEquals(new SimpleDateFormat("dd.MM.yyyy HH:mm").format(new Date(1797485400000L)),
				text(list.getChildAt(1), R.id.dateTextView));
	}

	@Test
	public void hakkindaOpensBundledPagesTheRemotePageAndTheDevelopersSite() throws Exception {
		HakkindaActivity screen = open(HakkindaActivity.class);
		// Each pair is an about-screen view id name and the URL the web view screen must load.
		// Three are bundled assets and one is remote.
		String[][] pages = { { "iletisim", "file:///android_asset/iletisim.html" },
				{ "reklam", "file:///android_asset/reklam.html" }, { "yardim", "file:///android_asset/yardim.html" },
				{ "gizlilik", "http://weather-app.example/mobile-android-legal-text.html" } };
		for (String[] page : pages) {
			screen.findViewById(screen.getResources().getIdentifier(page[0], "id", screen.getPackageName()))
					.performClick();
			Intent intent = shadowOf(screen).getNextStartedActivity();
			// Building Webviews from the recorded intent checks that the URL travels inside that
			// intent.
			Webviews webviews = Robolectric.buildActivity(Webviews.class, intent).setup().get();
			assertEquals(page[1], shadowOf((WebView) webviews.findViewById(R.id.webView)).getLastLoadedUrl());
		}
		// Opening the asset confirms the bundled page really ships. AssetManager.open throws if
		// the file is missing.
		screen.getAssets().open("yardim.html").close();

		// Both logos start a view intent for the same site.
		for (int logo : new int[] { R.id.contentstudios_logo, R.id.ixbelio_link }) {
			screen.findViewById(logo).performClick();
			assertEquals("http://www.developer.example", shadowOf(screen).getNextStartedActivity().getDataString());
		}
	}
}
