package com.teltevik.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of activity_activation_code that the code binds.
 */
public abstract class ActivityActivationCodeBinding extends PlainViewDataBinding {
    @NonNull
    public final TextView activityActivationActiveTv;

    @NonNull
    public final EditText activityActivationCodeEt;

    @NonNull
    public final TextView activityActivationTimerTv;

    protected ActivityActivationCodeBinding(Object _bindingComponent, View _root,
            TextView activityActivationActiveTv,
            EditText activityActivationCodeEt,
            TextView activityActivationTimerTv) {
        super(_bindingComponent, _root);
        this.activityActivationActiveTv = activityActivationActiveTv;
        this.activityActivationCodeEt = activityActivationCodeEt;
        this.activityActivationTimerTv = activityActivationTimerTv;
    }
}
