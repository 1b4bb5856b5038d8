package com.teltevik.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teltevik.customui.BottomNumPadLayout;

/**
 * Views of activity_calling that the code binds.
 */
public abstract class ActivityCallingBinding extends PlainViewDataBinding {
    @NonNull
    public final BottomNumPadLayout bottomNumPad;

    @NonNull
    public final TextView callStatusTv;

    @NonNull
    public final TextView callTimerTv;

    @NonNull
    public final TextView callerNameTv;

    @NonNull
    public final TextView callerNumberTv;

    @NonNull
    public final Button endCallBtn;

    @NonNull
    public final Button keypadBtn;

    protected ActivityCallingBinding(Object _bindingComponent, View _root,
            BottomNumPadLayout bottomNumPad,
            TextView callStatusTv,
            TextView callTimerTv,
            TextView callerNameTv,
            TextView callerNumberTv,
            Button endCallBtn,
            Button keypadBtn) {
        super(_bindingComponent, _root);
        this.bottomNumPad = bottomNumPad;
        this.callStatusTv = callStatusTv;
        this.callTimerTv = callTimerTv;
        this.callerNameTv = callerNameTv;
        this.callerNumberTv = callerNumberTv;
        this.endCallBtn = endCallBtn;
        this.keypadBtn = keypadBtn;
    }
}
