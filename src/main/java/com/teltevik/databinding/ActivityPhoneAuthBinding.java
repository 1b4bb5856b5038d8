package com.teltevik.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.hbb20.CountryCodePicker;

/**
 * Views of activity_phone_auth that the code binds.
 */
public abstract class ActivityPhoneAuthBinding extends PlainViewDataBinding {
    @NonNull
    public final Button buttonResendOtp;

    @NonNull
    public final CountryCodePicker cpp;

    @NonNull
    public final EditText phoneNumberEdt;

    @NonNull
    public final Button tvSendOtp;

    @NonNull
    public final EditText venficationEdt;

    @NonNull
    public final LinearLayout verificationLl;

    protected ActivityPhoneAuthBinding(Object _bindingComponent, View _root,
            Button buttonResendOtp,
            CountryCodePicker cpp,
            EditText phoneNumberEdt,
            Button tvSendOtp,
            EditText venficationEdt,
            LinearLayout verificationLl) {
        super(_bindingComponent, _root);
        this.buttonResendOtp = buttonResendOtp;
        this.cpp = cpp;
        this.phoneNumberEdt = phoneNumberEdt;
        this.tvSendOtp = tvSendOtp;
        this.venficationEdt = venficationEdt;
        this.verificationLl = verificationLl;
    }
}
