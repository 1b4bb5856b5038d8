package com.teltevik.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_loginview that the code binds.
 */
public abstract class ActivityLoginviewBinding extends ViewDataBinding {
    @NonNull
    public final Button activityLoginBtn;

    protected ActivityLoginviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button activityLoginBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityLoginBtn = activityLoginBtn;
    }
}
