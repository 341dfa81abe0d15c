/*
 * Keeps a home-screen weather widget current by building RemoteViews in UpdateService and pushing
 * them through AppWidgetManager. Every broadcast the provider receives runs onUpdate, which starts
 * the service. The service builds views on its own threads. Online, buildUpdate fetches current
 * weather and five forecasts from the NTVHava application object, saves them through Utils, and
 * downloads the weather images with LoadImage. Offline, it redraws from those saved preferences.
 * Builds run once per start, on an hourly timer that counts toward the interval chosen by
 * loadRefreshInterval, and on a per-minute retry timer. These paths share the static time and
 * WidgetId, and each thread has its own hatavarmi flag.
 */
package com.ixbelio.android.ntvhava.tablet;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.os.StrictMode;
import android.util.Log;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RemoteViews;

import com.ixbelio.android.ntvhava.tablet.models.CurrentCondition;
import com.ixbelio.android.ntvhava.tablet.utils.Core;
import com.ixbelio.android.ntvhava.tablet.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class Widget extends AppWidgetProvider {
	RemoteViews remoteViews;

	static Context con;

	public static String HAVADURUMU = "HavaDurumu";
	/**
	 * Action string carried by every refresh click PendingIntent; onReceive matches it
	 * case-insensitively.
	 */
	public static String REFRESH = "Refresh";

	static Resources r;
	public static ImageButton refresh;

	public WebView webview;
	/**
	 * Refresh interval in milliseconds, static so the provider and every service thread see one
	 * value; the hourly timer compares its counter against it.
	 */
	public static Integer time;
	/**
	 * Set after an exception in the online build. While it is true, callers do not push the built
	 * views. Each thread keeps its own, so a build is judged by its own error.
	 */
	static final ThreadLocal<Boolean> hatavarmi = new ThreadLocal<Boolean>() {
		@Override
		protected Boolean initialValue() {
			return false;
		}
	};

	/**
	 * Holds the service start id from the latest onStart, not an id from AppWidgetManager; it
	 * stays 0 until the first onStart thread runs, and both timers skip building while it is 0.
	 */
	static int WidgetId = 0;

	private static int[] ll_ids;

	public static String baslik = "";
	public static String aciklama = "";
	public static String foto_uri = "";

	static {
		// Default interval of 6 hours in milliseconds (21,600,000), kept until loadRefreshInterval
		// matches a setting.
		time = 6 * 60 * 60 * 1000;
	}

	/**
	 * Maps the stored label to milliseconds, ignoring case: "3 SAAT" gives 3 * 60 * 60 * 1000 =
	 * 10,800,000. A label matching none of the four leaves time unchanged, so it keeps the last
	 * matched interval or the 6-hour default.
	 */
	public static void loadRefreshInterval(Context context) {
		String timeref = Utils.getWidgetPrefTime(context);
		System.out.println("timeref == " + timeref);
		if (timeref.equalsIgnoreCase("12 saat")) {
			time = 12 * 60 * 60 * 1000;
		} else if (timeref.equalsIgnoreCase("6 saat")) {
			time = 6 * 60 * 60 * 1000;
		} else if (timeref.equalsIgnoreCase("3 saat")) {
			time = 3 * 60 * 60 * 1000;
		}
		else if (timeref.equalsIgnoreCase("1 saat"))
		{
			time = 1 * 60 * 60 * 1000;
		}
	}

	ComponentName kWidget;

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		loadRefreshInterval(context);
		r = context.getResources();
		application = (NTVHava) context.getApplicationContext();
		// startService creates the service, and with it the hourly timer, only on the first call;
		// later calls only deliver another onStart.
		context.startService(new Intent(context, UpdateService.class));
		super.onUpdate(context, appWidgetManager, appWidgetIds);

	}

	@Override
	public void onReceive(final Context context, Intent intent) {

		AppWidgetManager appWidgetManager = AppWidgetManager
				.getInstance(context);
		final ComponentName thisAppWidget = new ComponentName(
				context.getPackageName(), Widget.class.getName());
		final int[] appWidgetIds = appWidgetManager
				.getAppWidgetIds(thisAppWidget);
		// Runs for every broadcast, before the action is examined, so each one starts
		// UpdateService. super.onReceive below also dispatches the standard widget actions, so an
		// update broadcast reaches onUpdate twice.
		onUpdate(context, appWidgetManager, appWidgetIds);

		final String action = intent.getAction();
		if (AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(action)) {
			// The INVALID default keeps a delete broadcast without an id from reaching onDeleted
			// here; super.onReceive still handles the same action afterwards.
			final int appWidgetId = intent.getExtras().getInt(
					AppWidgetManager.EXTRA_APPWIDGET_ID,
					AppWidgetManager.INVALID_APPWIDGET_ID);
			if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
				this.onDeleted(context, new int[] { appWidgetId });
			}
		} else if (action.equalsIgnoreCase(REFRESH)) {

			// Offline, a refresh tap does nothing more here; the service was already started by
			// the onUpdate call above.
			if (new Core().checkInternetConnection(context)) {
				// The new RemoteViews carries no text, images or clicks, so the widget shows the
				// bare layout until the service thread pushes a built one.
				RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.widget);

				ComponentName thisWidget = new ComponentName(context,
						Widget.class);
				if (AppWidgetManager.getInstance(context) != null) {
					AppWidgetManager manager = AppWidgetManager
							.getInstance(context);
					manager.updateAppWidget(thisWidget, updateViews);

					// Triggers another onStart, whose thread builds and pushes the full views.
					context.startService(new Intent(context, UpdateService.class));
				}

			}
		}

		super.onReceive(context, intent);
	}

	private static NTVHava application;
	static CurrentCondition curWeather;

	/**
	 * Started-only service. onCreate sets up one hourly timer per service instance, and each start
	 * runs onStart with its own build thread.
	 */
	public static class UpdateService extends Service {

		/**
		 * Called through the default onStartCommand once per startService, each time with a new,
		 * larger startId.
		 */
		@Override
		public void onStart(Intent intent, final int startId) {
			final Context service = this;
			// The build downloads the weather and its images, so it runs off the main thread.
			new Thread() {
				public void run() {
					WidgetId = startId;
					RemoteViews updateViews = null;

					try {
						// Only an IOException reaches this catch; updateViews then stays null and
						// nothing is pushed.
						updateViews = buildUpdate(service, startId);
					} catch (IOException e) {
						e.printStackTrace();
					}

					// hatavarmi is read on the same thread that ran buildUpdate, so it reflects
					// this build and not one on a timer thread.
					if (!hatavarmi.get() && updateViews != null) {
						ComponentName thisWidget = new ComponentName(service,
								Widget.class);
						if (AppWidgetManager.getInstance(service) != null) {
							AppWidgetManager manager = AppWidgetManager
									.getInstance(service);
							manager.updateAppWidget(thisWidget, updateViews);
						}
					} else if (!new Core().checkInternetConnection(service)) {

						// retry every minute until an update succeeds
						final Timer t = new Timer();
						// Reached only when the build flagged an error or returned nothing, and the
						// device is offline. Each such start adds another Timer. A timer stops
						// itself only after it pushes a build with no error.
						t.scheduleAtFixedRate(new TimerTask() {
							public void run() {

								RemoteViews updateViews = null;

								try {
									// WidgetId is nonzero here because onStart set it before
									// starting this timer.
									if (WidgetId != 0) {
										updateViews = buildUpdate(service, WidgetId);
									}
								} catch (IOException e) {
									e.printStackTrace();
								}

								ComponentName thisWidget = new ComponentName(service,
										Widget.class);

								// A tick that finds the device still offline takes buildUpdate's
								// offline path, which reports no error, so that tick pushes the
								// saved-preference views and cancels the timer.
								if (!hatavarmi.get() && updateViews != null) {
									if (AppWidgetManager.getInstance(service) != null) {
										AppWidgetManager manager = AppWidgetManager
												.getInstance(service);
										manager.updateAppWidget(thisWidget, updateViews);
										t.cancel();
									}
								}
							}
						}, 0,
						60000);
					}
				}
			}.start();
		}

		/**
		 * Milliseconds since the last hourly-timer build, counted in whole hours; at most 12
		 * hours, 43,200,000, which fits an int.
		 */
		int dakikaSayaci = 0;
		private Timer timer;

		@Override
		public void onCreate() {
			timer = new Timer();
			final Context service = this;

			// ticks hourly; updates once the configured interval has elapsed
			timer.scheduleAtFixedRate(new TimerTask() {
				public void run() {
					// Reloaded on each tick, so a changed setting takes effect at the next hour.
					loadRefreshInterval(service);
					dakikaSayaci += 60 * 60 * 1000;
					RemoteViews updateViews = null;
					// The first tick runs at once and already adds an hour. With a 3-hour interval
					// the counter reads 1h, 2h, 3h on the ticks at 0h, 1h and 2h, so builds run at
					// 2h, 5h, 8h; with 1 hour, every tick builds.
					if (dakikaSayaci >= time) {
						// Reset even when WidgetId is still 0 and no build follows, which can
						// happen on the immediate first tick.
						dakikaSayaci = 0;
						try {
							if (WidgetId != 0) {
								updateViews = buildUpdate(service, WidgetId);
							}
						} catch (IOException e) {
							e.printStackTrace();
						}

						ComponentName thisWidget = new ComponentName(service,
								Widget.class);

						if (!hatavarmi.get() && updateViews != null) {
							if (AppWidgetManager.getInstance(service) != null) {
								AppWidgetManager manager = AppWidgetManager
										.getInstance(service);
								manager.updateAppWidget(thisWidget, updateViews);
							}
						}

					}

				}
			}, 0,

			60 * 60000);
		}

		/**
		 * Chooses a path by connectivity at call time: offline returns views from saved
		 * preferences, online fetches fresh data. The returned views are only worth pushing when
		 * this thread's hatavarmi is false.
		 */
		private RemoteViews buildUpdate(Context context, int appWidgetId)
				throws IOException {

			// Offline, the widget is redrawn from widget preferences, which the online path writes
			// through Utils. The logo stands in for every weather image. It has no error, so an
			// earlier online failure does not keep these views back.
			if (!new Core().checkInternetConnection(context)) {
				hatavarmi.set(false);

				RemoteViews updateViews = new RemoteViews(
						context.getPackageName(), R.layout.widget);

				Intent intent_refresh = new Intent(context, Widget.class);
				intent_refresh.setAction(REFRESH);
				PendingIntent pendingIntent_ref = PendingIntent.getBroadcast(
						context, 0, intent_refresh, 0);
				updateViews.setOnClickPendingIntent(R.id.txt_date_time,
						pendingIntent_ref);
				updateViews
						.setOnClickPendingIntent(R.id.btn_refresh, pendingIntent_ref);
				updateViews.setOnClickPendingIntent(R.id.rl3, pendingIntent_ref);

				// now() gives "dd.MM.yyyy HH:mm"; splitting on dots yields "dd", "MM" and "yyyy
				// HH:mm". The year is the first four characters of the third part, and reftime is
				// the rest, " HH:mm" with its leading space. The text reads "dd Month yyyy,
				// HH:mm".
				String date = now();
				String delimiter = "\\.";
				String[] temp = date.split(delimiter);
				String day = null;
				String month = null;
				String year = null;
				String reftime = null;
				// Every pass reads the same three parts, so the text matches that of a single
				// pass.
				for (int j = 0; j < temp.length; j++) {
					day = temp[0];
					month = getMonthString(context, temp[1]);
					year = temp[2].substring(0, 4);
					reftime = temp[2].substring(4);
				}
				updateViews
						.setTextViewText(R.id.txt_date_time, day + " " + month
								+ " " + year + "," + reftime);

				// Saved by Utils.saveWidgetState on an earlier online build.
				Boolean isdayLightTime = Utils.getWidgetIsDayLight(context);
				System.out
						.println("isdayLightTime == " + isdayLightTime);

				if (!isdayLightTime) {
					updateViews.setImageViewResource(
							R.id.img_background, R.drawable.back_night);
				} else {
					updateViews.setImageViewResource(
							R.id.img_background, R.drawable.back_day);
				}

				updateViews.setTextViewText(R.id.txt_cityname,
						Utils.getWidgetCityPref(context));
				updateViews.setTextViewText(R.id.txt_degree_min,
						Utils.getWidgetPrefDegree(context) + "°C");
				updateViews.setTextViewText(R.id.txt_desc,
						Utils.getWidgetPrefDescription(context));
				updateViews.setImageViewResource(R.id.img_weather,
						R.drawable.logowidget);

				updateViews.setImageViewResource(R.id.imvgun1,
						R.drawable.logowidget);
				updateViews.setImageViewResource(R.id.imvgun2,
						R.drawable.logowidget);
				updateViews.setImageViewResource(R.id.imvgun3,
						R.drawable.logowidget);
				updateViews.setImageViewResource(R.id.imvgun4,
						R.drawable.logowidget);
				updateViews.setImageViewResource(R.id.imvgun5,
						R.drawable.logowidget);

				updateViews.setTextViewText(R.id.txtgun1,
						Utils.getWidgetDay1Pref(context));
				updateViews.setTextViewText(R.id.txtgun2,
						Utils.getWidgetDay2Pref(context));
				updateViews.setTextViewText(R.id.txtgun3,
						Utils.getWidgetDay3Pref(context));
				updateViews.setTextViewText(R.id.txtgun4,
						Utils.getWidgetDay4Pref(context));
				updateViews.setTextViewText(R.id.txtgun5,
						Utils.getWidgetDay5Pref(context));

				updateViews.setTextViewText(R.id.txtder_min1,
						Utils.getWidgetMindegree1Pref(context));
				updateViews.setTextViewText(R.id.txtder_min2,
						Utils.getWidgetMindegree2Pref(context));
				updateViews.setTextViewText(R.id.txtder_min3,
						Utils.getWidgetMindegree3Pref(context));
				updateViews.setTextViewText(R.id.txtder_min4,
						Utils.getWidgetMindegree4Pref(context));
				updateViews.setTextViewText(R.id.txtder_min5,
						Utils.getWidgetMindegree5Pref(context));

				updateViews.setTextViewText(R.id.txtder_max1,
						Utils.getWidgetMaxdegree1Pref(context));
				updateViews.setTextViewText(R.id.txtder_max2,
						Utils.getWidgetMaxdegree2Pref(context));
				updateViews.setTextViewText(R.id.txtder_max3,
						Utils.getWidgetMaxdegree3Pref(context));
				updateViews.setTextViewText(R.id.txtder_max4,
						Utils.getWidgetMaxdegree4Pref(context));
				updateViews.setTextViewText(R.id.txtder_max5,
						Utils.getWidgetMaxdegree5Pref(context));

				return updateViews;

			}

			// StrictMode.ThreadPolicy exists only from API 9. A thread policy covers the calling
			// thread only: the thread that onStart starts, or a timer thread.
			// permitAll lets the weather and image downloads below run on it.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
						.permitAll().build();
				StrictMode.setThreadPolicy(policy);
			}

			// Cleared before each online build too. Any exception below sets it again, and callers
			// then do not push the returned views, even though those views hold partial content.
			hatavarmi.set(false);

			RemoteViews updateViews = new RemoteViews(
					context.getPackageName(), R.layout.widget);

			// Same date parsing as the offline path; temp is never null, since split always
			// returns an array.
			String date = now();
			String delimiter = "\\.";
			String[] temp = date.split(delimiter);
			String day = null;
			String month = null;
			String year = null;
			String reftime = null;
			System.out.println("temp.length: " + temp.length);
			if (temp != null) {
				for (int j = 0; j < temp.length; j++) {
					day = temp[0];
					month = getMonthString(context, temp[1]);
					year = temp[2].substring(0, 4);
					reftime = temp[2].substring(4);
				}
			}

			updateViews
					.setTextViewText(R.id.txt_date_time, day + " " + month
							+ " " + year + "," + reftime);

			// Tapping the date text, the refresh button or rl3 sends the REFRESH broadcast back to
			// this provider.
			Intent intent_refresh = new Intent(context, Widget.class);
			intent_refresh.setAction(REFRESH);
			PendingIntent pendingIntent_ref = PendingIntent.getBroadcast(
					context, 0, intent_refresh, 0);
			updateViews.setOnClickPendingIntent(R.id.txt_date_time,
					pendingIntent_ref);
			updateViews
					.setOnClickPendingIntent(R.id.btn_refresh, pendingIntent_ref);
			updateViews.setOnClickPendingIntent(R.id.rl3, pendingIntent_ref);

			// Only online builds set these activity clicks; the offline views carry just the
			// refresh clicks.
			Intent intent_wheather = new Intent(context, SplashActivity.class);
			PendingIntent pendingIntent_wheather = PendingIntent
					.getActivity(context, 0, intent_wheather, 0);
			updateViews.setOnClickPendingIntent(R.id.ll_settings,
					pendingIntent_wheather);
			updateViews.setOnClickPendingIntent(R.id.lldatetime,
					pendingIntent_wheather);

			// *************settings
			Intent i_settings = new Intent(context,
					WidgetSettingsActivity.class);
			PendingIntent pending_intent_settings = PendingIntent
					.getActivity(context, 0, i_settings, 0);
			updateViews.setOnClickPendingIntent(R.id.txt_cityname,
					pending_intent_settings);

			try {
				// Stays true when no current weather is returned, which selects the day
				// background.
				Boolean isdayLightTime = true;

				application = (NTVHava) context.getApplicationContext();

				// Network fetch on this thread; any exception from here to the end of the try sets
				// hatavarmi.
				application.updateCurrentWeather();
				curWeather = application.getCurrentWeather();

				if (curWeather != null) {

					// Stores temperature, description, code and daylight so the offline path can
					// redraw them; the temperature is saved with toString, while the text below
					// uses intValue.
					Utils.saveWidgetState(context, curWeather
							.getTemperature().toString(), curWeather
							.getWeatherDescription(), curWeather
							.getWeatherCode(), curWeather
							.isDayLight());

					isdayLightTime = curWeather.isDayLight();

					updateViews.setTextViewText(R.id.txt_cityname, curWeather.getCityName());
					updateViews.setTextViewText(R.id.txt_degree_min, curWeather.getTemperature().intValue() + "°C");
					updateViews.setTextViewText(R.id.txt_desc, curWeather.getWeatherDescription());
				}
				if (!isdayLightTime) {
					// Night builds recolor all ten forecast temperature fields; day builds leave
					// the layout's own color.
					int resColor = Color.parseColor("#77c9ff");
					updateViews.setImageViewResource(R.id.img_background, R.drawable.back_night);
					updateViews.setTextColor(R.id.txtder_min1, resColor);
					updateViews.setTextColor(R.id.txtder_min2, resColor);
					updateViews.setTextColor(R.id.txtder_min3, resColor);
					updateViews.setTextColor(R.id.txtder_min4, resColor);
					updateViews.setTextColor(R.id.txtder_min5, resColor);
					updateViews.setTextColor(R.id.txtder_max1, resColor);
					updateViews.setTextColor(R.id.txtder_max2, resColor);
					updateViews.setTextColor(R.id.txtder_max3, resColor);
					updateViews.setTextColor(R.id.txtder_max4, resColor);
					updateViews.setTextColor(R.id.txtder_max5, resColor);
				} else
					updateViews.setImageViewResource(R.id.img_background, R.drawable.back_day);

				// Needs at least five forecasts. With fewer, get() throws, and the catch below
				// turns that into hatavarmi true. updateBeslik() is called again for every value
				// read here.
				if (application.updateBeslik() != null) {
					String gun1 = Utils.beslikItemDateFormatted(application.updateBeslik().getWeatherForecasts().get(0).getObservationDate()
							.toUpperCase());
					String gun2 = Utils.beslikItemDateFormatted(application.updateBeslik().getWeatherForecasts().get(1).getObservationDate()
							.toUpperCase());
					String gun3 = Utils.beslikItemDateFormatted(application.updateBeslik().getWeatherForecasts().get(2).getObservationDate()
							.toUpperCase());
					String gun4 = Utils.beslikItemDateFormatted(application.updateBeslik().getWeatherForecasts().get(3).getObservationDate()
							.toUpperCase());
					String gun5 = Utils.beslikItemDateFormatted(application.updateBeslik().getWeatherForecasts().get(4).getObservationDate()
							.toUpperCase());
					// Go by the code, not the names: the "max" strings hold getTemperatureLow
					// followed by "°C/", and the "min" strings hold getTemperatureHigh. A low of
					// 12 and a high of 20 put "12°C/" in txtder_max1 and "20°C" in txtder_min1.
					String gun1max = application.updateBeslik().getWeatherForecasts().get(0).getDayTime()
							.getTemperatureLow().intValue()
							+ "°C"
							+ "/";
					String gun2max = application.updateBeslik().getWeatherForecasts().get(1).getDayTime()
							.getTemperatureLow().intValue()
							+ "°C"
							+ "/";
					String gun3max = application.updateBeslik().getWeatherForecasts().get(2).getDayTime()
							.getTemperatureLow().intValue()
							+ "°C"
							+ "/";
					String gun4max = application.updateBeslik().getWeatherForecasts().get(3).getDayTime()
							.getTemperatureLow().intValue()
							+ "°C"
							+ "/";
					String gun5max = application.updateBeslik().getWeatherForecasts().get(4).getDayTime()
							.getTemperatureLow().intValue()
							+ "°C"
							+ "/";
					String gun1min = application.updateBeslik().getWeatherForecasts().get(0).getDayTime()
							.getTemperatureHigh().intValue()
							+ "°C";
					String gun2min = application.updateBeslik().getWeatherForecasts().get(1).getDayTime()
							.getTemperatureHigh().intValue()
							+ "°C";
					String gun3min = application.updateBeslik().getWeatherForecasts().get(2).getDayTime()
							.getTemperatureHigh().intValue()
							+ "°C";
					String gun4min = application.updateBeslik().getWeatherForecasts().get(3).getDayTime()
							.getTemperatureHigh().intValue()
							+ "°C";
					String gun5min = application.updateBeslik().getWeatherForecasts().get(4).getDayTime()
							.getTemperatureHigh().intValue()
							+ "°C";

					// Arguments go per day as date, then the "max" string, then the "min" string,
					// in the order the offline path reads them back.
					Utils.setWidgetSharedPrefBeslik(context, gun1, gun1max, gun1min, gun2, gun2max, gun2min, gun3, gun3max, gun3min, gun4, gun4max, gun4min, gun5, gun5max, gun5min);

					updateViews.setTextViewText(R.id.txtgun1, gun1);
					updateViews.setTextViewText(R.id.txtgun2, gun2);
					updateViews.setTextViewText(R.id.txtgun3, gun3);
					updateViews.setTextViewText(R.id.txtgun4, gun4);
					updateViews.setTextViewText(R.id.txtgun5, gun5);

					updateViews.setTextViewText(R.id.txtder_max1, gun1max);
					updateViews.setTextViewText(R.id.txtder_max2, gun2max);
					updateViews.setTextViewText(R.id.txtder_max3, gun3max);
					updateViews.setTextViewText(R.id.txtder_max4, gun4max);
					updateViews.setTextViewText(R.id.txtder_max5, gun5max);

					updateViews.setTextViewText(R.id.txtder_min1, gun1min);
					updateViews.setTextViewText(R.id.txtder_min2, gun2min);
					updateViews.setTextViewText(R.id.txtder_min3, gun3min);
					updateViews.setTextViewText(R.id.txtder_min4, gun4min);
					updateViews.setTextViewText(R.id.txtder_min5, gun5min);
				}

				Bitmap bit = null;

				BitmapFactory.Options options = new BitmapFactory.Options();
				// A sample size of 1 decodes at full resolution; the same options object serves
				// all six downloads.
				options.inSampleSize = 1;
				if (curWeather != null) {
					// The image URL comes from the weather code through Utils; a failed download
					// gives this call a null bitmap.
					bit = LoadImage(Utils.getWidgetBigImageUrl(curWeather.getWeatherCode()), options);
					updateViews.setImageViewBitmap(R.id.img_weather, bit);
				}
				if (application.updateBeslik() != null) {
					bit = LoadImage(
							Utils.getWidgetImageUrl(application.updateBeslik().getWeatherForecasts().get(0).getDayTime().getWeatherCode()),
							options);
					updateViews.setImageViewBitmap(R.id.imvgun1, bit);
					bit = LoadImage(
							Utils.getWidgetImageUrl(application.updateBeslik().getWeatherForecasts().get(1).getDayTime().getWeatherCode()),
							options);
					updateViews.setImageViewBitmap(R.id.imvgun2, bit);
					bit = LoadImage(
							Utils.getWidgetImageUrl(application.updateBeslik().getWeatherForecasts().get(2).getDayTime().getWeatherCode()),
							options);
					updateViews.setImageViewBitmap(R.id.imvgun3, bit);
					bit = LoadImage(
							Utils.getWidgetImageUrl(application.updateBeslik().getWeatherForecasts().get(3).getDayTime().getWeatherCode()),
							options);
					updateViews.setImageViewBitmap(R.id.imvgun4, bit);
					bit = LoadImage(
							Utils.getWidgetImageUrl(application.updateBeslik().getWeatherForecasts().get(4).getDayTime().getWeatherCode()),
							options);
					updateViews.setImageViewBitmap(R.id.imvgun5, bit);

				}

			} catch (Exception ex) {
				// Catches every exception, including index errors from a short forecast list;
				// views set before the failure stay in updateViews, but callers drop them.
				ex.printStackTrace();
				hatavarmi.set(true);

			}
			return updateViews;
		}

		@Override
		public IBinder onBind(Intent intent) {
			return null;
		}

		@Override
		public void onDestroy() {
			Log.d("message", "onDestroy");
			// Cancels only the hourly timer from onCreate; retry timers created in onStart are
			// separate Timer objects.
			timer.cancel();
		}
	}

	/**
	 * Opens the URL, decodes the stream and closes it. An IOException from a malformed URL or from
	 * opening the connection is swallowed, so the result is null whenever nothing could be
	 * decoded.
	 */
	private static Bitmap LoadImage(final String imageUrl, BitmapFactory.Options options) {

		Bitmap bit = null;
		try {
			InputStream inputStream = OpenHttpConnection(imageUrl);
			bit = BitmapFactory.decodeStream(inputStream, null, options);
			if (inputStream != null) {
				inputStream.close();
			}
		} catch (IOException e) {
		}
		return bit;

	}

	/**
	 * Returns the response stream for an HTTP 200 and null otherwise. URL parsing and
	 * openConnection can throw IOException to the caller, while anything thrown inside the try,
	 * including the cast failing for a non-HTTP URL, yields null.
	 */
	private static InputStream OpenHttpConnection(String currentUrl) throws IOException {
		InputStream in = null;
		int response = -1;

		URL url = new URL(currentUrl);
		URLConnection conn = url.openConnection();

		try {
			HttpURLConnection httpConn = (HttpURLConnection) conn;
			httpConn.setRequestMethod("GET");
			httpConn.connect();
			response = httpConn.getResponseCode();
			if (response == HttpURLConnection.HTTP_OK) {
				in = httpConn.getInputStream();
			} else {
				// A non-200 response is disconnected at once, since no stream is handed back.
				httpConn.disconnect();
			}
		} catch (Exception e) {

		}
		return in;
	}

	@Override
	public void onEnabled(Context context) {
	}

	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);
	}

	@Override
	public void onDisabled(Context context) {
		Log.e("deleted", "deleted");
	}

	/**
	 * Parses the month number and returns its name from string resources: "07" parses to 7 and
	 * gives month_july. Values outside 1 to 12 print a message and return the input unchanged.
	 * null is returned as null, and non-digit text throws NumberFormatException. It also stores
	 * the context in the static con.
	 */
	public static String getMonthString(final Context context, String strDate) {

		con = context;
		if (strDate != null) {
			int date = Integer.parseInt(strDate);

			switch (date) {
				case 1:
					strDate = context.getString(R.string.month_jan);
					break;
				case 2:
					strDate = context.getString(R.string.month_feb);
					break;
				case 3:
					strDate = context.getString(R.string.month_mar);
					break;
				case 4:
					strDate = context.getString(R.string.month_apr);
					break;
				case 5:
					strDate = context.getString(R.string.month_may);
					break;
				case 6:
					strDate = context.getString(R.string.month_june);
					break;
				case 7:
					strDate = context.getString(R.string.month_july);
					break;
				case 8:
					strDate = context.getString(R.string.month_aug);
					break;
				case 9:
					strDate = context.getString(R.string.month_sep);
					break;
				case 10:
					strDate = context.getString(R.string.month_oct);
					break;
				case 11:
					strDate = context.getString(R.string.month_nov);
					break;
				case 12:
					strDate = context.getString(R.string.month_dec);
					break;
				default:
					System.out.printf("%s\n", "Verdiginiz ay gecersiz");
					break;
			}

		}
		return strDate;
	}

	/**
	 * Formats the current time in the default time zone and locale as "dd.MM.yyyy HH:mm";
	 * buildUpdate depends on exactly two dots and a four-digit year.
	 */
	public static String now() {
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat curFormater = new SimpleDateFormat("dd.MM.yyyy HH:mm");
		return curFormater.format(cal.getTime());
	}

}
