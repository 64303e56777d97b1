// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this
// app calls. No ad network is reached, so no ad ever loads and the listener is never called.
package com.google.android.gms.ads;

import android.content.Context;

/** A full-screen ad that is never ready: isLoaded() is false and show() does nothing. */
public class InterstitialAd {

	private final Context context;
	private String adUnitId;
	private AdRequest request;
	private AdListener listener;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		this.request = request;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Always false here; the SDK's is true once an ad loads.
	 */
	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
