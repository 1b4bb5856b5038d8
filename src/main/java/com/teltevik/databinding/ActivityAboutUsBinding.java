package com.teltevik.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of activity_about_us that the code binds.
 */
public abstract class ActivityAboutUsBinding extends PlainViewDataBinding {
    @NonNull
    public final TextView appNameTv;

    protected ActivityAboutUsBinding(Object _bindingComponent, View _root,
            TextView appNameTv) {
        super(_bindingComponent, _root);
        this.appNameTv = appNameTv;
    }
}
