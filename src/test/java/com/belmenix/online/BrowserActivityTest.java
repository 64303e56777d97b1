/*
 * Exercises BrowserActivity's address field and WebView under Robolectric: what typed text loads,
 * how the field and title follow page events, and how back and pause end the screen. Each check
 * reads the last URL the shadow WebView was asked to load, so null means nothing has loaded yet.
 */
package com.belmenix.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

	/**
	 * JUnit makes a new instance for each test, so every test gets a freshly created, started and
	 * resumed activity.
	 */
	private final ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
	private final BrowserActivity browser = controller.get();
	private final EditText field = browser.findViewById(R.id.eturl);
	private final WebView web = browser.findViewById(R.id.wvbrowser1);

	private String loaded() {
		return shadowOf(web).getLastLoadedUrl();
	}

	@Test
	public void searchActionLoadsTheTypedAddress() {
		field.setText("example.com");
		field.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertNull(loaded());
		field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals("http://www.example.com", loaded());
	}

	private void tap(float x) {
		long now = SystemClock.uptimeMillis();
		// Sends an ACTION_UP at height 10; the x position decides whether the touch lands on the
		// icon at the field's right edge.
		field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
	}

	@Test
	public void tapOnTheFieldsIconSubmitsAndEmptyTextOnlyWarns() {
		field.setText("https://example.org/a");
		tap(10);
		// A tap near the left edge loads nothing, while a tap one pixel inside the right edge
		// loads the text as typed.
		assertNull(loaded());
		tap(field.getRight() - 1);
		assertEquals("https://example.org/a", loaded());

		field.setText("");
		tap(field.getRight() - 1);
		assertEquals("Please Enter URL", ShadowToast.getTextOfLatestToast());
		assertEquals("https://example.org/a", loaded());
	}

	@Test
	public void validateurlTurnsTextIntoAnAddressOrASearch() {
		String[][] cases = {
				{ "http://example.com/x", "http://example.com/x" },
				{ "www.example.com", "http://www.example.com" },
				{ "https://example.com", "https://example.com" },
				{ "example.gov", "http://www.example.gov" },
				{ "mail.example.com", "http://mail.example.com" },
				{ "example.co.in", "http://www.example.co.in" },
				{ "example.uk", "http://www.example.uk" },
				{ "example.shop", "https://www.google.co.in/search?q=example.shop" },
				{ "cheap flights", "https://www.google.co.in/search?q=cheap%20flights" },
		};
		for (String[] c : cases) {
			browser.validateurl(c[0]);
			assertEquals(c[0], c[1], loaded());
		}
	}

	@Test
	public void pageEventsShowInTheFieldAndTitle() {
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
		assertEquals("Loading...", browser.getTitle().toString());
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
		assertEquals(browser.getString(R.string.app_name), browser.getTitle().toString());

		browser.validateurl("https://example.com");
		shadowOf(web).getWebViewClient().onPageFinished(web, "https://example.com");
		assertEquals(String.valueOf(web.getTitle()), field.getText().toString());
		// Gaining focus clears the field, which onPageFinished had just filled with the page
		// title.
		field.getOnFocusChangeListener().onFocusChange(field, true);
		assertEquals("", field.getText().toString());

		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "Host not found", "https://example.com");
		assertEquals("Host not found", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backWalksThePageHistoryBeforeLeaving() {
		shadowOf(web).pushEntryToHistory("https://example.com");
		shadowOf(web).pushEntryToHistory("https://example.org");
		browser.onBackPressed();
		// With two history entries, the first press goes back once instead of leaving; the test
		// expects the second press to finish the activity.
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertFalse(browser.isFinishing());
		browser.onBackPressed();
		assertTrue(browser.isFinishing());
	}

	@Test
	public void pausingOnAYoutubePageClosesTheScreen() {
		browser.validateurl("https://example.com");
		controller.pause().resume();
		assertFalse(browser.isFinishing());
		browser.validateurl("https://www.youtube.com/watch?v=1");
		controller.pause();
		// Pausing on a youtube.com address destroys the WebView and finishes the activity, while
		// the earlier pause on another address left it running.
		assertTrue(shadowOf(web).wasDestroyCalled());
		assertTrue(browser.isFinishing());
	}
}
