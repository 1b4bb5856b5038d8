package com.teltevik.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.teltevik.R;

/**
 * Binding of activity_about_us built by com.teltevik.DataBinderMapperImpl from the inflated root.
 */
public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding {

    public ActivityAboutUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root,
                (TextView) root.findViewById(R.id.app_name_tv));
    }
}
