/*
 * Shows one page in a JavaScript-enabled WebView, picked in onStart from the launching intent's
 * "page" extra, with "iletisim" used when the extra is missing.
 */
package com.ixbelio.android.ntvhava.tablet;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class Webviews extends Activity {
	
	WebView webView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webviews);
		webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		String page = "iletisim";
		try{
			page = getIntent().getStringExtra("page");
		} catch(Exception e){}
		// fall back to the default page when no extra was passed
		if (page == null)
			page = "iletisim";
		
		// "gizlilik" loads a remote page; any other name loads the bundled asset of that name,
		// e.g. "iletisim" loads iletisim.html from the app's assets.
		if (page.equals("gizlilik"))
			webView.loadUrl("http://weather-app.example/mobile-android-legal-text.html");
		else
			webView.loadUrl("file:///android_asset/"+ page +".html");
	}
}
