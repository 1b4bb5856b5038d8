/*
 * Holds the string keys for values in the app's shared preferences; IS_LOGGED_IN has the same
 * value as PrefUtils.IS_LOGGEDIN, so both constants name one stored entry.
 */
package com.teltevik.utils;

public class PrefConstants {
    public static final String CONTACT_SYNC_STATUS = "contact_sync_status";
    public static final String LOGIN_NUMBER = "login_number";
    public static final String IS_LOGGED_IN = "is_logged_in";
    public static final String OTP = "otp";
    public static final String PHONE = "phone";
    public static final String GCM_TOKEN = "gcm_token";
    public static final String CONTACT_LATEST_TIMESTAMP = "contact_latest_timestamp";
    public static final String COINS = "coins";
    public static final String LAST_CHECK_DATE = "last_date";
    public static final String CALL_PROFILE = "call_profile";
}
