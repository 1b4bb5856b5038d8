package com.teltevik.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of empty_view that the code binds.
 */
public abstract class EmptyViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView noRecordTv;

    protected EmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView noRecordTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noRecordTv = noRecordTv;
    }
}
