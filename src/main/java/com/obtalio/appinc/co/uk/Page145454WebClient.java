/*
 * Ties PageWebClient's link routing to Custompage145454; all of the behaviour is in the
 * superclass.
 */
package com.obtalio.appinc.co.uk;

/**
 * Custompage145454's web client: see PageWebClient.
 */
class Page145454WebClient extends PageWebClient {
	Page145454WebClient(Custompage145454 page) {
		super(page);
	}
}
