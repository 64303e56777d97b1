/*
 * Drives the navigation menu that BaseActivity installs, using real activities built by
 * Robolectric. The action bar's home item toggles the menu list, and choosing a row either starts
 * that row's screen or only hides the menu.
 */
package com.belmenix.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

	private void choose(ListView menu, int position) {
		// Builds the row view and passes the position as both position and id, since ArrayAdapter
		// reports a row's position as its id.
		menu.performItemClick(menu.getAdapter().getView(position, null, menu), position, position);
	}

	@Test
	public void homeButtonTogglesTheMenuOfTitlesWithIcons() {
		Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView menu = home.findViewById(R.id.lvmenu);
		shadowOf(home).clickMenuItem(android.R.id.home);
		assertEquals(View.VISIBLE, menu.getVisibility());
		String[] titles = home.getResources().getStringArray(R.array.menu_bar_items);
		for (int i = 0; i < titles.length; i++) {
			TextView item = (TextView) menu.getAdapter().getView(i, null, menu);
			assertEquals(titles[i], item.getText().toString());
			// Index 0 of getCompoundDrawables is the left drawable, which is where getView puts
			// each row's icon.
			assertNotNull(item.getCompoundDrawables()[0]);
		}
		shadowOf(home).clickMenuItem(android.R.id.home);
		assertEquals(View.GONE, menu.getVisibility());
	}

	@Test
	public void choosingAnotherScreenOpensItAndTheShowingOneOnlyCloses() {
		Activity browser = Robolectric.buildActivity(BrowserActivity.class).setup().get();
		ListView menu = browser.findViewById(R.id.lvmenu);
		shadowOf(browser).clickMenuItem(android.R.id.home);
		// Row 1 maps to BrowserActivity in menuScreens, the screen already showing, so nothing is
		// started. The menu still hides, because onItemClick hides it before comparing screens.
		choose(menu, 1);
		assertNull(shadowOf(browser).getNextStartedActivity());
		assertEquals(View.GONE, menu.getVisibility());

		shadowOf(browser).clickMenuItem(android.R.id.home);
		choose(menu, 0);
		assertEquals(MainActivity.class.getName(), shadowOf(browser).getNextStartedActivity().getComponent().getClassName());
		assertEquals(View.GONE, menu.getVisibility());
	}
}
