/*
 * About screen: onCreate logs a screen view and wires its buttons. Four buttons open Webviews with
 * a "page" extra naming the content to load. Two logo links open a fixed web address in an
 * external viewer through ACTION_VIEW. Menu inflation and top, bottom and options-menu actions are
 * handled the same way as on the app's other screens, through Utils.
 */
package com.ixbelio.android.ntvhava.tablet;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.ixbelio.android.ntvhava.tablet.utils.AnalyticsManager;
import com.ixbelio.android.ntvhava.tablet.utils.Utils;

public class HakkindaActivity extends Activity {
	/**
	 * Holds this so the anonymous listeners and onOptionsItemSelected can use it; it is assigned
	 * in onCreate before any listener is attached.
	 */
	private Activity activity;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hakkinda);

		activity = this;
		AnalyticsManager.sendScreenView(this, "Tablet About");
		findViewById(R.id.iletisim).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(activity,Webviews.class);
				// setFlags replaces all the intent's flags, leaving only the no-animation flag
				// set.
				i.setFlags( Intent.FLAG_ACTIVITY_NO_ANIMATION);
				i.putExtra("page","iletisim");
				activity.startActivity(i);
			}
		});
		
		findViewById(R.id.reklam).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(activity,Webviews.class);
				i.setFlags( Intent.FLAG_ACTIVITY_NO_ANIMATION);
				i.putExtra("page","reklam");
				activity.startActivity(i);
			}
		});
		
		findViewById(R.id.yardim).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(activity,Webviews.class);
				i.setFlags( Intent.FLAG_ACTIVITY_NO_ANIMATION);
				i.putExtra("page","yardim");
				activity.startActivity(i);
			}
		});
		
		findViewById(R.id.gizlilik).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(activity,Webviews.class);
				i.setFlags( Intent.FLAG_ACTIVITY_NO_ANIMATION);
				i.putExtra("page","gizlilik");
				activity.startActivity(i);
			}
		});
		
		findViewById(R.id.contentstudios_logo).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.developer.example")));
				
			}
		});

		findViewById(R.id.ixbelio_link).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.developer.example")));				
			}
		});

	}
	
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

		Utils.contextMenuListener(activity,item);
		// Returning false after Utils handles the item lets the framework continue its normal
		// processing of the selection.
		return false;
	}

}
