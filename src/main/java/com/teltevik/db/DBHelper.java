/*
 * Opens the teltevik.db SQLite file and owns its schema: onCreate builds every table through
 * createAllTables, and any version change drops the tables and builds them again. The country and
 * user helpers extend this class, so they share this file, version and schema code.
 */
package com.teltevik.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    static public String tbname = "CallRecords";
    public static final String DATABASE_NAME = "teltevik.db";
    /**
     * Raising this number makes onUpgrade run on existing installs, which discards all stored
     * rows.
     */
    private static final int DATABASE_VERSION = 3;
    protected Context mContext;

    public static final String ACTIVE_USERS = "activeusers";

    public static final String TABLE_USER = "user_table";

    private static DBHelper sInstance;


    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }

    public static synchronized DBHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DBHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createAllTables(db);
    }

    /**
     * Uses plain create table, so it throws if any of these tables already exists.
     */
    private void createAllTables(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(UserDbHelper.CREATE_ACTIVE_USERS_TABLE);
        sqLiteDatabase.execSQL(UserDbHelper.CREATE_CALL_LOGS);
        sqLiteDatabase.execSQL(CountryDbHelper.CREATE_COUNTRY_TABLE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        handleDeleteOnUpgrade(sqLiteDatabase);
    }

    private void handleDeleteOnUpgrade(SQLiteDatabase db) {
        try {
            db.execSQL("DROP TABLE IF EXISTS " + UserDbHelper.ACTIVE_USERS);
            db.execSQL("DROP TABLE IF EXISTS " + DBHelper.TABLE_USER);
            db.execSQL("DROP TABLE IF EXISTS " + CountryDbHelper.COUNTRY_TABLE);
            db.execSQL("DROP TABLE IF EXISTS " + UserDbHelper.CALL_LOGS);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try, so a failure while creating tables propagates instead of being printed.
        createAllTables(db);
    }

    /**
     * Removes the user and call-log tables along with their rows; the country table is not
     * dropped, so its rows are kept.
     */
    public void clear() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("DROP TABLE IF EXISTS " + UserDbHelper.ACTIVE_USERS);
            db.execSQL("DROP TABLE IF EXISTS " + DBHelper.TABLE_USER);
            db.execSQL("DROP TABLE IF EXISTS " + UserDbHelper.CALL_LOGS);
            createAllTables(db);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
