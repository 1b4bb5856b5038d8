package com.teltevik.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_activation_code that the code binds.
 */
public abstract class ActivityActivationCodeBinding extends ViewDataBinding {
    @NonNull
    public final TextView activityActivationActiveTv;

    @NonNull
    public final EditText activityActivationCodeEt;

    @NonNull
    public final TextView activityActivationTimerTv;

    protected ActivityActivationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView activityActivationActiveTv,
            EditText activityActivationCodeEt,
            TextView activityActivationTimerTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityActivationActiveTv = activityActivationActiveTv;
        this.activityActivationCodeEt = activityActivationCodeEt;
        this.activityActivationTimerTv = activityActivationTimerTv;
    }
}
