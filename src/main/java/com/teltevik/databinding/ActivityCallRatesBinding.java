package com.teltevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_call_rates that the code binds.
 */
public abstract class ActivityCallRatesBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView callRatesRv;

    protected ActivityCallRatesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView callRatesRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callRatesRv = callRatesRv;
    }
}
