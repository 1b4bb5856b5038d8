package com.teltevik.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.teltevik.R;
import com.teltevik.customui.BottomNumPadLayout;

/**
 * Binding of activity_calling built by com.teltevik.DataBinderMapperImpl from the inflated root.
 */
public class ActivityCallingBindingImpl extends ActivityCallingBinding {

    public ActivityCallingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root,
                (BottomNumPadLayout) root.findViewById(R.id.bottom_num_pad),
                (TextView) root.findViewById(R.id.call_status_tv),
                (TextView) root.findViewById(R.id.call_timer_tv),
                (TextView) root.findViewById(R.id.caller_name_tv),
                (TextView) root.findViewById(R.id.caller_number_tv),
                (Button) root.findViewById(R.id.end_call_btn),
                (Button) root.findViewById(R.id.keypad_btn));
    }
}
