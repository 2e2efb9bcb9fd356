/*
 * Holds the Twitter client in one lazily created instance shared across the app.
 */
package com.calvirio.apps.quranandroid;

import twitter4j.Twitter;

public class TwitterVariable {
	private static TwitterVariable instance = null;
	public Twitter twitter;
	public static TwitterVariable getInstance() {
		if (instance == null) {
			instance = new TwitterVariable();
		}
		return instance;
	}
	
	
}
