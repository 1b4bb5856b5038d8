package com.teltevik.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.teltevik.R;

import nl.dionsegijn.konfetti.KonfettiView;

public class FragmentUserProfileBindingImpl extends FragmentUserProfileBinding {

    public FragmentUserProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root,
                (TextView) root.findViewById(R.id.about_tv),
                (TextView) root.findViewById(R.id.app_layout),
                (TextView) root.findViewById(R.id.daily_check_in),
                (TextView) root.findViewById(R.id.inApp_tv),
                (TextView) root.findViewById(R.id.logout_tv),
                (TextView) root.findViewById(R.id.play_ads_tv),
                (TextView) root.findViewById(R.id.profile_phone_number_et),
                (TextView) root.findViewById(R.id.settings_tv),
                (TextView) root.findViewById(R.id.tell_a_friend_tv),
                (KonfettiView) root.findViewById(R.id.view_konfetti),
                (TextView) root.findViewById(R.id.waiting_tv));
    }
}
