/*
 * On the first run after install, records a "started" flag in the default shared preferences and
 * shows dialog 0. Later runs find the flag set and show nothing.
 */
package com.obtalio.appinc.co.uk;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Shows dialog 0 the first time the app starts on a device, and never again.
 */
final class StartupHelper {
	private static final String STARTED_KEY = "started";

	private StartupHelper() {
	}

	static void init(Activity activity) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
		if (!preferences.getBoolean(STARTED_KEY, false)) {
			// commit writes the flag synchronously before the dialog is shown, so another page
			// opened in the same run already sees it.
			preferences.edit().putBoolean(STARTED_KEY, true).commit();
			activity.showDialog(0);
		}
	}
}
