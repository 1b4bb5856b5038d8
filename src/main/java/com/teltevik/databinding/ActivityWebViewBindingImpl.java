package com.teltevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_web_view built by com.teltevik.DataBinderMapperImpl from the inflated root.
 */
public class ActivityWebViewBindingImpl extends PlainViewDataBinding {

    public ActivityWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
