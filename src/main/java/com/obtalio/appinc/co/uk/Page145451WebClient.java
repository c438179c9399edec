/*
 * Ties PageWebClient's link routing to Custompage145451; all of the behaviour is in the
 * superclass.
 */
package com.obtalio.appinc.co.uk;

/**
 * Custompage145451's web client: see PageWebClient.
 */
class Page145451WebClient extends PageWebClient {
	Page145451WebClient(Custompage145451 page) {
		super(page);
	}
}
