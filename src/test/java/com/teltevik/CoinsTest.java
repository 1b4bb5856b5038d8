package com.teltevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.teltevik.activity.AboutUsActivity;
import com.teltevik.activity.HomeActivity;
import com.teltevik.activity.SettingsActivity;
import com.teltevik.activity.TourActivity;
import com.teltevik.base.MyApplication;
import com.teltevik.db.DBHelper;
import com.teltevik.fragment.FragmentDialog;
import com.teltevik.fragment.UserProfileFragment;
import com.teltevik.inapppurchase.InAppBillingActivity;
import com.teltevik.utils.DateUtils;
import com.teltevik.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The profile tab, coins from ads, the daily check-in and interstitial ads. */
@RunWith(RobolectricTestRunner.class)
public class CoinsTest {
    private static final int[] CELLS = {R.id.sun_tv, R.id.mon_tv, R.id.tue_tv, R.id.wed_tv, R.id.thurs_tv, R.id.fri_tv, R.id.sat_tv};
    private static final int[] TAGS = {10, 20, 30, 40, 50, 60, 100};
    private final Context context = RuntimeEnvironment.getApplication();
    private final SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
    private HomeActivity home;
    private UserProfileFragment profile;

    /** Opens the Profile tab of HomeActivity for the given user. */
    private View profile(String userId, int coins) {
        PrefUtils.setSharedPrefBooleanData(context, "is_logged_in", true);
        PrefUtils.setSharedPrefStringData(context, "userId", userId);
        PrefUtils.setSharedPrefStringData(context, "documentId", "doc" + userId);
        PrefUtils.setSharedPrefIntData(context, "coins", coins);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.bottom_tab_profile).performClick();
        TestSupport.idle(0);
        profile = (UserProfileFragment) HomeActivity.currentFragment;
        return profile.getView();
    }

    private void click(int id) {
        profile.getView().findViewById(id).performClick();
        TestSupport.idle(0);
    }

    private static AlertDialog alert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message() {
        return ((TextView) alert().findViewById(android.R.id.message)).getText().toString();
    }

    private static void ok() {
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle(1500);
    }

    private String coinsShown() {
        return ((TextView) profile.getView().findViewById(R.id.layout_coins).findViewById(R.id.totalCoinsTv)).getText().toString();
    }

    private static String logs(String tag) {
        StringBuilder out = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) out.append(item.msg).append('\n');
        return out.toString();
    }

    /** Two days close together are in the same week when they share week of month and month. */
    private static boolean sameWeek(Calendar day, Calendar other) {
        return day.get(Calendar.WEEK_OF_MONTH) == other.get(Calendar.WEEK_OF_MONTH) && day.get(Calendar.MONTH) == other.get(Calendar.MONTH);
    }

    private static TextView cell(Dialog dialog, Calendar day) {
        return dialog.findViewById(CELLS[day.get(Calendar.DAY_OF_WEEK) - 1]);
    }

    @Test
    public void profileTabShowsUserAndOpensScreens() {
        View view = profile("+919000000001", 42);
        assertEquals("+919000000001", ((TextView) view.findViewById(R.id.profile_phone_number_et)).getText().toString());
        assertEquals("42", coinsShown());
        click(R.id.tell_a_friend_tv);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER + Intent.ACTION_SEND, chooser.getAction() + send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("documentId=doc%2B919000000001"));
        click(R.id.settings_tv);
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(R.id.about_tv);
        assertEquals(AboutUsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(R.id.inApp_tv);
        ShadowActivity.IntentForResult buy = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(InAppBillingActivity.class.getName(), buy.intent.getComponent().getClassName());
        assertEquals(121, buy.requestCode & 0xffff);
    }

    @Test
    public void logoutClearsAccountButKeepsPushToken() {
        PrefUtils.setSharedPrefStringData(context, "gcm_token", "token1");
        profile("+919000000002", 7);
        SQLiteDatabase db = DBHelper.getInstance(context).getWritableDatabase();
        db.execSQL("insert into callLogs(number) values (?)", new Object[]{"+911"});
        db.execSQL("insert into activeusers(number) values (?)", new Object[]{"+912"});
        click(R.id.logout_tv);
        ok();
        assertFalse(PrefUtils.getSharedPrefBoolean(context, "is_logged_in"));
        assertEquals("", PrefUtils.getSharedPrefString(context, "userId"));
        assertEquals("token1", PrefUtils.getSharedPrefString(context, "gcm_token"));
        db = DBHelper.getInstance(context).getWritableDatabase();
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "callLogs") + DatabaseUtils.queryNumEntries(db, "activeusers"));
        Intent tour = shadowOf(home).getNextStartedActivity();
        assertEquals(TourActivity.class.getName(), tour.getComponent().getClassName());
        assertTrue((tour.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(home.isFinishing());
    }

    @Test
    public void referralPopsRewardOnce() {
        PrefUtils.setSharedPrefBooleanData(context, "isReferal", true);
        profile("+919000000003", 0);
        assertTrue(message().matches("You won \\d+ coins"));
        assertFalse(PrefUtils.getSharedPrefBoolean(context, "isReferal"));
    }

    @Test
    public void rewardedVideoAddsCoins() {
        PrefUtils.setSharedPrefStringData(context, "rewardCoins", "20");
        View view = profile("+919000000004", 5);
        view.findViewById(R.id.play_ads_tv).performClick();
        assertEquals(View.VISIBLE, view.findViewById(R.id.waiting_tv).getVisibility());
        TestSupport.idle(0);
        assertEquals(View.GONE, view.findViewById(R.id.waiting_tv).getVisibility());
        assertTrue(logs("RewardedVideoAd").contains("onRewarded 10"));
        int won = Integer.parseInt(message().replaceAll("\\D", ""));
        assertTrue(message(), message().equals("You won " + won + " coins") && won < 20);
        ok();
        assertEquals(5 + won, PrefUtils.getSharedPrefInt(context, "coins"));
        assertEquals("" + (5 + won), coinsShown());
        View header = ((NavigationView) home.findViewById(R.id.nv)).getHeaderView(0);
        assertEquals("" + (5 + won), ((TextView) header.findViewById(R.id.totalCoinsTv)).getText().toString());
        assertEquals(5L + won, (long) FirebaseFirestore.getInstance().collection("users")
                .whereEqualTo("mobileNo", "+919000000004").get().getResult().getDocuments().get(0).getLong("coins"));
        assertEquals(View.VISIBLE, view.findViewById(R.id.view_konfetti).getVisibility());
        assertTrue(logs("InterstitialAd").contains("onAdOpened"));
    }

    @Test
    public void inMobiWhenRandomAdsAndSorryWhenVideoFails() {
        PrefUtils.setSharedPrefBooleanData(context, "randomAds", true);
        View view = profile("+919000000005", 0);
        click(R.id.play_ads_tv);
        assertTrue(logs("InMobiInterstitial").contains("onAdLoadSucceeded 1581151010449"));
        assertTrue(message().matches("You won \\d+ coins"));
        ok();
        view.findViewById(R.id.waiting_tv).setVisibility(View.VISIBLE);
        profile.onRewardedVideoAdFailedToLoad(3);
        TestSupport.idle(0);
        assertEquals(context.getString(R.string.no_ads_available), message());
        assertEquals(View.GONE, view.findViewById(R.id.waiting_tv).getVisibility());
    }

    @Test
    public void dailyCheckInOnNewDayAddsTodaysCoins() {
        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        PrefUtils.setSharedPrefStringData(context, "last_date", format.format(yesterday.getTime()));
        profile("+919000000006", 3);
        click(R.id.daily_check_in);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(sameWeek(yesterday, today), cell(dialog, yesterday).getCurrentTextColor() == Color.WHITE);
        dialog.findViewById(R.id.btn_checkIn).performClick();
        TestSupport.idle(0);
        assertFalse(dialog.isShowing());
        assertEquals(Color.WHITE, cell(dialog, today).getCurrentTextColor());
        assertEquals(format.format(today.getTime()), PrefUtils.getSharedPrefString(context, "last_date"));
        int tag = TAGS[today.get(Calendar.DAY_OF_WEEK) - 1];
        assertEquals("You won " + tag + " coins", message());
        TextView shown = profile.getView().findViewById(R.id.layout_coins).findViewById(R.id.totalCoinsTv);
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        home.findViewById(R.id.bottom_tab_call).performClick();
        TestSupport.idle(1500);
        assertEquals("" + (3 + tag), shown.getText().toString());
        assertEquals(3 + tag, PrefUtils.getSharedPrefInt(context, "coins"));
    }

    private Dialog checkIn(String lastDate, List<Integer> reported) {
        PrefUtils.setSharedPrefStringData(context, "last_date", lastDate);
        FragmentDialog f = FragmentDialog.newInstance();
        f.show(Robolectric.buildActivity(AboutUsActivity.class).setup().get().getSupportFragmentManager(), "FragmentDialog");
        f.setOnCoinUpdateListener(reported::add);
        TestSupport.idle(0);
        return f.getDialog();
    }

    @Test
    public void checkInWeekRuleAlreadyCheckedAndUntaggedCell() {
        List<Integer> reported = new ArrayList<>();
        Calendar today = Calendar.getInstance();
        Calendar last = Calendar.getInstance();
        last.add(Calendar.DAY_OF_MONTH, -1);
        int todays = TAGS[today.get(Calendar.DAY_OF_WEEK) - 1];
        int sum = todays + TAGS[last.get(Calendar.DAY_OF_WEEK) - 1];
        last.add(Calendar.DAY_OF_MONTH, -1);
        // two days back in another week (or month) checks in today alone
        if (!sameWeek(last, today)) sum = todays;
        Dialog dialog = checkIn(format.format(last.getTime()), reported);
        dialog.findViewById(R.id.btn_checkIn).performClick();
        Calendar weekAgo = Calendar.getInstance();
        weekAgo.add(Calendar.DAY_OF_MONTH, -7);
        dialog = checkIn(format.format(weekAgo.getTime()), reported);
        assertNotEquals(Color.WHITE, cell(dialog, today).getCurrentTextColor());
        dialog.findViewById(R.id.btn_checkIn).performClick();
        Calendar sameWeekEarlierMonth = Calendar.getInstance();
        do sameWeekEarlierMonth.add(Calendar.DAY_OF_MONTH, -7);
        while (sameWeekEarlierMonth.get(Calendar.WEEK_OF_MONTH) != today.get(Calendar.WEEK_OF_MONTH) || sameWeekEarlierMonth.get(Calendar.MONTH) == today.get(Calendar.MONTH));
        dialog = checkIn(format.format(sameWeekEarlierMonth.getTime()), reported);
        dialog.findViewById(R.id.btn_checkIn).performClick();
        assertEquals(List.of(sum, todays, todays), reported);

        reported.clear();
        dialog = checkIn(format.format(today.getTime()), reported);
        TextView button = dialog.findViewById(R.id.btn_checkIn);
        assertEquals("Close", button.getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.already_checked).getVisibility());
        button.performClick();
        assertFalse(dialog.isShowing());

        dialog = checkIn("", reported);
        cell(dialog, today).setTag(null);
        button = dialog.findViewById(R.id.btn_checkIn);
        button.performClick();
        assertEquals(Color.WHITE, cell(dialog, today).getCurrentTextColor());
        assertTrue(dialog.isShowing() && button.getText().toString().equals("Close"));
        button.performClick();
        assertEquals(List.of(0, 0), reported);
        assertEquals(format.format(today.getTime()), PrefUtils.getSharedPrefString(context, "last_date"));
    }

    @Test
    public void printDifferenceCountsCalendarDays() {
        Calendar start = Calendar.getInstance();
        start.set(2024, Calendar.MARCH, 5, 23, 0);
        Calendar end = (Calendar) start.clone();
        end.set(Calendar.HOUR_OF_DAY, 1);
        assertEquals(1, DateUtils.printDifference(end.getTime(), start.getTime(), 2));
        end.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(2, DateUtils.printDifference(start.getTime(), end.getTime(), 2));
        end.add(Calendar.DAY_OF_MONTH, 6);
        assertEquals(8, DateUtils.printDifference(start.getTime(), end.getTime(), 2));
    }

    private String showAds(int adsType) {
        ShadowLog.clear();
        PrefUtils.setSharedPrefIntData(context, "adsType", adsType);
        MyApplication.getGlobalInstance().showAds();
        TestSupport.idle(0);
        return "fb:" + logs("FbInterstitialAd") + "google:" + logs("InterstitialAd") + "inmobi:" + logs("InMobiInterstitial");
    }

    @Test
    public void interstitialFollowsAdsTypeWhileActivityInFront() {
        PrefUtils.setSharedPrefStringData(context, "fbInterId", "fb1");
        ActivityController<AboutUsActivity> front = Robolectric.buildActivity(AboutUsActivity.class).setup();
        String google = "fb:google:onAdLoaded " + context.getString(R.string.interstitial_unit_id) + "\nonAdOpened\nonAdClosed\ninmobi:";
        assertEquals("fb:onAdLoaded fb1\nonInterstitialDisplayed\nonInterstitialDismissed\ngoogle:inmobi:", showAds(2));
        String fb = showAds(2), random = showAds(3);
        assertTrue(random, random.equals(google) || random.equals(fb));
        assertEquals("fb:google:inmobi:onAdLoadSucceeded 1582990023309\nonAdDisplayed\nonRewardsUnlocked\nonAdDismissed\n", showAds(4));
        assertEquals(google, showAds(1));
        assertEquals(google, showAds(7));
        front.pause();
        assertEquals("fb:google:inmobi:", showAds(1));
        assertEquals("fb:google:inmobi:", showAds(2));
    }
}
