package com.teltevik.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

/**
 * Views of activity_home that the code binds.
 */
public abstract class ActivityHomeBinding extends PlainViewDataBinding {
    @NonNull
    public final TextView appLayout;

    @NonNull
    public final BottomTabsViewBinding bottomOptionsContainer;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final NavigationView nv;

    protected ActivityHomeBinding(Object _bindingComponent, View _root,
            TextView appLayout,
            BottomTabsViewBinding bottomOptionsContainer,
            DrawerLayout drawerLayout,
            NavigationView nv) {
        super(_bindingComponent, _root);
        this.appLayout = appLayout;
        this.bottomOptionsContainer = bottomOptionsContainer;
        this.drawerLayout = drawerLayout;
        this.nv = nv;
    }
}
