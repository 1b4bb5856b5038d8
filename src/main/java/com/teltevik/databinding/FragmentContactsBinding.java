package com.teltevik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

/**
 * Views of fragment_contacts that the code binds.
 */
public abstract class FragmentContactsBinding extends PlainViewDataBinding {
    @NonNull
    public final ImageView dialerIconTv;

    @NonNull
    public final TextView fetchingDataTv;

    @NonNull
    public final IndexFastScrollRecyclerView myRecyclerView;

    @NonNull
    public final LayoutCallsPermissionBinding permissionLayout;

    @NonNull
    public final ProgressBar progressBar3;

    protected FragmentContactsBinding(Object _bindingComponent, View _root,
            ImageView dialerIconTv,
            TextView fetchingDataTv,
            IndexFastScrollRecyclerView myRecyclerView,
            LayoutCallsPermissionBinding permissionLayout,
            ProgressBar progressBar3) {
        super(_bindingComponent, _root);
        this.dialerIconTv = dialerIconTv;
        this.fetchingDataTv = fetchingDataTv;
        this.myRecyclerView = myRecyclerView;
        this.permissionLayout = permissionLayout;
        this.progressBar3 = progressBar3;
    }
}
