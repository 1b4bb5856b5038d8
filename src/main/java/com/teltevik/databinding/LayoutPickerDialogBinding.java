package com.teltevik.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;

/**
 * Views of layout_picker_dialog that the code binds.
 */
public abstract class LayoutPickerDialogBinding extends PlainViewDataBinding {
    @NonNull
    public final ListView countryListView;

    @NonNull
    public final EditText editTextSearch;

    protected LayoutPickerDialogBinding(Object _bindingComponent, View _root,
            ListView countryListView,
            EditText editTextSearch) {
        super(_bindingComponent, _root);
        this.countryListView = countryListView;
        this.editTextSearch = editTextSearch;
    }
}
