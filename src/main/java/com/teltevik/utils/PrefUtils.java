/*
 * Reads and writes typed values in one private shared-preferences file named by SHARED_PREF_NAME,
 * through static helpers that each open that file from the given Context. The boolean, float, int
 * and long setters return without writing when the context is null, and most getters then return a
 * fixed fallback (false, empty string or 0) without touching storage. Every write uses its own
 * editor and commit(), so the value is on disk before the call returns and the next read sees it.
 * logoutUser clears the whole file but carries the push token across by reading it first and
 * writing it back afterwards.
 */
package com.teltevik.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtils {
    /**
     * Every static helper opens this same file, so keys from PrefConstants and the constants below
     * share one namespace.
     */
    public static final String SHARED_PREF_NAME = "ogword";
    /**
     * Same string as PrefConstants.IS_LOGGED_IN, so either constant reads and writes the same
     * entry.
     */
    public static final String IS_LOGGEDIN = "is_logged_in";
    public static final String IS_SIP_REGISTER = "sip_register";
    public static final String DEVICE_TOKEN = "device_token";

    private final SharedPreferences mSpref;

    /**
     * Opens the same file the static helpers use.
     */
    public PrefUtils(Context context) {
        mSpref = context.getSharedPreferences(SHARED_PREF_NAME,
                Context.MODE_PRIVATE);
    }

    /**
     * Wipes every stored preference and two webview databases; the token is the only value
     * restored, and when none was stored the fallback read makes it come back as an empty string.
     */
    public static void logoutUser(Context context) {

        SharedPreferences pref =
                context.getSharedPreferences(SHARED_PREF_NAME,
                                             Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Keep the push token across logout
        String gcmToken = PrefUtils.getSharedPrefString(context, PrefConstants.GCM_TOKEN);
        // The clear is committed before the token is rewritten below, since that write uses a
        // separate editor and would be wiped if it ran first.
        editor.clear();
        editor.commit();
        // deleteDatabase returns false, ignored here, when the named database does not exist.
        context.deleteDatabase("webview.db");
        context.deleteDatabase(
                "webviewCache.db");

        PrefUtils.setSharedPrefStringData(context, PrefConstants.GCM_TOKEN, gcmToken);
    }

    /**
     * commit() writes synchronously, so logoutUser can rely on the token being stored when this
     * returns.
     */
    public static void setSharedPrefStringData(Context context, String key,
                                               String value) {

        SharedPreferences pref =
                context.getSharedPreferences(SHARED_PREF_NAME,
                                             Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * A missing key and a null context both yield false.
     */
    public static boolean getSharedPrefBoolean(Context context, String key) {
        if(context == null)
        {
            return false;
        }

        SharedPreferences pref =
                context.getSharedPreferences(SHARED_PREF_NAME,
                                             Context.MODE_PRIVATE);
        return pref.getBoolean(key, false);

    }

    /**
     * A null context yields false even when defValue is true; defValue only comes back when the
     * key is absent.
     */
    public static boolean getSharedPrefBoolean(Context context, String key, boolean defValue) {
        if (context == null) {
            return false;
        }

        SharedPreferences pref =
                context.getSharedPreferences(SHARED_PREF_NAME,
                        Context.MODE_PRIVATE);
        return pref.getBoolean(key, defValue);

    }

    /**
     * A missing key and a null context both give an empty string, so callers cannot tell them from
     * a stored empty value.
     */
    public static String getSharedPrefString(Context context, String key) {
        if(context == null)
        {
            return "";
        }

        SharedPreferences pref =
                context.getSharedPreferences(SHARED_PREF_NAME,
                                             Context.MODE_PRIVATE);
        return pref.getString(key, "");

    }

    /**
     * A null context gives an empty string, not defaultValue.
     */
    public static String getSharedPrefString(Context context, String key, String defaultValue) {
        if(context == null)
        {
            return "";
        }

        SharedPreferences pref =
                context.getSharedPreferences(SHARED_PREF_NAME,
                        Context.MODE_PRIVATE);
        return pref.getString(key, defaultValue);

    }

    /**
     * A missing key gives 0.0f.
     */
    public static float getSharedPrefFloat(Context context, String key) {
        SharedPreferences pref =
                context.getSharedPreferences(SHARED_PREF_NAME,
                                             Context.MODE_PRIVATE);
        return pref.getFloat(key, 0);

    }

    public static void setSharedPrefBooleanData(Context context, String key,
                                                boolean value) {
        // A null context makes this a silent no-op; the float, int and long setters below follow
        // the same pattern.
        if (context == null) {
            return;
        }

        SharedPreferences pref =
                context.getSharedPreferences(SHARED_PREF_NAME,
                                             Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void setSharedPrefFloatData(Context context, String key,
                                              float value) {
        if (context == null) {
            return;
        }

        SharedPreferences pref =
                context.getSharedPreferences(SHARED_PREF_NAME,
                                             Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putFloat(key, value);
        editor.commit();
    }

    public static void setSharedPrefIntData(Context context, String key,
                                            int value) {
        if (context == null) {
            return;
        }

        SharedPreferences pref =
                context.getSharedPreferences(SHARED_PREF_NAME,
                                             Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void setSharedPrefLongData(Context context, String key,
                                             long value) {
        if (context == null) {
            return;
        }

        SharedPreferences pref =
                context.getSharedPreferences(SHARED_PREF_NAME,
                                             Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * A missing key and a null context both give 0, so 0 also means not set.
     */
    public static int getSharedPrefInt(Context context, String key) {
        if(context == null)
        {
            return 0;
        }

        SharedPreferences pref =
                context.getSharedPreferences(SHARED_PREF_NAME,
                                             Context.MODE_PRIVATE);
        return pref.getInt(key, 0);

    }

    /**
     * As with the int getter, 0 covers a missing key, a null context and a stored zero.
     */
    public static long getSharedPrefLong(Context context, String key) {
        if(context == null)
        {
            return 0l;
        }

        SharedPreferences pref =
                context.getSharedPreferences(SHARED_PREF_NAME,
                                             Context.MODE_PRIVATE);
        return pref.getLong(key, 0l);

    }

}
