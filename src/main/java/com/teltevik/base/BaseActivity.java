package com.teltevik.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevik.db.UserDbHelper;
import com.teltevik.interfaces.OnContactSyncListener;
import com.teltevik.models.ContactBean;
import com.teltevik.utils.DialogUtil;
import com.teltevik.utils.PrefConstants;
import com.teltevik.utils.PrefUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Base of every screen: binds getLayoutId() through DataBindingUtil, then calls initializeUi with
 * the binding. Also holds the progress dialog and the contact sync.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected BaseActivity mThis = this;
    protected String TAG = getClass().getSimpleName();
    private ProgressDialog mProgressDialog;

    public abstract int getLayoutId();

    public abstract void initializeUi(ViewDataBinding binding);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screens that show an ad from initializeUi need to be the one in front already.
        MyApplication.getGlobalInstance().setRunningActivity(this);
        initializeUi(DataBindingUtil.setContentView(this, getLayoutId()));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Lets calligraphy set the default font on every inflated TextView.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * The ads load only on the Activity in front, so it is handed to MyApplication here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.getGlobalInstance().setRunningActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyApplication.getGlobalInstance().setRunningActivity(null);
    }

    public void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("Please wait...");
            mProgressDialog.setCancelable(false);
        }
        if (!mProgressDialog.isShowing()) mProgressDialog.show();
    }

    public void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) mProgressDialog.dismiss();
    }

    public void closeProgressDialog() {
        hideProgressDialog();
        mProgressDialog = null;
    }

    /**
     * Tells a blocked user so; OK closes the app.
     */
    public void showBlockAlert() {
        DialogUtil.showDialog(this, "Account blocked",
                "Your account has been blocked. Please contact support.", () -> finishAffinity(), 1);
    }

    /**
     * Reads the phone's contacts that have numbers on a background thread and stores each (its
     * numbers joined with ",") in the activeusers table. "contact_sync_status" is true while it
     * runs; the listener is called on the UI thread afterwards.
     */
    public void readContacts(final OnContactSyncListener listener) {
        PrefUtils.setSharedPrefBooleanData(this, PrefConstants.CONTACT_SYNC_STATUS, true);
        new Thread(() -> {
            Map<String, ContactBean> contacts = new LinkedHashMap<>();
            String[] projection = {ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER};
            try (Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    projection, null, null, null)) {
                while (cursor != null && cursor.moveToNext()) {
                    String id = cursor.getString(0);
                    String number = cursor.getString(2);
                    ContactBean contact = contacts.get(id);
                    if (contact == null) {
                        contact = new ContactBean();
                        contact.setId(id);
                        contact.setName(cursor.getString(1));
                        contact.setNumber(number);
                        contacts.put(id, contact);
                    } else {
                        contact.setNumber(contact.getNumber() + "," + number);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            for (ContactBean contact : contacts.values()) {
                UserDbHelper.getInstance(this).insertUsersRegisteredInApp(contact);
            }
            PrefUtils.setSharedPrefBooleanData(this, PrefConstants.CONTACT_SYNC_STATUS, false);
            runOnUiThread(listener::syncSuccessfully);
        }).start();
    }
}
