/*
 * Keeps static, process-wide counts and timings that the pages' lifecycle callbacks update, and
 * logs them under the SessionTracker tag. The started-page count marks the session's start when it
 * goes from 0 to 1 and its end when it falls back to 0. Time on screen is measured by trackResume,
 * then beforePause, then trackPause, and the three must come in that order.
 */
package com.obtalio.appinc.co.uk;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;

/**
 * Tracks the session over the pages' lifecycle and writes it to the Android log.
 */
final class SessionTracker {
	private static final String TAG = "SessionTracker";
	private static int pagesAlive = 0;
	private static int pagesStarted = 0;

	// the page on screen, when it came and, once it pauses, how long it stayed
	private static String pageOnScreen;
	private static long resumedAt;
	private static long timeOnScreen;

	private SessionTracker() {
	}

	static void trackCreate() {
		pagesAlive++;
		Log.i(TAG, "pages alive: " + pagesAlive);
	}

	static void trackDestroy() {
		pagesAlive--;
		Log.i(TAG, "pages alive: " + pagesAlive);
	}

	static void trackStart() {
		// The post-increment means only the step from 0 to 1 logs the session start, so two pages
		// starting log it once.
		if (pagesStarted++ == 0)
			Log.i(TAG, "session start");
	}

	static void trackStop() {
		// The pre-decrement logs the end only when the last started page stops, that is when the
		// count returns to 0.
		if (--pagesStarted == 0)
			Log.i(TAG, "session end");
	}

	static void trackResume(Activity page) {
		pageOnScreen = page.getClass().getSimpleName();
		resumedAt = SystemClock.elapsedRealtime();
	}

	static void beforePause() {
		// The value is kept here so trackPause can log it; if trackResume has not run, resumedAt
		// is still 0.
		timeOnScreen = SystemClock.elapsedRealtime() - resumedAt;
	}

	static void trackPause() {
		Log.i(TAG, pageOnScreen + " on screen for " + timeOnScreen + " ms");
		// The name is cleared so that a pause without a fresh resume logs null instead of a stale
		// page.
		pageOnScreen = null;
	}

	static void trackBack(Activity page) {
		Log.i(TAG, "back pressed on " + page.getClass().getSimpleName());
	}
}
