package com.obtalio.appinc.co.uk;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps http, https and file links in the WebView and hands any other link to the system.
 */
class Page145452WebClient extends WebViewClient {
	private final Custompage145452 page;

	// the byte is not used
	Page145452WebClient(Custompage145452 page, byte unused) {
		this.page = page;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Uri uri = Uri.parse(url);
		String scheme = uri.getScheme();
		if ("http".equals(scheme) || "https".equals(scheme) || "file".equals(scheme))
			return false;
		page.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		return true;
	}
}
