// Stand-in for Google Mobile Ads' RewardedVideoAd; loads and plays like a test ad, no ad service.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

import java.util.function.Consumer;

/**
 * A load reports loaded (or fails with code 1 for an empty ad unit id); show() reports opened,
 * started, completed, a reward of 10 and closed. Every callback is posted to the main looper.
 */
public class RewardedVideoAd {
    private static final String TAG = "RewardedVideoAd";
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener mListener;
    private boolean mLoaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        mListener = listener;
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        if (TextUtils.isEmpty(adUnitId)) {
            post("onRewardedVideoAdFailedToLoad 1 (no ad unit id)", l -> l.onRewardedVideoAdFailedToLoad(1));
        } else {
            mHandler.post(() -> mLoaded = true);
            post("onRewardedVideoAdLoaded " + adUnitId, RewardedVideoAdListener::onRewardedVideoAdLoaded);
        }
    }

    public void show() {
        mLoaded = false;
        post("onRewardedVideoAdOpened", RewardedVideoAdListener::onRewardedVideoAdOpened);
        post("onRewardedVideoStarted", RewardedVideoAdListener::onRewardedVideoStarted);
        post("onRewardedVideoCompleted", RewardedVideoAdListener::onRewardedVideoCompleted);
        post("onRewarded 10", l -> l.onRewarded(new RewardItem(10)));
        post("onRewardedVideoAdClosed", RewardedVideoAdListener::onRewardedVideoAdClosed);
    }

    private void post(String name, Consumer<RewardedVideoAdListener> event) {
        mHandler.post(() -> {
            Log.d(TAG, name);
            if (mListener != null) event.accept(mListener);
        });
    }
}
