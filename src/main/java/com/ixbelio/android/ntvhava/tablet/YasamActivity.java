/*
 * Shows lifestyle indices for the user's saved locations on a tablet screen. A ViewPager at the
 * top pages through current conditions with TopPagerAdapter, and the list below shows the
 * LifeStyle entry at the same index. onStart loads both lists from the application, restores the
 * saved page and calls updateYasamList, which turns every index with a nonzero code into a
 * YasamItem, with an optional sponsor item first. YasamListAdapter is also the pager's page
 * listener: selecting a page stores the position and rebuilds the items, and the adapter lays them
 * out two per row. A footer advert and a full-screen interstitial are also set up.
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
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbelio.android.ntvhava.tablet.adapters.TopPagerAdapter;
import com.ixbelio.android.ntvhava.tablet.loaders.ImageLoader;
import com.ixbelio.android.ntvhava.tablet.models.CurrentCondition;
import com.ixbelio.android.ntvhava.tablet.models.LifeStyle;
import com.ixbelio.android.ntvhava.tablet.utils.AnalyticsManager;
import com.ixbelio.android.ntvhava.tablet.utils.Utils;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class YasamActivity extends ListActivity {
	/**
	 * Location conditions for the pager; yasam holds the lifestyle data read by the same index.
	 */
	private List<CurrentCondition> havalar;
	private List<LifeStyle> yasam;

	/**
	 * Index into yasam of the page being shown; set by onPageSelected and read by updateYasamList
	 * and getCount.
	 */
	private int currentPage = 0;

	private ViewPager pager;
	private NTVHava application;
	private Activity activity;
	private ImageLoader imageLoader;
	private TopPagerAdapter adapter;
	/**
	 * Flat list of items for the current page; each list row shows two of them, so row r uses
	 * indices 2r and 2r+1.
	 */
	private ArrayList<YasamItem> yasamList = null;
	private YasamListAdapter listAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yasam);

		findViewById(R.id.tab_yasam).setBackgroundResource(
				R.drawable.footer_item_on_bg);

		application = (NTVHava) getApplication();
		activity = this;
		imageLoader = application.getImageLoader();

		// The footer advert is wired up only when adverts are available; otherwise the view keeps
		// its layout content and does nothing on click.
		if (application.getAdverts().isAvailable) {
			final ImageView footerAd = (ImageView) findViewById(R.id.footerAd);
			footerAd.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse(application.getAdverts()
									.getAndroidTabletLinkUrl())));
				}
			});

			String footerAdUrl = application.getAdverts()
					.getAndroidTabletImage();
			// The view is tagged with the same URL passed to DisplayImage.
			footerAd.setTag(footerAdUrl);
			application.getImageLoader().DisplayImage(footerAdUrl, activity,
					footerAd, R.drawable.klimaplus_ipad);
		}

		pager = (ViewPager) findViewById(R.id.yasam_pager);
		listAdapter = new YasamListAdapter();
		pager.setOnPageChangeListener(listAdapter);

		setListAdapter(listAdapter);

		
		// A new interstitial is requested on every onCreate.
		createFullScreenAd("/37011203/Ntv_AndroidAPP/Ntv-Hava/Yasam/INS");
	}

	/**
	 * Builds an ad request whose network extras carry a "pos" entry and loads the interstitial;
	 * the listener below decides when it appears.
	 */
	private void createFullScreenAd(String adUnitId) {
		final PublisherInterstitialAd interstitialAd = new PublisherInterstitialAd(
				this);
		interstitialAd.setAdUnitId(adUnitId);
		final Bundle extras = new Bundle();
		extras.putString("pos", "11");

		PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
				.addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

		interstitialAd.setAdListener(new AdListener() {
			public void onAdOpened() {
				super.onAdOpened();

			}

			public void onAdClosed() {
				super.onAdClosed();

			}

			// The ad is shown as soon as loading finishes, with no user action; the other
			// callbacks only pass through to the base class.
			public void onAdLoaded() {
				interstitialAd.show();

			}

			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);

			}
		});
		interstitialAd.loadAd(adRequest);

	}

	/**
	 * Rebuilds yasamList from the yasam entry at currentPage and refreshes the list.
	 */
	private void updateYasamList() {

		LifeStyle l = yasam.get(currentPage);

		ArrayList<YasamItem> yl = new ArrayList<YasamItem>();

		// The sponsor item goes first, so it always occupies the left cell of row 0 when present.
		if (application.getAdverts().isAvailable) {
			yl.add(new YasamItem(application.getAdverts().getLifeStyleImage(),
					application.getAdverts().getLifeStyleDescription(),
					application.getAdverts().getLifeStyleText()));
		}

		// Each index is added only when its code is nonzero, with a fixed label and the model's
		// status text; the order of these checks is the order on screen.
		if (l.getAsthmaRiskCode() != 0)
			yl.add(new YasamItem(l.getAsthmaRiskIconUrl(), "Astım Riski", l
					.getAsthmaRisk()));
		if (l.getBarbecueCode() != 0)
			yl.add(new YasamItem(l.getBarbecueIconUrl(), "Mangal", l
					.getBarbecue()));
		if (l.getCarWashingCode() != 0)
			yl.add(new YasamItem(l.getCarWashingIconUrl(), "Araba Yıkama", l
					.getCarWashing()));
		if (l.getColdRiskCode() != 0)
			yl.add(new YasamItem(l.getColdRiskIconUrl(), "Soğuk Algınlığı Riski",
					l.getColdRisk()));
		if (l.getCyclingCode() != 0)
			yl.add(new YasamItem(l.getCyclingIconUrl(), "Bisiklete Binme", l
					.getCycling()));
		if (l.getDogWalkingCode() != 0)
			yl.add(new YasamItem(l.getDogWalkingIconUrl(), "Köpeği Yürüyüşe Çıkarma",
					l.getDogWalking()));
		if (l.getDrowningRiskCode() != 0)
			yl.add(new YasamItem(l.getDrowningRiskIconUrl(), "Boğulma Riski", l
					.getDrowningRisk()));
		if (l.getFatigueRiskCode() != 0)
			yl.add(new YasamItem(l.getFatigueRiskIconUrl(), "Yorgunluk Riski", l
					.getFatigueRisk()));
		if (l.getFluRiskCode() != 0)
			yl.add(new YasamItem(l.getFluRiskIconUrl(), "Nezle Riski", l
					.getFluRisk()));
		if (l.getGrassGrowingCode() != 0)
			yl.add(new YasamItem(l.getGrassGrowingIconUrl(), "Çim Uzaması", l
					.getGrassGrowing()));
		if (l.getHairCurlingCode() != 0)
			yl.add(new YasamItem(l.getHairCurlingIconUrl(), "Saç Kıvrılması", l
					.getHairCurling()));
		if (l.getKitingCode() != 0)
			yl.add(new YasamItem(l.getKitingIconUrl(), "Uçurtma Uçurma", l.getKiting()));
		if (l.getMigraineRiskCode() != 0)
			yl.add(new YasamItem(l.getMigraineRiskIconUrl(), "Migren Riski", l
					.getMigraineRisk()));
		if (l.getMosquitoRiskCode() != 0)
			yl.add(new YasamItem(l.getMosquitoRiskIconUrl(), "Sivrisinek Riski", l
					.getMosquitoRisk()));
		if (l.getMowingCode() != 0)
			yl.add(new YasamItem(l.getMowingIconUrl(), "Çim Biçme", l.getMowing()));
		if (l.getOutdoorConcertCode() != 0)
			yl.add(new YasamItem(l.getOutdoorConcertIconUrl(), "Açıkhava Konseri",
					l.getOutdoorConcert()));
		if (l.getOutdoorEventCode() != 0)
			yl.add(new YasamItem(l.getOutdoorEventIconUrl(), "Açıkhava Etkinliği",
					l.getOutdoorEvent()));
		if (l.getOutdoorSportCode() != 0)
			yl.add(new YasamItem(l.getOutdoorSportIconUrl(), "Açıkhava Sporu", l
					.getOutdoorSport()));
		if (l.getPicnicCode() != 0)
			yl.add(new YasamItem(l.getPicnicIconUrl(), "Piknik", l.getPicnic()));
		if (l.getRedneckBurningCode() != 0)
			yl.add(new YasamItem(l.getRedneckBurningIconUrl(), "Amele Yanığı", l
					.getRedneckBurning()));
		if (l.getSinusitisRiskCode() != 0)
			yl.add(new YasamItem(l.getSinusitisRiskIconUrl(), "Sinüzit Riski", l
					.getSinusitisRisk()));
		if (l.getSkiingCode() != 0)
			yl.add(new YasamItem(l.getSkiingIconUrl(), "Kayak", l.getSkiing()));
		if (l.getSkyWatchingCode() != 0)
			yl.add(new YasamItem(l.getSkyWatchingIconUrl(), "Gökyüzü Gözlemi", l
					.getSkyWatching()));
		if (l.getStrongColdRiskCode() != 0)
			yl.add(new YasamItem(l.getStrongColdRiskIconUrl(),
					"Kuvvetli Soğuk Algınlığı Riski", l.getStrongColdRisk()));
		if (l.getSurfingCode() != 0)
			yl.add(new YasamItem(l.getSurfingIconUrl(), "Sörf", l.getSurfing()));
		if (l.getSwimmingCode() != 0)
			yl.add(new YasamItem(l.getSwimmingIconUrl(), "Yüzme", l.getSwimming()));
		if (l.getWalkingRunningCode() != 0)
			yl.add(new YasamItem(l.getWalkingRunningIconUrl(), "Yürüme / Koşma", l
					.getWalkingRunning()));
		if (l.getWindowCleaningCode() != 0)
			yl.add(new YasamItem(l.getWindowCleaningIconUrl(), "Cam Temizleme", l
					.getWindowCleaning()));
		if (l.getWindSurfingCode() != 0)
			yl.add(new YasamItem(l.getWindSurfingIconUrl(), "Yelken", l
					.getWindSurfing()));

		// The list is replaced as a whole before the adapter is notified, so getView never sees it
		// half built.
		yasamList = new ArrayList<YasamItem>(yl);

		listAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onStart() {
		super.onStart();
		AnalyticsManager.sendScreenView(this, "Tablet Yasam");

		havalar = application.getHavalar();
		yasam = application.getYasam();

		adapter = new TopPagerAdapter(activity, havalar);
		pager.setAdapter(adapter);
		// The saved position is used only if it still exists; for example a saved page 5 with
		// three locations falls back to page 0.
		if (Utils.getPosition(activity) < havalar.size()) {
			pager.setCurrentItem(Utils.getPosition(activity));
		} else {
			pager.setCurrentItem(0);
		}

		adapter.notifyDataSetChanged();
		updateYasamList();

		TextView seaSnowTextView = (TextView) findViewById(R.id.tab_denizsuyu);
		// The tab label is replaced when sea data is unavailable; the null check covers layouts
		// without that tab.
		if (!application.isDenizAvaible() && seaSnowTextView != null) {
			seaSnowTextView.setText("Kar Kalınlığı");
		}
	}

	public void ustMenuTiklandi(View v) {
		Utils.ustMenuTiklandi(this, v);
	}

	public void altMenuTiklandi(View v) {
		Utils.altMenuTiklandi(this, v);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.ana_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Utils.contextMenuListener(activity, item);
		// Returning false leaves further handling of the item to the framework after Utils has
		// processed it.
		return false;
	}

	private class YasamListAdapter extends BaseAdapter implements
			ViewPager.OnPageChangeListener {

		private LayoutInflater inflater;

		public YasamListAdapter() {
			inflater = activity.getLayoutInflater();
		}

		// each row shows two items
		@Override
		public int getCount() {
			// Rows are the item count divided by two, rounded up: 5 items give 2 + 1 = 3 rows, 4
			// give 2. No rows are shown when the list is unset or the current entry is not
			// available.
			if (yasamList != null
					&& yasam.get(currentPage).isAvailable()) {
				return ((yasamList.size() % 2) > 0) ? (yasamList.size() / 2) + 1
						: (yasamList.size() / 2);
			} else {
				return 0;
			}
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			if (view == null) {
				view = inflater.inflate(R.layout.yasam_item, null);
			}

			// The left cell always holds item position*2, which exists for every row getCount
			// reports.
			String imgurl = yasamList.get(position * 2).imgUrl;
			String text = yasamList.get(position * 2).text;
			String status = yasamList.get(position * 2).status;

			((TextView) view.findViewById(R.id.yasam_item1_text)).setText(text);
			((TextView) view.findViewById(R.id.yasam_item1_status))
					.setText(status);
			ImageView img = (ImageView) view.findViewById(R.id.yasam_item1_img);
			img.setTag(imgurl);
			imageLoader.DisplayImage(imgurl, activity, img,
					R.drawable.loading60x56);

			// Only the last row of an odd count lacks a right item: with 5 items, row 2 needs
			// index 5, which is past the end, so the right cell is hidden.
			if (yasamList.size() <= position * 2 + 1) {
				view.findViewById(R.id.yasam_item2_text).setVisibility(
						View.INVISIBLE);
				view.findViewById(R.id.yasam_item2_status).setVisibility(
						View.INVISIBLE);
				view.findViewById(R.id.yasam_item2_img).setVisibility(
						View.INVISIBLE);
			} else {
				imgurl = yasamList.get(position * 2 + 1).imgUrl;
				text = yasamList.get(position * 2 + 1).text;
				status = yasamList.get(position * 2 + 1).status;

				// The right cell is made visible again because a recycled row may have had it
				// hidden.
				view.findViewById(R.id.yasam_item2_text).setVisibility(View.VISIBLE);
				view.findViewById(R.id.yasam_item2_status).setVisibility(View.VISIBLE);
				view.findViewById(R.id.yasam_item2_img).setVisibility(View.VISIBLE);
				((TextView) view.findViewById(R.id.yasam_item2_text))
						.setText(text);
				((TextView) view.findViewById(R.id.yasam_item2_status))
						.setText(status);
				ImageView img1 = (ImageView) view
						.findViewById(R.id.yasam_item2_img);
				img1.setTag(imgurl);
				imageLoader.DisplayImage(imgurl, activity, img1,
						R.drawable.loading60x56);
			}

			return view;
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// The position is also persisted through Utils so the next onStart reopens the same
			// page.
			currentPage = position;
			Utils.setPosition(activity, position);
			updateYasamList();
		}

	}

	/**
	 * Holds one displayed index: the icon URL, the fixed label and the status text from the model.
	 */
	private class YasamItem {
		public YasamItem(String imgUrl, String text, String status) {
			this.imgUrl = imgUrl;
			this.text = text;
			this.status = status;
		}

		public String imgUrl;
		public String text;
		public String status;
	}

}
