/*
 * Runs one page under Robolectric the way a launcher would, and prints what the screen holds
 * instead of asserting. It uses the package's launch intent, or an explicit intent for the class
 * named by the page property, and adds the nav property as the navigation extra. It loads the
 * activity class named in the intent's component and runs it to resumed. It then prints the page
 * class, the action bar title, the last loaded URL and, if a dialog is showing, its title and
 * message.
 */
package com.obtalio.appinc.co.uk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the host's part, starting the launcher page (or -Dpage=, with -Dnav= as its
 * page extra) up to resumed, and prints what the screen holds.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.obtalio.appinc.co.uk");
		String page = System.getProperty("page", "");
		// An empty or missing page property keeps the launch intent; for example,
		// -Dpage=Custompage145452 starts that class instead.
		if (!page.isEmpty())
			intent = new Intent().setComponent(new ComponentName("com.obtalio.appinc.co.uk",
					"com.obtalio.appinc.co.uk." + page));
		// Without -Dnav the extra is null, so the page opens its default content.
		intent.putExtra("com.obtalio.appinc.co.uk.NAVIGATION_PAGE", System.getProperty("nav"));
		// The class is loaded by the name in the intent's component, so the page property must
		// name an Activity subclass in this package, or forName or asSubclass throws.
		Class<? extends Activity> pageClass = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		SherlockActivity activity = (SherlockActivity) Robolectric.buildActivity(pageClass, intent).setup().get();
		System.out.println("page: " + activity.getClass().getSimpleName());
		System.out.println("action bar: " + activity.getSupportActionBar().getTitle());
		System.out.println("url: " + shadowOf((WebView) activity.findViewById(R.id.webView1)).getLastLoadedUrl());
		// getLatestDialog returns null when no dialog was shown; nothing is printed then, nor for
		// a dialog that is no longer showing.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing())
			System.out.println("dialog: " + shadowOf(dialog).getTitle() + " / "
					+ ((TextView) dialog.findViewById(android.R.id.message)).getText());
	}
}
