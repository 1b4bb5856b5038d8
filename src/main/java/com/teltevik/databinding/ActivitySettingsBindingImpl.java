package com.teltevik.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import com.teltevik.R;

/**
 * Binding of activity_settings built by com.teltevik.DataBinderMapperImpl from the inflated root.
 */
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    public ActivitySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root,
                (SwitchCompat) root.findViewById(R.id.daily_check_in),
                (SwitchCompat) root.findViewById(R.id.dialpad_tone),
                (SwitchCompat) root.findViewById(R.id.dialpad_vibration),
                (LinearLayout) root.findViewById(R.id.privacy_policy_ll),
                (SwitchCompat) root.findViewById(R.id.proximity_switch));
    }
}
