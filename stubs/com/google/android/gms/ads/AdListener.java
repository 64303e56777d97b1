// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this
// app calls. No ad network is reached, so nothing ever calls these methods.
package com.google.android.gms.ads;

/** Receives an ad's events; each does nothing until overridden. */
public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdClosed() {
	}
}
