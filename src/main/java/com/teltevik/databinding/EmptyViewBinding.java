package com.teltevik.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of empty_view that the code binds.
 */
public abstract class EmptyViewBinding extends PlainViewDataBinding {
    @NonNull
    public final TextView noRecordTv;

    protected EmptyViewBinding(Object _bindingComponent, View _root,
            TextView noRecordTv) {
        super(_bindingComponent, _root);
        this.noRecordTv = noRecordTv;
    }
}
