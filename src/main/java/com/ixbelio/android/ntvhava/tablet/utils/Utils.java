/*
 * Static helpers that share one private SharedPreferences file. The city list, the current
 * position, the widget city, the refresh interval and the widget's last weather are all read and
 * written through getPrefs, and each write is committed before the call returns. getData performs
 * a blocking HTTP GET and binds the JSON with Gson, returning null on failure, and
 * getCityListByQuery is built on it. The three menu handlers share openScreen, which maps an id to
 * an activity through two parallel arrays. The remaining helpers build image URLs, pick wind
 * arrows and reformat service dates in Turkish.
 */
package com.ixbelio.android.ntvhava.tablet.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.ixbelio.android.ntvhava.tablet.DenizActivity;
import com.ixbelio.android.ntvhava.tablet.HakkindaActivity;
import com.ixbelio.android.ntvhava.tablet.MainActivity;
import com.ixbelio.android.ntvhava.tablet.NewsActivity;
import com.ixbelio.android.ntvhava.tablet.OnBeslikActivity;
import com.ixbelio.android.ntvhava.tablet.R;
import com.ixbelio.android.ntvhava.tablet.WidgetSettingsActivity;
import com.ixbelio.android.ntvhava.tablet.YasamActivity;
import com.ixbelio.android.ntvhava.tablet.models.City;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shared helpers: data fetching, preferences, navigation and display formatting.
 */
public class Utils {
	private static final String TAG = "NTVHAVA";
	/**
	 * Used both to parse and to format dates, and to upper-case day names by Turkish rules, under
	 * which i becomes İ.
	 */
	private static final Locale TR = new Locale("tr", "TR");

	/**
	 * The service's date format, as in "2026-12-17T09:00:00".
	 */
	private static final String SERVICE_DATE = "yyyy-MM-dd'T'HH:mm:ss";

	/**
	 * Footer tabs, top menu entries and ana_menu items share these ids; each opens the screen at
	 * the same index.
	 */
	private static final int[] MENU_IDS = { R.id.tab_havadurumu, R.id.tab_onbeslik, R.id.tab_yasam,
			R.id.tab_denizsuyu, R.id.menu_haberler, R.id.menu_widget, R.id.menu_hakkinda };
	/**
	 * Must keep the same length and order as MENU_IDS, because openScreen pairs the two arrays by
	 * index: MENU_IDS[4], menu_haberler, opens SCREENS[4], NewsActivity.
	 */
	private static final Class<?>[] SCREENS = { MainActivity.class, OnBeslikActivity.class, YasamActivity.class,
			DenizActivity.class, NewsActivity.class, WidgetSettingsActivity.class, HakkindaActivity.class };

	/**
	 * Wind direction codes 0 to 7 run clockwise from north.
	 */
	private static final int[] WIND_DRAWABLES = { R.drawable.wind_n, R.drawable.wind_ne, R.drawable.wind_e,
			R.drawable.wind_se, R.drawable.wind_s, R.drawable.wind_sw, R.drawable.wind_w, R.drawable.wind_nw };

	/**
	 * Every helper reads and writes this one private file, named by Constants.SHARED_PREF_NAME.
	 */
	private static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences(Constants.SHARED_PREF_NAME, Context.MODE_PRIVATE);
	}

	private static String getPref(Context context, String key, String defaultValue) {
		return getPrefs(context).getString(key, defaultValue);
	}

	/**
	 * The saved cities, or İstanbul, Ankara and İzmir, all selected, until a list is saved.
	 */
	public static List<PrefCity> getCities(Context context) {
		// Gson returns null for a null string, so a first run falls through to the defaults below;
		// a stored list is returned as parsed.
		PrefCityList saved = new Gson().fromJson(getPref(context, "cities", null), PrefCityList.class);
		if (saved != null && saved.getPrefCityList() != null)
			return saved.getPrefCityList();

		// A fresh list is built on each call, so edits to it are lost unless they are passed to
		// setCities.
		List<PrefCity> cities = new ArrayList<PrefCity>();
		cities.add(new PrefCity(34, "İstanbul", "Türkiye", true, 41008200, 28978400));
		cities.add(new PrefCity(6, "Ankara", "Türkiye", true, 39933400, 32859700));
		cities.add(new PrefCity(35, "İzmir", "Türkiye", true, 38423700, 27142800));
		return cities;
	}

	public static void setCities(Context context, List<PrefCity> cities) {
		PrefCityList list = new PrefCityList();
		list.setPrefCityList(cities);
		// Stores the whole list as JSON under cities, replacing any earlier list.
		getPrefs(context).edit().putString("cities", new Gson().toJson(list)).commit();
	}

	/**
	 * The index of the city last shown, shared by every screen.
	 */
	public static int getPosition(Context context) {
		// Defaults to 0, the first city; nothing here checks the index against the length of the
		// current list.
		return getPrefs(context).getInt("position", 0);
	}

	public static void setPosition(Context context, int position) {
		getPrefs(context).edit().putInt("position", position).commit();
	}

	/**
	 * GETs url and binds the JSON to type. Returns null on any failure: no connection, a status
	 * other than 200, or a body that does not parse.
	 */
	public static Object getData(String url, Class<?> type) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			try {
				// The status is checked before getInputStream, which would throw for error
				// statuses instead of returning a body.
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
					return null;
				InputStream in = connection.getInputStream();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				// The whole body is buffered in memory, then decoded as UTF-8 whatever charset the
				// server names.
				ImageUtil.CopyStream(in, out);
				in.close();
				// Gson returns null for an empty body, which callers see the same as a failure.
				return new Gson().fromJson(out.toString("UTF-8"), type);
			} finally {
				// Runs on every exit from the inner try: after a non-200 return, after parsing, or
				// when an exception is thrown.
				connection.disconnect();
			}
		} catch (Exception e) {
			// The exception is only logged under NTVHAVA, so callers cannot tell which failure
			// happened.
			Log.e(TAG, "Could not load " + url, e);
			return null;
		}
	}

	/**
	 * The service's cities whose names contain query, or null when the search fails.
	 */
	public static List<City> getCityListByQuery(String query) {
		try {
			// The query is URL-encoded as UTF-8, so a space becomes + and İ becomes %C4%B0.
			City[] cities = (City[]) getData("http://service.weatherapp.example/json/city-search?query="
					+ URLEncoder.encode(query, "UTF-8"), City[].class);
			// Copied into an ArrayList so the caller gets a resizable list rather than the
			// fixed-size view that Arrays.asList returns.
			return cities == null ? null : new ArrayList<City>(Arrays.asList(cities));
		} catch (IOException e) {
			// Only an encoding failure from URLEncoder.encode can reach here, because getData
			// catches its own failures.
			return null;
		}
	}

	private static void openScreen(Activity activity, int id) {
		// Starts the matching screen unless the current activity already is that screen, so
		// tapping the tab already in view does nothing. An id with no match opens nothing.
		for (int i = 0; i < MENU_IDS.length; i++)
			if (MENU_IDS[i] == id && !SCREENS[i].isInstance(activity))
				activity.startActivity(new Intent(activity, SCREENS[i]));
	}

	public static void altMenuTiklandi(Activity activity, View v) {
		openScreen(activity, v.getId());
	}

	public static void ustMenuTiklandi(Activity activity, View v) {
		openScreen(activity, v.getId());
	}

	/**
	 * Uses the menu item's id rather than a view id; both come from the same MENU_IDS set.
	 */
	public static void contextMenuListener(Activity activity, MenuItem item) {
		openScreen(activity, item.getItemId());
	}

	/**
	 * For 21 this gives "21°C" with the unit and "21°" without it.
	 */
	public static String getDegree(int degree, boolean withUnit, Context context) {
		return degree + (withUnit ? "°C" : "°");
	}

	/**
	 * Codes past 7 wrap around, so 9 gives the north-east arrow. A negative code leaves a negative
	 * index and throws ArrayIndexOutOfBoundsException.
	 */
	public static int getWindDrawable(int windDirectionCode) {
		return WIND_DRAWABLES[windDirectionCode % WIND_DRAWABLES.length];
	}

	/**
	 * The weather code goes into the file name unchanged, so 3 gives w3.png. The three image
	 * helpers differ only in folder.
	 */
	public static String getBgImageUrl(int weatherCode) {
		return "http://media.weather.example/weather-images/background/w" + weatherCode + ".png";
	}

	public static String getWidgetImageUrl(int weatherCode) {
		return "http://media.weather.example/weather-images/60x56/w" + weatherCode + ".png";
	}

	public static String getWidgetBigImageUrl(int weatherCode) {
		return "http://media.weather.example/weather-images/120x112/w" + weatherCode + ".png";
	}

	/**
	 * Reformats a service date with pattern, in Turkish; a date that does not parse is returned
	 * as it came.
	 */
	private static String formatServiceDate(String date, String pattern) {
		try {
			// A new SimpleDateFormat is made on each call because instances are not thread-safe to
			// share.
			Date parsed = new SimpleDateFormat(SERVICE_DATE, TR).parse(date);
			return new SimpleDateFormat(pattern, TR).format(parsed);
		} catch (Exception e) {
			// A null date throws inside the try and comes back as null. Parsing is lenient and
			// reads only the leading match, so month 13 of 2026 rolls over to January 2027 and
			// trailing text is ignored.
			return date;
		}
	}

	/**
	 * "2026-12-17T09:00:00" becomes "17 Aralık 2026, 09:00".
	 */
	public static String longDateFormatter(String date) {
		return formatServiceDate(date, "d MMMM yyyy, HH:mm");
	}

	/**
	 * "2026-12-17T00:00:00" becomes "17 Aralık Perşembe".
	 */
	public static String onbeslikItemDateFormatted(String date) {
		return formatServiceDate(date, "d MMMM EEEE");
	}

	/**
	 * "2026-12-17T00:00:00" becomes "PER", the short day name.
	 */
	public static String beslikItemDateFormatted(String date) {
		// A date that does not parse comes back upper-cased as well.
		return formatServiceDate(date, "EEE").toUpperCase(TR);
	}

	public static String getWidgetCityCodePref(Context context) {
		// Before any widget city is chosen, these three getters give code 34, İstanbul and
		// Türkiye, the same city that heads the default list in getCities.
		return getPref(context, "widget_city_code", "34");
	}

	public static String getWidgetCityPref(Context context) {
		return getPref(context, "widget_city", "İstanbul");
	}

	public static String getWidgetCountryPref(Context context) {
		return getPref(context, "widget_country", "Türkiye");
	}

	public static void setWidgetSharedPrefCity(Context context, String code, String name, String country) {
		getPrefs(context).edit().putString("widget_city_code", code).putString("widget_city", name)
				.putString("widget_country", country).commit();
	}

	/**
	 * The refresh interval as the label of its radio button; 6 hours until one is chosen.
	 */
	public static String getWidgetPrefTime(Context context) {
		// The label text itself is stored, so a saved value matches a button only while that
		// button's label stays the same.
		return getPref(context, "widget_time", "6 saat");
	}

	public static void setWidgetPrefTime(Context context, String time) {
		getPrefs(context).edit().putString("widget_time", time).commit();
	}

	/**
	 * The widget's last shown weather, which it draws again when offline.
	 */
	public static void saveWidgetState(Context context, String degree, String description, int weatherCode,
			boolean isDayLight) {
		// All four values go in one commit, so a reader sees either all of the old values or all
		// of the new ones.
		getPrefs(context).edit().putString("widget_degree", degree).putString("widget_description", description)
				.putInt("widget_weather_code", weatherCode).putBoolean("widget_daylight", isDayLight).commit();
	}

	public static String getWidgetPrefDegree(Context context) {
		// Empty until saveWidgetState first runs.
		return getPref(context, "widget_degree", "");
	}

	public static String getWidgetPrefDescription(Context context) {
		return getPref(context, "widget_description", "");
	}

	public static boolean getWidgetIsDayLight(Context context) {
		// Reads as daytime until a state is saved.
		return getPrefs(context).getBoolean("widget_daylight", true);
	}

	/**
	 * The widget's five days, each as its day label, max and min text.
	 */
	public static void setWidgetSharedPrefBeslik(Context context, String... dayMaxMin) {
		SharedPreferences.Editor editor = getPrefs(context).edit();
		// Takes the values as triples of day, max and min; the first triple goes to widget_day1,
		// widget_max1 and widget_min1. A count not divisible by three throws before commit, so
		// nothing is saved.
		for (int i = 0; i < dayMaxMin.length; i += 3) {
			// For i of 0, 3 and 6 this gives days 1, 2 and 3.
			int day = i / 3 + 1;
			editor.putString("widget_day" + day, dayMaxMin[i]).putString("widget_max" + day, dayMaxMin[i + 1])
					.putString("widget_min" + day, dayMaxMin[i + 2]);
		}
		editor.commit();
	}

	/**
	 * The day, max and min getters read what setWidgetSharedPrefBeslik stored, and are empty until
	 * then.
	 */
	public static String getWidgetDay1Pref(Context context) {
		return getPref(context, "widget_day1", "");
	}

	public static String getWidgetDay2Pref(Context context) {
		return getPref(context, "widget_day2", "");
	}

	public static String getWidgetDay3Pref(Context context) {
		return getPref(context, "widget_day3", "");
	}

	public static String getWidgetDay4Pref(Context context) {
		return getPref(context, "widget_day4", "");
	}

	public static String getWidgetDay5Pref(Context context) {
		return getPref(context, "widget_day5", "");
	}

	public static String getWidgetMaxdegree1Pref(Context context) {
		return getPref(context, "widget_max1", "");
	}

	public static String getWidgetMaxdegree2Pref(Context context) {
		return getPref(context, "widget_max2", "");
	}

	public static String getWidgetMaxdegree3Pref(Context context) {
		return getPref(context, "widget_max3", "");
	}

	public static String getWidgetMaxdegree4Pref(Context context) {
		return getPref(context, "widget_max4", "");
	}

	public static String getWidgetMaxdegree5Pref(Context context) {
		return getPref(context, "widget_max5", "");
	}

	public static String getWidgetMindegree1Pref(Context context) {
		return getPref(context, "widget_min1", "");
	}

	public static String getWidgetMindegree2Pref(Context context) {
		return getPref(context, "widget_min2", "");
	}

	public static String getWidgetMindegree3Pref(Context context) {
		return getPref(context, "widget_min3", "");
	}

	public static String getWidgetMindegree4Pref(Context context) {
		return getPref(context, "widget_min4", "");
	}

	/**
	 * Keys run only to 5 here; a sixth triple passed to the setter is stored but has no getter.
	 */
	public static String getWidgetMindegree5Pref(Context context) {
		return getPref(context, "widget_min5", "");
	}
}
