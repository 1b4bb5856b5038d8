package com.teltevik.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.teltevik.R;
import com.teltevik.base.MyApplication;
import com.teltevik.models.CallRatesBean;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * App-wide helpers: network state, analytics, the user document, numbers, rates and sharing.
 */
public class Utils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Analytics event names allow letters, digits and "_" up to 40 characters, so anything else
     * becomes "_"; "won coins->5" is logged as "won_coins__5".
     */
    public static void logFireEvents(Context context, String event, String className) {
        String key = event.replaceAll("[^A-Za-z0-9_]", "_");
        Bundle bundle = new Bundle();
        bundle.putString("class_name", className);
        MyApplication.getGlobalInstance().logFireEvents(key.length() > 40 ? key.substring(0, 40) : key, bundle);
    }

    /**
     * The "users" document: mobileNo (the stored userId) and coins.
     */
    public static Map<String, Object> getUser(Context context, int coins) {
        Map<String, Object> user = new HashMap<>();
        user.put("mobileNo", PrefUtils.getSharedPrefString(context, "userId"));
        user.put("coins", coins);
        return user;
    }

    /**
     * Drops the separators people put in numbers (spaces, "-", ".", brackets), so
     * "+91 98765-43210" gives "+919876543210" and a name keeps its letters.
     */
    public static String replaceString(String text) {
        return text.replaceAll("[\\s\\-.()]", "");
    }

    /**
     * Coins a minute for a dial code: the "callRates" entry with that dial code, else the
     * "callCost" value, else 0.
     */
    public static int getCountryRates(Context context, String dialCode) {
        try {
            CallRatesBean rates = new Gson().fromJson(PrefUtils.getSharedPrefString(context, "callRates"), CallRatesBean.class);
            for (CallRatesBean.Rates rate : rates.getData()) {
                if (dialCode.equals(rate.getDialCode())) {
                    return (int) Double.parseDouble(rate.getPrice());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            return Integer.parseInt(PrefUtils.getSharedPrefString(context, "callCost").trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) view = new View(activity);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Shares the invite link as plain text through the chooser.
     */
    public static void generateDeepLink(Activity activity, Uri link) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, link.toString());
        activity.startActivity(Intent.createChooser(intent, "Invite via"));
    }

    /**
     * Opens a mail app for feedback, with the app name as subject.
     */
    public static void sendEmail(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        activity.startActivity(intent);
    }

    /**
     * Call duration in seconds as "mm:ss"; "75" gives "01:15", empty or bad text "00:00".
     */
    public static String getDurationTime(String seconds) {
        long total;
        try {
            total = Long.parseLong(seconds.trim());
        } catch (Exception e) {
            total = 0;
        }
        return String.format(Locale.ENGLISH, "%02d:%02d", total / 60, total % 60);
    }
}
