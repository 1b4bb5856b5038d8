/*
 * Keeps process-wide state for the app: a static connectivity flag that callers read through the
 * isConnected overloads and update through setIsConnected, a Firestore handle and Analytics logger
 * created in onCreate, and interstitial loaders for three ad networks. showAds reads the stored
 * "adsType" preference and picks one loader. The Google and Facebook loaders build a fresh ad
 * object, return early if no running Activity is set, and otherwise post the load to that
 * Activity's UI thread. Each shows its ad from its load callback. onCreate must run before the
 * static accessors are used, since it sets the singleton reference and the initial flag.
 */
package com.teltevik.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.multidex.MultiDexApplication;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.teltevik.R;
import com.teltevik.models.CountryListResBean;
import com.teltevik.utils.DialogUtil;
import com.teltevik.utils.PrefUtils;
import com.teltevik.utils.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.sdk.InMobiSdk;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Application singleton that holds the network flag, the Firestore handle and the ad loaders. Ads
 * load on whatever Activity was last passed to setRunningActivity.
 */
public class MyApplication extends MultiDexApplication {

    /**
     * Static so the static isConnected overloads can read it without an instance; it is seeded
     * once in onCreate and afterwards changes only through setIsConnected.
     */
    private static boolean IS_CONNECTED;
    /**
     * Assigned in onCreate and null until then, so getGlobalInstance and isConnected(boolean)
     * depend on the Application having been created.
     */
    private static MyApplication mApplicationController;
    private FirebaseFirestore fireDatabase;
    public CountryListResBean mCountryListResponse;

    /**
     * Used only to reach a UI thread for ad loads; while it is null the Google and Facebook
     * loaders create their ad object but skip loading.
     */
    private Activity runningActivity;
    /**
     * Replaced on every prepareGoogleAds call; setEvents attaches its listener to whatever this
     * holds at that moment.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private InterstitialAd fbInterstitialAd; //Fb Ads

    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Shared generator for the coin flip in showRandomAds.
     */
    private Random random = new Random();

    public static boolean isConnected() {
        return IS_CONNECTED;
    }

    public static MyApplication getGlobalInstance() {
        return mApplicationController;
    }

    /**
     * Shows a toast when no internet connection is available.
     *
     * @param isShowuserNotify unused
     * @return true if internet connection is available
     */
    public static boolean isConnected(boolean isShowuserNotify) {
        // The toast uses the application instance as its context, so no Activity is needed here.
        if (!IS_CONNECTED) {
            DialogUtil.showNoNetworkToast(getGlobalInstance());
        }
        return IS_CONNECTED;
    }

    /**
     * @param view View to show the Snackbar
     * @return true if internet connection is available
     */
    public static boolean isConnected(View view) {
        if (!IS_CONNECTED) {
            DialogUtil.showNoNetworkSnackBar(view);
        }
        return IS_CONNECTED;
    }

    /**
     * @param view     View to show the Snackbar
     * @param listener click listener passed to the Snackbar
     * @return true if internet connection is available
     */
    public static boolean isConnected(View view, View.OnClickListener listener) {
        if (!IS_CONNECTED) {
            DialogUtil.showNoNetworkSnackBar(view, listener);
        }
        return IS_CONNECTED;
    }

    /**
     * Keeps a strong reference until the next call; passing null makes the ad loaders skip
     * loading.
     */
    public void setRunningActivity(Activity activity) {
        runningActivity = activity;
    }

    public Activity getRunningActivity() {

        return runningActivity;

    }

    public FirebaseFirestore getFireDatabase() {
        return this.fireDatabase;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        fireDatabase = FirebaseFirestore.getInstance();
        FirebaseApp.initializeApp(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        //Ads
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        AudienceNetworkAds.initialize(this);
        AudienceNetworkAds.isInAdsProcess(this);

        mApplicationController = this;
        // Seeds the flag once at startup; later changes arrive only through setIsConnected.
        IS_CONNECTED = Utils.isNetworkAvailable(this);

        // Installs a global inflation interceptor so text views get the default font file from
        // assets unless they set the fontPath attribute; doing it in onCreate makes it apply
        // before any Activity inflates.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Roboto-RobotoRegular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());

        initialiseInMobiAds();
    }

    //InMobi Ads
    private void initialiseInMobiAds() {
        // These puts use fixed non-null keys; if one threw, the catch only prints the trace and
        // InMobi is still initialised with whatever was added.
        JSONObject consentObject = new JSONObject();
        try {
            consentObject.put("gdpr_consent_available", true);
            consentObject.put("gdpr", "0");                                   //GDPR flag
            consentObject.put("gdpr_consent", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        InMobiSdk.init(this, getString(R.string.inmobikey), consentObject);
    }

    public void showAds() {
        // Maps the stored preference to a network: 2 is Facebook, 3 a coin flip between Facebook
        // and Google, 4 InMobi, and any other value falls through to Google.
        int adsType = PrefUtils.getSharedPrefInt(this, "adsType");
        switch (adsType) {
            case 2:
                prepareFbAds();
                break;
            case 3:
                showRandomAds();
                break;
            case 4:
                showInMobiAds();
                break;
            default:
                prepareGoogleAds();
                break;
        }
    }

    public void showInMobiAds() {
        // Built on the application instance rather than runningActivity, so this path does not
        // check for an Activity; the listener shows the ad as soon as loading succeeds, and a
        // failure only reaches the base handler.
        InMobiInterstitial inMobiInterstitial = new InMobiInterstitial(this, 1582990023309L, new InterstitialAdEventListener() {
            @Override
            public void onAdLoadSucceeded(final InMobiInterstitial inMobiInterstitial) {
                super.onAdLoadSucceeded(inMobiInterstitial);
                inMobiInterstitial.show();
            }

            @Override
            public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
                super.onAdLoadFailed(inMobiInterstitial, inMobiAdRequestStatus);
            }
        });
        inMobiInterstitial.load();
    }

    public void showRandomAds() {
        try {
            // nextInt(10) yields 0 to 9, five of which are even, so each network gets half the
            // draws; for example 4 goes to Facebook and 7 to Google.
            int newVal = random.nextInt(10);
            if (newVal % 2 == 0) {
                prepareFbAds();
            } else
                prepareGoogleAds();
        } catch (Exception e) {
            // An exception from either loader falls back to a Google attempt.
            prepareGoogleAds();
        }
    }

    // FB Interstitial
    private void prepareFbAds() {
        // The ad object is recreated and its placement ID re-read from preferences on every call,
        // even when no Activity is set and nothing loads.
        fbInterstitialAd = new InterstitialAd(this, PrefUtils.getSharedPrefString(this, "fbInterId"));
        if (null == runningActivity) {
            return;
        }

        // runOnUiThread runs the load at once if the caller is already on the UI thread, otherwise
        // it queues it there; the listener below is attached afterwards in both cases.
        runningActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fbInterstitialAd.loadAd();
            }
        });
        // The listener shows the loaded ad from onAdLoaded, so each successful load is displayed
        // right away.
        fbInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.d("MyApplication", "onInterstitialDisplayed");

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.d("MyApplication", "onInterstitialDismissed");

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Load failures are only logged; no other network is tried.
                Log.e("MyApplication", "onError " + adError.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("MyApplication", "onAdLoaded");
                ((InterstitialAd) ad).show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("MyApplication", "onAdClicked");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("MyApplication", "onLoggingImpression");
            }
        });
    }

    /**
     * Needs onCreate to have created the Analytics instance first.
     */
    public void logFireEvents(String key, Bundle bundle) {
        mFirebaseAnalytics.logEvent(key, bundle);
    }

    public void prepareGoogleAds() {
        // Created with the application context; each call discards the previous instance.
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(MyApplication.this);

        // set the ad unit ID
        mInterstitialAd.setAdUnitId(MyApplication.this.getString(R.string.interstitial_unit_id));

        // The ad unit is configured before this check, so the object exists even when nothing
        // loads and setEvents is skipped.
        if (null == runningActivity) {
            return;
        }

        runningActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdRequest adRequest = new AdRequest.Builder().build();


                // Load ads into Interstitial Ads
                mInterstitialAd.loadAd(adRequest);

            }
        });

        // setEvents reads mInterstitialAd now, so it binds the listener to the instance created
        // just above.
        setEvents();
    }

    private void setEvents() {
        // Copied to a final local because the anonymous listener can only capture final locals,
        // and a later prepareGoogleAds call may reassign the field.
        final com.google.android.gms.ads.InterstitialAd interstitialAd = mInterstitialAd;
        interstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                Log.d("TourActivity", "onAdLoaded: ");
                // The ad is displayed immediately on load rather than being held for a later
                // trigger, and it is the instance this listener was set on.
                interstitialAd.show();
            }

            public void onAdFailedToLoad(int errorCode) {
                // The error code is dropped and nothing is retried.
                Log.d("TourActivity", "onAdFailedToLoad: ");
            }

            public void onAdOpened() {
                Log.d("TourActivity", "onAdOpened: ");
            }

            public void onAdLeftApplication() {
                Log.d("TourActivity", "onAdLeftApplication: ");
            }

            public void onAdClosed() {
                Log.d("TourActivity", "onAdClosed: ");
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * The only writer of the flag after startup; every isConnected overload returns whatever value
     * was last set here.
     */
    public void setIsConnected(boolean isConnected) {
        IS_CONNECTED = isConnected;
    }
}
