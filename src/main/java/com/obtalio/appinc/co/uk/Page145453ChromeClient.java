/*
 * Passes WebView load progress on to Custompage145453. Below 100 it sets the page's
 * showRefreshProgress flag and shows its action progress; at 100 it clears the flag and hides it.
 */
package com.obtalio.appinc.co.uk;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the page's load progress on its Refresh item.
 */
class Page145453ChromeClient extends WebChromeClient {
	private final Custompage145453 page;

	Page145453ChromeClient(Custompage145453 page) {
		this.page = page;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// The flag lets onCreateOptionsMenu show a load that began before the menu existed.
		page.showRefreshProgress = newProgress < 100;
		// For example, progress 50 sets the flag and shows the progress, and progress 100 clears
		// the flag and hides it.
		if (page.showRefreshProgress)
			page.showActionProgress();
		else
			page.hideActionProgress();
	}
}
