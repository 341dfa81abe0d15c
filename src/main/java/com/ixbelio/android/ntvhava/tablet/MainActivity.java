/*
 * Drives the tablet home screen of a weather app, built from data the application object already
 * holds. A top pager shows current conditions per saved city (havalar) and flips in 3D to a
 * place-settings panel where cities are searched, added, removed, reordered and ticked. Below it a
 * ViewFlipper alternates between a paged grid of daily cards (onbeslik) and an hourly list
 * (saatlik), next to a map and a news ticker. onStart calls updateData to copy the lists before
 * building the adapters, and all of them read the shared currentPage index. Choosing a city in the
 * top pager stores the position, resets the card state, refreshes both forecast adapters and
 * recenters the map and ticker, while place edits stay on a working copy until the save button
 * persists them.
 */
package com.ixbelio.android.ntvhava.tablet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ixbelio.android.ntvhava.tablet.animations.Rotate3dAnimation;
import com.ixbelio.android.ntvhava.tablet.loaders.ImageLoader;
import com.ixbelio.android.ntvhava.tablet.models.City;
import com.ixbelio.android.ntvhava.tablet.models.CurrentCondition;
import com.ixbelio.android.ntvhava.tablet.models.DailyForecast;
import com.ixbelio.android.ntvhava.tablet.models.Day;
import com.ixbelio.android.ntvhava.tablet.models.HourlyForecast;
import com.ixbelio.android.ntvhava.tablet.models.HourlyWeather;
import com.ixbelio.android.ntvhava.tablet.models.News;
import com.ixbelio.android.ntvhava.tablet.models.WeatherForecast;
import com.ixbelio.android.ntvhava.tablet.utils.AnalyticsManager;
import com.ixbelio.android.ntvhava.tablet.utils.PrefCity;
import com.ixbelio.android.ntvhava.tablet.utils.UpdateDataTask;
import com.ixbelio.android.ntvhava.tablet.utils.Utils;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements OnMapReadyCallback because the map fragment delivers its GoogleMap asynchronously;
 * until onMapReady runs, googleMap stays null and setMapAndNews skips the camera move.
 */
public class MainActivity extends Activity implements OnMapReadyCallback {
	private NTVHava application;
	private Activity activity;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	/**
	 * Working copy of every saved city, edited by the place-settings panel. updateData and the
	 * back button rebuild it as a new ArrayList from application.getTumiller(), so removals, swaps
	 * and ticks touch only this copy until the save button passes it to Utils.setCities.
	 */
	private List<PrefCity> cities = null;
	/**
	 * Taken straight from application.getIller() without copying; setMapAndNews indexes it with
	 * the stored position to find the map center, and only when that position is below its size.
	 */
	private List<PrefCity> selectedCities = null;

	/**
	 * One current-condition entry per top pager page. A null value means the application has no
	 * data, and updateData then finishes the activity.
	 */
	private List<CurrentCondition> havalar;
	// top
	private ViewPager toppager;
	public PgrAdapter topadapter;
	/**
	 * Index of the city shown in the top pager; onbeslik and saatlik are both indexed by it, so it
	 * has to stay below their sizes. updateData sets it from Utils.getPosition, falling back to 0,
	 * and onPageSelected sets it on every swipe.
	 */
	private int currentPage = 0;

	/**
	 * Read by OnbeslikAdapter and SwapViews: landscape shows five days per page and cards with
	 * four faces, portrait four days and two faces. onStart sets it before any adapter is built.
	 */
	private boolean isLandscape = false;

	// onbeslik
	private List<WeatherForecast> onbeslik;
	public OnbeslikAdapter onbeslikadapter;
	private ViewPager onbeslik_vp;
	/**
	 * Per-day card state for the current city, indexed by day number. pageNumbers is the face the
	 * next click rotates away from, isNight picks the night or day half of the forecast, and
	 * isAnimationOnGoing blocks clicks while a flip runs. resetPageNumbersAndIsNight resizes and
	 * clears all three together.
	 */
	private int[] pageNumbers;
	private boolean[] isNight;
	private boolean[] isAnimationOnGoing;

	// saatlik
	private List<HourlyWeather> saatlik;
	public SaatlikListAdapter saatlikListAdapter;

	/**
	 * Holds the daily and hourly panels; both switch buttons call showNext and differ only in
	 * animation direction, so with two children each button just toggles.
	 */
	private ViewFlipper vf;

	// var olanyerler
	private LinearLayout list;
	private LinearLayout searchResults;
	private LinearLayout currentCities;
	/**
	 * Results of the last finished SearchTask, shown by PlaceSettingsAdapter; getCount treats
	 * null, the state before any search finishes, as zero rows.
	 */
	private List<City> searchResult;
	private EditText searchInput;
	/**
	 * The search in flight, if any. Each new input cancels it first, and a cancelled AsyncTask
	 * does not run onPostExecute, so results for an outdated query are not shown.
	 */
	private SearchTask searchTask = null;

	private PlaceSettingsAdapter placeAdapter;
	/**
	 * When true, updateList shows remove and up/down controls and hides the ticks; when false,
	 * tapping a row toggles its selection. Emptying the search box always clears it.
	 */
	private boolean isEditModeOn = false;

	/**
	 * True between onResume and onPause, so it tells whether this activity is in the foreground.
	 */
	public boolean isActive;

	
	/**
	 * Bu ekranda tek reklam gösterilecek, bu reklamın paylaşımı için
	 * static sahipliği veriliyor.
	 */
	private static boolean isAdShown = false;

	/**
	 * Being static, the flag outlives a recreated activity, for example after rotation, so
	 * onCreate asks for the interstitial only once. The exit dialog clears it, so a later launch
	 * in the same process requests one again.
	 */
	@Override
	public void onMapReady(GoogleMap googleMap) {
		this.googleMap = googleMap;
		// Starts at 41, 29 with zoom 8; setMapAndNews later moves the camera to the selected city
		// once googleMap is set.
		googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(41, 29), 8));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		application = (NTVHava) getApplication();
		activity = this;
		application.getSpecialData();

		// Marks the weather tab in the footer as the current one.
		findViewById(R.id.tab_havadurumu).setBackgroundResource(R.drawable.footer_item_on_bg);

		inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		imageLoader = application.getImageLoader();

		// The footer banner is wired only when the application has advert data flagged
		// isAvailable; otherwise the image view keeps its layout content and gets no click
		// handler.
		if (application != null && application.getAdverts() != null)
			if (application.getAdverts().isAvailable) {
				ImageView footerAd = (ImageView) findViewById(R.id.footerAd);
				footerAd.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(application.getAdverts()
								.getAndroidTabletLinkUrl())));
					}
				});

				String footerAdUrl = application.getAdverts().getAndroidTabletImage();
				// The URL goes into the view tag before DisplayImage, the same pattern every image
				// loaded through imageLoader in this class follows.
				footerAd.setTag(footerAdUrl);
				imageLoader.DisplayImage(footerAdUrl, activity, footerAd, R.drawable.klimaplus_ipad);
			}

		// top pager
		toppager = (ViewPager) findViewById(R.id.top_pager);
		vf = (ViewFlipper) findViewById(R.id.flipper);
		onbeslik_vp = (ViewPager) findViewById(R.id.onbeslik_pager);

		// The two buttons sit on opposite panels of vf; the in and out animations are set before
		// each showNext so the daily panel leaves upwards and the hourly one downwards.
		findViewById(R.id.onbeslik2saatlik).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				vf.setInAnimation(activity, R.anim.in_from_bottom);
				vf.setOutAnimation(activity, R.anim.out_to_top);
				vf.showNext();
			}
		});
		findViewById(R.id.saatlik2onbeslik).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				vf.setInAnimation(activity, R.anim.in_from_top);
				vf.setOutAnimation(activity, R.anim.out_to_bottom);
				vf.showNext();
			}
		});

		findViewById(R.id.placesettings_back_btn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// With unsaved edits (isAnythingChanged) the user must confirm first. Both paths
				// then drop the edits by re-reading cities from the application after updateIller,
				// rotate back with page 1 so TopSwapViews shows the weather face, clear
				// isPlaceSettingsOpen and hide the keyboard.
				if (application.isAnythingChanged) {

					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					builder.setMessage("Kaydetmeden çıkmak istediğinize emin misiniz?").setCancelable(true)
							.setPositiveButton("Evet", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int id) {
									application.updateIller();

									cities = new ArrayList<PrefCity>(application.getTumiller());
									selectedCities = application.getIller();
									applyRotationTop((FrameLayout) findViewById(R.id.topanimation3d), 0f, 90f, 1);
									application.isPlaceSettingsOpen = false;
									InputMethodManager inputManager = (InputMethodManager) activity
											.getSystemService(Context.INPUT_METHOD_SERVICE);

									inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
											InputMethodManager.HIDE_NOT_ALWAYS);
								}
							}).setNegativeButton("Hayır", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int id) {
									dialog.cancel();
								}
							});
					AlertDialog alert = builder.create();
					alert.show();
				} else {
					application.updateIller();

					cities = new ArrayList<PrefCity>(application.getTumiller());
					selectedCities = application.getIller();
					applyRotationTop((FrameLayout) findViewById(R.id.topanimation3d), 0f, 90f, 1);
					application.isPlaceSettingsOpen = false;
					InputMethodManager inputManager = (InputMethodManager) activity
							.getSystemService(Context.INPUT_METHOD_SERVICE);

					inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);

				}
			}
		});
		findViewById(R.id.window_map_container).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Page 0 makes TopSwapViews rebuild the city list and show the settings face.
				// isAnythingChanged is cleared so the back button only asks about edits made
				// during this visit.
				applyRotationTop((FrameLayout) activity.findViewById(R.id.topanimation3d), 0f, 90f, 0);
				application.isPlaceSettingsOpen = true;
				application.isAnythingChanged = false;
			}
		});

		list = (LinearLayout) findViewById(R.id.citiesList);
		searchResults = (LinearLayout) findViewById(R.id.searchResults);
		currentCities = (LinearLayout) findViewById(R.id.kayitliyerler);

		// edit complete
		findViewById(R.id.placesettings_save_btn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Saving needs at least one ticked city: with A ticked and B not, flag becomes
				// true and the list is stored, application data reset and UpdateDataTask started;
				// with nothing ticked only the warning dialog appears and nothing is stored.
				boolean flag = false;
				for (PrefCity c : cities) {
					if (c.isSelected())
						flag = true;
				}
				if (flag) {
					Utils.setCities(activity, cities);
					application.resetAll();
					new UpdateDataTask(activity, null, false).execute();
					InputMethodManager inputManager = (InputMethodManager) activity
							.getSystemService(Context.INPUT_METHOD_SERVICE);

					inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
				} else {
					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					builder.setMessage("En az 1 şehir seçili olmalı.").setCancelable(true)
							.setNeutralButton("Tamam", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							});
					builder.create().show();
				}
			}
		});
		// action
		findViewById(R.id.placesettings_edit_ok_button).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggling rebuilds every row, because updateList decides per row which controls
				// and listeners exist.
				isEditModeOn = !isEditModeOn;
				updateList();
			}
		});
		findViewById(R.id.placesettings_cancelsearch_button).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Setting empty text fires afterTextChanged with length 0, which leaves edit mode
				// and shows the saved cities again.
				searchInput.setText("");
			}
		});

		// search
		searchInput = (EditText) findViewById(R.id.searchInput);
		searchInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable ed) {
				// Three cases by length: empty restores the saved-city list; one or two
				// characters, for example "an", hide the results, show the too-short note and
				// clear searchResult; three or more, for example "ank", start a new SearchTask.
				String s = ed.toString();
				if (s.length() == 0) {
					isEditModeOn = false;
					updateList();
					searchResults.setVisibility(View.GONE);
					currentCities.setVisibility(View.VISIBLE);
					findViewById(R.id.tooshort).setVisibility(View.GONE);
				} else {
					searchResults.setVisibility(View.VISIBLE);
					currentCities.setVisibility(View.GONE);
					findViewById(R.id.tooshort).setVisibility(View.GONE);
					// The previous search is cancelled before either branch runs, so a pending
					// three-letter search cannot refill the results after the text was shortened;
					// on the first search the field is still null and the catch absorbs that.
					try {
						searchTask.cancel(true);
					} catch (Exception e) {
					}
					try {
						if (s.length() < 3) {
							findViewById(R.id.placesettingslist).setVisibility(View.GONE);
							findViewById(android.R.id.empty).setVisibility(View.GONE);
							findViewById(R.id.tooshort).setVisibility(View.VISIBLE);
							searchResult.clear();

						} else {
							searchTask = new SearchTask(s);
							searchTask.execute();
						}
					} catch (Exception e) {
					}
				}
			}
		});

		// The full-screen web advert reports its size through ControlBanner.
		WebView adWebView = (WebView) findViewById(R.id.webView);
		// JavaScript has to be on for the page to call BannerDimension on the object registered
		// under the name ControlBanner.
		adWebView.getSettings().setJavaScriptEnabled(true);
		adWebView.addJavascriptInterface(new ControlBanner(), "ControlBanner");

		// load map
		MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
		// Returns at once; the map arrives later through onMapReady on this activity.
		mapFragment.getMapAsync(this);
		
		// The flag is set right after the request, not when the ad loads, so even a failed load
		// counts as the one ad for this screen.
		if (!isAdShown) {
			createAd("YOUR_AD_UNIT_ID");
			isAdShown = true;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStart() {

		super.onStart();
		// Computed on every start, before the adapters exist, because OnbeslikAdapter reads it for
		// page counts and layout.
		isLandscape = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
		// Send Google Analytics screen view
		AnalyticsManager.sendScreenView(this, "Tablet Anasayfa");

		// Must run before the adapters below, which read the lists it copies; if havalar is null
		// it has already called finish.
		updateData();
		// Without weather data updateData has closed the activity, and nothing below can be drawn.
		if (havalar == null)
			return;
		// place settings adapter
		placeAdapter = new PlaceSettingsAdapter();
		((ListView) findViewById(R.id.placesettingslist)).setAdapter(placeAdapter);

		// onbeslik
		onbeslikadapter = new OnbeslikAdapter();
		onbeslik_vp.setAdapter(onbeslikadapter);
		// saatlik
		saatlikListAdapter = new SaatlikListAdapter();

		// top pager
		topadapter = new PgrAdapter();
		toppager.setAdapter(topadapter);
		// Keeps currentPage, the stored position and both forecast adapters in step with the
		// visible city.
		toppager.setOnPageChangeListener(new CityChangeListener());
		if (havalar != null) {
			// The stored position is reused only if it still fits: a stored 3 with only two cities
			// falls back to page 0.
			if (Utils.getPosition(activity) < havalar.size())
				toppager.setCurrentItem(Utils.getPosition(activity));
			else
				toppager.setCurrentItem(0);

			topadapter.notifyDataSetChanged();
		}

		// saatlik listview
		ListView lv = (ListView) findViewById(R.id.saatlik_list);
		lv.setAdapter(saatlikListAdapter);

		// restoring state
		if (application.isPlaceSettingsOpen) {
			findViewById(R.id.top_page1).setVisibility(View.INVISIBLE);
			findViewById(R.id.top_page2).setVisibility(View.VISIBLE);
			updateList();
		}

		setMapAndNews();

		TextView seaSnowTextView = (TextView) findViewById(R.id.tab_denizsuyu);

		// When isDenizAvaible is false the same tab is relabelled for snow depth.
		if (!application.isDenizAvaible()) {
			seaSnowTextView.setText("Kar Kalınlığı");
		}

		// The flag is cleared before NewsActivity starts, so coming back to this screen does not
		// open the news again.
		if (application.pushAvailable) {
			application.pushAvailable = false;
			Intent intent = new Intent(this, NewsActivity.class);
			startActivity(intent);
		}

		sendOneSignalCities();
	}

	/**
	 * Tags the push subscription with whether each of three cities is among the saved ones,
	 * matched by exact name, plus isGenel set to true. It reads the list through Utils.getCities
	 * rather than the cities field, and any JSON or SDK exception is ignored.
	 */
	void sendOneSignalCities() {
		List<PrefCity> list = Utils.getCities(this);
		boolean isAnkara = false;
		boolean isIstanbul = false;
		boolean isIzmir = false;
		for (PrefCity city : list) {
			if (city.getName().equals("İstanbul"))
				isIstanbul = true;

			if (city.getName().equals("İzmir"))
				isIzmir = true;

			if (city.getName().equals("Ankara"))
				isAnkara = true;
		}

		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("isIzmirActive", isIzmir);
			jsonObject.put("isIstanbulActive", isIstanbul);
			jsonObject.put("isAnkaraActive", isAnkara);
			jsonObject.put("isGenel", true);
			OneSignal.sendTags(jsonObject);
		} catch (Exception e) {

		}
	}
	/**
	 * Requests an interstitial for the given unit with a network extras bundle carrying a "pos"
	 * value for the AdMob adapter; onAdLoaded shows it as soon as it is ready, and open, close and
	 * failure only call super.
	 */
	private void createAd(String adUnitId) {
	    final PublisherInterstitialAd interstitialAd = new PublisherInterstitialAd(this);

	    interstitialAd.setAdUnitId(adUnitId);
	    Bundle bundle = new Bundle();
	    bundle.putString("pos", "11");
	    PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
	            .addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
	    interstitialAd.setAdListener(new AdListener() {
	        @Override
	        public void onAdOpened() {
	            super.onAdOpened();
	        }

	        @Override
	        public void onAdClosed() {
	            super.onAdClosed();
	        }

	        @Override
	        public void onAdLoaded() {
	            // An interstitial can only be shown after it has loaded, so show is called from
	            // this callback rather than right after loadAd.
	            interstitialAd.show();
	        }

	        @Override
	        public void onAdFailedToLoad(int i) {
	            super.onAdFailedToLoad(i);
	        }
	    });

	    interstitialAd.loadAd(adRequest);
	}

	// methods
	public void updateList() {
		// Throws away every row and rebuilds them from cities, so each click handler below only
		// changes cities and calls updateList again. Row indexes travel in view tags, so a handler
		// always finds the city at the index of the rebuild that created it.
		list.removeAllViews();
		if (isEditModeOn)
			((TextView) findViewById(R.id.placesettings_edit_ok_button)).setText("Tamam");
		else
			((TextView) findViewById(R.id.placesettings_edit_ok_button)).setText("Düzenle");

		for (int i = 0; cities != null && i < cities.size(); i++) {
			final PrefCity c = cities.get(i);
			View v = inflater.inflate(R.layout.placesettings_listitem, null);

			// removeButton
			ImageView remove = ((ImageView) v.findViewById(R.id.placesettings_remove_city));


			// The index is boxed into the tag; the remove handler reads it back when clicked.
			remove.setTag(i);
			remove.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					application.isAnythingChanged = true;
					// intValue() makes the call bind to List.remove(int index) rather than
					// remove(Object), so the row's position is removed and not a matching element.
					cities.remove(((Integer) v.getTag()).intValue());
					updateList();
				}
			});
			remove.setVisibility(isEditModeOn ? View.VISIBLE : View.GONE);

			// tick
			v.findViewById(R.id.placesettings_listitem_tick).setVisibility(c.isSelected() ? View.VISIBLE
					: View.INVISIBLE);

			// up down
			ImageView up = ((ImageView) v.findViewById(R.id.placesettings_listitem_up));
			ImageView down = ((ImageView) v.findViewById(R.id.placesettings_listitem_down));

			if (!isEditModeOn) {
				up.setVisibility(View.GONE);
				down.setVisibility(View.GONE);
			} else {
				v.findViewById(R.id.placesettings_listitem_tick).setVisibility(View.GONE);
				// The first row has no up arrow; INVISIBLE rather than GONE keeps the row layout
				// aligned with the others.
				if (i == 0) {
					up.setVisibility(View.INVISIBLE);
				} else {
					up.setTag(i);
					up.setVisibility(View.VISIBLE);
					up.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							application.isAnythingChanged = true;
							// Swaps a row with the one above it: for pos 2, c holds cities[1],
							// cities[1] becomes cities[2] and cities[2] becomes c, then the list
							// is rebuilt.
							int pos = (Integer) v.getTag();
							PrefCity c = cities.get(pos - 1);
							cities.set(pos - 1, cities.get(pos));
							cities.set(pos, c);
							updateList();
						}
					});
				}

				// The last row has no down arrow, the mirror of the first row's missing up arrow.
				if (i == cities.size() - 1) {
					down.setVisibility(View.INVISIBLE);
				} else {
					down.setTag(i);
					down.setVisibility(View.VISIBLE);
					down.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							application.isAnythingChanged = true;
							int pos = (Integer) v.getTag();
							// Mirror of the up swap: for pos 0, cities[0] and cities[1] trade
							// places.
							PrefCity c = cities.get(pos + 1);
							cities.set(pos + 1, cities.get(pos));
							cities.set(pos, c);
							updateList();
						}
					});

				}
			}

			// listener
			View bg = v.findViewById(R.id.list_item_with_bg);

			// Rows toggle selection only outside edit mode. The handler flips the flag on the
			// working copy and updates just this row's tick instead of rebuilding the list.
			if (!isEditModeOn) {
				bg.setTag(i);
				bg.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						application.isAnythingChanged = true;
						boolean selected = !cities.get((Integer) v.getTag()).isSelected();
						cities.get((Integer) v.getTag()).setSelected(selected);
						v.findViewById(R.id.placesettings_listitem_tick).setVisibility(selected ? View.VISIBLE
								: View.GONE);
					}
				});
			}

			// border
			if (cities.size() == 1) {
				bg.setBackgroundResource(R.drawable.placesettings_listitem_single_bg);
			} else if (i == 0) {
				bg.setBackgroundResource(R.drawable.placesettings_listitem_top_bg);
			} else if (i == cities.size() - 1) {
				bg.setBackgroundResource(R.drawable.placesettings_listitem_bottom_bg);
			} else {
				bg.setBackgroundResource(R.drawable.placesettings_listitem_center_bg);
			}

			((TextView) v.findViewById(R.id.cityname)).setText(c.getName() + ", " + c.getCountryName());
			list.addView(v);

			// The two news text views are refilled on each row pass with the same content, so they
			// only change when cities has at least one entry.
			TextView generalNewsTV = (TextView) findViewById(R.id.placesettings_newslist_general);
			TextView regionalNewsTV = (TextView) findViewById(R.id.placesettings_newslist_regional);

			String newsStr = "";

			// Each general news body is followed by two line breaks.
			for (News news : application.getGeneralNews().getNews())
				newsStr += news.getBody() + "\n\n";

			generalNewsTV.setText(newsStr);

			newsStr = "";
			// Regional news comes from the list at the stored position, the same index the map and
			// ticker use.
			for (News news : application.getRegionalNews().get(Utils.getPosition(activity)).getNews())
				newsStr += news.getBody() + "\n\n";

			regionalNewsTV.setText(newsStr);

			// With no regional items both the text and its title are hidden; otherwise both are
			// shown again, since an earlier pass may have hidden them.
			if (application.getRegionalNews().get(Utils.getPosition(activity)).getNews().size() == 0) {
				regionalNewsTV.setVisibility(View.GONE);
				findViewById(R.id.placesettings_newslist_regionalTitle).setVisibility(View.GONE);
			} else {
				regionalNewsTV.setVisibility(View.VISIBLE);
				findViewById(R.id.placesettings_newslist_regionalTitle).setVisibility(View.VISIBLE);
			}

		}// for
	}

	/**
	 * Copies the application's data into the fields. A null havalar finishes the activity and
	 * touches nothing else, which is why onStart returns early; otherwise currentPage takes the
	 * stored position when it fits, else 0, and the card arrays are resized for that city.
	 */
	public void updateData() {
		havalar = application.getHavalar();

		if (havalar == null) {
			activity.finish();
		} else {
			cities = new ArrayList<PrefCity>(application.getTumiller());
			selectedCities = application.getIller();
			onbeslik = application.getOnbeslik();
			saatlik = application.getSaatlik();

			if (Utils.getPosition(activity) < havalar.size())
				currentPage = Utils.getPosition(activity);
			else
				currentPage = 0;
			
			resetPageNumbersAndIsNight();
		}
	}

	/**
	 * Stays null until onMapReady; each camera move checks it first.
	 */
	GoogleMap googleMap = null;

	@Override
	protected void onResume() {
		super.onResume();
		// Cleared in onPause, so the flag follows the foreground state.
		isActive = true;
	}

    /**
     * First half of the settings flip: turns the container from start to end degrees (0 to 90 in
     * every call here) around its center with depth 310, over 500 ms, accelerating. When it ends
     * MyTopAnimationListener posts TopSwapViews, which swaps faces by page (0 opens settings,
     * anything else returns to the weather page) and turns back from 90 to 0.
     */
    public void applyRotationTop(ViewGroup mContainer, float start, float end, int page) {
		// Find the center of the container
		final float centerX = mContainer.getWidth() / 2.0f;
		final float centerY = mContainer.getHeight() / 2.0f;

		// Rotate the container.
		Rotate3dAnimation rotation = new Rotate3dAnimation(start, end, centerX, centerY, 310.0f, true);
		rotation.setDuration(500);
		rotation.setFillAfter(true);
		rotation.setInterpolator(new AccelerateInterpolator());
		rotation.setAnimationListener(new MyTopAnimationListener(mContainer, page));

		mContainer.startAnimation(rotation);		
	}

	/**
	 * Carries the container and target page from the first half-turn to TopSwapViews.
	 */
	private final class MyTopAnimationListener implements AnimationListener {

		private final ViewGroup mContainer;
		private final int mPage;

		private MyTopAnimationListener(ViewGroup container, int page) {
			mContainer = container;
			mPage = page;
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {

			// Posting runs the face swap and second half-turn on a later pass of the UI loop,
			// after this callback has returned.
			mContainer.post(new TopSwapViews(mContainer, mPage));
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}
	}


	/**
	 * New arrays sized to the current city's day count, all 0 or false, so every card of a newly
	 * chosen city starts on face 0 with day data. When onbeslik is null the previous arrays stay.
	 */
	private void resetPageNumbersAndIsNight() {
		if (onbeslik != null && onbeslik.get(currentPage) != null) {
			// config
			pageNumbers = new int[onbeslik.get(currentPage).getWeatherForecasts().size()];
			isNight = new boolean[onbeslik.get(currentPage).getWeatherForecasts().size()];
			isAnimationOnGoing = new boolean[onbeslik.get(currentPage).getWeatherForecasts().size()];

			for (int i = 0; i < onbeslik.get(currentPage).getWeatherForecasts().size(); i++) {
				pageNumbers[i] = 0;
				isNight[i] = false;
				isAnimationOnGoing[i] = false;
			}
		}
	}

	/**
	 * Centers the map on the city at the stored position, if it is within selectedCities, then
	 * joins general and regional news bodies into one ticker line.
	 */
	public void setMapAndNews() {
        // harita
        if (Utils.getPosition(activity) < selectedCities.size()) {
            // selectedCities is indexed with the stored position, the same index the top pager
            // writes in onPageSelected.
            final float lng = selectedCities.get(Utils.getPosition(activity)).getLngFloat();
            final float lat = selectedCities.get(Utils.getPosition(activity)).getLatFloat();

            // setlocation
            Handler h = new Handler();
            h.post(new Runnable() {
                @Override
                public void run() {
                    // must be run on ui thread
                    if (googleMap != null)
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 8));
                }
            });
        }

        // new kayan yazi
        String news = "";
        // tire means no body has been added yet; it carries over from the general to the regional
        // loop, so bodies A, B and C become "A - B - C". A null body still gets a separator, so A,
        // null, C becomes "A -  - C".
        boolean tire = true;
        if (application != null && application.getGeneralNews() != null) {
            for (News n : application.getGeneralNews().getNews()) {
                if (!tire)
                    news += " - ";
                if (n.getBody() != null)
                    news += n.getBody();
                tire = false;
            }
            // Regional items continue the same chain after the general ones.
            for (News n : application.getRegionalNews().get(Utils.getPosition(activity)).getNews()) {
                if (!tire)
                    news += " - ";
                if (n.getBody() != null)
                    news += n.getBody();
                tire = false;
            }
            ((TextView) findViewById(R.id.kayanTV)).setText(news);
            // A marquee runs only on a selected view.
            findViewById(R.id.kayanTV).setSelected(true);
        }
    }


	/**
	 * Runs Utils.getCityListByQuery off the UI thread and hands the list to searchResult in
	 * onPostExecute, back on the UI thread; the results list stays hidden while the query runs.
	 */
	public class SearchTask extends AsyncTask<Void, Void, Void> {
		String query;
		List<City> res;

		public SearchTask(String nQuery) {
			query = nQuery;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			findViewById(R.id.placesettingslist).setVisibility(View.GONE);
		}

		@Override
		protected Void doInBackground(Void... params) {
			res = Utils.getCityListByQuery(query);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			findViewById(R.id.placesettingslist).setVisibility(View.VISIBLE);
			// The field is replaced only here, so the list shows the last search that finished
			// without being cancelled.
			searchResult = res;
			placeAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Lists searchResult. getItem and getItemId carry nothing; each row finds its City through the
	 * tag on its add button.
	 */
	public class PlaceSettingsAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return searchResult == null ? 0 : searchResult.size();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			// Recycled rows are reused; text, tag and click listener are all reset below, so a
			// reused row never keeps an old city.
			if (view == null) {
				view = inflater.inflate(R.layout.searchresult_listitem, null);
			}

			((TextView) view.findViewById(R.id.cityname)).setText(searchResult.get(position).getName() + ", "
					+ searchResult.get(position).getCountry().getName());
			View addButton = view.findViewById(R.id.placesettings_add_city);
			// The City object itself is the tag, read back when the add button is clicked.
			addButton.setTag(searchResult.get(position));

			addButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// alert
					final City c = (City) v.getTag();
					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					builder.setMessage(c.getName() + "\nŞehir listenize eklenecektir.").setCancelable(true)
							.setPositiveButton("Tamam", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int id) {
									// Geocodes "country,city" to its first match and stores the
									// coordinates as integer millionths of a degree, so a latitude
									// of 41.015 becomes 41015000. If the lookup throws or finds
									// nothing, both stay 0. The city is appended ticked, with its
									// code parsed as an int.
									application.isAnythingChanged = true;
									// lat & lon
									int lat = 0, lng = 0;

									Geocoder gc = new Geocoder(activity);
									List<Address> addresses = null;

									try {
										addresses = gc.getFromLocationName(c.getCountry().getName() + "," + c.getName(), 1);
									} catch (Exception e) {
									}

									if (addresses != null && addresses.size() > 0) {
										// The int cast truncates toward zero, so any digits past
										// the sixth decimal place are dropped.
										lng = (int) (addresses.get(0).getLongitude() * 1000000);
										lat = (int) (addresses.get(0).getLatitude() * 1000000);
									}

									cities.add(new PrefCity(Integer.parseInt(c.getCode()), c.getName(), c.getCountry()
											.getName(), true, lat, lng));
									// Clearing the text fires afterTextChanged with empty input,
									// which shows the saved cities again and rebuilds them, now
									// with the new city last.
									searchResult.clear();
									searchInput.setText("");
									placeAdapter.notifyDataSetChanged();
									updateList();

								}
							}).setNegativeButton("İptal", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int id) {
									dialog.cancel();
								}
							});
					AlertDialog alert = builder.create();
					alert.show();
				}
			});
			return view;
		}
	}

	/**
	 * Only page selection matters; the scroll callbacks are left empty.
	 */
	private class CityChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int position) {
			// The position is stored first because setMapAndNews and updateList read
			// Utils.getPosition, not currentPage.
			Utils.setPosition(activity, position);
			currentPage = position;
			resetPageNumbersAndIsNight();
			// Both adapters read currentPage, so refreshing them after setting it redraws the
			// forecast for the new city.
			onbeslikadapter.notifyDataSetChanged();
			saatlikListAdapter.notifyDataSetChanged();
			setMapAndNews();
		}
	}

	/* onbeslik adapter */
	public class OnbeslikAdapter extends PagerAdapter {

		/**
		 * Slot ids on one daily page, in order; portrait uses the first four and hides the fifth.
		 */
		int[] items = new int[] { R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item5 };
		private int pageCount, elementCount;

		/**
		 * Counts pages by rounding up: 15 days with four per page in portrait gives 15 % 4 = 3, so
		 * 3 + 1 = 4 pages; in landscape 15 % 5 = 0 gives exactly 3. The cached elementCount bounds
		 * the slot loop in instantiateItem.
		 */
		@Override
		public int getCount() {
			if (onbeslik == null) {
				pageCount = 0;
				elementCount = 0;
			} else {
				elementCount = onbeslik.get(currentPage).getWeatherForecasts().size();
				int perPage = 4;
				if (isLandscape)
					perPage = 5;
				if (elementCount % perPage > 0)
					pageCount = (elementCount / perPage) + 1;
				else
					pageCount = (elementCount / perPage);
			}
			return pageCount;
		}

		@Override
		public Object instantiateItem(View collection, int position) {
			Log.d("asdasdasd", "instantiateItem - " + position);
			View view = inflater.inflate(R.layout.onbeslik_page, null);
			int j, i;
			// hepsini gizle
			for (i = 0; i < 5; i++) {
				View item = view.findViewById(items[i]);
				item.setVisibility(View.INVISIBLE);
			}

			if (!isLandscape) {
				view.findViewById(R.id.item5).setVisibility(View.GONE);
			}

			// In landscape, slot i on page p shows day p*5+i, e.g. page 2 slot 3 shows day 13. In
			// portrait it shows day p*4+i.
			for (i = 0; isLandscape ? i < 5 && position * 5 + i < elementCount : i < 4 && position * 4 + i < elementCount; i++) {
				View item = view.findViewById(items[i]);
				item.setVisibility(View.VISIBLE);

				if (isLandscape) {
					j = position * 5 + i;
				} else {
					j = position * 4 + i;
				}

				setMyView(item, j);

				// listenerlar
				final int pos = j;
				item.findViewById(R.id.onbeslik_daytime_degree).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						isNight[pos] = false;
						// Climbs three parents from the tapped label to the slot view that
						// setMyView expects, so the slot layout must keep that nesting depth.
						View p = (View) v.getParent().getParent().getParent();
						setMyView(p, pos);
					}
				});
				item.findViewById(R.id.onbeslik_nighttime_degree).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						isNight[pos] = true;
						View p = (View) v.getParent().getParent().getParent();
						setMyView(p, pos);
					}
				});
				item.findViewById(R.id.container3d).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Clicks during a flip are ignored. Portrait cycles faces 0, 1, 0;
						// landscape cycles 0, 1, 2, 3, 0. pageNumbers moves on at once, while
						// SwapViews clears the busy flag when the second half-turn ends.
						if (!isAnimationOnGoing[pos]) {
							isAnimationOnGoing[pos] = true;
							switch (pageNumbers[pos]) {
							case 0:
								applyRotation((ViewGroup) v, 0, 90, 0, pos);
								pageNumbers[pos] = 1;
								break;
							case 1:
								applyRotation((ViewGroup) v, 0, 90, 1, pos);
								pageNumbers[pos] = isLandscape ? 2 : 0;
								break;
							case 2:
								applyRotation((ViewGroup) v, 0, 90, 2, pos);
								pageNumbers[pos] = 3;
								break;
							case 3:
								applyRotation((ViewGroup) v, 0, 90, 3, pos);
								pageNumbers[pos] = 0;
								break;
							}
						}
					}
				});
			}

			((ViewPager) collection).addView(view);
			return view;
		}

		/**
		 * page içinden bir listitem'ı ayarlıyor
		 * 
		 * @param view
		 * @param position
		 */
		private void setMyView(View view, int position) {
			// Fills one daily slot: icon and detail values come from the day or night half that
			// isNight picks, while the two degree labels always show the day high and night low.
			// The label backgrounds signal which half is active.
			Day d = onbeslik.get(currentPage).getWeatherForecasts().get(position);

			DailyForecast df;

			if (isNight[position]) {
				df = d.getNightTime();
				view.findViewById(R.id.onbeslik_daytime_degree).setBackgroundResource(R.drawable.back_night_left);
				view.findViewById(R.id.onbeslik_nighttime_degree).setBackgroundResource(R.drawable.back_night_right);
			} else {
				df = d.getDayTime();
				view.findViewById(R.id.onbeslik_daytime_degree).setBackgroundResource(R.drawable.back_day_left);
				view.findViewById(R.id.onbeslik_nighttime_degree).setBackgroundResource(R.drawable.back_day_right);
			}

			// ayarlanacak degerler
			ImageView img = ((ImageView) view.findViewById(R.id.onbeslik_list_weather_icon));
			img.setTag("http://media.weather.example/weather-images/195x182/w" + df.getWeatherCode() + ".png");
			imageLoader.DisplayImage("http://media.weather.example/weather-images/195x182/w" + df.getWeatherCode() + ".png",
					activity, img, R.drawable.loading170x159);
			((TextView) view.findViewById(R.id.onbeslik_daytime_degree)).setText(Utils.getDegree(d.getDayTime()
					.getTemperatureHigh().intValue(), false, activity));
			((TextView) view.findViewById(R.id.onbeslik_nighttime_degree)).setText(Utils.getDegree(d.getNightTime()
					.getTemperatureLow().intValue(), false, activity));
			((TextView) view.findViewById(R.id.onbeslik_date)).setText(Utils.onbeslikItemDateFormatted(d
					.getObservationDate()));

			((TextView) view.findViewById(R.id.onbeslik_rainamount)).setText(df.getRainAmount() + " mm");
			((TextView) view.findViewById(R.id.onbeslik_windspeed)).setText(df.getWindSpeed().intValue() + " km/h");
			((ImageView) view.findViewById(R.id.onbeslik_wind_direction_icon)).setImageResource(Utils
					.getWindDrawable(df.getWindDirectionCode()));
			((TextView) view.findViewById(R.id.onbeslik_realfeellow)).setText(Utils.getDegree(df.getRealFeelLow()
					.intValue(), false, activity));
			((TextView) view.findViewById(R.id.onbeslik_realfeelhigh)).setText(Utils.getDegree(df.getRealFeelHigh()
					.intValue(), false, activity));
			((TextView) view.findViewById(R.id.onbeslik_weatherdescription)).setText(df.getWeatherDescription()
					.replace('\u00A0', ' '));
			((TextView) view.findViewById(R.id.onbeslik_snowamount)).setText(df.getSnowAmount().intValue() + " mm");

			// page visibility
			view.findViewById(R.id.page0).setVisibility(View.INVISIBLE);
			view.findViewById(R.id.page1).setVisibility(View.INVISIBLE);

			switch (pageNumbers[position]) {
			case 0:
				view.findViewById(R.id.page0).setVisibility(View.VISIBLE);
				break;
			case 1:
				view.findViewById(R.id.page1).setVisibility(View.VISIBLE);
				break;
			}

		}

		@Override
		public void destroyItem(View arg0, int arg1, Object arg2) {
			((ViewPager) arg0).removeView((View) arg2);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Pages are the inflated views themselves, so identity comparison matches them.
			return arg0 == arg1;
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void finishUpdate(View arg0) {
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public void startUpdate(View arg0) {
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes notifyDataSetChanged rebuild every page, needed when the city,
			// and so the whole data set, changes.
			return POSITION_NONE;
		}

		/**
		 * click'e göre flip yapıyor
		 */

		private void applyRotation(ViewGroup mContainer, float start, float end, int page, int position) {
			// Find the center of the container
			final float centerX = mContainer.getWidth() / 2.0f;
			final float centerY = mContainer.getHeight() / 2.0f;

			// Rotate the container.
			Rotate3dAnimation rotation = new Rotate3dAnimation(start, end, centerX, centerY, 310.0f, true);
			rotation.setDuration(500);
			rotation.setFillAfter(true);
			rotation.setInterpolator(new AccelerateInterpolator());
			rotation.setAnimationListener(new MyAnimationListener(mContainer, page, position));

			mContainer.startAnimation(rotation);
		}

		private final class MyAnimationListener implements AnimationListener {

			private final ViewGroup mContainer;
			private final int mPage;
			private final int mPosition;

			private MyAnimationListener(ViewGroup container, int page, int position) {
				mContainer = container;
				mPage = page;
				mPosition = position;
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {

				// Posted like the top flip, so the swap runs after this callback returns.
				mContainer.post(new SwapViews(mContainer, mPage, mPosition));
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		}

		/**
		 * Second half of a card flip: hides the current face and shows the next one (0 to 1; 1 to
		 * 2 in landscape or 0 in portrait; 2 to 3; otherwise back to 0), then turns from 90 back
		 * to 0 while decelerating.
		 */
		private final class SwapViews implements Runnable {
			private final ViewGroup mContainer;
			private final int mPage;
			private final int mPosition;

			public SwapViews(ViewGroup container, int page, int position) {
				mContainer = container;
				mPage = page;
				mPosition = position;
			}

			@Override
			public void run() {
				final float centerX = mContainer.getWidth() / 2.0f;
				final float centerY = mContainer.getHeight() / 2.0f;
				Rotate3dAnimation rotation;

				if (mPage == 0) {
					mContainer.findViewById(R.id.page0).setVisibility(View.INVISIBLE);
					mContainer.findViewById(R.id.page1).setVisibility(View.VISIBLE);
					// Focus moves with the visible face.
					mContainer.findViewById(R.id.page1).requestFocus();
					rotation = new Rotate3dAnimation(90, 0, centerX, centerY, 310.0f, false);
				} else if (mPage == 1) {

					mContainer.findViewById(R.id.page1).setVisibility(View.INVISIBLE);
					// landscape bir tık farklı
					mContainer.findViewById(isLandscape ? R.id.page2 : R.id.page0).setVisibility(View.VISIBLE);
					mContainer.findViewById(isLandscape ? R.id.page2 : R.id.page0).requestFocus();
					rotation = new Rotate3dAnimation(90, 0, centerX, centerY, 310.0f, false);
				} else if (mPage == 2) {
					mContainer.findViewById(R.id.page2).setVisibility(View.INVISIBLE);
					mContainer.findViewById(R.id.page3).setVisibility(View.VISIBLE);
					mContainer.findViewById(R.id.page3).requestFocus();
					rotation = new Rotate3dAnimation(90, 0, centerX, centerY, 310.0f, false);
				} else {
					mContainer.findViewById(R.id.page3).setVisibility(View.INVISIBLE);
					mContainer.findViewById(R.id.page0).setVisibility(View.VISIBLE);
					mContainer.findViewById(R.id.page0).requestFocus();
					rotation = new Rotate3dAnimation(90, 0, centerX, centerY, 310.0f, false);
				}

				rotation.setDuration(500);
				rotation.setFillAfter(true);
				rotation.setInterpolator(new DecelerateInterpolator());
				rotation.setAnimationListener(new AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						// Only here, at the very end of the second half, may the day's card accept
						// another click.
						isAnimationOnGoing[mPosition] = false;
					}
				});

				mContainer.startAnimation(rotation);
			}
		}
	}

	/* saatlik adapter */
	public class SaatlikListAdapter extends BaseAdapter {
		/**
		 * One row per hourly forecast of the current city; a null saatlik shows an empty list.
		 */
		@Override
		public int getCount() {
			return saatlik == null ? 0 : saatlik.get(currentPage).getHourlyForecasts().size();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {


			if (view == null) {
				view = inflater.inflate(R.layout.saatlik_item, null);
			}

			// The hour is zero-padded: 7 becomes "07:00" and 14 stays "14:00".
			HourlyForecast hf = saatlik.get(currentPage).getHourlyForecasts().get(position);

			((TextView) view.findViewById(R.id.saatlik_item_page1_hour)).setText((hf.getTime() < 10 ? "0" : "") + ""
					+ hf.getTime() + ":00");
			((TextView) view.findViewById(R.id.saatlik_item_page1_degree)).setText(Utils.getDegree(hf.getTemperature()
					.intValue(), false, activity));

			ImageView img = ((ImageView) view.findViewById(R.id.saatlik_item_page1_img));
			String imgurl = "http://media.weather.example/weather-images/120x112/w" + hf.getWeatherCode() + ".png";
			// The tag holds the URL just passed to the loader, matching the other image views.
			img.setTag(imgurl);
			imageLoader.DisplayImage(imgurl, activity, img, R.drawable.loading120x112);

			((TextView) view.findViewById(R.id.saatlik_item_page1_weather_status)).setText(hf.getWeatherDescription()
					.replace('\u00A0', ' '));
			((TextView) view.findViewById(R.id.saatlik_item_page2_degree)).setText(Utils.getDegree(hf.getRealFeel()
					.intValue(), false, activity));
			((ImageView) view.findViewById(R.id.saatlik_item_page2_img)).setImageResource(Utils.getWindDrawable(hf
					.getWindDirectionCode()));

			((TextView) view.findViewById(R.id.saatlik_item_page2_windspeed)).setText(hf.getWindSpeed().intValue()
					+ " km/h");
			((TextView) view.findViewById(R.id.saatlik_item_page2_nem)).setText("%" + hf.getHumidity().intValue());
			((TextView) view.findViewById(R.id.saatlik_item_page2_yagis)).setText(hf.getRainAmount().intValue() + " mm");
			return view;
		}
	}

	/* top adapter */
	public class PgrAdapter extends PagerAdapter {
		/**
		 * One page per entry of havalar, the same list the stored position is checked against.
		 */
		@Override
		public int getCount() {
			return havalar == null ? 0 : havalar.size();
		}

		@Override
		public Object instantiateItem(View collection, int position) {
			// Builds one city page from havalar; its settings button starts the same flip as the
			// map container click.
			FrameLayout view = (FrameLayout) inflater.inflate(R.layout.today, null);

			// settings
			view.findViewById(R.id.today_goplacesettings).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					applyRotationTop((FrameLayout) activity.findViewById(R.id.topanimation3d), 0f, 90f, 0);
					application.isPlaceSettingsOpen = true;
					application.isAnythingChanged = false;
				}
			});

			// setting degiskenler
			((TextView) view.findViewById(R.id.today_city_txt)).setText(havalar.get(position).getCityName());

			// City names longer than 12 characters are shrunk to 30 dip, so a 13-character name
			// gets the smaller size.
			if (havalar.get(position).getCityName().length() > 12) {
				if (isLandscape) {
					((TextView) view.findViewById(R.id.today_city_txt)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
				} else {
					((TextView) view.findViewById(R.id.today_city_txt)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
				}
			}

			((TextView) view.findViewById(R.id.today_date_txt)).setText(Utils.longDateFormatter(havalar.get(position)
					.getLastUpdated()));

			((TextView) view.findViewById(R.id.today_derece_txt)).setText(Utils.getDegree(havalar.get(position)
					.getTemperature().intValue(), true, activity));
			((TextView) view.findViewById(R.id.today_durum_txt)).setText(havalar.get(position).getWeatherDescription());
			((TextView) view.findViewById(R.id.today_hissedilen_txt)).setText(Utils.getDegree(havalar.get(position)
					.getRealFeel().intValue(), true, activity));
			((TextView) view.findViewById(R.id.today_nem_txt)).setText("%"
					+ havalar.get(position).getHumidity().intValue());

			((TextView) view.findViewById(R.id.today_basinc_txt)).setText(havalar.get(position).getPressure()
					.intValue() + " kPa");
			((TextView) view.findViewById(R.id.today_ruzgar_txt)).setText(havalar.get(position).getWindSpeed()
					.intValue()
					+ " km/h "
					+ havalar.get(position).getWindDirectionDescription());
			view.findViewById(R.id.today_bg_img).setTag(Utils.getBgImageUrl(havalar.get(position)
					.getWeatherCode()));

			// Errors from the background image load are ignored so the page is still added.
			try {
				imageLoader.DisplayImage(Utils.getBgImageUrl(havalar.get(position).getWeatherCode()), activity,
						(ImageView) view.findViewById(R.id.today_bg_img), R.drawable.loading170x159);
			} catch (Exception e) {
			}
			((ViewPager) collection).addView(view, 0);
			// The view is both the page and the key object that isViewFromObject compares.
			return view;
		}

		@Override
		public void destroyItem(View arg0, int arg1, Object arg2) {
			((ViewPager) arg0).removeView((View) arg2);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void finishUpdate(View arg0) {
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public void startUpdate(View arg0) {
		}

		@Override
		public int getItemPosition(Object object) {
			// Forces every top page to be rebuilt on notifyDataSetChanged, as in OnbeslikAdapter.
			return POSITION_NONE;
		}
	}

    /**
     * Second half of the settings flip. Page 0 fills the city list before the settings face
     * becomes visible, so it never shows stale rows; any other page shows the weather face again.
     * Both then turn from 90 back to 0.
     */
    private final class TopSwapViews implements Runnable {
        private final ViewGroup mContainer;
        private final int mPage;

        public TopSwapViews(ViewGroup container, int page) {
            mContainer = container;
            mPage = page;
        }

		@Override
        public void run() {
            final float centerX = mContainer.getWidth() / 2.0f;
            final float centerY = mContainer.getHeight() / 2.0f;
            Rotate3dAnimation rotation;

            if (mPage == 0) {
                mContainer.findViewById(R.id.top_page1).setVisibility(View.INVISIBLE);
				// Runs while the old face is already hidden, so the rebuild is not seen half-done.
				updateList();
                mContainer.findViewById(R.id.top_page2).setVisibility(View.VISIBLE);
                mContainer.findViewById(R.id.top_page2).requestFocus();
                rotation = new Rotate3dAnimation(90, 0, centerX, centerY, 310.0f, false);
            } else {
                mContainer.findViewById(R.id.top_page2).setVisibility(View.INVISIBLE);
                mContainer.findViewById(R.id.top_page1).setVisibility(View.VISIBLE);
                mContainer.findViewById(R.id.top_page1).requestFocus();
                rotation = new Rotate3dAnimation(90, 0, centerX, centerY, 310.0f, false);
            }

            rotation.setDuration(500);
            rotation.setFillAfter(true);
            rotation.setInterpolator(new DecelerateInterpolator());
            rotation.setAnimationListener(new AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }
            });

            mContainer.startAnimation(rotation);
        }
    }

	/**
	 * Public with a single View parameter, the signature Android needs for a click handler named
	 * in a layout; the work is passed on to Utils.
	 */
	public void ustMenuTiklandi(View v) {
		Utils.ustMenuTiklandi(this, v);
	}

	public void altMenuTiklandi(View v) {
		Utils.altMenuTiklandi(this, v);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		this.getMenuInflater().inflate(R.menu.ana_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Utils.contextMenuListener(activity, item);
		// Utils.contextMenuListener handles the item; returning false leaves normal menu
		// processing to continue.
		return false;

	}

	@Override
	public void onBackPressed() {
		// Back always asks first; only "Evet" closes the screen.
		new AlertDialog.Builder(activity).setMessage("Uygulamadan çıkmak istediğinize emin misiniz?")
				.setPositiveButton("Evet", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Clearing the static flag lets the next launch in this process request an
						// interstitial again.
						isAdShown = false;
						MainActivity.this.finish();
					}
				}).setNegativeButton("Hayır", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create().show();
	}



	@Override
	protected void onPause() {
		super.onPause();
		// Paired with the true set in onResume.
		isActive = false;
	}

    /**
     * Receives calls from the page loaded in the web view. A reported dimension that equals or
     * contains "1*1" or "0*0" hides the web view, its close button and the full-screen container;
     * any other value leaves them visible, and any exception, including a null dimension, is
     * ignored.
     */
    public class ControlBanner {

		@JavascriptInterface
		public void BannerDimension(String dimension, String bannerSrc) {
			try {
				System.out.println("WEATHERAPP::MAINACTIVITY::banner dimension=" + dimension + " banner src=" + bannerSrc);
				// Equality is case-insensitive, and the contains checks below also match longer
				// strings such as "x1*1", so more than one branch can hide the same views.
				if (dimension.equalsIgnoreCase("1*1")) {
					findViewById(R.id.webView).setVisibility(View.GONE);
					findViewById(R.id.close_ad).setVisibility(View.GONE);
					findViewById(R.id.full_ad_container).setVisibility(View.GONE);
					System.out.println("WEATHERAPP::MAINACTIVITY::dimension.equalsIgnoreCase(1*1)");

				}

				if (dimension.equalsIgnoreCase("0*0")) {
					findViewById(R.id.webView).setVisibility(View.GONE);
					findViewById(R.id.close_ad).setVisibility(View.GONE);
					findViewById(R.id.full_ad_container).setVisibility(View.GONE);
					System.out.println("WEATHERAPP::MAINACTIVITY::dimension.equalsIgnoreCase(0*0)");

				}
				if (dimension.contains("1*1")) {
					findViewById(R.id.webView).setVisibility(View.GONE);
					findViewById(R.id.close_ad).setVisibility(View.GONE);
					findViewById(R.id.full_ad_container).setVisibility(View.GONE);
					System.out.println("WEATHERAPP::MAINACTIVITY::dimension.contains(1*1)");

				}
				if (dimension.contains("0*0")) {
					findViewById(R.id.webView).setVisibility(View.GONE);
					findViewById(R.id.close_ad).setVisibility(View.GONE);
					findViewById(R.id.full_ad_container).setVisibility(View.GONE);
					System.out.println("WEATHERAPP::MAINACTIVITY::dimension.contains(0*0)");

				}

			} catch (Exception e) {
			}
		}
    }

}
