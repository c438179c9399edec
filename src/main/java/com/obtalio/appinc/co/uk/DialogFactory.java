/*
 * Builds the About dialog, titled with app_name, with the package's own versionName as its
 * message. If the package can't be looked up, the message is left empty instead of the dialog
 * failing.
 */
package com.obtalio.appinc.co.uk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;

/**
 * Makes dialog 0: the app's name and version, with an OK button that closes it.
 */
final class DialogFactory {
	private DialogFactory() {
	}

	static Dialog create(Activity activity) {
		String version;
		try {
			version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			version = "";
		}
		// A null listener on the positive button still closes the dialog when it is pressed.
		return new AlertDialog.Builder(activity).setTitle(R.string.app_name).setMessage(version)
				.setPositiveButton(android.R.string.ok, null).create();
	}
}
