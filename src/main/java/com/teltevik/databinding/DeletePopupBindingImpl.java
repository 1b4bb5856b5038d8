package com.teltevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of delete_popup; no code reads its views through it.
 */
public class DeletePopupBindingImpl extends PlainViewDataBinding {

    public DeletePopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
