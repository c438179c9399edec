package com.obtalio.appinc.co.uk;

/**
 * Custompage145451's web client: see PageWebClient.
 */
class Page145451WebClient extends PageWebClient {
	// the byte is not used
	Page145451WebClient(Custompage145451 page, byte unused) {
		super(page);
	}
}
