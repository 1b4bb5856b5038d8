package com.teltevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.teltevik.activity.HomeActivity;
import com.teltevik.activity.SplashActivity;
import com.teltevik.activity.TourActivity;
import com.teltevik.base.MyApplication;
import com.teltevik.utils.PrefUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: MyApplication, then the launcher SplashActivity, then the screen it routes to. Run
 * alone (see README) it prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void publishConfig() {
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, "remote-config.json");
    }

    @After
    public void unpublish() {
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY);
    }

    private Activity launch(Intent intent) {
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        System.out.println("== " + splash.getClass().getSimpleName() + "\n" + TestSupport.screen(splash));
        TestSupport.idle(2500);
        Activity next = TestSupport.follow(splash);
        TestSupport.idle(100);
        System.out.println("== " + next.getClass().getSimpleName() + "\n" + TestSupport.screen(next));
        return next;
    }

    @Test
    public void loggedOutStartFetchesConfigAndOpensTour() {
        assertTrue(MyApplication.getGlobalInstance().getFireDatabase() != null);
        Activity next = launch(new Intent(Intent.ACTION_MAIN));
        assertTrue(next instanceof TourActivity);
        assertEquals("10", PrefUtils.getSharedPrefString(context, "callCost"));
        assertEquals(1, PrefUtils.getSharedPrefInt(context, "adsType"));
        assertTrue(PrefUtils.getSharedPrefString(context, "callRates").contains("+91"));
    }

    @Test
    public void loggedInStartOpensHome() {
        PrefUtils.setSharedPrefBooleanData(context, "is_logged_in", true);
        PrefUtils.setSharedPrefStringData(context, "userId", "+919812345678");
        assertTrue(launch(new Intent(Intent.ACTION_MAIN)) instanceof HomeActivity);
    }

    @Test
    public void failedFetchToastsAndStillRoutes() {
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY);
        assertTrue(launch(new Intent(Intent.ACTION_MAIN)) instanceof TourActivity);
        assertEquals("Fetch Failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newerLiveVersionAsksToUpdate() {
        PrefUtils.setSharedPrefIntData(context, "liveAppVersion", 0);
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, "src/test/resources/remote-config-update.json");
        Robolectric.buildActivity(SplashActivity.class).setup();
        TestSupport.idle(0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(PrefUtils.getSharedPrefBoolean(context, "randomAds"));
    }

    @Test
    public void noNetworkShowsRetryThatFetchesAgain() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.idle(2500);
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(manager).setActiveNetworkInfo(network);
        splash.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        TestSupport.idle(2500);
        assertTrue(TestSupport.follow(splash) instanceof TourActivity);
    }

    @Test
    public void inviteLinkOfAnotherUserMarksReferral() {
        PrefUtils.setSharedPrefStringData(context, "documentId", "mine");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://invite.example/g576?documentId=friend"));
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        TestSupport.idle(0);
        assertTrue(PrefUtils.getSharedPrefBoolean(context, "isReferal"));
    }
}
