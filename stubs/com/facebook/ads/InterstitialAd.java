// Stand-in for Facebook Audience Network's InterstitialAd; loads and shows like a test ad, no ad service.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Consumer;

/** loadAd() reports loaded; show() reports displayed and dismissed, each posted to the main looper. */
public class InterstitialAd implements Ad {
    private static final String TAG = "FbInterstitialAd";
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final String mPlacementId;
    private InterstitialAdListener mListener;

    public InterstitialAd(Context context, String placementId) {
        mPlacementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        post("onAdLoaded " + mPlacementId, l -> l.onAdLoaded(this));
    }

    public void show() {
        post("onInterstitialDisplayed", l -> l.onInterstitialDisplayed(this));
        post("onInterstitialDismissed", l -> l.onInterstitialDismissed(this));
    }

    private void post(String name, Consumer<InterstitialAdListener> event) {
        mHandler.post(() -> {
            Log.d(TAG, name);
            if (mListener != null) event.accept(mListener);
        });
    }
}
