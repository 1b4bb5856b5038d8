// Stand-in for InMobi's InterstitialAdEventListener; every callback is empty.
package com.inmobi.ads.listeners;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;

import java.util.Map;

/** Interstitial events; override the ones needed. */
public abstract class InterstitialAdEventListener {

    public void onAdLoadSucceeded(InMobiInterstitial ad) {
    }

    public void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status) {
    }

    public void onRewardsUnlocked(InMobiInterstitial ad, Map<Object, Object> rewards) {
    }

    public void onAdDisplayed(InMobiInterstitial ad) {
    }

    public void onAdDismissed(InMobiInterstitial ad) {
    }
}
