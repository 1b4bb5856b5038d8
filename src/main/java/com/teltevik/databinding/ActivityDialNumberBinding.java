package com.teltevik.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teltevik.customui.NumPadLayout;

/**
 * Views of activity_dial_number that the code binds.
 */
public abstract class ActivityDialNumberBinding extends PlainViewDataBinding {
    @NonNull
    public final TextView countryCodeTv;

    @NonNull
    public final AutoCompleteTextView numberEt;

    @NonNull
    public final NumPadLayout numberPadLayout;

    @NonNull
    public final CountrySpinnerBinding selectCountry;

    protected ActivityDialNumberBinding(Object _bindingComponent, View _root,
            TextView countryCodeTv,
            AutoCompleteTextView numberEt,
            NumPadLayout numberPadLayout,
            CountrySpinnerBinding selectCountry) {
        super(_bindingComponent, _root);
        this.countryCodeTv = countryCodeTv;
        this.numberEt = numberEt;
        this.numberPadLayout = numberPadLayout;
        this.selectCountry = selectCountry;
    }
}
