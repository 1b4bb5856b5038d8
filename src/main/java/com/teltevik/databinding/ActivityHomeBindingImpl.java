package com.teltevik.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.teltevik.R;

/**
 * Binding of activity_home built by com.teltevik.DataBinderMapperImpl from the inflated root.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root,
                (TextView) root.findViewById(R.id.app_layout),
                (BottomTabsViewBinding) DataBindingUtil.bind(root.findViewById(R.id.bottom_options_container)),
                (DrawerLayout) root.findViewById(R.id.drawer_layout),
                (NavigationView) root.findViewById(R.id.nv));
    }
}
