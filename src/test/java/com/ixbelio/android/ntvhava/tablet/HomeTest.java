/*
 * Drives the home screen through Robolectric over the canned service data. It checks the today
 * pager for the selected city, a swipe to another city and the refresh that follows, the
 * fifteen-day cards in portrait and landscape, and the flipper between fifteen-day and hourly
 * views. Each test opens a fresh MainActivity and idles the main looper before reading any view.
 * Assertions compare against the exact text the data renders to.
 */
package com.ixbelio.android.ntvhava.tablet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ixbelio.android.ntvhava.tablet.utils.Utils;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home screen's today pager, 15-day cards, hourly list, map and ticker. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {
	private MainActivity home;

	@Before
	public void openHome() {
		home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Idling runs the work the screen posted during setup, such as creating pager pages,
		// before views are inspected.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Returns the first card on the visible page of the fifteen-day pager, which is where the card
	 * tests start their clicks.
	 */
	private View firstCard() {
		return shownPage(home.findViewById(R.id.onbeslik_pager)).findViewById(R.id.item1);
	}

	@Test
	public void todayPageShowsTheCitysWeather() {
		View today = shownPage(home.findViewById(R.id.top_pager));
		assertEquals("İstanbul", text(today, R.id.today_city_txt));
		// Date, temperatures, humidity, pressure and wind come from the canned current condition.
		// They are printed with Turkish month and direction names and the units shown here.
		assertEquals("17 Aralık 2026, 08:45", text(today, R.id.today_date_txt));
		assertEquals("11°C", text(today, R.id.today_derece_txt));
		assertEquals("9°C", text(today, R.id.today_hissedilen_txt));
		assertEquals("%78", text(today, R.id.today_nem_txt));
		assertEquals("1016 kPa", text(today, R.id.today_basinc_txt));
		assertEquals("8 km/h Kuzeydoğu", text(today, R.id.today_ruzgar_txt));
	}

	@Test
	public void swipingToACityStoresItAndRefreshesForecastHourlyMapAndTicker() {
		((ViewPager) home.findViewById(R.id.top_pager)).setCurrentItem(1);
		// Idling lets the screen react to the page change before anything is checked.
		shadowOf(Looper.getMainLooper()).idle();

		// Position 1 is Ankara in the default list, so the card, hourly row, map and ticker below
		// all show Ankara's data.
		assertEquals(1, Utils.getPosition(home));
		assertEquals("1°", text(firstCard(), R.id.onbeslik_daytime_degree));
		ListView hourly = home.findViewById(R.id.saatlik_list);
		assertEquals("-2°", text(hourly.getAdapter().getView(0, null, hourly), R.id.saatlik_item_page1_degree));
		// In this test setup the map fragment shows its target as text, so the latitude, longitude
		// and zoom prove the camera moved to Ankara.
		assertEquals("39.9334, 32.8597 (zoom 8.0)",
				((TextView) home.getFragmentManager().findFragmentById(R.id.map).getView()).getText().toString());
		String ticker = ((TextView) home.findViewById(R.id.kayanTV)).getText().toString();
		// The ticker joins news items with " - ". Only its two ends are checked.
		assertTrue(ticker, ticker.startsWith("Marmara Bölgesi'nde yarın kuvvetli yağış bekleniyor. - "));
		assertTrue(ticker, ticker.endsWith(" - Ankara çevresinde sabah saatlerinde yer yer sis görülecek."));
		// The ticker TextView has to be selected for its marquee to scroll.
		assertTrue(home.findViewById(R.id.kayanTV).isSelected());

		// A new home screen opens on the stored position, which proves the swipe was saved and not
		// only shown.
		MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("Ankara", text(shownPage(next.findViewById(R.id.top_pager)), R.id.today_city_txt));
	}

	@Test
	public void portraitCardsFlipBetweenTwoFacesAndShowDayOrNight() {
		// Portrait pages hold four days each, so fifteen days fill four pages, the last one only
		// partly.
		assertEquals(4, ((ViewPager) home.findViewById(R.id.onbeslik_pager)).getAdapter().getCount());
		View card = firstCard();
		card.findViewById(R.id.container3d).performClick();
		// The face visibilities are only final once the flip has finished.
		flipDone();
		assertEquals(View.VISIBLE, card.findViewById(R.id.page1).getVisibility());
		assertEquals(View.INVISIBLE, card.findViewById(R.id.page0).getVisibility());
		card.findViewById(R.id.container3d).performClick();
		flipDone();
		assertEquals(View.VISIBLE, card.findViewById(R.id.page0).getVisibility());

		// Tapping the night degree or the day degree switches the description between the two
		// halves of the day.
		card.findViewById(R.id.onbeslik_nighttime_degree).performClick();
		assertEquals("Çok Bulutlu", text(card, R.id.onbeslik_weatherdescription));
		card.findViewById(R.id.onbeslik_daytime_degree).performClick();
		assertEquals("Yağmurlu", text(card, R.id.onbeslik_weatherdescription));

		((ViewPager) home.findViewById(R.id.onbeslik_pager)).setCurrentItem(3, false);
		shadowOf(Looper.getMainLooper()).idle();
		View lastPage = shownPage(home.findViewById(R.id.onbeslik_pager));
		assertEquals("29 Aralık Salı", text(lastPage.findViewById(R.id.item1), R.id.onbeslik_date));
		assertEquals(View.INVISIBLE, lastPage.findViewById(R.id.item4).getVisibility());
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapeCardsPageFiveDaysAndFlipThroughFourFaces() {
		// In landscape five days share a page, so fifteen days take three pages. Each card cycles
		// through four faces before it returns to page0.
		assertEquals(3, ((ViewPager) home.findViewById(R.id.onbeslik_pager)).getAdapter().getCount());
		View card = firstCard();
		for (int face : new int[] { R.id.page1, R.id.page2, R.id.page3, R.id.page0 }) {
			card.findViewById(R.id.container3d).performClick();
			flipDone();
			assertEquals(View.VISIBLE, card.findViewById(face).getVisibility());
		}
	}

	@Test
	public void flipButtonsSwapFifteenDaysAndHourly() {
		ViewFlipper flipper = home.findViewById(R.id.flipper);
		// The button moves the flipper to child 1, the hourly list. Rows are built straight from
		// the adapter to read their text.
		home.findViewById(R.id.onbeslik2saatlik).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, flipper.getDisplayedChild());
		ListView hourly = home.findViewById(R.id.saatlik_list);
		View row = hourly.getAdapter().getView(1, null, hourly);
		assertEquals("03:00", text(row, R.id.saatlik_item_page1_hour));
		assertEquals("Açık", text(row, R.id.saatlik_item_page1_weather_status));

		// The opposite button returns to child 0 with no idle needed.
		home.findViewById(R.id.saatlik2onbeslik).performClick();
		assertEquals(0, flipper.getDisplayedChild());
	}
}
