package com.teltevik.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.teltevik.R;

/**
 * Binding of activity_activation_code built by com.teltevik.DataBinderMapperImpl from the inflated root.
 */
public class ActivityActivationCodeBindingImpl extends ActivityActivationCodeBinding {

    public ActivityActivationCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root,
                (TextView) root.findViewById(R.id.activity_activation_active_tv),
                (EditText) root.findViewById(R.id.activity_activation_code_et),
                (TextView) root.findViewById(R.id.activity_activation_timer_tv));
    }
}
