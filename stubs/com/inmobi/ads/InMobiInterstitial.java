// Stand-in for InMobi's InMobiInterstitial; loads and shows like a test ad, no ad service.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.HashMap;

/**
 * load() reports load succeeded; show() reports displayed, rewards unlocked (an empty map) and
 * dismissed, each posted to the main looper.
 */
public class InMobiInterstitial {
    private static final String TAG = "InMobiInterstitial";
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final long mPlacementId;
    private final InterstitialAdEventListener mListener;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        mPlacementId = placementId;
        mListener = listener;
    }

    public void load() {
        post("onAdLoadSucceeded " + mPlacementId, () -> mListener.onAdLoadSucceeded(this));
    }

    public void show() {
        post("onAdDisplayed", () -> mListener.onAdDisplayed(this));
        post("onRewardsUnlocked", () -> mListener.onRewardsUnlocked(this, new HashMap<>()));
        post("onAdDismissed", () -> mListener.onAdDismissed(this));
    }

    private void post(String name, Runnable event) {
        mHandler.post(() -> {
            Log.d(TAG, name);
            event.run();
        });
    }
}
