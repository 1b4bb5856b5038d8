package com.teltevik.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.hbb20.CountryCodePicker;
import com.teltevik.R;

/**
 * Binding of activity_phone_auth built by com.teltevik.DataBinderMapperImpl from the inflated root.
 */
public class ActivityPhoneAuthBindingImpl extends ActivityPhoneAuthBinding {

    public ActivityPhoneAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root,
                (Button) root.findViewById(R.id.button_resend_otp),
                (CountryCodePicker) root.findViewById(R.id.cpp),
                (EditText) root.findViewById(R.id.phone_number_edt),
                (Button) root.findViewById(R.id.tv_send_otp),
                (EditText) root.findViewById(R.id.venfication_edt),
                (LinearLayout) root.findViewById(R.id.verification_ll));
    }
}
