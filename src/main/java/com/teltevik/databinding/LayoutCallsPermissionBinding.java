package com.teltevik.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_calls_permission that the code binds.
 */
public abstract class LayoutCallsPermissionBinding extends ViewDataBinding {
    @NonNull
    public final TextView permissionTitleTv;

    @NonNull
    public final TextView permissionTv;

    protected LayoutCallsPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView permissionTitleTv,
            TextView permissionTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.permissionTitleTv = permissionTitleTv;
        this.permissionTv = permissionTv;
    }
}
