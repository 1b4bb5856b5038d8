package com.teltevik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.teltevik.R;

/**
 * Binding of activity_edit_number built by com.teltevik.DataBinderMapperImpl from the inflated root.
 */
public class ActivityEditNumberBindingImpl extends ActivityEditNumberBinding {

    public ActivityEditNumberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
