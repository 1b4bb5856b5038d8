package com.teltevik.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_calls_recorded that the code binds.
 */
public abstract class FragmentCallsRecordedBinding extends ViewDataBinding {
    @NonNull
    public final TextView defaultText;

    @NonNull
    public final RecyclerView recyclerview;

    protected FragmentCallsRecordedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView defaultText,
            RecyclerView recyclerview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.defaultText = defaultText;
        this.recyclerview = recyclerview;
    }
}
