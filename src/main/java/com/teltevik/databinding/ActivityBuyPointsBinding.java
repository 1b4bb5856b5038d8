package com.teltevik.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of activity_buy_points that the code binds.
 */
public abstract class ActivityBuyPointsBinding extends PlainViewDataBinding {
    @NonNull
    public final Button buyNow;

    @NonNull
    public final Button buyPtmNow;

    @NonNull
    public final LinearLayout coins1100Layout;

    @NonNull
    public final LinearLayout coins1800Layout;

    @NonNull
    public final TextView coins1AmountTv;

    @NonNull
    public final TextView coins1Tv;

    @NonNull
    public final LinearLayout coins2500Layout;

    @NonNull
    public final TextView coins2AmountTv;

    @NonNull
    public final TextView coins2Tv;

    @NonNull
    public final TextView coins3AmountTv;

    @NonNull
    public final TextView coins3Tv;

    @NonNull
    public final TextView coins4AmountTv;

    @NonNull
    public final TextView coins4Tv;

    @NonNull
    public final LinearLayout coins500Layout;

    protected ActivityBuyPointsBinding(Object _bindingComponent, View _root,
            Button buyNow,
            Button buyPtmNow,
            LinearLayout coins1100Layout,
            LinearLayout coins1800Layout,
            TextView coins1AmountTv,
            TextView coins1Tv,
            LinearLayout coins2500Layout,
            TextView coins2AmountTv,
            TextView coins2Tv,
            TextView coins3AmountTv,
            TextView coins3Tv,
            TextView coins4AmountTv,
            TextView coins4Tv,
            LinearLayout coins500Layout) {
        super(_bindingComponent, _root);
        this.buyNow = buyNow;
        this.buyPtmNow = buyPtmNow;
        this.coins1100Layout = coins1100Layout;
        this.coins1800Layout = coins1800Layout;
        this.coins1AmountTv = coins1AmountTv;
        this.coins1Tv = coins1Tv;
        this.coins2500Layout = coins2500Layout;
        this.coins2AmountTv = coins2AmountTv;
        this.coins2Tv = coins2Tv;
        this.coins3AmountTv = coins3AmountTv;
        this.coins3Tv = coins3Tv;
        this.coins4AmountTv = coins4AmountTv;
        this.coins4Tv = coins4Tv;
        this.coins500Layout = coins500Layout;
    }
}
