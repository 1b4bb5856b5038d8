package com.teltevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of speeddial_item_layout; no code reads its views through it.
 */
public class SpeeddialItemLayoutBindingImpl extends PlainViewDataBinding {

    public SpeeddialItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
