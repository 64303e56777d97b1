/*
 * Builds WebsiteView with its "link" and "category" extras, then checks that it takes the category
 * as its title, loads the link with JavaScript on, and keeps followed links in the same WebView.
 */
package com.belmenix.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebsiteViewTest {

	@Test
	public void showsTheLinkUnderItsCategoryAndKeepsFollowedLinks() {
		Intent intent = new Intent().putExtra("link", "https://www.wikipedia.org").putExtra("category", "Knowledge");
		WebsiteView screen = Robolectric.buildActivity(WebsiteView.class, intent).setup().get();
		WebView web = screen.findViewById(R.id.wvwebsite);
		assertEquals("Knowledge", screen.getTitle().toString());
		assertEquals("https://www.wikipedia.org", shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());

		// The client loads the URL itself and returns true, so the followed link stays in this
		// WebView.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://en.wikipedia.org/wiki/Web"));
		assertEquals("https://en.wikipedia.org/wiki/Web", shadowOf(web).getLastLoadedUrl());
	}
}
