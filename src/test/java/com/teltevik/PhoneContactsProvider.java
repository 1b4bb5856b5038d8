package com.teltevik;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

/** The phone's contacts provider as a test host supplies it: one in-memory row per number. */
public class PhoneContactsProvider extends ContentProvider {
    private SQLiteDatabase db;

    /** Registers the provider with the given rows, each {contact id, name, number}. */
    public static void install(String[]... rows) {
        PhoneContactsProvider provider = Robolectric.setupContentProvider(PhoneContactsProvider.class, ContactsContract.AUTHORITY);
        for (String[] row : rows) provider.db.execSQL("insert into phones values (?, ?, ?)", row);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("create table phones (contact_id integer, display_name text, data1 text)");
        db.execSQL("create view contacts as select contact_id _id, display_name, count(*) has_phone_number"
                + " from phones group by contact_id");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String table = "contacts".equals(uri.getLastPathSegment()) ? "contacts" : "phones";
        return db.query(table, projection, selection, args, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
