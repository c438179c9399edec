/*
 * Ties PageWebClient's link routing to Custompage145453; all of the behaviour is in the
 * superclass.
 */
package com.obtalio.appinc.co.uk;

/**
 * Custompage145453's web client: see PageWebClient.
 */
class Page145453WebClient extends PageWebClient {
	Page145453WebClient(Custompage145453 page) {
		super(page);
	}
}
