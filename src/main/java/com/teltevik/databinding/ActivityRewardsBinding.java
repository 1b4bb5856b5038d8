package com.teltevik.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of activity_rewards that the code binds.
 */
public abstract class ActivityRewardsBinding extends PlainViewDataBinding {
    @NonNull
    public final TextView callerNumberTv;

    @NonNull
    public final Button creditBtn;

    @NonNull
    public final Button inviteBtn;

    @NonNull
    public final TextView remainingCreditTv;

    @NonNull
    public final TextView remainingTimeTv;

    protected ActivityRewardsBinding(Object _bindingComponent, View _root,
            TextView callerNumberTv,
            Button creditBtn,
            Button inviteBtn,
            TextView remainingCreditTv,
            TextView remainingTimeTv) {
        super(_bindingComponent, _root);
        this.callerNumberTv = callerNumberTv;
        this.creditBtn = creditBtn;
        this.inviteBtn = inviteBtn;
        this.remainingCreditTv = remainingCreditTv;
        this.remainingTimeTv = remainingTimeTv;
    }
}
