package com.teltevik.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of layout_calls_permission that the code binds.
 */
public abstract class LayoutCallsPermissionBinding extends PlainViewDataBinding {
    @NonNull
    public final TextView permissionTitleTv;

    @NonNull
    public final TextView permissionTv;

    protected LayoutCallsPermissionBinding(Object _bindingComponent, View _root,
            TextView permissionTitleTv,
            TextView permissionTv) {
        super(_bindingComponent, _root);
        this.permissionTitleTv = permissionTitleTv;
        this.permissionTv = permissionTv;
    }
}
