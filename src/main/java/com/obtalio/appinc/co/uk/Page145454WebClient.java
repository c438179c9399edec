package com.obtalio.appinc.co.uk;

/**
 * Custompage145454's web client: see PageWebClient.
 */
class Page145454WebClient extends PageWebClient {
	// the byte is not used
	Page145454WebClient(Custompage145454 page, byte unused) {
		super(page);
	}
}
