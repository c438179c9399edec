/*
 * Turns every WebView download into an ACTION_VIEW intent that carries the URL and the reported
 * mime type. The owning activity starts the intent, so the system chooses what handles the file.
 */
package com.obtalio.appinc.co.uk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download to the system as a view of its URL, with its mime type.
 */
class PageDownloadListener implements DownloadListener {
	private final Activity page;

	PageDownloadListener(Activity page) {
		this.page = page;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// setDataAndType is used because setData and setType each clear the other. The user agent,
		// content disposition and length are not used.
		intent.setDataAndType(Uri.parse(url), mimetype);
		page.startActivity(intent);
	}
}
