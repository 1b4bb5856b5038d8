/*
 * Runs the launch sequence: plays a looping frame animation, checks any incoming dynamic link for
 * a referral, and on each resume fetches Firebase Remote Config and copies its values into
 * SharedPreferences for other screens. Once the fetch finishes, successful or not, checkUpdateApp
 * decides whether to show an update prompt. A SplashRunnable posted after SPLASH_TIME then routes
 * to HomeActivity or TourActivity and closes this screen. Without a network the flow waits on a
 * snackbar whose action retries.
 */
package com.teltevik.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.teltevik.R;
import com.teltevik.base.BaseActivity;
import com.teltevik.base.MyApplication;
import com.teltevik.databinding.ActivitySplashBinding;
import com.teltevik.interfaces.DialogCallBack;
import com.teltevik.utils.DialogUtil;
import com.teltevik.utils.PrefUtils;
import com.teltevik.utils.Utility;
import com.teltevik.utils.Utils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.Date;

public class SplashActivity extends BaseActivity {
    /**
     * Delay in milliseconds between the update check and leaving the splash screen.
     */
    private static final long SPLASH_TIME = 2000;
    private static final String APP_URL = "https://play.google.com/store/apps/details?id=com.teltevik&hl=en";
    /**
     * Last update-check time loaded from preferences; it is read only inside checkUpdateApp.
     */
    private long lastTime;

    private ActivitySplashBinding mBinding;
    private AnimationDrawable frameAnimation;
    /**
     * A single runnable instance reused by every delayed post that moves on from the splash.
     */
    private SplashRunnable mSplashRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MyApplication) getApplication()).setIsConnected(Utils.isNetworkAvailable(this));}

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initializeUi(ViewDataBinding mDataBinding) {
        mBinding = (ActivitySplashBinding) mDataBinding;
        mSplashRunnable = new SplashRunnable();
        Utility.printKeyHash(this);
        mBinding.imageIcon.setBackgroundResource(R.drawable.animation_list); // setting animation list
        frameAnimation = (AnimationDrawable) mBinding.imageIcon.getBackground();
        // setOneShot(false) makes the frames loop until focus is lost.
        frameAnimation.setOneShot(false);
        // Deep link handling runs independently of the Remote Config fetch; it only sets a
        // preference flag and does not affect navigation.
        setUpFirebaseDeepLink();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen while it is still showing starts
        // another fetch.
        getData();
    }

    private void getData() {

        if (Utils.isNetworkAvailable(this)) {
            getDefaultRemoteConfig();
        } else {
            // The snackbar action calls getData again, so the user can retry until a connection is
            // available.
            DialogUtil.showNoNetworkSnackBar(mBinding.activitySplash, v -> getData());
        }
    }

    private void checkUpdateApp() {
        lastTime = PrefUtils.getSharedPrefLong(this, "lastTime");
        long currentTime = new Date().getTime();
        long needDelayTime = currentTime - lastTime;
        // One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000. With a last check at time T,
        // a current time of T + 90,000,000 runs the check, while T + 3,600,000 goes straight to
        // the delayed navigation.
        long time = 1 * 24 * 60 * 60 * 1000;
        if (needDelayTime >= time) {
            // The timestamp is saved before the version comparison, so a dismissed prompt does not
            // reappear for another day.
            PrefUtils.setSharedPrefLongData(this, "lastTime", currentTime);
            PackageManager packageManager = this.getPackageManager();
            PackageInfo packageInfo;

            try {
                packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
                int liveVersion = PrefUtils.getSharedPrefInt(this, "liveAppVersion");
                // liveAppVersion comes from Remote Config and is compared with the installed
                // versionCode. A live value of 42 against 40 installed shows the dialog; equal
                // values continue.
                if (liveVersion > packageInfo.versionCode) {
                    DialogUtil.showDialog(this, getString(R.string.app_updated), getString(R.string.app_updated_text), new DialogCallBack() {
                        @Override
                        public void okPressed() {
                            // OK only opens the store listing, and any failure to start it is
                            // ignored. Unlike cancel, this path posts no SplashRunnable.
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(APP_URL));
                                startActivity(intent);
                            } catch (Exception e) {
                            }

                        }

                        @Override
                        public void cancelPressed() {
                            new Handler().postDelayed(mSplashRunnable, SPLASH_TIME);
                        }
                    }, 3);
                } else {
                    new Handler().postDelayed(mSplashRunnable, SPLASH_TIME);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // If the package lookup fails, the app still moves on after the normal delay.
                new Handler().postDelayed(mSplashRunnable, SPLASH_TIME);
            }

        } else {
            new Handler().postDelayed(mSplashRunnable, SPLASH_TIME);
        }
    }

    private void getDefaultRemoteConfig() {
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // fetch(7200) allows values cached within the last 7200 seconds to be used without a
        // network round trip. activate then makes the fetched values the ones getString and
        // getDouble return.
        mFirebaseRemoteConfig.fetch(7200).onSuccessTask(fetched -> mFirebaseRemoteConfig.activate())
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        // On failure nothing is overwritten, so preferences keep whatever an
                        // earlier successful fetch stored.
                        if (task.isSuccessful()) {
                            PrefUtils.setSharedPrefStringData(SplashActivity.this, "coinsData", mFirebaseRemoteConfig.getString("coinsData"));
                            PrefUtils.setSharedPrefStringData(SplashActivity.this, "rewardCoins", mFirebaseRemoteConfig.getString("rewardCoins"));
                            PrefUtils.setSharedPrefStringData(SplashActivity.this, "callCost", mFirebaseRemoteConfig.getString("callCost"));
                            PrefUtils.setSharedPrefStringData(SplashActivity.this, "twilioAccess", mFirebaseRemoteConfig.getString("twilioAccess"));
                            PrefUtils.setSharedPrefStringData(SplashActivity.this, "newUserCoins", mFirebaseRemoteConfig.getString("newUserCoins"));
                            PrefUtils.setSharedPrefStringData(SplashActivity.this, "privacyPolicy", mFirebaseRemoteConfig.getString("privacyPolicy"));
                            PrefUtils.setSharedPrefStringData(SplashActivity.this, "indexingData", mFirebaseRemoteConfig.getString("indexingData"));
                            // Numeric keys are read as doubles and truncated to int, so 30.9 is
                            // stored as 30.
                            int liveAppVersion = (int) mFirebaseRemoteConfig.getDouble("liveAppVersion");
                            PrefUtils.setSharedPrefIntData(SplashActivity.this, "liveAppVersion", liveAppVersion);
                            int adsTime = (int) mFirebaseRemoteConfig.getDouble("adsTime");
                            PrefUtils.setSharedPrefIntData(SplashActivity.this, "adsTime", adsTime);
                            PrefUtils.setSharedPrefStringData(SplashActivity.this, "appData", mFirebaseRemoteConfig.getString("appData"));
                            PrefUtils.setSharedPrefStringData(SplashActivity.this, "fbInterId", mFirebaseRemoteConfig.getString("fbInterId"));
                            PrefUtils.setSharedPrefStringData(SplashActivity.this, "fbVideoAdId", mFirebaseRemoteConfig.getString("fbVideoAdId"));
                            PrefUtils.setSharedPrefBooleanData(SplashActivity.this, "randomAds", mFirebaseRemoteConfig.getBoolean("randomAds"));
                            int adsType = (int) mFirebaseRemoteConfig.getDouble("adsType");
                            PrefUtils.setSharedPrefIntData(SplashActivity.this, "adsType", adsType);
                            PrefUtils.setSharedPrefStringData(SplashActivity.this, "paytm_mid", mFirebaseRemoteConfig.getString("paytm_mid"));
                            PrefUtils.setSharedPrefStringData(SplashActivity.this, "callRates", mFirebaseRemoteConfig.getString("callRates"));

                        } else {
                            Toast.makeText(SplashActivity.this, "Fetch Failed",
                                    Toast.LENGTH_SHORT).show();
                        }
                        // Runs whether or not the fetch succeeded, so a failed fetch still leads
                        // to the update check and navigation.
                        checkUpdateApp();
                        // A missing or zero adsTime becomes 30. checkUpdateApp returns after
                        // posting the delayed runnable or showing the dialog, so this default is
                        // written before SplashRunnable runs.
                        if (PrefUtils.getSharedPrefInt(SplashActivity.this, "adsTime") == 0) {
                            PrefUtils.setSharedPrefIntData(SplashActivity.this, "adsTime", 30);

                        }

                    }
                });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The animation runs only while the window has focus. Each regain of focus restarts the
        // app-name fade from invisible.
        if (hasFocus) {
            frameAnimation.start();
            showAppName();
        } else {
            frameAnimation.stop();
        }
    }


    private void showAppName() {
        mBinding.appNameTv.setVisibility(View.VISIBLE);
        mBinding.appNameTv.setAlpha(0f);
        // Fades the name from alpha 0 to 1 over 1000 ms. setListener(null) clears any listener
        // left from an earlier animation on this view.
        mBinding.appNameTv.animate()
                .setDuration(1000)
                .alpha(1f)
                .setListener(null);
    }

    private class SplashRunnable implements Runnable {
        @Override
        public void run() {
            Intent intent;
            // A logged-in user goes to HomeActivity in a fresh task that clears the back stack, so
            // Back cannot return to the splash. Otherwise TourActivity opens and finish() removes
            // the splash.
            if (PrefUtils.getSharedPrefBoolean(mThis, "is_logged_in")) {
                intent = new Intent(SplashActivity.this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            } else {
                intent = new Intent(SplashActivity.this, TourActivity.class);
            }
            Utility.startActivityWithRightToLeftAnimation(mThis, intent);
            finish();
        }
    }

    private void setUpFirebaseDeepLink() {
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        // Get deep link from result (may be null if no link is found)
                        Uri deepLink = null;
                        if (pendingDynamicLinkData != null) {
                            deepLink = pendingDynamicLinkData.getLink();
                        }

                        // The referral flag is set only when the link carries a documentId that
                        // differs, ignoring case, from the user's own stored one. Opening one's
                        // own invite link, built in RewardActivity, therefore does not count. If
                        // no documentId is stored yet, equalsIgnoreCase(null) is false and the
                        // flag is set.
                        if (deepLink != null
                                && deepLink.getQueryParameter("documentId") != null && !deepLink.getQueryParameter("documentId").
                                    equalsIgnoreCase(PrefUtils.getSharedPrefString(SplashActivity.this, "documentId"))) {

                            PrefUtils.setSharedPrefBooleanData(SplashActivity.this, "isReferal", true);


                        } else {
                            Log.d(TAG, "getDynamicLink: no link found");
                        }


                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // Failures are only logged; the launch continues as normal.
                        Log.w(TAG, "getDynamicLink:onFailure", e);
                    }
                });

    }
}
