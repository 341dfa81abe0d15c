/*
 * Builds the pages of a ViewPager headline strip, one page for each CurrentCondition in the list
 * given to the constructor. The constructor caches the layout inflater, the application's shared
 * ImageLoader and the list. instantiateItem inflates a pager_header layout, fills in the city
 * name, temperature and last update time, starts the icon load and adds the page to the pager.
 * destroyItem removes that same view again, and isViewFromObject matches pages by identity because
 * the page key is the view itself.
 */
package com.ixbelio.android.ntvhava.tablet.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbelio.android.ntvhava.tablet.NTVHava;
import com.ixbelio.android.ntvhava.tablet.R;
import com.ixbelio.android.ntvhava.tablet.loaders.ImageLoader;
import com.ixbelio.android.ntvhava.tablet.models.CurrentCondition;
import com.ixbelio.android.ntvhava.tablet.utils.Utils;

import java.util.List;

/**
 * Manşet alanında kullanilan adapter.
 * 
 */
public class TopPagerAdapter extends PagerAdapter {
	private LayoutInflater inflater;
	private ImageLoader imageloader;
	private NTVHava application;
	/**
	 * Kept by reference and never copied here, so changes the caller makes to this list show up in
	 * getCount and in pages built later.
	 */
	private List<CurrentCondition> havalar;
	private Activity activity;

	/**
	 * Adapter'ı initialize edilir. Manşet alanında kullanılacak
	 * olan önemli veriler için referanslar tutulur.
	 */
	public TopPagerAdapter(Activity activity, List<CurrentCondition> havalar) {
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		application = (NTVHava) activity.getApplication();
		imageloader = application.getImageLoader();
		this.havalar = havalar;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Page count is read from the list at each call, so an empty list gives a pager with no
		// pages.
		return havalar.size();
	}

	@Override
	public Object instantiateItem(View collection, final int position) {

		LinearLayout view = (LinearLayout) inflater.inflate(
				R.layout.pager_header, null);

		// şehir adı
		((TextView) view.findViewById(R.id.pager_header_city_name))
				.setText(havalar.get(position).getCityName());

		// şehir adı uzunsa daha küçük font
		if (havalar.get(position).getCityName().length() > 12)
			((TextView) view.findViewById(R.id.pager_header_city_name))
					.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);

		// şehrin derecesi
		((TextView) view.findViewById(R.id.pager_header_degree)).setText(Utils
				.getDegree(havalar.get(position).getTemperature().intValue(),
						false, activity));

		// son güncelleme zamanı
		((TextView) view.findViewById(R.id.pager_header_lastupdatedate))
				.setText(Utils.longDateFormatter(havalar.get(position)
						.getLastUpdated()));

		// The tag holds the same URL that DisplayImage receives; a weather code of 7 ends it in
		// w7.png.
		ImageView img = (ImageView) view.findViewById(R.id.pager_header_icon);
		img.setTag("http://media.weather.example/weather-images/120x112/w"
				+ havalar.get(position).getWeatherCode() + ".png");

		imageloader.DisplayImage(
				"http://media.weather.example/weather-images/120x112/w"
						+ havalar.get(position).getWeatherCode() + ".png",
				activity, img, R.drawable.loading120x112);

		((ViewPager) collection).addView(view, 0);


		// The view itself is returned as the page key, which is what lets isViewFromObject compare
		// with == and destroyItem cast the key back to a View.
		return view;
	}

	/**
	 * arg2 is the view returned by instantiateItem, so removing it undoes that method's addView.
	 */
	@Override
	public void destroyItem(View arg0, int arg1, Object arg2) {
		((ViewPager) arg0).removeView((View) arg2);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	/**
	 * No pager state is saved, and restoreState below ignores whatever it is given.
	 */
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

}
