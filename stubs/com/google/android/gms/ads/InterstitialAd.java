// Stand-in for Google Mobile Ads' InterstitialAd; loads and shows like a test ad, no ad service.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

/**
 * A load reports loaded (or fails with code 1 for an empty ad unit id); show() reports opened and
 * closed. Every callback is posted to the main looper.
 */
public class InterstitialAd {
    private static final String TAG = "InterstitialAd";
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AdListener mListener = new AdListener() {
    };
    private String mAdUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        mListener = listener;
    }

    public void loadAd(AdRequest request) {
        mHandler.post(() -> {
            if (TextUtils.isEmpty(mAdUnitId)) {
                Log.d(TAG, "onAdFailedToLoad 1 (no ad unit id)");
                mListener.onAdFailedToLoad(1);
            } else {
                Log.d(TAG, "onAdLoaded " + mAdUnitId);
                mListener.onAdLoaded();
            }
        });
    }

    public void show() {
        mHandler.post(() -> {
            Log.d(TAG, "onAdOpened");
            mListener.onAdOpened();
        });
        mHandler.post(() -> {
            Log.d(TAG, "onAdClosed");
            mListener.onAdClosed();
        });
    }
}
