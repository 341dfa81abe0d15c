/*
 * Shows a multi-day forecast screen, with a ViewPager of locations on top and a list of day rows
 * below that is rebuilt from the selected location's forecast. onCreate wires the header advert
 * and registers one inner adapter both as the list adapter and as the pager's page-change
 * listener. onStart pulls the forecast and condition lists from the application object, resets
 * per-row state and restores the saved pager position. Three parallel arrays indexed by row
 * position record which of three panels is shown, whether day or night data is displayed, and
 * whether a flip is running. Tapping a row runs a two-stage 3D flip: the first quarter-turn's
 * listener posts a Runnable that swaps the visible panel and plays the return turn, which clears
 * the running flag.
 */
package com.ixbelio.android.ntvhava.tablet;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbelio.android.ntvhava.tablet.adapters.TopPagerAdapter;
import com.ixbelio.android.ntvhava.tablet.animations.Rotate3dAnimation;
import com.ixbelio.android.ntvhava.tablet.loaders.ImageLoader;
import com.ixbelio.android.ntvhava.tablet.models.CurrentCondition;
import com.ixbelio.android.ntvhava.tablet.models.DailyForecast;
import com.ixbelio.android.ntvhava.tablet.models.Day;
import com.ixbelio.android.ntvhava.tablet.models.WeatherForecast;
import com.ixbelio.android.ntvhava.tablet.utils.AnalyticsManager;
import com.ixbelio.android.ntvhava.tablet.utils.Utils;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.util.List;

public class OnBeslikActivity extends ListActivity {
	private NTVHava application;
	/**
	 * One entry per pager page, selected by currentPage; each entry's getWeatherForecasts()
	 * supplies the list rows.
	 */
	private List<WeatherForecast> onbeslik;
	/**
	 * Conditions shown by the top pager; its size bounds the restored pager position in onStart.
	 */
	private List<CurrentCondition> havalar;
	private OnBeslikListAdapter listAdapter;
	private TopPagerAdapter adapter;
	private ViewPager pager;
	private Activity activity;
	/**
	 * Index into onbeslik for the pager page now selected; changed only in onPageSelected.
	 */
	private int currentPage = 0;
	private ImageLoader imageLoader;
	/**
	 * Per row: true shows the night DailyForecast, false the day one.
	 */
	private boolean isNight[];
	/**
	 * Per row: which of the panels page0, page1 or page2 is visible, cycling 0, 1, 2, 0 on each
	 * tap.
	 */
	private int pageNumbers[];
	/**
	 * Per row: set while a flip runs so further taps on that row are ignored until the second half
	 * ends.
	 */
	private boolean isAnimationOnGoing[];

	public void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.onbeslik);

		pager = (ViewPager) findViewById(R.id.onbeslik_pager);
		activity = this;
		application = (NTVHava) getApplication();
		imageLoader = application.getImageLoader();

		// The header advert is wired only when adverts are available; otherwise the header
		// ImageView is left untouched.
		if (application.getAdverts().isAvailable) {
			// initialise header advert
			ImageView ivHeaderAd = (ImageView) findViewById(R.id.advert_header);
			ivHeaderAd.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse(application.getAdverts()
									.getAndroidPhoneLinkUrl())));

				}
			});

			String adUrl = application.getAdverts().getAndroidPhoneImage();
			// The tag is set to the same URL handed to the image loader below.
			ivHeaderAd.setTag(adUrl);
			imageLoader.DisplayImage(adUrl, activity, ivHeaderAd,
					R.drawable.klimaplus_iphone);
		}

		listAdapter = new OnBeslikListAdapter();
		// The same adapter object listens for page changes, so choosing another location rebuilds
		// the list rows.
		pager.setOnPageChangeListener(listAdapter);
		setListAdapter(listAdapter);
	}

	protected void onStart() {
		super.onStart();
		AnalyticsManager.sendScreenView(this, "Tablet 15 gunluk");

		// Data is read on every start, so returning to the screen shows whatever the application
		// currently holds.
		onbeslik = application.getOnbeslik();
		havalar = application.getHavalar();

		// This must run before the adapters are notified, because setMyView indexes the per-row
		// arrays by row position.
		resetPageNumbersAndIsNight();
		adapter = new TopPagerAdapter(activity, havalar);
		pager.setAdapter(adapter);

		// The saved position is used only if it is inside havalar; for example a saved 5 with 3
		// locations falls back to page 0.
		if (Utils.getPosition(activity) < havalar.size()) {
			pager.setCurrentItem(Utils.getPosition(activity), false);
		} else {
			pager.setCurrentItem(0);
		}
		adapter.notifyDataSetChanged();

		listAdapter.notifyDataSetChanged();

	}

	public void ustMenuTiklandi(View v) {
		Utils.ustMenuTiklandi(this, v);
	}

	public void altMenuTiklandi(View v) {
		Utils.altMenuTiklandi(this, v);
	}

	/**
	 * Sizes all three per-row arrays to the day count of the current page's forecast and clears
	 * them, so every row starts on panel 0, daytime, not animating. When onbeslik or its current
	 * entry is null, the previous arrays are kept.
	 */
	private void resetPageNumbersAndIsNight() {
		if (onbeslik != null) {
			if (onbeslik.get(currentPage) != null) {
				pageNumbers = new int[onbeslik.get(currentPage)
						.getWeatherForecasts().size()];
				isNight = new boolean[onbeslik.get(currentPage)
						.getWeatherForecasts().size()];
				isAnimationOnGoing = new boolean[onbeslik.get(currentPage)
						.getWeatherForecasts().size()];
				for (int i = 0; i < onbeslik.get(currentPage)
						.getWeatherForecasts().size(); i++) {
					pageNumbers[i] = 0;
					isNight[i] = false;
					isAnimationOnGoing[i] = false;
				}
			}
		}
	}

	/**
	 * First half of the flip: turns the container from mStart to mEnd about its centre with depth
	 * 310, accelerating over 500 ms; fillAfter holds it edge-on until SwapViews starts the return
	 * turn.
	 */
	private void applyRotation(ViewGroup mContainer, float mStart, float mEnd,
			int page, int position) {

		// Find the center of the container
		final float centerX = mContainer.getWidth() / 2.0f;
		final float centerY = mContainer.getHeight() / 2.0f;

		// Create a new 3D rotation with the supplied parameter
		// The animation listener is used to trigger the next animation
		final Rotate3dAnimation rotation = new Rotate3dAnimation(mStart, mEnd,
				centerX, centerY, 310.0f, true);
		rotation.setDuration(500);
		rotation.setFillAfter(true);
		rotation.setInterpolator(new AccelerateInterpolator());
		rotation.setAnimationListener(new MyAnimationListener(mContainer, page,
				position));

		mContainer.startAnimation(rotation);
	}

	/**
	 * Runs after the first half ends: hides panel mPage and shows the next one (0 to 1, 1 to 2,
	 * any other value to 0), then turns the container back from 90 to 0 degrees.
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

		public void run() {
			final float centerX = mContainer.getWidth() / 2.0f;
			final float centerY = mContainer.getHeight() / 2.0f;
			Rotate3dAnimation rotation;

			if (mPage == 0) {
				mContainer.findViewById(R.id.page0).setVisibility(View.INVISIBLE);
				mContainer.findViewById(R.id.page1).setVisibility(View.VISIBLE);
				mContainer.findViewById(R.id.page1).requestFocus();

				rotation = new Rotate3dAnimation(90, 0, centerX, centerY,
						310.0f, false);
			}else if (mPage == 1) {
				mContainer.findViewById(R.id.page1).setVisibility(View.INVISIBLE);
				mContainer.findViewById(R.id.page2).setVisibility(View.VISIBLE);
				mContainer.findViewById(R.id.page2).requestFocus();

				rotation = new Rotate3dAnimation(90, 0, centerX, centerY,
						310.0f, false);
			} else {

				// Find and hide the current view so it will be replaced with
				// the
				// new one
				mContainer.findViewById(R.id.page2).setVisibility(View.INVISIBLE);
				mContainer.findViewById(R.id.page0).setVisibility(View.VISIBLE);
				mContainer.findViewById(R.id.page0).requestFocus();

				rotation = new Rotate3dAnimation(90, 0, centerX, centerY,
						310.0f, false);
			}

			rotation.setDuration(500);
			rotation.setFillAfter(true);
			rotation.setInterpolator(new DecelerateInterpolator());
			rotation.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// Clearing the flag only after the return turn ends keeps a second tap from
					// starting a flip mid-turn.
					isAnimationOnGoing[mPosition] = false;
				}
			});

			mContainer.startAnimation(rotation);
		}
	}

	private final class MyAnimationListener implements Animation.AnimationListener {
		private final ViewGroup mContainer;
		private final int mPage;
		private final int mPosition;

		private MyAnimationListener(ViewGroup container, int page, int position) {
			mContainer = container;
			mPage = page;
			mPosition = position;
		}

		public void onAnimationStart(Animation animation) {
		}

		public void onAnimationEnd(Animation animation) {
			// Posting queues the swap on the container's message queue, so it runs after this
			// callback returns instead of inside it.
			mContainer.post(new SwapViews(mContainer, mPage, mPosition));
		}

		public void onAnimationRepeat(Animation animation) {
		}
	}


	/**
	 * Fills one row from the day at position in the current page's forecast. isNight picks which
	 * DailyForecast supplies the icon, rain, wind, real-feel, description and snow, and which
	 * background pair is used. The two degree labels always show the day high and the night low,
	 * whichever mode is active.
	 */
	private void setMyView(View view, int position) {

		Day d = onbeslik.get(currentPage).getWeatherForecasts().get(position);
		DailyForecast df;

		if (isNight[position]) {
			df = d.getNightTime();

			view.findViewById(R.id.onbeslik_daytime_degree)
					.setBackgroundResource(R.drawable.back_night_left);
			view.findViewById(R.id.onbeslik_nighttime_degree)
					.setBackgroundResource(R.drawable.back_night_right);
		}

		else {
			df = d.getDayTime();

			view.findViewById(R.id.onbeslik_daytime_degree)
					.setBackgroundResource(R.drawable.back_day_left);
			view.findViewById(R.id.onbeslik_nighttime_degree)
					.setBackgroundResource(R.drawable.back_day_right);
		}

		ImageView img = (ImageView) view
				.findViewById(R.id.onbeslik_list_weather_icon);

		// The icon URL is built from the weather code, and the same string serves as the tag and
		// the load URL.
		img.setTag("http://media.forecast.example/weather-images/170x159/w"
				+ df.getWeatherCode() + ".png");
		imageLoader.DisplayImage("http://media.forecast.example/weather-images/170x159/w"
				+ df.getWeatherCode() + ".png", activity, img,
				R.drawable.loading170x159);

		((TextView) view.findViewById(R.id.onbeslik_daytime_degree))
				.setText(Utils.getDegree(d.getDayTime().getTemperatureHigh()
						.intValue(), false, activity));
		((TextView) view.findViewById(R.id.onbeslik_nighttime_degree))
				.setText(Utils.getDegree(d.getNightTime().getTemperatureLow()
						.intValue(), false, activity));
		((TextView) view.findViewById(R.id.onbeslik_date)).setText(Utils
				.onbeslikItemDateFormatted(d.getObservationDate()));
		((TextView) view.findViewById(R.id.onbeslik_rainamount))
				.setText(df.getRainAmount() + " mm");
		((TextView) view.findViewById(R.id.onbeslik_windspeed))
				.setText(df.getWindSpeed().intValue() + " km/h");
		((ImageView) view.findViewById(R.id.onbeslik_wind_direction_icon))
				.setImageResource(Utils.getWindDrawable(df
						.getWindDirectionCode()));
		((TextView) view.findViewById(R.id.onbeslik_realfeellow))
				.setText(Utils.getDegree(df.getRealFeelLow().intValue(), false,
						activity));
		((TextView) view.findViewById(R.id.onbeslik_realfeelhigh))
				.setText(Utils.getDegree(df.getRealFeelHigh().intValue(),
						false, activity));
		((TextView) view.findViewById(R.id.onbeslik_weatherdescription))
				.setText(df.getWeatherDescription().replace('\u00A0', ' '));
		((TextView) view.findViewById(R.id.onbeslik_snowamount)).setText(df
				.getSnowAmount().intValue() + " mm");

		// All three panels are hidden first and one is shown again, so a recycled row never keeps
		// the previous row's panel; a value outside 0 to 2 leaves all three hidden.
		view.findViewById(R.id.page0).setVisibility(View.INVISIBLE);
		view.findViewById(R.id.page1).setVisibility(View.INVISIBLE);
		view.findViewById(R.id.page2).setVisibility(View.INVISIBLE);

		switch (pageNumbers[position]) {
		case 0:
			view.findViewById(R.id.page0).setVisibility(View.VISIBLE);
			break;
		case 1:
			view.findViewById(R.id.page1).setVisibility(View.VISIBLE);
			break;
		case 2:
			view.findViewById(R.id.page2).setVisibility(View.VISIBLE);
			break;

		}
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.ana_menu, menu);
		return true;
	}

	/**
	 * Delegates the menu action to Utils and always returns false.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		Utils.contextMenuListener(activity, item);

		return false;
	}

	/**
	 * Builds an interstitial for the given unit with the network extra pos set to 11 and shows it
	 * as soon as it loads; the other callbacks only call super.
	 */
	private void createAd(String adUnitId) {

		final PublisherInterstitialAd interstitialAd = new PublisherInterstitialAd(
				this);
		interstitialAd.setAdUnitId(adUnitId);

		Bundle extras = new Bundle();
		extras.putString("pos", "11");
		PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
				.addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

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
				interstitialAd.show();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}
		});

		interstitialAd.loadAd(adRequest);

	}

	private class OnBeslikListAdapter extends BaseAdapter implements
			ViewPager.OnPageChangeListener {
		private LayoutInflater inflater;

		public OnBeslikListAdapter() {
			super();
			this.inflater = activity.getLayoutInflater();
		}

		@Override
		public int getCount() {
			// Row count is the day count of the current page's forecast, or zero before onStart
			// has loaded data.
			return (onbeslik == null) ? 0
					: onbeslik.get(currentPage).getWeatherForecasts().size();
		}

		@Override
		public Object getItem(int position) {
			// Rows are addressed only by position, so getItem returns null and getItemId returns
			// 0.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View view, ViewGroup parent) {
			View v = view;
			// Reuses the recycled row when there is one; setMyView rebinds every field and panel,
			// so no stale data stays.
			if (v == null) {
				v = inflater.inflate(R.layout.onbeslik_item, null);
			}

			setMyView(v, position);

			// Listeners are set again on every getView so a recycled row captures its current
			// position rather than an old one.
			v.findViewById(R.id.onbeslik_daytime_degree).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							isNight[position] = false;
							// Three getParent calls climb from the degree label to the row root,
							// so this depends on the nesting depth in onbeslik_item.
							setMyView(((View) v.getParent().getParent()
									.getParent()), position);
						}
					});

			v.findViewById(R.id.onbeslik_nighttime_degree).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							isNight[position] = true;
							setMyView(((View) v.getParent().getParent()
									.getParent()), position);
						}
					});

			v.findViewById(R.id.container3d).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// pageNumbers advances at once while the visible swap waits for the
							// halfway point; for example a row on panel 1 flips with page 1, its
							// number becomes 2, and SwapViews then hides page1 and shows page2.
							if (!isAnimationOnGoing[position]) {
								isAnimationOnGoing[position] = true;
								switch (pageNumbers[position]) {

								case 0:
									applyRotation((ViewGroup) v, 0, 90, 0,
											position);
									pageNumbers[position] = 1;
									break;

								case 1:
									applyRotation((ViewGroup) v, 0, 90, 1,
											position);
									pageNumbers[position] = 2;
									break;
								
								case 2:
									applyRotation((ViewGroup) v, 0, 90, 2,
											position);
									pageNumbers[position] = 0;
									break;
								}
							}
						}
					});

			return v;
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// Stores the page, saves it through Utils so onStart can restore it, resets the
			// per-row state because the new location may have a different day count, then redraws
			// the list.
			currentPage = position;
			Utils.setPosition(activity, position);
			resetPageNumbersAndIsNight();
			listAdapter.notifyDataSetChanged();
		}

	}

}
