/*
 * Lets the user choose which city and which refresh interval the home-screen widget uses. The
 * radio buttons store the selected interval label through Utils and restart Widget.UpdateService.
 * Typing in the search field switches between the saved-city panel and a result list, and queries
 * of three or more characters start a SearchTask. SearchTask fetches matching cities off the main
 * thread and passes them to SearchResultAdapter through the shared searchResult field. Tapping a
 * result's add button asks for confirmation, saves the city to preferences and calls updateCity,
 * which redisplays the city and restarts the update service.
 */
package com.ixbelio.android.ntvhava.tablet;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixbelio.android.ntvhava.tablet.models.City;
import com.ixbelio.android.ntvhava.tablet.utils.Utils;

import java.util.List;

public class WidgetSettingsActivity extends ListActivity {

	private EditText searchInput;
	private LinearLayout searchResults;
	private LinearLayout currentCities;
	
	private String country;
	private LayoutInflater inflater;
	/**
	 * Shared between SearchTask, which replaces it on the UI thread, and SearchResultAdapter,
	 * which reads it directly; it stays null until the first search finishes.
	 */
	private List<City> searchResult;
	/**
	 * Most recently started search, kept so it can be cancelled when the query changes and a
	 * slower, older result cannot overwrite a newer one.
	 */
	private SearchTask searchTask = null;
	private Context context = this;
	private ListActivity activity;

	ProgressDialog mProgressDialog = null;

	private SearchResultAdapter adapter;

	private String cityCode;

	private String cityName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.widget_settings);
		context = this;
		activity = this;
		inflater = activity.getLayoutInflater();

		searchResults = (LinearLayout) findViewById(R.id.searchResults);
		currentCities = (LinearLayout) findViewById(R.id.kayitliyerler);

		adapter = new SearchResultAdapter();
		setListAdapter(adapter);


		RadioGroup rGroup = (RadioGroup) findViewById(R.id.radio_group1);
		View.OnClickListener radio_listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onRadioButtonClick(v);
			}
		};

		RadioButton button1 = (RadioButton) findViewById(R.id.radio_1);
		button1.setOnClickListener(radio_listener);
		RadioButton button2 = (RadioButton) findViewById(R.id.radio_2);
		button2.setOnClickListener(radio_listener);
		RadioButton button3 = (RadioButton) findViewById(R.id.radio_3);
		button3.setOnClickListener(radio_listener);
		RadioButton button4 = (RadioButton) findViewById(R.id.radio_4);
		button4.setOnClickListener(radio_listener);

		// The stored interval is matched against the radio labels, so any other value, including
		// an unset preference, selects the first button.
		String currentTime = Utils.getWidgetPrefTime(context);
		if(currentTime.equalsIgnoreCase("12 saat")){
			rGroup.check(button4.getId());
		}else if(currentTime.equalsIgnoreCase("6 saat")){
			rGroup.check(button3.getId());
		}else if(currentTime.equalsIgnoreCase("3 saat")){
			rGroup.check(button2.getId());
		}else{
			rGroup.check(button1.getId());
		}


		// Clearing the text fires afterTextChanged with an empty string, which brings back the
		// saved-city panel and hides the results.
		findViewById(R.id.placesettings_cancelsearch_button).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						searchInput.setText("");
					}
				});


		searchInput = (EditText) findViewById(R.id.searchInput);	

		// searchInput text değiştirilidiğinde çalışacak kodlar
		searchInput.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			// Three cases: empty text shows the saved city, one or two characters show the
			// too-short notice, and three or more (for example "ank") start a new search.
			public void afterTextChanged(Editable ed) {
				String s =ed.toString();
				if(s.length()==0)
				{
					updateCity();
					searchResults.setVisibility(View.GONE);
					currentCities.setVisibility(View.VISIBLE);
					findViewById(R.id.tooshort).setVisibility(View.GONE);
				}else{
					searchResults.setVisibility(View.VISIBLE);
					currentCities.setVisibility(View.GONE);
					findViewById(R.id.tooshort).setVisibility(View.GONE);
					// Before any search has run, searchTask is null and the exception from cancel
					// is ignored, so the first keystroke still reaches the next step.
					try{
						searchTask.cancel(true);
					}catch(Exception e){}
					try{
						if(s.length()<3)
						{
							getListView().setVisibility(View.GONE);
							findViewById(android.R.id.empty).setVisibility(View.GONE);
							findViewById(R.id.tooshort).setVisibility(View.VISIBLE);
							searchResult.clear();
						}else{
							searchTask = new SearchTask(s);
							searchTask.execute();
						}
					}catch(Exception e){
					}
				}
			}
		});
	}

	/**
	 * The button's own text is what gets stored, so the labels must equal the strings onCreate
	 * compares against when it restores the selection.
	 */
	public void onRadioButtonClick(View v) {
		RadioButton btn = (RadioButton) v;
		Utils.setWidgetPrefTime(context, (String) btn.getText());
		context.startService(new Intent(context, Widget.UpdateService.class));
	}

	// widget için seçili şehri gösterir ve widget'ı günceller
	public void updateCity() {
		cityCode = Utils.getWidgetCityCodePref(context);
		cityName = Utils.getWidgetCityPref(context);
		country = Utils.getWidgetCountryPref(context);
		TextView txtCityName = (TextView) findViewById(R.id.cityname);
		txtCityName.setText(cityName+", "+country);
		
		// Restarting the service makes the widget pick up the preferences that were just read.
		context.startService(new Intent(context, Widget.UpdateService.class));
		
	}

	@Override
	protected void onStart() {
		super.onStart();
		cityCode = Utils.getWidgetCityCodePref(context);
		cityName = Utils.getWidgetCityPref(context);
		country = Utils.getWidgetCountryPref(context);
		// Runs each time the activity becomes visible, so the label and the widget reflect any
		// city saved elsewhere.
		updateCity();
	}

	public void ustMenuTiklandi(View v) {
		Utils.ustMenuTiklandi(this, v);
	}

	public void altMenuTiklandi(View v) {
		Utils.altMenuTiklandi(this, v);
	}


	/**
	 * Renders each city in searchResult as a row with an add button; getItem and getItemId are not
	 * used by the rows, which read the list by position.
	 */
	public class SearchResultAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return searchResult == null ? 0 : searchResult.size();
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
				// Recycled rows are reused, so every field below is reset on each call.
				view = inflater.inflate(R.layout.searchresult_listitem, null);
			}		
			((TextView) view.findViewById(R.id.cityname))
			.setText(searchResult.get(position).getName()+ ", "
					+ searchResult.get(position).getCountry().getName());
			
			View addButton = view.findViewById(R.id.placesettings_add_city);
			// The row's City travels in the button tag, so the click handler gets the city the row
			// shows now, even after the row is recycled.
			addButton.setTag(searchResult.get(position));
			addButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					final City c = (City) v.getTag();
					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					builder.setMessage(c.getName()+"\nWidget üzerinde seçtiğiniz şehir görüntülenecektir..").setCancelable(true).setPositiveButton("Tamam", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							
							// The city is saved first; clearing the input then fires the
							// empty-text branch, which also calls updateCity, so the panel is
							// refreshed twice with the same values.
							Utils.setWidgetSharedPrefCity(context,c.getCode(),c.getName(),c.getCountry().getName());
							
							searchResult.clear();
							searchInput.setText("");
							adapter.notifyDataSetChanged();
							updateCity();
						}
					}).setNegativeButton("İptal", new DialogInterface.OnClickListener() {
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

	public class SearchTask extends AsyncTask<Void, Void, Void> {

		String query;
		public SearchTask(String query) {
			this.query = query;
		}

		List<City> res;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The list stays hidden while the query runs so old results are not shown for the new
			// text.
			findViewById(android.R.id.list).setVisibility(View.GONE);
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Runs on a background thread; the result is kept in res until onPostExecute hands it
			// over on the UI thread.
			res = Utils.getCityListByQuery(query);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			findViewById(android.R.id.list).setVisibility(View.VISIBLE);
			// The shared list is swapped only on the UI thread, and the adapter is told at once so
			// getCount and getView see the same list.
			searchResult = res;
			adapter.notifyDataSetChanged();
		}
	}
}
