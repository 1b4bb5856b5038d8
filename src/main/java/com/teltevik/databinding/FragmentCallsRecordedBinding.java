package com.teltevik.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_calls_recorded that the code binds.
 */
public abstract class FragmentCallsRecordedBinding extends PlainViewDataBinding {
    @NonNull
    public final TextView defaultText;

    @NonNull
    public final RecyclerView recyclerview;

    protected FragmentCallsRecordedBinding(Object _bindingComponent, View _root,
            TextView defaultText,
            RecyclerView recyclerview) {
        super(_bindingComponent, _root);
        this.defaultText = defaultText;
        this.recyclerview = recyclerview;
    }
}
