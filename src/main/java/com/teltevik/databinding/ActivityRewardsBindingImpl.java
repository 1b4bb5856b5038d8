package com.teltevik.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.teltevik.R;

/**
 * Binding of activity_rewards built by com.teltevik.DataBinderMapperImpl from the inflated root.
 */
public class ActivityRewardsBindingImpl extends ActivityRewardsBinding {

    public ActivityRewardsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root,
                (TextView) root.findViewById(R.id.caller_number_tv),
                (Button) root.findViewById(R.id.credit_btn),
                (Button) root.findViewById(R.id.invite_btn),
                (TextView) root.findViewById(R.id.remaining_credit_tv),
                (TextView) root.findViewById(R.id.remaining_time_tv));
    }
}
