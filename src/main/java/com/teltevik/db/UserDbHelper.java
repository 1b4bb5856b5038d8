/*
 * Keeps the app's contacts and call history in two tables of the shared database. Contacts live in
 * the active-users table, one row per number; insertUsersRegisteredInApp chooses insert or update
 * through isPhoneUserExists, and getContacts reads them back sorted and filtered against the
 * stored login number. Call history lives in the call-logs table, which has no unique key:
 * insertCallLogs appends a row with a formatted date, and getCallLogsContacts returns the rows
 * newest first, parsing that date back. Several methods close the database handle when done;
 * SQLiteOpenHelper reopens it on the next getWritableDatabase or getReadableDatabase call.
 */
package com.teltevik.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.teltevik.models.ContactBean;
import com.teltevik.utils.DateUtils;
import com.teltevik.utils.PrefUtils;
import com.teltevik.utils.Utility;

import java.util.ArrayList;

public class UserDbHelper extends DBHelper {

    public static final String NUMBER = "number", CONTACT_ID = "contact_id", NAME = "name", EMAIL = "email", TYPE = "user_type";
    private static String CALL_TYPE="callType", CALL_DURATION="callDuration", CALL_DATE="callDate";

    /**
     * UNIQUE on number with ON CONFLICT REPLACE means inserting a second contact with the same
     * number deletes the first row and keeps the new one, even when the contact ids differ.
     */
    public static final String CREATE_ACTIVE_USERS_TABLE = "create table " + ACTIVE_USERS + "( "
            + NAME + " varchar, "
            + NUMBER + " varchar, "
            + EMAIL + " varchar, "
            + CONTACT_ID + " varchar, "
            + TYPE + " varchar, "
            + "UNIQUE(" + NUMBER + ") ON CONFLICT REPLACE)";



    public static final String CALL_LOGS = "callLogs";

    /**
     * No unique key, so the same call inserted twice yields two rows.
     */
    public static final String CREATE_CALL_LOGS = "create table callLogs( "
            + NAME + " varchar, "
            + NUMBER + " varchar, "
            + EMAIL + " varchar, "
            + CONTACT_ID + " varchar, "
            + TYPE + " varchar, "
            + CALL_TYPE + " varchar, "
            + CALL_DURATION + " varchar, "
            + CALL_DATE + " varchar)";


    private static UserDbHelper sInstance;

    public UserDbHelper(Context context) {
        super(context);
    }

    public static synchronized UserDbHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UserDbHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Inserts when no row has this contact id, otherwise updates the row with that contact id.
     */
    public synchronized void insertUsersRegisteredInApp(ContactBean contactListEntity) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(NAME, contactListEntity.getName());
            values.put(NUMBER, contactListEntity.getNumber());
            values.put(CONTACT_ID, contactListEntity.getId());
            // isPhoneUserExists also answers true when the id equals the stored login number, so
            // that id goes to update. Only name, number and contact id are written, so on update
            // the email and type columns keep their values, and on insert they stay null.
            if (!isPhoneUserExists(contactListEntity.getId()))
                db.insert(ACTIVE_USERS, null, values);
            else
                db.update(ACTIVE_USERS, values, CONTACT_ID + "=?", new String[]{contactListEntity.getId()});

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void insertCallLogs(ContactBean contactListEntity) {
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(NAME, contactListEntity.getName());
            values.put(NUMBER, contactListEntity.getNumber());
            // The email column carries the contact id; getCallLogsContacts reads it back into
            // setId, so both sides must keep this pairing.
            values.put(EMAIL, contactListEntity.getId());
            values.put(CALL_DATE, Utility.parseDate(contactListEntity.getCallDate(),"yyyy-MM-dd HH:mm:ss"));
            values.put(CALL_TYPE, contactListEntity.getCallType());
            values.put(CALL_DURATION, contactListEntity.getCallDuration());

            db.insert(CALL_LOGS, null, values);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) db.close();
        }
    }

    public void deleteUsers() {
        SQLiteDatabase sqlDB = this.getWritableDatabase();
        try {
            // A null where clause removes every row while the table itself stays. Errors in the
            // delete are swallowed without a trace, but a failure to open the database propagates
            // because it happens outside the try.
            sqlDB.delete(ACTIVE_USERS, null, null);
        } catch (Exception e) {
        } finally {
            sqlDB.close();
        }
    }

    private boolean isPhoneUserExists(String num) {
        // Checked before any query and case-insensitively; a null id throws here, outside this
        // method's try.
        if (num.equalsIgnoreCase(PrefUtils.getSharedPrefString(mContext, "login_number"))) {
            return true;
        }
        Cursor cursor = null;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            cursor = db.query(ACTIVE_USERS, null, CONTACT_ID + "=?", new String[]{num}, null, null, null, null);
            // A failed query falls through to return false, which makes insertUsersRegisteredInApp
            // insert.
            return cursor.getCount() > 0;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }

        return false;
    }

    public void deleteCallLogs(String number) {
        SQLiteDatabase db = null;
        try {
            db = this.getReadableDatabase();
            // Matches the stored number text exactly, so differently formatted forms of one number
            // are treated as separate and stay.
            db.delete(CALL_LOGS, NUMBER + "=?", new String[]{number});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    /**
     * Returns active users sorted by name, skipping those without a name and the one whose number
     * equals the stored login number.
     */
    public ArrayList<ContactBean> getContacts() {
        ArrayList<ContactBean> contacts = new ArrayList<ContactBean>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            // SQLite's default text ordering is binary, so names starting with a lowercase letter
            // sort after all names starting with an uppercase one. Filtering happens in Java after
            // the query, so this order is kept.
            cursor = db.rawQuery("select * from " + ACTIVE_USERS + " order by " + NAME + " ASC ", null);
            /*looping through all rows and adding to list*/
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ContactBean contactListEntity = new ContactBean();

                contactListEntity.setName(cursor.getString(cursor.getColumnIndex(NAME)));
                contactListEntity.setNumber(cursor.getString(cursor.getColumnIndex(NUMBER)));
                contactListEntity.setId(cursor.getString(cursor.getColumnIndex(CONTACT_ID)));
                if (!TextUtils.isEmpty(contactListEntity.getName()) && !PrefUtils.getSharedPrefString(mContext, "login_number").equals(contactListEntity.getNumber()))
                    contacts.add(contactListEntity);

                cursor.moveToNext();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return contacts;
    }



    public ArrayList<ContactBean> getCallLogsContacts() {
        ArrayList<ContactBean> callLogs = new ArrayList<ContactBean>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            // The date column is text, so desc sorts by characters. That equals newest first only
            // while stored values share a zero-padded, year-first layout like the pattern used in
            // insertCallLogs.
            cursor = db.rawQuery("select * from " + CALL_LOGS + " order by " + CALL_DATE + " desc", null);
            /*looping through all rows and adding to list*/
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ContactBean contactListEntity = new ContactBean();

                contactListEntity.setName(cursor.getString(cursor.getColumnIndex(NAME)));
                contactListEntity.setNumber(cursor.getString(cursor.getColumnIndex(NUMBER)));
                contactListEntity.setId(cursor.getString(cursor.getColumnIndex(EMAIL)));
                contactListEntity.setCallDuration(cursor.getString(cursor.getColumnIndex(CALL_DURATION)));
                contactListEntity.setCallType(cursor.getString(cursor.getColumnIndex(CALL_TYPE)));
                // Parsed with the same pattern string that insertCallLogs passes when writing.
                contactListEntity.setCallDate(DateUtils.parseStringToDate(cursor.getString(cursor.getColumnIndex(CALL_DATE)),"yyyy-MM-dd HH:mm:ss"));
                callLogs.add(contactListEntity);

                cursor.moveToNext();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return callLogs;
    }
}
