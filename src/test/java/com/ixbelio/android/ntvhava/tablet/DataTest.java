/*
 * Exercises the app's data layer against canned service answers. It covers the full refresh of
 * every data set, how an unknown city or bad JSON shows up as null, the stored city list and its
 * defaults, city search, and how the image loader replaces its stub. Each test starts from the app
 * object inherited from AppTest. Some tests first change what the service returns through
 * serveWith, then call into Utils or the app.
 */
package com.ixbelio.android.ntvhava.tablet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.ixbelio.android.ntvhava.tablet.models.City;
import com.ixbelio.android.ntvhava.tablet.models.CurrentCondition;
import com.ixbelio.android.ntvhava.tablet.utils.PrefCity;
import com.ixbelio.android.ntvhava.tablet.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The data layer that the screens and the widget stand on, against the service replacement. */
@RunWith(RobolectricTestRunner.class)
public class DataTest extends AppTest {
	private static final String CURRENT = "http://service.weatherapp.example/json/current-condition?city_code=";

	/**
	 * Flattens each city to "name code country", keeping the input order, so search results
	 * compare as one list of strings.
	 */
	private static List<String> names(List<City> cities) {
		List<String> names = new ArrayList<String>();
		for (City city : cities)
			names.add(city.getName() + " " + city.getCode() + " " + city.getCountry().getName());
		return names;
	}

	@Test
	public void updateAllLoadsEveryDataSetForTheSelectedCities() {
		// With the default three cities, the indices pick the third city's current weather, the
		// first city's fifteen days and the second city's hourly forecast.
		assertTrue(app.updateAll());
		assertEquals("İzmir", app.getHavalar().get(2).getCityName());
		assertEquals(15, app.getOnbeslik().get(0).getWeatherForecasts().size());
		assertEquals(8, app.getSaatlik().get(1).getHourlyForecasts().size());
		assertEquals(7, app.getSpecialData().getSeaTemperatures().size());
		assertTrue(app.isDenizAvaible());
		assertTrue(app.getYasam().get(0).isAvailable());
		assertEquals(2, app.getRegionalNews().get(1).getNews().size());
	}

	@Test
	public void aCityTheServiceDoesNotKnowFailsTheLoad() {
		// The service has no answer for code 99, so the refresh as a whole fails. The lists that
		// need every city come back null, while regional news is kept per city: the known city's
		// entry is present and the unknown one's is null.
		Utils.setCities(app, Arrays.asList(new PrefCity(34, "İstanbul", "Türkiye", true, 0, 0),
				new PrefCity(99, "Yok", "Türkiye", true, 0, 0)));
		assertFalse(app.updateAll());
		assertNull(app.getHavalar());
		assertNull(app.getYasam());
		assertNotNull(app.getRegionalNews().get(0));
		assertNull(app.getRegionalNews().get(1));
	}

	@Test
	public void getDataGivesNullForAMissingPageOrBadJson() throws Exception {
		// A known page parses into the requested class and a page the service lacks gives null.
		// Once the body for city 6 is replaced with truncated JSON, the same call also gives null
		// instead of throwing.
		assertEquals("Ankara", ((CurrentCondition) Utils.getData(CURRENT + 6, CurrentCondition.class)).getCityName());
		assertNull(Utils.getData(CURRENT + 99, CurrentCondition.class));
		serveWith("current-condition/6.json", "{\"CityName\": [");
		assertNull(Utils.getData(CURRENT + 6, CurrentCondition.class));
	}

	@Test
	public void citiesDefaultToTheThreeBigCitiesUntilSaved() {
		// With nothing saved yet, getCities falls back to three cities, İstanbul first, with
		// coordinates already filled in.
		List<PrefCity> defaults = Utils.getCities(app);
		assertEquals(3, defaults.size());
		assertEquals("İstanbul", defaults.get(0).getName());
		assertEquals(41.0082f, defaults.get(0).getLatFloat(), 0.0001f);
		assertTrue(defaults.get(2).isSelected());

		// Coordinates are stored as whole millionths of a degree, so 30713300 comes back from
		// getLngFloat as 30.7133. Saving replaces the defaults, so the one saved city sits at
		// index 0.
		Utils.setCities(app, Arrays.asList(new PrefCity(7, "Antalya", "Türkiye", false, 36896900, 30713300)));
		PrefCity saved = Utils.getCities(app).get(0);
		assertEquals(Arrays.asList(7, "Antalya", "Türkiye", false, 30.7133f),
				Arrays.asList(saved.getCode(), saved.getName(), saved.getCountryName(), saved.isSelected(),
						saved.getLngFloat()));
	}

	@Test
	public void citySearchFindsNamesContainingTheQuery() {
		// Search matches part of the name regardless of case, including the Turkish dotted
		// capital: "izm" finds İzmir. A query that matches nothing gives an empty list, not null.
		assertEquals(Arrays.asList("İzmir 35 Türkiye"), names(Utils.getCityListByQuery("izm")));
		assertEquals(Arrays.asList("İstanbul 34 Türkiye"), names(Utils.getCityListByQuery("İst")));
		assertTrue(Utils.getCityListByQuery("xyz").isEmpty());
	}

	@Test
	public void imagesReplaceTheirStubOnlyWhileTheViewStillWantsThem() throws Exception {
		// Two views ask for the same URL. The tag of moved already names another image, so once
		// the download ends the loader must leave moved on its stub. The tag of wanted still
		// matches, so wanted gets the real image.
		HakkindaActivity screen = Robolectric.buildActivity(HakkindaActivity.class).setup().get();
		String url = "http://media.weather.example/weather-images/60x56/w7.png";
		ImageView moved = new ImageView(screen);
		moved.setTag("http://media.weather.example/weather-images/60x56/w8.png");
		app.getImageLoader().DisplayImage(url, screen, moved, R.drawable.loading60x56);
		final ImageView wanted = new ImageView(screen);
		wanted.setTag(url);
		app.getImageLoader().DisplayImage(url, screen, wanted, R.drawable.loading60x56);
		// The stub is set at once, before any download, so the view is never empty.
		assertEquals(R.drawable.loading60x56, shadowOf(wanted.getDrawable()).getCreatedFromResId());

		waitUntil(() -> shadowOf(wanted.getDrawable()).getCreatedFromResId() != R.drawable.loading60x56);
		// The pause and a further waitUntil pass give any late delivery to moved time to run.
		// Without them, the last check could pass only because the loader had not reached moved
		// yet.
		Thread.sleep(200);
		waitUntil(() -> true);
		assertEquals(R.drawable.loading60x56, shadowOf(moved.getDrawable()).getCreatedFromResId());
	}
}
