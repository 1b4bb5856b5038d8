package com.teltevik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of activity_splash that the code binds.
 */
public abstract class ActivitySplashBinding extends PlainViewDataBinding {
    @NonNull
    public final RelativeLayout activitySplash;

    @NonNull
    public final TextView appNameTv;

    @NonNull
    public final ImageView imageIcon;

    protected ActivitySplashBinding(Object _bindingComponent, View _root,
            RelativeLayout activitySplash,
            TextView appNameTv,
            ImageView imageIcon) {
        super(_bindingComponent, _root);
        this.activitySplash = activitySplash;
        this.appNameTv = appNameTv;
        this.imageIcon = imageIcon;
    }
}
