package com.teltevik.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_picker_dialog that the code binds.
 */
public abstract class LayoutPickerDialogBinding extends ViewDataBinding {
    @NonNull
    public final ListView countryListView;

    @NonNull
    public final EditText editTextSearch;

    protected LayoutPickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ListView countryListView,
            EditText editTextSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countryListView = countryListView;
        this.editTextSearch = editTextSearch;
    }
}
