/*
 * Ties PageDownloadListener to Custompage145453, so that page's downloads go to the system.
 */
package com.obtalio.appinc.co.uk;

/**
 * Custompage145453's download listener: see PageDownloadListener.
 */
class Page145453DownloadListener extends PageDownloadListener {
	Page145453DownloadListener(Custompage145453 page) {
		super(page);
	}
}
