package com.teltevik.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

/**
 * Views of activity_settings that the code binds.
 */
public abstract class ActivitySettingsBinding extends PlainViewDataBinding {
    @NonNull
    public final SwitchCompat dailyCheckIn;

    @NonNull
    public final SwitchCompat dialpadTone;

    @NonNull
    public final SwitchCompat dialpadVibration;

    @NonNull
    public final LinearLayout privacyPolicyLl;

    @NonNull
    public final SwitchCompat proximitySwitch;

    protected ActivitySettingsBinding(Object _bindingComponent, View _root,
            SwitchCompat dailyCheckIn,
            SwitchCompat dialpadTone,
            SwitchCompat dialpadVibration,
            LinearLayout privacyPolicyLl,
            SwitchCompat proximitySwitch) {
        super(_bindingComponent, _root);
        this.dailyCheckIn = dailyCheckIn;
        this.dialpadTone = dialpadTone;
        this.dialpadVibration = dialpadVibration;
        this.privacyPolicyLl = privacyPolicyLl;
        this.proximitySwitch = proximitySwitch;
    }
}
