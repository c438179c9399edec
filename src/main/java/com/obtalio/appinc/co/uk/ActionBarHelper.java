/*
 * Static helpers that all pages share for their action bar and default menu. The navigation mode
 * is read from an integer resource and applied when a page is set up, then applied again when it
 * starts, with a null check there. The About item calls showDialog(0), so the page's own dialog
 * creation must supply dialog 0.
 */
package com.obtalio.appinc.co.uk;

import android.app.Activity;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

/**
 * The action bar settings and the default menu items that all pages share.
 */
final class ActionBarHelper {
	private ActionBarHelper() {
	}

	// the navigation mode the app gives its pages
	static int getMode(Activity activity) {
		return activity.getResources().getInteger(R.integer.action_bar_mode);
	}

	static void setupActionBar(ActionBar actionBar, boolean upEnabled) {
		actionBar.setDisplayHomeAsUpEnabled(upEnabled);
	}

	static void applyMode(ActionBar actionBar, int mode) {
		actionBar.setNavigationMode(mode);
	}

	static void restoreMode(ActionBar actionBar, int mode) {
		// onStart passes getSupportActionBar() unchecked, so a page without an action bar is
		// passed over.
		if (actionBar != null)
			applyMode(actionBar, mode);
	}

	// handles the items of default_options_menu; any other item is left to the page
	static boolean handleMenuItem(Activity activity, MenuItem item) {
		if (item.getItemId() == R.id.about) {
			activity.showDialog(0);
			// Returning true marks the item as consumed; returning false lets the page's own menu
			// handling go on.
			return true;
		}
		return false;
	}
}
