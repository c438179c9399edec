/*
 * Ties PageDownloadListener to Custompage145451, so that page's downloads go to the system.
 */
package com.obtalio.appinc.co.uk;

/**
 * Custompage145451's download listener: see PageDownloadListener.
 */
class Page145451DownloadListener extends PageDownloadListener {
	Page145451DownloadListener(Custompage145451 page) {
		super(page);
	}
}
