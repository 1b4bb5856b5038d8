/*
 * Stores and reads the country list in the shared database. insertCountryList writes each bean as
 * a row keyed by country id, and getCountries reads every row back into new beans in the order
 * SQLite returns them. Callers reach both through the single instance from getInstance.
 */
package com.teltevik.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.teltevik.models.CountryListResBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Table schema and row access for the country list. Shares the teltevik.db file and schema
 * version with DBHelper, so the table is created by DBHelper.createAllTables.
 */
public class CountryDbHelper extends DBHelper {
    private static CountryDbHelper sInstance;
    public static String COUNTRY_TABLE = "country";
    /**
     * Column names; getCountries looks each one up by name on every row, so renaming a column here
     * changes the schema and the reads together.
     */
    private static String COUNTRY_ID = "countryId", COUNTRY_NAME = "countryName", COUNTRY_PHONE_CODE = "countryPhoneCode", FLAG = "flag",
            COUNTRY_CODE = "countryCode";

    /**
     * The unique country id with ON CONFLICT REPLACE makes a repeated id overwrite: inserting two
     * beans with id "1" leaves one row holding the second bean's values.
     */
    public static final String CREATE_COUNTRY_TABLE_TABLE = "create table " + COUNTRY_TABLE + "( "
            + COUNTRY_ID + " varchar, "
            + COUNTRY_NAME + " varchar, "
            + COUNTRY_CODE + " varchar, "
            + COUNTRY_PHONE_CODE + " varchar, "
            + FLAG + " varchar, "
            + "UNIQUE(" + COUNTRY_ID + ") ON CONFLICT REPLACE)";


    public CountryDbHelper(Context context) {
        super(context);
    }

    /**
     * Synchronized so two concurrent first calls cannot build two instances; it keeps the
     * application context, so no Activity passed in stays referenced.
     */
    public static synchronized CountryDbHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CountryDbHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    public void insertCountryList(List<CountryListResBean.ResultBean> countryList) {
        for (int i = 0; i < countryList.size(); i++) {
            // Each row has its own try, so a failing bean is skipped and the rest are still
            // written. A null list throws from size() before any try is entered. After the first
            // call, getWritableDatabase returns the helper's already open database.
            try {
                SQLiteDatabase db = this.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put(COUNTRY_ID,countryList.get(i).getCountryId());
                values.put(COUNTRY_CODE,countryList.get(i).getCountryCode());
                values.put(COUNTRY_NAME,countryList.get(i).getCountryName());
                values.put(COUNTRY_PHONE_CODE,countryList.get(i).getCountryPhoneCode());
                values.put(FLAG,countryList.get(i).getFlag());
                db.insert(COUNTRY_TABLE, null, values);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public ArrayList<CountryListResBean.ResultBean> getCountries() {
        ArrayList<CountryListResBean.ResultBean> countryList = new ArrayList<CountryListResBean.ResultBean>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            cursor = db.rawQuery("select * from " + COUNTRY_TABLE, null);
            /*looping through all rows and adding to list*/
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                CountryListResBean.ResultBean countryListEntity = new CountryListResBean.ResultBean();

                countryListEntity.setCountryId(cursor.getString(cursor.getColumnIndex(COUNTRY_ID)));
                countryListEntity.setCountryCode(cursor.getString(cursor.getColumnIndex(COUNTRY_CODE)));
                countryListEntity.setCountryName(cursor.getString(cursor.getColumnIndex(COUNTRY_NAME)));
                countryListEntity.setCountryPhoneCode(cursor.getString(cursor.getColumnIndex(COUNTRY_PHONE_CODE)));
                countryListEntity.setFlag(cursor.getString(cursor.getColumnIndex(FLAG)));
                countryList.add(countryListEntity);

                cursor.moveToNext();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return countryList;
    }
}
