/*
 * Shows a list of either sea temperatures or snow depths from the application's special data, with
 * two entries per row in portrait and three per row in landscape. onCreate highlights this
 * screen's footer tab, gets the shared image loader and the inflater, and sets up the footer ad.
 * Each onStart reads the current orientation and the special data, then builds a new adapter, so
 * the column count and the data match the moment the screen is shown. The adapter shows sea data
 * if there is any and otherwise falls back to snow data. Top-menu, bottom-menu and options-menu
 * actions are passed to Utils.
 */
package com.ixbelio.android.ntvhava.tablet;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbelio.android.ntvhava.tablet.loaders.ImageLoader;
import com.ixbelio.android.ntvhava.tablet.models.SeaTemperature;
import com.ixbelio.android.ntvhava.tablet.models.SnowDepth;
import com.ixbelio.android.ntvhava.tablet.models.SpecialData;
import com.ixbelio.android.ntvhava.tablet.utils.AnalyticsManager;
import com.ixbelio.android.ntvhava.tablet.utils.Utils;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.util.List;

public class DenizActivity extends ListActivity {
	/**
	 * Snapshot of the special data taken in onStart; the adapter constructor reads it, so it must
	 * be assigned before the adapter is created.
	 */
	private SpecialData sd;
	private LayoutInflater inflater;
	/**
	 * Set in onStart before the adapter is attached, and read by getCount and getView to choose
	 * three columns (landscape) or two (portrait).
	 */
	private boolean isLandscape = false;
	private NTVHava application;
	private Activity activity;
	private ImageLoader imageLoader;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.deniz);
		findViewById(R.id.tab_denizsuyu).setBackgroundResource(R.drawable.footer_item_on_bg);
		application = (NTVHava) getApplication();
		activity = this;
		imageLoader = application.getImageLoader();
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// The footer ad is wired only when adverts report themselves available; otherwise the
		// ImageView keeps whatever the layout gives it.
		if (application.getAdverts().isAvailable) {
			ImageView footerAd = (ImageView) findViewById(R.id.footerAd);
			footerAd.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
							application.getAdverts().getAndroidTabletLinkUrl())));
				}
			});
			String footerAdUrl = application.getAdverts().getAndroidTabletImage();
			footerAd.setTag(footerAdUrl);
			application.getImageLoader().DisplayImage(footerAdUrl, activity, footerAd, 
					R.drawable.klimaplus_ipad);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The orientation is read on every start rather than once, so the adapter built below
		// always uses the current column count.
		int cfgOrientation = this.getResources().getConfiguration().orientation;
		isLandscape = (cfgOrientation == Configuration.ORIENTATION_LANDSCAPE);
		
		sd = application.getSpecialData();
		DenizListeAdapter adapter = new DenizListeAdapter();
		setListAdapter(adapter);
		
		TextView seaSnowTextView = (TextView)findViewById(R.id.tab_denizsuyu); 
		// This check uses the application flag, not the list contents the adapter looks at; when
		// the flag is false, the analytics screen name and the tab label switch to the snow-depth
		// wording.
		if (!application.isDenizAvaible()){
			AnalyticsManager.sendScreenView(this, "Tablet Kar Kalınlığı");
			if (seaSnowTextView != null){
				seaSnowTextView.setText("Kar Kalınlığı");
			}
		}else{
			AnalyticsManager.sendScreenView(this, "Tablet Deniz Suyu");
		}
	}
	
	
	/**
	 * Public with a single View parameter, the signature a layout onClick attribute needs; the
	 * real handling is done in Utils.
	 */
	public void ustMenuTiklandi(View v) {
		Utils.ustMenuTiklandi(this, v);
	}
	
	public void altMenuTiklandi(View v) {
		Utils.altMenuTiklandi(this, v);
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.ana_menu, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Returns false after Utils handles the item, so the framework goes on with its normal
		// processing of the selection.
		Utils.contextMenuListener(activity, item);
		return false;
	}
	@SuppressWarnings("unused")
	private void createAd(String adUnitId){
		final PublisherInterstitialAd interstitialAd = new PublisherInterstitialAd(this);
		interstitialAd.setAdUnitId(adUnitId);
		Bundle extras = new Bundle();
		extras.putString("pos", "11");
		PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
		       .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
		interstitialAd.setAdListener(new AdListener(){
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

	/**
	 * getView fills a new holder for each cell in every call and never stores it on the view, so
	 * it only groups that call's view lookups.
	 */
	public static class ViewHolder {
		public TextView sehir;
		public TextView ruzgar;
		public TextView yagis;
		public TextView derece;
		public ImageView ruzgarIcon;
		public LinearLayout predContainer;
	}

	/**
	 * Each list row covers two or three consecutive entries of the chosen list, so row positions
	 * are not data indices.
	 */
	public class DenizListeAdapter extends BaseAdapter {
		private List<SeaTemperature> denizList;
		private List<SnowDepth> snowDepthList;
		/**
		 * Stays true when sd is null or both lists are empty; getCount then falls back to
		 * denizList, returning 0 if it is null.
		 */
		boolean isShowingSeaTemp = true;

		/**
		 * Sea data wins whenever its list is non-empty; snow mode is chosen only when the sea list
		 * is null or empty and the snow list has entries.
		 */
		public DenizListeAdapter() {
			if (sd != null) {
				denizList = sd.getSeaTemperatures();
				snowDepthList = sd.getSnowDepths();
				if(denizList != null && denizList.size()>0){
					isShowingSeaTemp = true;
				}else if(snowDepthList != null && snowDepthList.size()>0){
					isShowingSeaTemp = false;
					snowDepthList = sd.getSnowDepths();
				}
			}
		}

		/**
		 * Row count is the ceiling of entries divided by the column count, e.g. 7 entries give 7/3
		 * = 2 plus 1 for the remainder = 3 rows in landscape, and 7/2 = 3 plus 1 = 4 rows in
		 * portrait.
		 */
		public int getCount() {
			if(isShowingSeaTemp){
				if(denizList!=null)
					return isLandscape ? denizList.size()%3==0? denizList.size() / 3:(denizList.size() / 3)+1 : denizList.size()%2==0? denizList.size() / 2:(denizList.size() / 2)+1;
			}else{
				if(snowDepthList!=null)
					return isLandscape ? snowDepthList.size()%3==0? snowDepthList.size() / 3:(snowDepthList.size() / 3)+1 : snowDepthList.size()%2==0? snowDepthList.size() / 2:(snowDepthList.size() / 2)+1;
			}
			return 0;
		}

		/**
		 * Returns the row position itself, not a data object.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Row n starts at index n*3 in landscape or n*2 in portrait, e.g. landscape row 2 covers
		 * indices 6, 7 and 8; each slot is filled in turn until the list runs out.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.deniz_item, null);
			}

			int pos = isLandscape ? position * 3 : position * 2;// orientation ? landscape : portrait
			// The detail views for slot 1 are looked up inside this right-hand container, while
			// the city name is found from the whole row.
			View item = convertView.findViewById(R.id.deniz_sehir1sag);
			
			ViewHolder holder = new ViewHolder();
			holder.sehir = (TextView) convertView.findViewById(R.id.deniz_sehir1);
			holder.ruzgar = (TextView) item.findViewById(R.id.deniz_ruzgar);
			holder.yagis = (TextView) item.findViewById(R.id.deniz_precipitation);
			holder.derece = (TextView) item.findViewById(R.id.deniz_derece);
			holder.ruzgarIcon = (ImageView) item.findViewById(R.id.deniz_ruzgar_yonu);
			holder.predContainer = (LinearLayout)item.findViewById(R.id.predContainer1 );
			
			if (isShowingSeaTemp){
				SeaTemperature st = denizList.get(pos);
				holder.sehir.setText(st.getAreaName());
				holder.ruzgar.setText(st.getWindSpeed().intValue() + " km/s");
				holder.yagis.setText(st.getPrecipitation() + " mm");
				holder.derece.setText(Utils.getDegree(st.getTemperature().intValue(),false,activity));
				holder.ruzgarIcon.setImageResource(Utils.getWindDrawable(st.getWindDirectionCode()));
			}else{
				if(snowDepthList!=null){
					// Snow entries have no use for this container, so it is hidden in snow mode.
					holder.predContainer.setVisibility(View.GONE);
					SnowDepth sd = snowDepthList.get(pos);
					holder.sehir.setText(sd.getAreaName());
					holder.ruzgar.setText(sd.getWindSpeed().intValue() + " km/s");
					holder.yagis.setText(sd.getPrecipitation() + " mm");
					holder.derece.setText(sd.getDepth().intValue() + " cm");
					holder.ruzgarIcon.setImageResource(Utils.getWindDrawable(sd.getWindDirectionCode()));
				}
			}
			// 1. şehir bitirildi
			
			pos = isLandscape ? position * 3 + 1 :position * 2 + 1;// orientation ? landscape : portrait
			
			// The second slot's index is the first one plus 1; if it equals the list size, the
			// list ended on slot 1. For example, with 5 entries in portrait, row 2 fills index 4
			// and then finds 5 == size. INVISIBLE keeps the empty slots' space so slot 1 keeps its
			// width, while in portrait slot 3 is removed with GONE.
			if(isShowingSeaTemp){
				if (pos == denizList.size()) {
					convertView.findViewById(R.id.deniz_sehir2sag).setVisibility(View.INVISIBLE);
					convertView.findViewById(R.id.deniz_sehir2).setVisibility(View.INVISIBLE);
					if(isLandscape){
						convertView.findViewById(R.id.deniz_sehir3).setVisibility(View.INVISIBLE);
						convertView.findViewById(R.id.deniz_sehir3sag).setVisibility(View.INVISIBLE);
					}else{
						convertView.findViewById(R.id.deniz_sehir3).setVisibility(View.GONE);
						convertView.findViewById(R.id.deniz_sehir3sag).setVisibility(View.GONE);
					}
					return convertView;
				}
			}else{
				if (pos == snowDepthList.size()) {
					convertView.findViewById(R.id.deniz_sehir2sag).setVisibility(View.INVISIBLE);
					convertView.findViewById(R.id.deniz_sehir2).setVisibility(View.INVISIBLE);
					if(isLandscape){
						convertView.findViewById(R.id.deniz_sehir3).setVisibility(View.INVISIBLE);
						convertView.findViewById(R.id.deniz_sehir3sag).setVisibility(View.INVISIBLE);
					}else{
						convertView.findViewById(R.id.deniz_sehir3).setVisibility(View.GONE);
						convertView.findViewById(R.id.deniz_sehir3sag).setVisibility(View.GONE);
					}
					return convertView;
				}
			}
			item = convertView.findViewById(R.id.deniz_sehir2sag);
			// A reused row may have had this slot hidden as the last row.
			item.setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.deniz_sehir2).setVisibility(View.VISIBLE);
			
			
			holder = new ViewHolder();
			holder.sehir = (TextView) convertView.findViewById(R.id.deniz_sehir2);
			holder.ruzgar = (TextView) item.findViewById(R.id.deniz_ruzgar2);
			holder.yagis = (TextView) item.findViewById(R.id.deniz_precipitation2);
			holder.derece = (TextView) item.findViewById(R.id.deniz_derece2);
			holder.ruzgarIcon = (ImageView) item.findViewById(R.id.deniz_ruzgar_yonu2);
			holder.predContainer = (LinearLayout)item.findViewById(R.id.predContainer2);
			
			if (isShowingSeaTemp){
				SeaTemperature st = denizList.get(pos);
				holder.sehir.setText(st.getAreaName());
				holder.ruzgar.setText(st.getWindSpeed().intValue() + " km/s");
				holder.yagis.setText(st.getPrecipitation() + " mm");
				holder.derece.setText(Utils.getDegree(st.getTemperature().intValue(),false,activity));
				holder.ruzgarIcon.setImageResource(Utils.getWindDrawable(st.getWindDirectionCode()));

			}else{
				if(snowDepthList!=null){
					holder.predContainer.setVisibility(View.GONE);
					SnowDepth sd = snowDepthList.get(pos);
					holder.sehir.setText(sd.getAreaName());
					holder.ruzgar.setText(sd.getWindSpeed().intValue() + " km/s");
					holder.yagis.setText(sd.getPrecipitation() + " mm");
					holder.derece.setText(sd.getDepth().intValue() + " cm");
					holder.ruzgarIcon.setImageResource(Utils.getWindDrawable(sd.getWindDirectionCode()));
				}
			}
			// 2. şehir bitirildi
			
			if(!isLandscape){
				// Portrait rows only use two slots, so slot 3 is removed on every portrait row
				// before returning.
				convertView.findViewById(R.id.deniz_sehir3sag).setVisibility(View.GONE);
				convertView.findViewById(R.id.deniz_sehir3).setVisibility(View.GONE);
				return convertView;
			}
			
			// The third slot's index, checked with >=; for example, with 8 entries in landscape,
			// row 2 fills indices 6 and 7, and 8 >= 8 hides slot 3.
			pos = position * 3 + 2;
			if(isShowingSeaTemp){
				if (pos >= denizList.size()) {
					convertView.findViewById(R.id.deniz_sehir3sag).setVisibility(View.INVISIBLE);
					convertView.findViewById(R.id.deniz_sehir3).setVisibility(View.INVISIBLE);
					return convertView;
				}
			}else{
				if (pos >=  snowDepthList.size()) {
					convertView.findViewById(R.id.deniz_sehir3sag).setVisibility(View.INVISIBLE);
					convertView.findViewById(R.id.deniz_sehir3).setVisibility(View.INVISIBLE);
					return convertView;
				}
			}
			item = convertView.findViewById(R.id.deniz_sehir3sag);
			// Both parts of slot 3 are made visible again because a reused row may have hidden
			// them as a short last row.
			item.setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.deniz_sehir3).setVisibility(View.VISIBLE);

			holder = new ViewHolder();
			holder.sehir = (TextView) convertView.findViewById(R.id.deniz_sehir3);
			holder.ruzgar = (TextView) item.findViewById(R.id.deniz_ruzgar3);
			holder.yagis = (TextView) item.findViewById(R.id.deniz_precipitation3);
			holder.derece = (TextView) item.findViewById(R.id.deniz_derece3);
			holder.ruzgarIcon = (ImageView) item.findViewById(R.id.deniz_ruzgar_yonu3);
			holder.predContainer = (LinearLayout)item.findViewById(R.id.predContainer3);
			
			if (isShowingSeaTemp){
				SeaTemperature st = denizList.get(pos);
				holder.sehir.setText(st.getAreaName());
				holder.ruzgar.setText(st.getWindSpeed().intValue() + " km/s");
				holder.yagis.setText(st.getPrecipitation() + " mm");
				holder.derece.setText(Utils.getDegree(st.getTemperature().intValue(),false,activity));
				holder.ruzgarIcon.setImageResource(Utils.getWindDrawable(st.getWindDirectionCode()));
			}else{
				if(snowDepthList!=null){
					holder.predContainer.setVisibility(View.GONE);
					SnowDepth sd = snowDepthList.get(pos);
					holder.sehir.setText(sd.getAreaName());
					holder.ruzgar.setText(sd.getWindSpeed().intValue() + " km/s");
					holder.yagis.setText(sd.getPrecipitation() + " mm");
					holder.derece.setText(sd.getDepth().intValue() + " cm");
					holder.ruzgarIcon.setImageResource(Utils.getWindDrawable(sd.getWindDirectionCode()));
				}
			}
			return convertView;
		}

	}

}
