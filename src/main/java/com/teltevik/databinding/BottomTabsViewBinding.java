package com.teltevik.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

/**
 * Views of bottom_tabs_view that the code binds.
 */
public abstract class BottomTabsViewBinding extends PlainViewDataBinding {
    @NonNull
    public final RadioButton bottomTabCall;

    @NonNull
    public final RadioButton bottomTabProfile;

    @NonNull
    public final RadioButton contacts;

    protected BottomTabsViewBinding(Object _bindingComponent, View _root,
            RadioButton bottomTabCall,
            RadioButton bottomTabProfile,
            RadioButton contacts) {
        super(_bindingComponent, _root);
        this.bottomTabCall = bottomTabCall;
        this.bottomTabProfile = bottomTabProfile;
        this.contacts = contacts;
    }
}
