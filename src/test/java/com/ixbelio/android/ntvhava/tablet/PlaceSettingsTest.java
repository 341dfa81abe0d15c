/*
 * Tests the place settings face, reached by flipping the top area of the home screen. It covers
 * ticking cities, reordering and removing them in edit mode, searching for and adding a city,
 * saving with and without a selected city, leaving with unsaved changes, and the news lists on the
 * face. A geocoder shadow gives coordinates for Antalya so that adding it can store a position.
 * Setup flips to the face, keeps the container of city rows and hands Robolectric the focused
 * view. The helpers read the rows and answer the newest alert dialog.
 */
package com.ixbelio.android.ntvhava.tablet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixbelio.android.ntvhava.tablet.utils.PrefCity;
import com.ixbelio.android.ntvhava.tablet.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;

/** The place settings face of the home screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlaceSettingsTest.DeviceGeocoder.class)
public class PlaceSettingsTest extends AppTest {
	/** The device's geocoder, for which Robolectric answers no lookup by name: it knows Antalya. */
	@Implements(Geocoder.class)
	public static class DeviceGeocoder {
		/**
		 * Only the exact query "Türkiye,Antalya", country then city with no space, resolves to a
		 * place. Any other name gives an empty list.
		 */
		@Implementation
		protected List<Address> getFromLocationName(String name, int maxResults) {
			Address antalya = new Address(Locale.getDefault());
			antalya.setLatitude(36.8969);
			antalya.setLongitude(30.7133);
			return name.equals("Türkiye,Antalya") ? Arrays.asList(antalya) : new ArrayList<Address>();
		}
	}

	private MainActivity home;
	private LinearLayout rows;

	@Before
	public void openPlaceSettings() {
		home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Clicking the map container flips the top area to its settings face, page2.
		home.findViewById(R.id.window_map_container).performClick();
		flipDone();
		assertEquals(View.VISIBLE, home.findViewById(R.id.top_page2).getVisibility());
		rows = home.findViewById(R.id.citiesList);
		// The face gives its search field the focus; Robolectric's activity reports it only when told.
		shadowOf(home).setCurrentFocus(home.getWindow().getDecorView().findFocus());
	}

	/**
	 * Reads each row's city name in order, in the form "name, country".
	 */
	private List<String> shownCities() {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < rows.getChildCount(); i++)
			names.add(((TextView) rows.getChildAt(i).findViewById(R.id.cityname)).getText().toString());
		return names;
	}

	private View row(int i, int id) {
		return rows.getChildAt(i).findViewById(id);
	}

	/**
	 * Clicks one button of the newest dialog, then idles so the work its listener posted has run
	 * before the test goes on.
	 */
	private static void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String dialogMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void tapTogglesTickAndEditModeMovesAndRemovesCities() {
		assertEquals(Arrays.asList("İstanbul, Türkiye", "Ankara, Türkiye", "İzmir, Türkiye"), shownCities());
		// Tapping a ticked row unticks it and hides its tick.
		row(1, R.id.list_item_with_bg).performClick();
		assertEquals(View.GONE, row(1, R.id.placesettings_listitem_tick).getVisibility());

		// The same button toggles edit mode, reading Tamam while editing and Düzenle after. The
		// first row hides its up arrow because it cannot move higher.
		home.findViewById(R.id.placesettings_edit_ok_button).performClick();
		assertEquals("Tamam", ((TextView) home.findViewById(R.id.placesettings_edit_ok_button)).getText().toString());
		assertEquals(View.INVISIBLE, row(0, R.id.placesettings_listitem_up).getVisibility());
		// Up on row 2 swaps it with row 1, and down on row 0 swaps it with row 1. The rows are
		// redrawn after each move.
		row(2, R.id.placesettings_listitem_up).performClick();
		assertEquals(Arrays.asList("İstanbul, Türkiye", "İzmir, Türkiye", "Ankara, Türkiye"), shownCities());
		row(0, R.id.placesettings_listitem_down).performClick();
		assertEquals(Arrays.asList("İzmir, Türkiye", "İstanbul, Türkiye", "Ankara, Türkiye"), shownCities());
		row(1, R.id.placesettings_remove_city).performClick();
		assertEquals(Arrays.asList("İzmir, Türkiye", "Ankara, Türkiye"), shownCities());
		home.findViewById(R.id.placesettings_edit_ok_button).performClick();
		assertEquals("Düzenle", ((TextView) home.findViewById(R.id.placesettings_edit_ok_button)).getText().toString());
	}

	@Test
	public void searchNeedsThreeLettersThenAddsTheCityAndSavingReloadsAndFlipsBack() throws Exception {
		EditText search = home.findViewById(R.id.searchInput);
		search.setText("an");
		assertEquals(View.VISIBLE, home.findViewById(R.id.tooshort).getVisibility());

		// Three letters start the search. Results arrive asynchronously, so the test waits for the
		// single Antalya row.
		search.setText("ant");
		final ListView results = home.findViewById(R.id.placesettingslist);
		waitUntil(() -> results.getAdapter().getCount() == 1);
		results.getAdapter().getView(0, null, results).findViewById(R.id.placesettings_add_city).performClick();
		// Adding asks for confirmation first. After yes, the saved-places list shows again with
		// the new city appended as the fourth row.
		assertEquals("Antalya\nŞehir listenize eklenecektir.", dialogMessage());
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(View.VISIBLE, home.findViewById(R.id.kayitliyerler).getVisibility());
		assertEquals("Antalya, Türkiye", shownCities().get(3));

		// Saving reloads data for all four cities and flips back to page1. The stored city keeps
		// code 7 and the geocoder's latitude, 36.8969.
		home.findViewById(R.id.placesettings_save_btn).performClick();
		waitUntil(() -> home.findViewById(R.id.top_page1).getVisibility() == View.VISIBLE);
		assertEquals(4, app.getHavalar().size());
		PrefCity saved = Utils.getCities(home).get(3);
		assertEquals(7, saved.getCode());
		assertEquals(36.8969f, saved.getLatFloat(), 0.0001f);
	}

	@Test
	public void savingWithNoCitySelectedWarnsAndKeepsTheList() {
		// Tapping each of the three rows clears every tick, so no city is left selected.
		for (int i = 0; i < 3; i++)
			row(i, R.id.list_item_with_bg).performClick();
		// Saving is refused with a warning, and the stored list keeps its first city selected.
		home.findViewById(R.id.placesettings_save_btn).performClick();
		assertEquals("En az 1 şehir seçili olmalı.", dialogMessage());
		assertTrue(Utils.getCities(home).get(0).isSelected());
	}

	@Test
	public void backWithUnsavedChangesAsksFirst() {
		// One untick makes the list differ from what is stored, so back asks before discarding it.
		// Yes flips back to page1, and the stored city is still selected.
		row(0, R.id.list_item_with_bg).performClick();
		home.findViewById(R.id.placesettings_back_btn).performClick();
		assertEquals("Kaydetmeden çıkmak istediğinize emin misiniz?", dialogMessage());
		answer(DialogInterface.BUTTON_POSITIVE);
		flipDone();
		assertEquals(View.VISIBLE, home.findViewById(R.id.top_page1).getVisibility());
		assertTrue(Utils.getCities(home).get(0).isSelected());
	}

	@Test
	public void faceListsGeneralAndRegionalNews() {
		// The items in each list are separated by a blank line. The regional list starts with the
		// first city's item.
		String general = ((TextView) home.findViewById(R.id.placesettings_newslist_general)).getText().toString();
		String regional = ((TextView) home.findViewById(R.id.placesettings_newslist_regional)).getText().toString();
		assertTrue(general, general.startsWith("Marmara Bölgesi'nde yarın kuvvetli yağış bekleniyor.\n\n"));
		assertTrue(regional, regional.startsWith("İstanbul'da akşam saatlerinde kuzeyli rüzgâr etkili olacak.\n\n"));
	}
}
