package com.obtalio.appinc.co.uk;

/**
 * Custompage145453's web client: see PageWebClient.
 */
class Page145453WebClient extends PageWebClient {
	// the byte is not used
	Page145453WebClient(Custompage145453 page, byte unused) {
		super(page);
	}
}
