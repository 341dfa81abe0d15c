/*
 * Gson fills the text of one news item from its Body key.
 */
package com.ixbelio.android.ntvhava.tablet.models;

import com.google.gson.annotations.SerializedName;

public class News {
	@SerializedName("Body")
	private String body;

	public String getBody() {
		return body;
	}
}
