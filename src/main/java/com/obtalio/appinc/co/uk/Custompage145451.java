/*
 * Shows one web page inside a WebView and keeps that view in step with the activity lifecycle.
 * onCreate configures the view and picks what to load: a bundled asset named by an intent extra,
 * else history saved in the bundle, else the address held in a string resource. Pause, resume and
 * save callbacks forward to the WebView and cookie sync, and most callbacks also report to
 * SessionTracker. The refresh menu item reloads the page, and its reference, captured when the
 * menu is built, lets the progress helpers swap in a spinner.
 */
package com.obtalio.appinc.co.uk;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage145451 extends SherlockActivity {
	WebView webView;
	/**
	 * -1 means not yet resolved; onCreate fills it from ActionBarHelper, and onStart reapplies the
	 * stored value.
	 */
	int actionBarMode = -1;
	private int reservedIndex = -1;
	boolean statusFlag = false;

	// miscellaneous state
	private MenuItem refreshItem;

	// WebView config booleans
	boolean showRefreshProgress = false;
	/**
	 * Stays false here, so onCreate skips enabling geolocation unless this is set before onCreate
	 * runs.
	 */
	boolean geolocationEnabled = false;
	/**
	 * Drives all four zoom and viewport settings in onCreate, so one change turns them on or off
	 * together.
	 */
	private boolean zoomEnabled = true;
	
	// calls a no-argument WebView method by name, ignoring failures
	private void invokeWebViewMethod(String methodName) {
		if (webView != null) {
			try {
				// getMethod finds only public methods, inherited ones included; if the running
				// WebView lacks the named method, the exception is caught and the call does
				// nothing.
				Method method = WebView.class.getMethod(methodName);
				method.invoke(webView);
			} catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
			}
		}
	}

	protected final void showActionProgress() {
		// refreshItem stays null until onCreateOptionsMenu runs, so earlier calls do nothing;
		// onCreateOptionsMenu replays showRefreshProgress to cover that gap.
		if (refreshItem == null)
			return;
		refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
	}

	protected final void hideActionProgress() {
		if (refreshItem == null)
			return;
		// A null action view returns the item to its normal icon.
		refreshItem.setActionView(null);
	}

	@Override
	public void onBackPressed() {
		// Recorded before super, since the default back handling may finish the activity.
		SessionTracker.trackBack(this);
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.custompage145451);
		if (actionBarMode == -1) {
			actionBarMode = ActionBarHelper.getMode(this);
		}
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.setupActionBar(actionBar, false);
			ActionBarHelper.applyMode(actionBar, actionBarMode);
		}

		// Must come before onResume and onPause call CookieSyncManager.getInstance, which fails if
		// no instance was created; onCreate precedes both.
		CookieSyncManager.createInstance(this);
		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new Page145451ChromeClient(this));
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new Page145451WebClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// For a package named com.obtalio.appinc.co.uk this yields
		// /data/data/com.obtalio.appinc.co.uk/databases/.
		String databasePath = "/data/data/" + getPackageName() + "/databases/";
		webView.getSettings().setDatabasePath(databasePath);
		webView.getSettings().setDomStorageEnabled(true);
		// ECLAIR_MR1 is API level 7, so plugin state is only set from API 8 on.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		webView.setDownloadListener(new Page145451DownloadListener(this));
		String pageUrl = "";
		Intent startIntent = getIntent();
		if (startIntent != null) {
			pageUrl = startIntent.getStringExtra("com.obtalio.appinc.co.uk.NAVIGATION_PAGE");
		}
		// getStringExtra gives null when the extra is absent. Because getIntent survives
		// recreation, a page extra wins over saved state, so that asset reloads instead of the
		// history being restored.
		if (pageUrl == null || pageUrl.equals("")) {
			if (savedInstanceState != null) {
				webView.restoreState(savedInstanceState);
			} else {
				webView.loadUrl(getString(R.string.Custompage145451_webview_content));
			}
		} else {
			pageUrl = "file:///android_asset/Custompage145451" + pageUrl;
			webView.loadUrl(pageUrl);
		}
		findViewById(R.id.contentLayout);

		SessionTracker.trackCreate();
		StartupHelper.init(this);
	}

	@Override
	protected Dialog onCreateDialog(final int id) {
		Dialog dialog = null;
		switch (id) {
		case 0:
			dialog = DialogFactory.create(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// inflate the menu defined in xml
		MenuInflater inflater = this.getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		// Both menus go into the same menu, so R.id.refresh is found whichever file declares it.
		inflater.inflate(R.menu.default_options_menu, menu);
		refreshItem = menu.findItem(R.id.refresh);
		if (showRefreshProgress)
			showActionProgress();
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		SessionTracker.trackDestroy();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean retVal;
		// Walks back through page history first; returning true consumes the key so the activity
		// stays open, and only with no history does the key reach default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			retVal = true;
		} else {
			retVal = super.onKeyDown(keyCode, event);
		}
		return retVal;
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Refresh is consumed even with no WebView, so it never reaches ActionBarHelper or super.
		case R.id.refresh:
			if (webView != null)
				webView.reload();
			return true;
		}
		if (ActionBarHelper.handleMenuItem(this, item)) {
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onPause() {
		// Tracking runs before super, and the WebView and cookie sync pause after it; stopSync
		// pairs with startSync in onResume.
		SessionTracker.beforePause();
		SessionTracker.trackPause();
		super.onPause();
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(final int id, final Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The reverse of onPause: super first, then the WebView and cookie sync resume, and
		// tracking comes last.
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		SessionTracker.trackResume(this);
	}

	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		// Writes WebView history into the same bundle that onCreate passes to restoreState when no
		// page extra is given.
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		SessionTracker.trackStart();
		// Reapplies the mode resolved in onCreate each time the activity becomes visible again.
		ActionBarHelper.restoreMode(getSupportActionBar(), actionBarMode);
	}

	@Override
	protected void onStop() {
		super.onStop();
		SessionTracker.trackStop();
	}
}
