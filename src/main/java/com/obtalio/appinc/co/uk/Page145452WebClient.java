/*
 * Ties PageWebClient's link routing to Custompage145452; all of the behaviour is in the
 * superclass.
 */
package com.obtalio.appinc.co.uk;

/**
 * Custompage145452's web client: see PageWebClient.
 */
class Page145452WebClient extends PageWebClient {
	Page145452WebClient(Custompage145452 page) {
		super(page);
	}
}
