package com.teltevik.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

/**
 * Views of activity_loginview that the code binds.
 */
public abstract class ActivityLoginviewBinding extends PlainViewDataBinding {
    @NonNull
    public final Button activityLoginBtn;

    protected ActivityLoginviewBinding(Object _bindingComponent, View _root,
            Button activityLoginBtn) {
        super(_bindingComponent, _root);
        this.activityLoginBtn = activityLoginBtn;
    }
}
