package com.teltevik.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Views of activity_tour that the code binds.
 */
public abstract class ActivityTourBinding extends PlainViewDataBinding {
    @NonNull
    public final ViewPager activityLoginImageViewpager;

    @NonNull
    public final RadioGroup activityLoginIndicatorRg;

    @NonNull
    public final TextView activityLoginTv;

    protected ActivityTourBinding(Object _bindingComponent, View _root,
            ViewPager activityLoginImageViewpager,
            RadioGroup activityLoginIndicatorRg,
            TextView activityLoginTv) {
        super(_bindingComponent, _root);
        this.activityLoginImageViewpager = activityLoginImageViewpager;
        this.activityLoginIndicatorRg = activityLoginIndicatorRg;
        this.activityLoginTv = activityLoginTv;
    }
}
