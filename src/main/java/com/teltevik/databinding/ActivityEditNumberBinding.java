package com.teltevik.databinding;

import android.view.View;

/**
 * Binding of activity_edit_number; the code binds none of its views.
 */
public abstract class ActivityEditNumberBinding extends PlainViewDataBinding {
    protected ActivityEditNumberBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root);
    }
}
