/*
 * Checks SelectWebsite, which lists the websites of the category number passed in the "Category"
 * string extra. It expects one row per entry in that category's arrays, each row opening
 * WebsiteView, and nothing started without a network.
 */
package com.belmenix.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectWebsiteTest {

	private SelectWebsite open(int category) {
		Intent intent = new Intent().putExtra("Category", String.valueOf(category));
		// The number travels as a string, the same form the home grid's tiles send.
		return Robolectric.buildActivity(SelectWebsite.class, intent).setup().get();
	}

	private View row(SelectWebsite screen, int position) {
		ListView list = screen.findViewById(R.id.lvselectweb);
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void everyCategoryShowsItsHeaderAndOneRowPerWebsite() {
		for (int category = 0; category <= 17; category++) {
			SelectWebsite screen = open(category);
			Resources res = screen.getResources();
			// Looks the array up by its built name, such as "category4_websites", so each number
			// from 0 to 17 must have such an array.
			int sites = res.getStringArray(res.getIdentifier("category" + category + "_websites", "array",
					screen.getPackageName())).length;
			assertEquals(sites, ((ListView) screen.findViewById(R.id.lvselectweb)).getAdapter().getCount());
			assertNotNull(((ImageView) screen.findViewById(R.id.ivselectweb)).getDrawable());
			assertEquals(View.GONE, screen.findViewById(R.id.llforad1).getVisibility());
		}
	}

	@Test
	public void rowsShowTheirNameAndIconAndOpenTheirWebsite() {
		SelectWebsite screen = open(1);
		String[] names = screen.getResources().getStringArray(R.array.category1_names);
		// The names and websites arrays are paired by index: row i shows names[i] and opens
		// websites[i].
		String[] websites = screen.getResources().getStringArray(R.array.category1_websites);
		for (int i = 0; i < names.length; i++) {
			View row = row(screen, i);
			assertEquals(names[i], ((TextView) row.findViewById(R.id.tvtype)).getText().toString());
			assertNotNull(((ImageView) row.findViewById(R.id.ivtype)).getDrawable());
			row.performClick();
			Intent started = shadowOf(screen).getNextStartedActivity();
			assertEquals(WebsiteView.class.getName(), started.getComponent().getClassName());
			assertEquals(websites[i], started.getStringExtra("link"));
			// Category 1's title "Social Networking" travels as the "category" extra, which
			// WebsiteView sets as its title.
			assertEquals("Social Networking", started.getStringExtra("category"));
		}
	}

	@Test
	public void noNetworkGivesToastAndOpensNothing() {
		SelectWebsite screen = open(0);
		ConnectivityManager connectivity = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, a row click is expected only to show a toast and start nothing.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		row(screen, 0).performClick();
		assertEquals("You are not connected to Internet", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(screen).getNextStartedActivity());
	}
}
