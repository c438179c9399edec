package com.obtalio.appinc.co.uk;

/**
 * The state a page is in. The pages use NONE only.
 */
enum PageState {
	NONE
}
