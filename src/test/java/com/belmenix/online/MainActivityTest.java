/*
 * Checks MainActivity's home screen: the category grid, the address field that hands off to the
 * browser, the rating prompt driven by a launch count in shared preferences, and leaving by back.
 * Each launch builds a fresh activity, while the preferences persist across launches within one
 * test; the rating tests rely on that.
 */
package com.belmenix.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.MyPREFERENCES, 0);
	}

	private void idle() {
		// Runs the work posted to the main looper, so the effects of a dialog click are complete
		// before the next launch reads the preferences.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startShowsHomeWithoutOpeningTheBrowser() {
		MainActivity home = launch();
		assertEquals(17, ((GridView) home.findViewById(R.id.gridview)).getAdapter().getCount());
		assertEquals(View.GONE, home.findViewById(R.id.llforad).getVisibility());
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void tilesOpenTheirCategorySkippingThirteen() {
		MainActivity home = launch();
		GridView grid = home.findViewById(R.id.gridview);
		int[] positions = { 0, 12, 13, 16 };
		// Positions below 13 give their own number as the category, while later positions give one
		// more: 13 gives "14" and 16 gives "17".
		String[] categories = { "0", "12", "14", "17" };
		for (int i = 0; i < positions.length; i++) {
			grid.getAdapter().getView(positions[i], null, grid).performClick();
			Intent started = shadowOf(home).getNextStartedActivity();
			assertEquals(SelectWebsite.class.getName(), started.getComponent().getClassName());
			assertEquals(categories[i], started.getStringExtra("Category"));
		}
	}

	@Test
	public void addressFieldOpensTheBrowser() {
		MainActivity home = launch();
		EditText field = home.findViewById(R.id.eturl2);
		field.requestFocus();
		// Focus does not stay on the field; gaining it starts BrowserActivity instead.
		assertFalse(field.hasFocus());
		assertEquals(BrowserActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void ratingPromptWhenStoredCountReachesFiveAndNeverStopsTheCount() {
		// The first launch stores 1, so the stored count is 5 when the sixth launch reads it.
		for (int i = 1; i <= 5; i++) {
			launch();
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
		}
		launch();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(prompt.isShowing());
		// Declining clears the flag, but one more launch still raises the stored count to 6, so
		// the count keeps going.
		prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		launch();
		assertFalse(prefs().getBoolean(MainActivity.Booleancheck, true));
		assertEquals(6, prefs().getInt(MainActivity.Numbercheck, 0));
	}

	@Test
	public void laterKeepsCounting() {
		prefs().edit().putInt(MainActivity.Numbercheck, 5).putBoolean(MainActivity.Booleancheck, true).commit();
		launch();
		// Starting from a count of 5 with the flag set, the neutral button keeps the flag true,
		// and the two launches take the count to 7.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		idle();
		launch();
		assertTrue(prefs().getBoolean(MainActivity.Booleancheck, false));
		assertEquals(7, prefs().getInt(MainActivity.Numbercheck, 0));
	}

	@Test
	public void rateItOpensTheStoreOrElseItsWebPage() {
		prefs().edit().putInt(MainActivity.Numbercheck, 10).putBoolean(MainActivity.Booleancheck, true).commit();
		MainActivity home = launch();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// The positive button starts the store's market link for this package and clears the flag.
		assertEquals("market://details?id=com.belmenix.online",
				shadowOf(home).getNextStartedActivity().getDataString());
		assertFalse(prefs().getBoolean(MainActivity.Booleancheck, true));

		// With no store app, only a browser handles the link.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.belmenix.online"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new android.content.pm.ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(home.getPackageManager()).addResolveInfoForIntent(web, browser);
		home.showpopup();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(web.getDataString(), shadowOf(home).getNextStartedActivity().getDataString());
	}

	@Test
	public void backLeavesAtOnceWithNoAdReady() {
		MainActivity home = launch();
		home.onBackPressed();
		// The InterstitialAd stub's isLoaded always returns false, so back finishes at once.
		assertTrue(home.isFinishing());
	}
}
