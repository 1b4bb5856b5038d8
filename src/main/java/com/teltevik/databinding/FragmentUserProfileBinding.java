package com.teltevik.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * Views of fragment_user_profile that the code binds.
 */
public abstract class FragmentUserProfileBinding extends PlainViewDataBinding {
    @NonNull
    public final TextView aboutTv;

    @NonNull
    public final TextView appLayout;

    @NonNull
    public final TextView dailyCheckIn;

    @NonNull
    public final TextView inAppTv;

    @NonNull
    public final TextView logoutTv;

    @NonNull
    public final TextView playAdsTv;

    @NonNull
    public final TextView profilePhoneNumberEt;

    @NonNull
    public final TextView settingsTv;

    @NonNull
    public final TextView tellAFriendTv;

    @NonNull
    public final KonfettiView viewKonfetti;

    @NonNull
    public final TextView waitingTv;

    protected FragmentUserProfileBinding(Object _bindingComponent, View _root,
            TextView aboutTv,
            TextView appLayout,
            TextView dailyCheckIn,
            TextView inAppTv,
            TextView logoutTv,
            TextView playAdsTv,
            TextView profilePhoneNumberEt,
            TextView settingsTv,
            TextView tellAFriendTv,
            KonfettiView viewKonfetti,
            TextView waitingTv) {
        super(_bindingComponent, _root);
        this.aboutTv = aboutTv;
        this.appLayout = appLayout;
        this.dailyCheckIn = dailyCheckIn;
        this.inAppTv = inAppTv;
        this.logoutTv = logoutTv;
        this.playAdsTv = playAdsTv;
        this.profilePhoneNumberEt = profilePhoneNumberEt;
        this.settingsTv = settingsTv;
        this.tellAFriendTv = tellAFriendTv;
        this.viewKonfetti = viewKonfetti;
        this.waitingTv = waitingTv;
    }
}
