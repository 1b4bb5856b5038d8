package com.teltevik.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.teltevik.R;

/**
 * Binding of activity_tour built by com.teltevik.DataBinderMapperImpl from the inflated root.
 */
public class ActivityTourBindingImpl extends ActivityTourBinding {

    public ActivityTourBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root,
                (ViewPager) root.findViewById(R.id.activity_login_image_viewpager),
                (RadioGroup) root.findViewById(R.id.activity_login_indicator_rg),
                (TextView) root.findViewById(R.id.activity_login_tv));
    }
}
