package com.teltevik.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_about_us that the code binds.
 */
public abstract class ActivityAboutUsBinding extends ViewDataBinding {
    @NonNull
    public final TextView appNameTv;

    protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView appNameTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appNameTv = appNameTv;
    }
}
