/*
 * Ties PageDownloadListener to Custompage145454, so that page's downloads go to the system.
 */
package com.obtalio.appinc.co.uk;

/**
 * Custompage145454's download listener: see PageDownloadListener.
 */
class Page145454DownloadListener extends PageDownloadListener {
	Page145454DownloadListener(Custompage145454 page) {
		super(page);
	}
}
