package com.teltevik.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.teltevik.R;

/**
 * Binding of bottom_tabs_view built by com.teltevik.DataBinderMapperImpl from the inflated root.
 */
public class BottomTabsViewBindingImpl extends BottomTabsViewBinding {

    public BottomTabsViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root,
                (RadioButton) root.findViewById(R.id.bottom_tab_call),
                (RadioButton) root.findViewById(R.id.bottom_tab_profile),
                (RadioButton) root.findViewById(R.id.contacts));
    }
}
