package com.teltevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_dialog_check_in; no code reads its views through it.
 */
public class FragmentDialogCheckInBindingImpl extends PlainViewDataBinding {

    public FragmentDialogCheckInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
