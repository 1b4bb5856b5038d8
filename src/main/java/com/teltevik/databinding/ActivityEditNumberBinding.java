package com.teltevik.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_edit_number; the code binds none of its views.
 */
public abstract class ActivityEditNumberBinding extends ViewDataBinding {
    protected ActivityEditNumberBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
