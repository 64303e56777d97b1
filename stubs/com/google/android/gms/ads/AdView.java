// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this
// app calls. No ad network is reached, so no ad ever loads and the listener is never called.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A banner ad's place in a layout; it stays empty. */
public class AdView extends View {

	private AdRequest request;
	private AdListener listener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Only stored here; the SDK's sends the request.
	 */
	public void loadAd(AdRequest request) {
		this.request = request;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}
}
