package com.teltevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_recycler_country_tile; no code reads its views through it.
 */
public class LayoutRecyclerCountryTileBindingImpl extends PlainViewDataBinding {

    public LayoutRecyclerCountryTileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
