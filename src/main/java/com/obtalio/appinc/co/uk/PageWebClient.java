/*
 * Decides for each link whether the WebView follows it. http, https and file URLs load in place.
 * Any other scheme, such as mailto, becomes an ACTION_VIEW intent that the owning activity starts.
 */
package com.obtalio.appinc.co.uk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps http, https and file links in the WebView and hands any other link to the system.
 */
class PageWebClient extends WebViewClient {
	private final Activity page;

	PageWebClient(Activity page) {
		this.page = page;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Uri uri = Uri.parse(url);
		String scheme = uri.getScheme();
		// Returning false lets the WebView load the URL itself, while true tells it the link was
		// handled here. A URL without a scheme gives null, which matches none of the checks and
		// goes to the system.
		if ("http".equals(scheme) || "https".equals(scheme) || "file".equals(scheme))
			return false;
		page.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		return true;
	}
}
