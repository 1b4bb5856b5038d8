package com.teltevik.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_call that the code binds.
 */
public abstract class FragmentCallBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView callListRecyclerview;

    @NonNull
    public final EmptyViewBinding emptyLayout;

    @NonNull
    public final TextView swipeTitle;

    protected FragmentCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView callListRecyclerview,
            EmptyViewBinding emptyLayout,
            TextView swipeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callListRecyclerview = callListRecyclerview;
        this.emptyLayout = emptyLayout;
        this.swipeTitle = swipeTitle;
    }
}
