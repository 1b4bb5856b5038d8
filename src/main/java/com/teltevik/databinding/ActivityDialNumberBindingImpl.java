package com.teltevik.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.teltevik.R;
import com.teltevik.customui.NumPadLayout;

/**
 * Binding of activity_dial_number built by com.teltevik.DataBinderMapperImpl from the inflated root.
 */
public class ActivityDialNumberBindingImpl extends ActivityDialNumberBinding {

    public ActivityDialNumberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root,
                (TextView) root.findViewById(R.id.countryCodeTv),
                (AutoCompleteTextView) root.findViewById(R.id.numberEt),
                (NumPadLayout) root.findViewById(R.id.number_pad_layout),
                (CountrySpinnerBinding) DataBindingUtil.bind(root.findViewById(R.id.select_country)));
    }
}
