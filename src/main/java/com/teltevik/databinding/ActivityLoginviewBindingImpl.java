package com.teltevik.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.teltevik.R;

/**
 * Binding of activity_loginview built by com.teltevik.DataBinderMapperImpl from the inflated root.
 */
public class ActivityLoginviewBindingImpl extends ActivityLoginviewBinding {

    public ActivityLoginviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root,
                (Button) root.findViewById(R.id.activity_login_btn));
    }
}
