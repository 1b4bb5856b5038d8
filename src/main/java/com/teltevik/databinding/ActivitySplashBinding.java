package com.teltevik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_splash that the code binds.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout activitySplash;

    @NonNull
    public final TextView appNameTv;

    @NonNull
    public final ImageView imageIcon;

    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout activitySplash,
            TextView appNameTv,
            ImageView imageIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activitySplash = activitySplash;
        this.appNameTv = appNameTv;
        this.imageIcon = imageIcon;
    }
}
