/*
 * Ties PageDownloadListener to Custompage145452, so that page's downloads go to the system.
 */
package com.obtalio.appinc.co.uk;

/**
 * Custompage145452's download listener: see PageDownloadListener.
 */
class Page145452DownloadListener extends PageDownloadListener {
	Page145452DownloadListener(Custompage145452 page) {
		super(page);
	}
}
