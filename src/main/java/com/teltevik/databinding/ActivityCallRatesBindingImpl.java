package com.teltevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevik.R;

/**
 * Binding of activity_call_rates built by com.teltevik.DataBinderMapperImpl from the inflated root.
 */
public class ActivityCallRatesBindingImpl extends ActivityCallRatesBinding {

    public ActivityCallRatesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root,
                (RecyclerView) root.findViewById(R.id.call_rates_rv));
    }
}
