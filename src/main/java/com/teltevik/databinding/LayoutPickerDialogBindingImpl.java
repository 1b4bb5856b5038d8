package com.teltevik.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.teltevik.R;

public class LayoutPickerDialogBindingImpl extends LayoutPickerDialogBinding {

    public LayoutPickerDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root,
                (ListView) root.findViewById(R.id.country_list_view),
                (EditText) root.findViewById(R.id.editText_search));
    }
}
