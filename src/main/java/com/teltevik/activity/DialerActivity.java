/*
 * Dial pad screen that builds a phone number, picks its country and opens a call screen when the
 * user has enough coins. Digits go through stringBuilder, which mirrors the number field and is
 * written into it after each numpad tap or delete. Once contacts permission is granted, contact
 * suggestions load in the background in pages of ten. The country comes from the network ISO code
 * or from an incoming callerNumber extra, and the user can change it through
 * CountryPickerActivity, whose result arrives in onActivityResult. btn_call checks the coin
 * balance against the rate for the dial code, then passes the number, country, rate and caller
 * name to CallingActivity.
 */
package com.teltevik.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.teltevik.R;
import com.teltevik.adapters.PhoneContactAdapter;
import com.teltevik.base.BaseActivity;
import com.teltevik.customui.NumPadLayout;
import com.teltevik.databinding.ActivityDialNumberBinding;
import com.teltevik.interfaces.DialogCallBack;
import com.teltevik.models.ContactBean;
import com.teltevik.models.Country;
import com.teltevik.utils.DialogUtil;
import com.teltevik.utils.PrefUtils;
import com.teltevik.utils.Utility;
import com.teltevik.utils.Utils;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.ArrayList;
import java.util.Locale;

public class DialerActivity extends BaseActivity implements View.OnClickListener {
    private ActivityDialNumberBinding mBinding;
    /**
     * Cursor over the current page of contacts; each FetchAllContacts run assigns it again.
     */
    private Cursor people;
    private PhoneContactAdapter mAdapter;
    private StringBuilder stringBuilder;
    private Country mSelectedCountry;
    PhoneNumberUtil phoneNumberUtil;
    private ArrayList<ContactBean> mPeopleList;
    /**
     * Row offset of the next contacts page; it grows by ten after each page.
     */
    int mCounts = 0;
    /**
     * Request code matched again in onRequestPermissionsResult.
     */
    private int READ_CONTACTS = 10;
    /**
     * Region code taken from a parsed callerNumber extra; getCurrentCountry uses it as a second
     * code to match.
     */
    private String mSelectedCode = "";
    /**
     * Set by canCall and sent as the "rate" extra, so canCall must run before the call intent is
     * built.
     */
    private int callCostAmount;

    @Override
    public void initializeUi(ViewDataBinding bind) {
        mBinding = (ActivityDialNumberBinding) bind;
        Utils.logFireEvents(this, "Dialer Screen Launch", getClass().getCanonicalName());
        // Permits disk and network work on the main thread for everything this activity runs
        // there.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        phoneNumberUtil = PhoneNumberUtil.getInstance();
        mPeopleList = new ArrayList<>();
        mAdapter = new PhoneContactAdapter(this, mPeopleList);
        mBinding.numberEt.setAdapter(mAdapter);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, READ_CONTACTS);
        } else {
            // With permission already granted, loading starts after a 500 ms delay from offset
            // mCounts, which is zero at this point.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    new FetchAllContacts().execute(mCounts);
                }
            }, 500);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        initListeners();

        if (getIntent().getStringExtra("callerNumber") != null) {
            String number = getIntent().getStringExtra("callerNumber");
            getResources().getConfiguration().locale.getCountry();
            try {
                // mSelectedCountry is still null here because getCurrentCountry runs later, so
                // parsing uses default region "IN"; "+44 20 7946 0000" gives national number
                // 2079460000 and region "GB", which becomes mSelectedCode.
                Phonenumber.PhoneNumber phoneNumberProto = phoneNumberUtil.parse(number, mSelectedCountry == null ? "IN" : mSelectedCountry.getCode());
                mBinding.numberEt.setText(String.valueOf(phoneNumberProto.getNationalNumber()));
                mSelectedCode = phoneNumberUtil.getRegionCodeForCountryCode(phoneNumberProto.getCountryCode());
            } catch (NumberParseException e) {
                e.printStackTrace();
                // On a parse failure the raw number goes through Utils.replaceString and
                // mSelectedCode stays empty.
                mBinding.numberEt.setText(Utils.replaceString(number));
            }
        }
        // Runs after the extra is parsed, so mSelectedCode is already available as a match.
        getCurrentCountry();
        String phoneNumber = mBinding.numberEt.getText().toString();
        // Seeded from the field's current text, so numpad input appends to a prefilled number.
        stringBuilder = new StringBuilder(phoneNumber);
        mBinding.numberEt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A picked suggestion replaces the whole number, and stringBuilder is reset to it
                // so later numpad taps continue from there.
                String s = Utils.replaceString(((TextView) view.findViewById(R.id.ccontNo)).getText().toString());
                stringBuilder = new StringBuilder(s);
                mBinding.numberEt.setText(stringBuilder.toString());
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Loads one page of contacts per run and starts the next run from onPostExecute, so pages
     * arrive one after another, never in parallel.
     */
    private class FetchAllContacts extends AsyncTask<Integer, Integer, ArrayList<ContactBean>> {
        @Override
        protected ArrayList<ContactBean> doInBackground(Integer... integers) {
            ArrayList<ContactBean> contactBeanArrayList = new ArrayList<>();
            try {
                people = getContentResolver().query(
                        ContactsContract.Contacts.CONTENT_URI, null, null, null, ContactsContract.Contacts._ID + " LIMIT " + integers[0] + ", 10");
                if (people != null) {
                    while (people.moveToNext()) {
                        String contactName = people.getString(people.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        String contactId = people.getString(people.getColumnIndex(ContactsContract.Contacts._ID));
                        String hasPhone = people.getString(people.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                        // Keeps only contacts flagged as having a phone number, and only the first
                        // number of each.
                        if ((Integer.parseInt(hasPhone) > 0)) {
                            Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                            if (cursor != null && cursor.moveToFirst()) {
                                String contactNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                ContactBean contact = new ContactBean();
                                contact.setName(contactName);
                                contact.setNumber(contactNumber);
                                contactBeanArrayList.add(contact);
                            }
                            if (cursor != null) cursor.close();
                        }
                    }
                    people.close();
                }

            } catch (Exception e) {
            }
            return contactBeanArrayList;
        }

        @Override
        protected void onPostExecute(ArrayList<ContactBean> contacts) {
            super.onPostExecute(contacts);
            // mCounts advances before the empty check, so the next offset moves past this page; an
            // empty page ends the chain.
            int nextCount = mCounts += 10;
            if (contacts.size() == 0) {
                return;
            } else {
                mPeopleList.addAll(contacts);
                // Each page sets a new adapter over the grown list.
                mAdapter = new PhoneContactAdapter(DialerActivity.this, mPeopleList);
                mBinding.numberEt.setAdapter(mAdapter);
                new FetchAllContacts().execute(nextCount);
            }
        }
    }

    private void getCurrentCountry() {
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // The ISO code is lowercase, such as "in"; findCountry compares ignoring case.
        String countryId = tm.getNetworkCountryIso();
        // When neither code is known, the country display stays unset and mSelectedCountry stays
        // null.
        if (TextUtils.isEmpty(countryId) && TextUtils.isEmpty(mSelectedCode))
            return;
        Country country = CountryPickerActivity.findCountry(this, countryId, mSelectedCode);
        setCurrentCountry(country);
    }

    private void initListeners() {
        mBinding.countryCodeTv.setOnClickListener(this);
        mBinding.selectCountry.countryLayout.setOnClickListener(this);
        findViewById(R.id.btn_call).setOnClickListener(this);
        findViewById(R.id.delete_Iv).setOnClickListener(this);
        mBinding.numberPadLayout.setOnNumpadClickListener(new NumPadLayout.OnNumpadClickListener() {
            @Override
            public void onNumberClick(String str) {
                // Appends to stringBuilder and then rewrites the field from it, so after each tap
                // the field matches stringBuilder.
                stringBuilder.append(str);
                mBinding.numberEt.setText(stringBuilder.toString());
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.toolbar_back:
                onBackPressed();
                break;

            case R.id.delete_Iv: {
                // When the number is empty, it returns before the field is rewritten.
                if (stringBuilder.length() <= 0)
                    return;
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
            break;

            case R.id.country_layout:
            case R.id.countryCodeTv:
                Intent countryIntent = new Intent(DialerActivity.this, CountryPickerActivity.class);
                // onActivityResult reads the country from any returned data, whatever the request
                // code.
                startActivityForResult(countryIntent, 111);
                break;

            case R.id.btn_call:
                if (!canCall()) {
                    return;
                }

                // Numbers shorter than six characters only show a toast.
                if (!TextUtils.isEmpty(mBinding.numberEt.getText().toString()) && mBinding.numberEt.getText().toString().length() >= 6) {
                    Intent intent = new Intent(DialerActivity.this, CallingActivity.class);
                    // The dial code text is put before the number ahead of Utils.replaceString, so
                    // the full international string is sent on.
                    intent.putExtra("callerNumber", Utils.replaceString(mBinding.countryCodeTv.getText().toString() + mBinding.numberEt.getText().toString()));
                    intent.putExtra("selectedCountry", mSelectedCountry);
                    intent.putExtra("rate", callCostAmount);
                    intent.putExtra("callerName", getIntent().getStringExtra("callerName"));
                    startActivity(intent);
                } else {
                    DialogUtil.showToast(this, getString(R.string.number_length_txt));
                }
                return;
        }
        // Reached after the delete, back and picker cases; it writes stringBuilder into the field
        // so the two match.
        mBinding.numberEt.setText(stringBuilder.toString());
    }

    private boolean canCall() {
        // The rate is looked up from the dial code text, such as "+91", and compared with the
        // stored "coins" balance; a balance equal to the rate passes.
        callCostAmount = Utils.getCountryRates(this, mBinding.countryCodeTv.getText().toString());
        int coins = PrefUtils.getSharedPrefInt(this, "coins");
        if (coins < callCostAmount) {
            DialogUtil.showDialog(this, getString(R.string.oops_title), getString(R.string.call_alert), new DialogCallBack() {
                @Override
                public void okPressed() {
                    // Confirming sets the "call_profile" preference flag and closes the dialer.
                    PrefUtils.setSharedPrefBooleanData(DialerActivity.this, "call_profile", true);
                    finish();
                }
            }, 3);
            return false;
        }
        return true;
    }

    @Override
    public void
    onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            if (requestCode == READ_CONTACTS) {
                // An empty grantResults throws here and is caught below, so no contacts load.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new FetchAllContacts().execute(mCounts);
                    // Permission Granted
                } else {
                    ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's back button finishes without a result intent, so data is null and the
        // current country stays.
        if (data != null) {
            Country country = (Country) data.getSerializableExtra("country");
            setCurrentCountry(country);
        }
    }


    private void setCurrentCountry(Country country) {
        mSelectedCountry = country;
        mBinding.selectCountry.textViewSelectedCountry.setText(country.getName());
        mBinding.countryCodeTv.setText(country.getDialCode());
        // Flag drawables are looked up by name, such as "flag_in" for code "IN".
        String drawableName = "flag_" + country.getCode().toLowerCase(Locale.ENGLISH);
        mBinding.selectCountry.imageFlag.setImageResource(Utility.getResId(drawableName));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dial_number;
    }
}
