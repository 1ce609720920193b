/* Stand-in for the ads SDK's InterstitialAd: it takes the request, and no ad is ever loaded. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private final Context mContext;
	private AdRequest mAdRequest;

	public InterstitialAd(final Context pContext) {
		this.mContext = pContext;
	}

	public void loadAd(final AdRequest pAdRequest) { this.mAdRequest = pAdRequest; }
	public boolean isLoaded() { return false; }

	public void show() {
		throw new IllegalStateException("No ad is loaded");
	}
}
