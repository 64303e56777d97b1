// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this
// app calls.
package com.google.android.gms.ads;

/** A request for an ad; it carries nothing, since no ad network is reached. */
public class AdRequest {

	private AdRequest() {
	}

	public static class Builder {

		/**
		 * Ignores the id, unlike the SDK's builder.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
