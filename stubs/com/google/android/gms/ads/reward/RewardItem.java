// Stand-in for Google Mobile Ads' RewardItem: the amount a rewarded video grants.
package com.google.android.gms.ads.reward;

/** The reward of a watched video. */
public class RewardItem {
    private final int mAmount;

    public RewardItem(int amount) {
        mAmount = amount;
    }

    public int getAmount() {
        return mAmount;
    }
}
