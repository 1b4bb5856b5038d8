package com.teltevik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.teltevik.R;

/**
 * Binding of country_spinner built by com.teltevik.DataBinderMapperImpl from the inflated root.
 */
public class CountrySpinnerBindingImpl extends CountrySpinnerBinding {

    public CountrySpinnerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root,
                (LinearLayout) root.findViewById(R.id.country_layout),
                (ImageView) root.findViewById(R.id.image_flag),
                (TextView) root.findViewById(R.id.textView_selectedCountry));
    }
}
