package com.belmenix.online;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the website chosen in SelectWebsite: the "link" extra in a WebView, under the "category"
 * extra as the title.
 */
public class WebsiteView extends BaseActivity {
	WebView myWebView;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.websiteview);

		TypedArray navMenuIcons = getResources().obtainTypedArray(R.array.menu_bar_pics);
		set(getResources().getStringArray(R.array.menu_bar_items), navMenuIcons, "WebsiteView");
		// Recycling is only allowed here because set has already copied the icon ids; the array
		// must not be read after this.
		navMenuIcons.recycle();

		ActionBar actionBar = getActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		setTitle(getIntent().getStringExtra("category"));

		myWebView = findViewById(R.id.wvwebsite);
		// Needed because of the @SuppressLint above; pages that need JavaScript would fail without
		// it.
		myWebView.getSettings().setJavaScriptEnabled(true);
		// Links followed inside the page stay in this WebView, as in BrowserActivity.
		myWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				// Returning true means the WebView does not handle the URL itself, since it was
				// already loaded on the line above.
				return true;
			}
		});
		myWebView.loadUrl(getIntent().getStringExtra("link"));
	}
}
