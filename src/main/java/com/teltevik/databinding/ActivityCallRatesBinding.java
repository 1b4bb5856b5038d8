package com.teltevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_call_rates that the code binds.
 */
public abstract class ActivityCallRatesBinding extends PlainViewDataBinding {
    @NonNull
    public final RecyclerView callRatesRv;

    protected ActivityCallRatesBinding(Object _bindingComponent, View _root,
            RecyclerView callRatesRv) {
        super(_bindingComponent, _root);
        this.callRatesRv = callRatesRv;
    }
}
