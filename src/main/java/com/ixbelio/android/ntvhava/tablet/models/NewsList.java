/*
 * Gson binds the News array of the response; the list is null when the key is missing.
 */
package com.ixbelio.android.ntvhava.tablet.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsList {
	@SerializedName("News")
	private List<News> news;

	public List<News> getNews() {
		return news;
	}
}
