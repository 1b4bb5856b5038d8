package com.teltevik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.teltevik.R;

/**
 * Binding of activity_splash built by com.teltevik.DataBinderMapperImpl from the inflated root.
 */
public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    public ActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root,
                (RelativeLayout) root.findViewById(R.id.activity_splash),
                (TextView) root.findViewById(R.id.app_name_tv),
                (ImageView) root.findViewById(R.id.image_icon));
    }
}
