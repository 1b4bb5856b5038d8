package com.teltevik.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_search_contacts that the code binds.
 */
public abstract class ActivitySearchContactsBinding extends PlainViewDataBinding {
    @NonNull
    public final EditText editTextSearch;

    @NonNull
    public final TextView fetchingDataTv;

    @NonNull
    public final RecyclerView myRecyclerView;

    protected ActivitySearchContactsBinding(Object _bindingComponent, View _root,
            EditText editTextSearch,
            TextView fetchingDataTv,
            RecyclerView myRecyclerView) {
        super(_bindingComponent, _root);
        this.editTextSearch = editTextSearch;
        this.fetchingDataTv = fetchingDataTv;
        this.myRecyclerView = myRecyclerView;
    }
}
