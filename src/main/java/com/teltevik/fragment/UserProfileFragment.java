/*
 * Shows the signed-in user's profile screen: a coin counter and rows for sharing, settings, about,
 * purchases, logout, daily check-in and watching ads, all routed through one click handler. Coins
 * arrive by three paths: a rewarded ad, the daily check-in dialog or a purchase result. The ad is
 * an InMobi interstitial first when the "randomAds" preference is set, falling back to an AdMob
 * rewarded video. Every path ends in popUpCongratulation, whose OK plays confetti and calls
 * addCoinsToUser to animate the counter, store the new "coins" total and merge it into the user's
 * Firestore document. The reward ceiling in mRewardedAmount is loaded by rewardAmount during
 * initializeUi, before any ad can be requested.
 */
package com.teltevik.fragment;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.teltevik.R;
import com.teltevik.activity.AboutUsActivity;
import com.teltevik.activity.HomeActivity;
import com.teltevik.activity.SettingsActivity;
import com.teltevik.activity.TourActivity;
import com.teltevik.base.BaseFragment;
import com.teltevik.base.MyApplication;
import com.teltevik.databinding.FragmentUserProfileBinding;
import com.teltevik.db.DBHelper;
import com.teltevik.inapppurchase.InAppBillingActivity;
import com.teltevik.interfaces.DialogCallBack;
import com.teltevik.utils.DialogUtil;
import com.teltevik.utils.PrefUtils;
import com.teltevik.utils.Utils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.SetOptions;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.Locale;
import java.util.Map;
import java.util.Random;

import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public class UserProfileFragment extends BaseFragment implements View.OnClickListener,
        RewardedVideoAdListener {
    /**
     * Set in initializeUi; every click and ad callback reaches views through it, so it must be
     * assigned before any of them run.
     */
    private FragmentUserProfileBinding mBinding;
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Reward ceiling kept as a string from the "rewardCoins" preference; it is parsed each time a
     * reward is granted, and an empty or zero value is replaced by a default.
     */
    private String mRewardedAmount;
    /**
     * Counter inside the included layout_coins view; found by setUpToolBar and rewritten on every
     * animation frame by addCoinsToUser.
     */
    private TextView mTotalCoinsTv;
    /**
     * Each reward is drawn from 0 up to, but not including, the current ceiling.
     */
    Random random = new Random();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_profile;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tell_a_friend_tv:
                // The stored Firestore document id is appended as the "documentId" query
                // parameter, so the shared link carries the inviting user's id.
                Uri referralLink = Uri.parse("https://invite.example/g576")
                        .buildUpon()
                        .appendQueryParameter("documentId", PrefUtils.getSharedPrefString(getActivity(), "documentId"))
                        .build();
                Utils.generateDeepLink(getActivity(), referralLink);
                break;
            case R.id.settings_tv:
                Intent intent = new Intent(getActivity(), SettingsActivity.class);
                startActivity(intent);
                break;
            case R.id.about_tv:
                Intent aboutUs = new Intent(getActivity(), AboutUsActivity.class);
                startActivity(aboutUs);
                break;
            case R.id.inApp_tv:
                Intent intentApp = new Intent(getActivity(), InAppBillingActivity.class);
                // Request code 121 is matched in onActivityResult, where a successful result's
                // "coins" extra is congratulated and credited.
                startActivityForResult(intentApp, 121);
                break;
            case R.id.logout_tv:
                DialogUtil.showDialog(getActivity(), getString(R.string.logout),
                        getString(R.string.logout_confirmation),
                        new DialogCallBack() {
                            @Override
                            public void okPressed() {
                                // The logged-in flag and local database are cleared before the
                                // tour screen starts. The clear-task flags drop the back stack so
                                // Back cannot return here, and finish closes the hosting activity.
                                PrefUtils.setSharedPrefBooleanData(getActivity(), "is_logged_in", false);
                                DBHelper.getInstance(getActivity()).clear();
                                Intent intent = new Intent(getActivity(), TourActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);
                                PrefUtils.logoutUser(getActivity());
                                getActivity().finish();
                            }
                        }, 3);
                break;
            case R.id.play_ads_tv:
                // The waiting label stays visible until an ad loads or fails; the ad callbacks
                // hide it.
                mBinding.waitingTv.setVisibility(View.VISIBLE);
                // With "randomAds" set, the InMobi interstitial is tried first, and a load failure
                // there hands over to the AdMob video.
                if (PrefUtils.getSharedPrefBoolean(MyApplication.getGlobalInstance(), "randomAds")) {
                    prepareInMobiAds();
                } else {
                    loadVideoAds();
                }
                break;
            case R.id.daily_check_in:
                if (getActivity() == null) return;
                FragmentDialog f = FragmentDialog.newInstance();
                f.show(getActivity().getSupportFragmentManager(), "FragmentDialog");
                // The dialog reports earned coins through this listener, which passes them on to
                // be congratulated and credited.
                f.setOnCoinUpdateListener(value -> popUpCongratulation(value));
                break;
            case R.id.app_layout: {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID" +
                        "&hl=en")));
            }
        }
    }

    /**
     * Shows the interstitial as soon as loading succeeds. A reward unlock grants a random amount
     * below the ceiling, and a load failure hides the waiting label and falls back to
     * loadVideoAds.
     */
    private void prepareInMobiAds() {
        if (getActivity() == null) return;
        InMobiInterstitial interstitial = new InMobiInterstitial(getActivity(), 1581151010449L,
                new InterstitialAdEventListener() {
                    @Override
                    public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
                        super.onAdLoadSucceeded(inMobiInterstitial);
                        mBinding.waitingTv.setVisibility(View.GONE);
                        inMobiInterstitial.show();
                    }

                    @Override
                    public void onRewardsUnlocked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                        mBinding.waitingTv.setVisibility(View.GONE);
                        // Empty is read as 0 and 0 becomes 150, so an empty ceiling gives
                        // nextInt(150), a reward of 0 to 149 coins.
                        if (TextUtils.isEmpty(mRewardedAmount)) mRewardedAmount = "0";
                        int rewards = Integer.parseInt(mRewardedAmount);
                        if (rewards == 0) rewards = 150;
                        popUpCongratulation(random.nextInt(rewards));
                    }

                    @Override
                    public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
                        super.onAdLoadFailed(inMobiInterstitial, inMobiAdRequestStatus);
                        mBinding.waitingTv.setVisibility(View.GONE);
                        loadVideoAds();
                    }
                });

        interstitial.load();
    }

    /**
     * Requests a rewarded video only if none is already loaded; showing happens in
     * onRewardedVideoAdLoaded once the requested ad arrives.
     */
    private void loadVideoAds() {
        if (!mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.loadAd(getString(R.string.reward_unit_id),
                    new AdRequest.Builder().build());
        }
    }

    @Override
    public void initializeUi(ViewDataBinding binding) {
        // The toolbar progress bar belongs to HomeActivity; the cast and lookup sit in a try, so
        // any other host simply skips hiding it.
        try {
            (((HomeActivity) getActivity()).getmToolBarProgress()).setVisibility(View.GONE);
        } catch (Exception ignored) {
        }
        mBinding = (FragmentUserProfileBinding) binding;
        Utils.logFireEvents(getContext(), "User Profile Screen Launch", getClass().getCanonicalName());
        // The rewarded video instance and its listener are set before the click listeners, so a
        // tap on the ads row always finds them ready.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getActivity());
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        mBinding.tellAFriendTv.setOnClickListener(this);
        mBinding.aboutTv.setOnClickListener(this);
        mBinding.settingsTv.setOnClickListener(this);
        mBinding.inAppTv.setOnClickListener(this);
        mBinding.logoutTv.setOnClickListener(this);
        mBinding.playAdsTv.setOnClickListener(this);
        mBinding.dailyCheckIn.setOnClickListener(this);
        mBinding.viewKonfetti.setOnClickListener(this);
        mBinding.appLayout.setOnClickListener(this);
        // The stored "userId" preference is what the phone-number field displays.
        mBinding.profilePhoneNumberEt.setText(PrefUtils.getSharedPrefString(getContext(), "userId"));
        setUpToolBar();
        // Runs before any ad can be started, so mRewardedAmount is set for the reward callbacks;
        // it may also pop a referral reward straight away.
        rewardAmount();
        // A true "showDaily" argument opens the daily check-in dialog on entry, the same as
        // tapping its row.
        if (getArguments() != null && getArguments().getBoolean("showDaily", false)) {
            if (getActivity() == null) return;
            FragmentDialog f = FragmentDialog.newInstance();
            f.show(getActivity().getSupportFragmentManager(), "FragmentDialog");
            f.setOnCoinUpdateListener(value -> popUpCongratulation(value));
        }

    }

    /**
     * Looks the counter up through getView, so it must be called once the fragment's view exists;
     * the English locale keeps the digits ASCII whatever the device language.
     */
    public void setUpToolBar() {
        View view = getView().findViewById(R.id.layout_coins);
        mTotalCoinsTv = view.findViewById(R.id.totalCoinsTv);
        mTotalCoinsTv.setText(String.format(Locale.ENGLISH,"%d", PrefUtils.getSharedPrefInt(getContext(), "coins")));
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // loadVideoAds is only reached after the user asked for an ad, so the loaded video is
        // shown at once.
        mBinding.waitingTv.setVisibility(View.GONE);
        mRewardedVideoAd.show();
        Log.d(TAG, "onRewardedVideoAdLoaded: ");
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Log.d(TAG, "onRewardedVideoAdOpened: ");
    }

    @Override
    public void onRewardedVideoStarted() {
        Utils.logFireEvents(getContext(), "reward add started", getClass().getCanonicalName());
        Log.d(TAG, "onRewardedVideoStarted: ");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Log.d(TAG, "onRewardedVideoAdClosed: ");
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        Log.d(TAG, "onRewarded: " + rewardItem.getAmount());
        if (TextUtils.isEmpty(mRewardedAmount)) mRewardedAmount = "0";
        int rewards = Integer.parseInt(mRewardedAmount);
        if (rewards == 0) rewards = 150;
        popUpCongratulation(random.nextInt(rewards));
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Log.d(TAG, "onRewardedVideoAdLeftApplication: ");
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        Log.d(TAG, "onRewardedVideoAdFailedToLoad: ");
        Utils.logFireEvents(getContext(), "onRewardedVideoAdFailedToLoad", getClass().getCanonicalName());
        mBinding.waitingTv.setVisibility(View.GONE);
        DialogUtil.showDialog(getContext(), getString(R.string.sorry_title), getString(R.string.no_ads_available), new DialogCallBack() {
            @Override
            public void okPressed() {

            }
        }, 1);
    }

    @Override
    public void onRewardedVideoCompleted() {
        Log.d(TAG, "onRewardedVideoCompleted: ");
    }

    /**
     * Logs the win and then uses the default "You won %d coins" message.
     */
    private void popUpCongratulation(int rewardAmount) {
        Utils.logFireEvents(getContext(), "won coins->" + rewardAmount, getClass().getCanonicalName());
        popUpCongratulation(rewardAmount, "You won %d coins");
    }

    /**
     * Coins are credited only when OK is pressed on the dialog; rewardString must hold one %d for
     * the amount.
     */
    private void popUpCongratulation(final int rewardAmount, String rewardString) {
        Utils.logFireEvents(getContext(), "rewardAmount->" + rewardAmount, getClass().getCanonicalName());
        DialogUtil.showDialog(getContext(), getString(R.string.congratulation),
                String.format(rewardString, rewardAmount), new DialogCallBack() {
                    @Override
                    public void okPressed() {
                        mBinding.viewKonfetti.setVisibility(View.VISIBLE);
                        // The burst is posted to run after the visibility change is processed, so
                        // the confetti view can have its size when getWidth is read.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                mBinding.viewKonfetti.build()
                                        .addColors(Color.YELLOW, Color.GREEN, Color.RED)
                                        .setDirection(0.0, 359.0)
                                        .setSpeed(1f, 5f)
                                        .setFadeOutEnabled(true)
                                        .setTimeToLive(2000L)
                                        .addShapes(Shape.Square.INSTANCE, Shape.Circle.INSTANCE)
                                        .addSizes(new Size(12, 5f))
                                        .setPosition(mBinding.viewKonfetti.getWidth() / 2f, mBinding.viewKonfetti.getWidth() / 2f)
                                        .burst(100);
                            }
                        });
                        addCoinsToUser(rewardAmount);
                    }
                }, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 121 with RESULT_OK and non-null data counts; a missing "coins" extra
        // credits 0.
        if (requestCode == 121 && resultCode == FragmentActivity.RESULT_OK && data != null) {
            Utils.logFireEvents(getContext(), "successfully purchased coins->", getClass().getCanonicalName());
            popUpCongratulation(data.getIntExtra("coins", 0), "You have successfully purchased %d coins");
        }
    }

    /**
     * Adds value to the stored total. For example, 200 stored plus 35 won gives 235: the counter
     * animates from 200 to 235 over one second, and each frame writes the final 235 to preferences
     * and asks HomeActivity to refresh its own display.
     */
    private void addCoinsToUser(final int value) {
        int oldValue = PrefUtils.getSharedPrefInt(getContext(), "coins");
        final int totalCoins = oldValue + value;
        final HomeActivity home = (HomeActivity) getActivity();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(oldValue, totalCoins);
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mTotalCoinsTv.setText(animation.getAnimatedValue().toString());
                PrefUtils.setSharedPrefIntData(home, "coins", totalCoins);
                home.updateCoins();
            }
        });
        valueAnimator.start();
        MyApplication.getGlobalInstance().showAds();
        // Hides the confetti after three seconds, past its two-second particle lifetime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.viewKonfetti.setVisibility(View.GONE);
            }
        }, 3000);
        // The remote record receives the final total, not the increment.
        updateCoinsToFirebase(totalCoins);
    }

    private void updateCoinsToFirebase(int totalCoins) {
        // Without a stored document id there is no user record to update, so only the local total
        // changes.
        if (TextUtils.isEmpty(PrefUtils.getSharedPrefString(getActivity(), "documentId"))) {
            return;
        }
        Map<String, Object> user = Utils.getUser(getActivity(), totalCoins);
        // SetOptions.merge writes the fields built by Utils.getUser and keeps the document's other
        // fields.
        MyApplication.getGlobalInstance().getFireDatabase().collection("users").document(PrefUtils.getSharedPrefString(getActivity(), "documentId"))
                .set(user, SetOptions.merge())
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.e(TAG, "onSuccess");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // The failure can arrive after the fragment is detached, so the toast is
                        // shown only while an activity is attached.
                        if (getActivity() != null) {
                            DialogUtil.showToast(getActivity(), getString(R.string.some_thing_went));
                        }
                        Log.e(TAG, "Error adding document", e);
                    }
                });
    }

    /**
     * Loads the ceiling from "rewardCoins", defaulting to "50" when empty. If the "isReferal" flag
     * is set, it is cleared first so the referral reward pops only once, and then a reward below
     * the ceiling is offered.
     */
    private void rewardAmount() {
        mRewardedAmount = PrefUtils.getSharedPrefString(getActivity(), "rewardCoins");
        if (TextUtils.isEmpty(mRewardedAmount)) mRewardedAmount = "50";
        if (PrefUtils.getSharedPrefBoolean(getContext(), "isReferal")) {
            PrefUtils.setSharedPrefBooleanData(getContext(), "isReferal", false);
            if (TextUtils.isEmpty(mRewardedAmount)) mRewardedAmount = "0";
            int rewardedAmount = Integer.parseInt(mRewardedAmount);
            if (rewardedAmount == 0) rewardedAmount = 50;
            popUpCongratulation(random.nextInt(rewardedAmount));
        }
    }


}
