/*
 * Robolectric tests that take the four Custompage activities through their lifecycle and check the
 * behaviour they share. Every page is built through build, which records its controller so that
 * closePages can end it after each test and the static SessionTracker counts return to zero. open
 * runs a page up to resumed and then idles the main looper, so that work the page posted, such as
 * the first-run dialog, has run before the assertions.
 */
package com.obtalio.appinc.co.uk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustompageTest {
	/**
	 * The intent extra the pages read as an asset path; a null value opens the page's default
	 * content string.
	 */
	private static final String NAVIGATION_PAGE = "com.obtalio.appinc.co.uk.NAVIGATION_PAGE";
	private static final List<Class<? extends Activity>> PAGES = Arrays.asList(Custompage145451.class,
			Custompage145452.class, Custompage145453.class, Custompage145454.class);
	private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

	// SessionTracker counts pages in static fields, so every page a test opens is closed again.
	@After
	public void closePages() {
		// close takes each page through pause, stop and destroy, for whichever of those steps it
		// has not reached yet.
		for (ActivityController<? extends Activity> controller : controllers)
			controller.close();
	}

	/**
	 * The navigation extra is put on the intent even when it is null. The controller is recorded
	 * before any lifecycle step, so a page whose setup fails is still closed.
	 */
	private <T extends Activity> ActivityController<T> build(Class<T> page, String navigationPage) {
		ActivityController<T> controller = Robolectric.buildActivity(page,
				new Intent().putExtra(NAVIGATION_PAGE, navigationPage));
		controllers.add(controller);
		return controller;
	}

	private <T extends Activity> T open(Class<T> page, String navigationPage) {
		T activity = build(page, navigationPage).setup().get();
		// Idling runs whatever the page posted to the main thread during setup, such as dialogs
		// and menu creation.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static ShadowWebView webView(Activity page) {
		return shadowOf((WebView) page.findViewById(R.id.webView1));
	}

	/**
	 * Counts the ProgressBars that are shown by walking the view tree depth-first. isShown needs
	 * the view and all its ancestors to be visible, so a hidden progress item adds 0.
	 */
	private static int progressBars(View view) {
		int count = view instanceof ProgressBar && view.isShown() ? 1 : 0;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				count += progressBars(((ViewGroup) view).getChildAt(i));
		return count;
	}

	@Test
	public void eachPageOpensWithItsActionBarContentAndMenu() {
		// Entry i matches PAGES entry i: it is the content string that page loads when it has no
		// navigation extra.
		int[] contents = { R.string.Custompage145451_webview_content, R.string.Custompage145452_webview_content,
				R.string.Custompage145453_webview_content, R.string.Custompage145454_webview_content };
		for (int i = 0; i < PAGES.size(); i++) {
			SherlockActivity page = (SherlockActivity) open(PAGES.get(i), null);
			assertTrue(page.getSupportActionBar().isShowing());
			assertEquals(page.getString(contents[i]), webView(page).getLastLoadedUrl());
			// clickMenuItem returns whether the page handled the item, so both Refresh and About
			// must be consumed on every page.
			assertTrue(shadowOf(page).clickMenuItem(R.id.refresh));
			assertTrue(shadowOf(page).clickMenuItem(R.id.about));
		}
	}

	@Test
	public void navigationExtraLoadsItsAssetAndAnEmptyOneTheContent() {
		assertEquals("file:///android_asset/Custompage145452/other.html",
				webView(open(Custompage145452.class, "/other.html")).getLastLoadedUrl());
		assertEquals("file:///android_asset/Custompage145452/index.html",
				webView(open(Custompage145452.class, "")).getLastLoadedUrl());
	}

	@Test
	public void recreatedPageRestoresItsHistoryAndViewState() {
		for (Class<? extends Activity> page : PAGES) {
			ActivityController<? extends Activity> controller = build(page, null).setup();
			String next = "file:///android_asset/" + page.getSimpleName() + "/next.html";
			// pushEntryToHistory adds a back-forward entry without loading it. After recreate, the
			// URL is therefore expected to be this entry and not the first loaded content.
			webView(controller.get()).pushEntryToHistory(next);
			Bundle state = new Bundle();
			controller.saveInstanceState(state);
			assertNotNull(state.getBundle("android:viewHierarchyState"));
			// recreate saves state, destroys this instance and builds a new one from that state,
			// so the lookup reads the new activity's WebView.
			Activity restored = controller.recreate().get();
			assertEquals(next, ((WebView) restored.findViewById(R.id.webView1)).getUrl());
		}
	}

	@Test
	public void refreshReloadsAndLoadProgressShowsOnIt() {
		Custompage145451 page = open(Custompage145451.class, null);
		View decor = page.getWindow().getDecorView();
		shadowOf(page).clickMenuItem(R.id.refresh);
		assertEquals(1, webView(page).getReloadInvocations());
		// Progress is passed straight to the page's chrome client: 50 is below 100, so one
		// progress bar shows, and 100 hides it again.
		webView(page).getWebChromeClient().onProgressChanged(page.webView, 50);
		assertEquals(1, progressBars(decor));
		webView(page).getWebChromeClient().onProgressChanged(page.webView, 100);
		assertEquals(0, progressBars(decor));
	}

	@Test
	public void progressBeforeTheMenuShowsOnceTheMenuIsMade() {
		// Only create has run, so progress 30 arrives before any options menu exists. The bar must
		// still appear once start, resume, visible and the idle have built the menu, which reads
		// the flag the chrome client set.
		ActivityController<Custompage145451> controller = build(Custompage145451.class, null).create();
		Custompage145451 page = controller.get();
		webView(page).getWebChromeClient().onProgressChanged(page.webView, 30);
		controller.start().resume().visible();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, progressBars(page.getWindow().getDecorView()));
	}

	@Test
	public void otherSchemesGoToTheSystemAndWebLinksStay() {
		Custompage145451 page = open(Custompage145451.class, null);
		// mailto is not http, https or file, so the client returns true and starts an ACTION_VIEW
		// intent for that URI.
		assertTrue(webView(page).getWebViewClient().shouldOverrideUrlLoading(page.webView, "mailto:a@example.com"));
		Intent intent = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("mailto:a@example.com"), intent.getData());
		// An https link stays in the WebView: the client returns false and no further activity is
		// started.
		assertFalse(webView(page).getWebViewClient().shouldOverrideUrlLoading(page.webView, "https://example.com/"));
		assertNull(shadowOf(page).getNextStartedActivity());
	}

	@Test
	public void downloadGoesToTheSystemWithItsType() {
		Custompage145451 page = open(Custompage145451.class, null);
		// Only the URL and the mime type reach the intent; the user agent, the empty disposition
		// and the length of 10 are not used.
		webView(page).getDownloadListener().onDownloadStart("https://example.com/a.pdf", "agent", "", "application/pdf", 10);
		Intent intent = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("https://example.com/a.pdf"), intent.getData());
		assertEquals("application/pdf", intent.getType());
	}

	@Test
	public void firstLaunchShowsTheAboutDialogOnceAndAboutShowsItAgain() {
		// The first page opened in a fresh test finds no "started" preference, so it shows dialog
		// 0 during open.
		Custompage145451 page = open(Custompage145451.class, null);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(page.getString(R.string.app_name), shadowOf(dialog).getTitle());
		// The message is the package's versionName, which here is 1.0.
		assertEquals("1.0", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		// OK has a null listener but clicking it still closes the dialog; the idle lets the
		// dismissal run.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());

		// A second page in the same run finds the flag already committed and shows no dialog.
		assertNull(shadowOf(open(Custompage145453.class, null)).getLastShownDialogId());

		// showDialog reuses the page's managed dialog 0, so the same instance is shown again.
		shadowOf(page).clickMenuItem(R.id.about);
		assertTrue(dialog.isShowing());
	}

	@Test
	public void sessionIsLoggedOverThePageLifecycle() {
		// After setup, then pause and stop, the log must hold the session start, this page's time
		// on screen and the session end, in that order.
		ActivityController<Custompage145451> controller = build(Custompage145451.class, null).setup();
		controller.pause().stop();
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SessionTracker"))
			messages.add(item.msg);
		// The two lines after the first "session start" must be the pause line, whose millisecond
		// count is only checked to be digits, and then "session end".
		int start = messages.indexOf("session start");
		assertTrue(start >= 0);
		assertTrue(messages.get(start + 1).matches("Custompage145451 on screen for \\d+ ms"));
		assertEquals("session end", messages.get(start + 2));
	}

	private static void pressBack(Activity page) {
		// Both key down and key up are sent, as in a real press, so a page that reacts to either
		// event sees the press.
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backWalksTheHistoryThenLeavesThePage() {
		Custompage145451 page = open(Custompage145451.class, null);
		// Two history entries allow one goBack. The first press steps back inside the WebView and
		// keeps the page open; the second, with nothing left to go back to, finishes the page.
		webView(page).pushEntryToHistory("file:///android_asset/Custompage145451/index.html");
		webView(page).pushEntryToHistory("file:///android_asset/Custompage145451/next.html");
		pressBack(page);
		assertEquals(1, webView(page).getGoBackInvocations());
		assertFalse(page.isFinishing());
		pressBack(page);
		assertTrue(page.isFinishing());
		// The newest SessionTracker line must name the back press on this page.
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SessionTracker");
		assertEquals("back pressed on Custompage145451", logs.get(logs.size() - 1).msg);
	}

	@Test
	public void startRestoresTheResolvedNavigationMode() {
		ActivityController<Custompage145451> controller = build(Custompage145451.class, null).setup();
		ActionBar actionBar = controller.get().getSupportActionBar();
		// The mode is changed by hand; stop, restart and start must then set it back to the
		// resolved mode, which is standard here.
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		controller.pause().stop().restart().start();
		assertEquals(ActionBar.NAVIGATION_MODE_STANDARD, actionBar.getNavigationMode());
	}
}
