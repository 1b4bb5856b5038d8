package com.teltevik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of country_spinner that the code binds.
 */
public abstract class CountrySpinnerBinding extends PlainViewDataBinding {
    @NonNull
    public final LinearLayout countryLayout;

    @NonNull
    public final ImageView imageFlag;

    @NonNull
    public final TextView textViewSelectedCountry;

    protected CountrySpinnerBinding(Object _bindingComponent, View _root,
            LinearLayout countryLayout,
            ImageView imageFlag,
            TextView textViewSelectedCountry) {
        super(_bindingComponent, _root);
        this.countryLayout = countryLayout;
        this.imageFlag = imageFlag;
        this.textViewSelectedCountry = textViewSelectedCountry;
    }
}
