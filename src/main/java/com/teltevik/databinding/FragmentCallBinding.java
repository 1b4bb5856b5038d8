package com.teltevik.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_call that the code binds.
 */
public abstract class FragmentCallBinding extends PlainViewDataBinding {
    @NonNull
    public final RecyclerView callListRecyclerview;

    @NonNull
    public final EmptyViewBinding emptyLayout;

    @NonNull
    public final TextView swipeTitle;

    protected FragmentCallBinding(Object _bindingComponent, View _root,
            RecyclerView callListRecyclerview,
            EmptyViewBinding emptyLayout,
            TextView swipeTitle) {
        super(_bindingComponent, _root);
        this.callListRecyclerview = callListRecyclerview;
        this.emptyLayout = emptyLayout;
        this.swipeTitle = swipeTitle;
    }
}
