// Stand-in for Google Mobile Ads' AdListener; every callback is empty.
package com.google.android.gms.ads;

/** Interstitial events; override the ones needed. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
