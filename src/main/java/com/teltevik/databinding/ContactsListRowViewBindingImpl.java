package com.teltevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of contacts_list_row_view; no code reads its views through it.
 */
public class ContactsListRowViewBindingImpl extends PlainViewDataBinding {

    public ContactsListRowViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
