/*
 * Lists the device's contacts and filters them as the user types. While the contacts permission is
 * granted, each resume starts a sync. Its completion callback reloads every contact from
 * UserDbHelper into a master list and copies that into the list the adapter displays, and searches
 * rebuild only the displayed list. Tapping a contact either dials it or, for an entry holding
 * several comma-separated numbers, opens a bottom sheet to pick one, passing a country code taken
 * from the network.
 */
package com.teltevik.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevik.R;
import com.teltevik.adapters.ContactsAdapterReal;
import com.teltevik.base.BaseActivity;
import com.teltevik.databinding.ActivitySearchContactsBinding;
import com.teltevik.db.UserDbHelper;
import com.teltevik.fragment.BottomSheetNumberFragment;
import com.teltevik.interfaces.OnContactSyncListener;
import com.teltevik.interfaces.OnItemsClickListener;
import com.teltevik.models.ContactBean;
import com.teltevik.models.Country;
import com.teltevik.msupport.MSupport;
import com.teltevik.utils.Utils;

import java.util.ArrayList;
import java.util.Locale;

public class SearchContactActivity extends BaseActivity implements OnContactSyncListener, OnItemsClickListener {

    /**
     * Both permissions are checked together under request code 111, though onResume only tests
     * READ_CONTACTS before trying.
     */
    String[] permission = new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE};
    private ContactsAdapterReal mAdapter;
    /**
     * Master copy of every synced contact; search always filters from this list, never from the
     * displayed one.
     */
    private ArrayList<ContactBean> mContactResult = new ArrayList<>();
    /**
     * The displayed subset. The adapter holds this same list instance, so it is changed in place
     * and followed by notifyDataSetChanged rather than replaced.
     */
    private ArrayList<ContactBean> selectedContacts = new ArrayList<>();
    private ActivitySearchContactsBinding mBinding;
    private RecyclerView.LayoutManager mLayoutManager;
    private Country mCountry;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden when the screen opens, even though the search field can take
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    private void getOnReadingContacts() {
        // Reading starts only when MSupport.checkMultiplePermission returns true. The loading text
        // replaces the list until syncSuccessfully swaps them back.
        if (MSupport.checkMultiplePermission(this, permission, 111)) {
            mBinding.fetchingDataTv.setVisibility(View.VISIBLE);
            mBinding.myRecyclerView.setVisibility(View.GONE);
            readContacts(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    public void onItemsClick(View view, int position) {
        // position indexes the filtered list, which matches what the adapter shows, not the master
        // list.
        if (view.getId() == R.id.root_view) {
            // A comma marks a contact stored with several numbers, so the user picks one in the
            // bottom sheet instead of dialing the combined string.
            if (selectedContacts.get(position).getNumber().contains(",")) {
                Bundle bundle = new Bundle();
                bundle.putString("callerNumber", selectedContacts.get(position).getNumber());
                bundle.putString("callerName", Utils.replaceString(selectedContacts.get(position).getName()));
                // Falls back to "IN" when no country was resolved, for example when the network
                // reported an empty country ISO.
                bundle.putString("selectedCountry", (mCountry == null) ? "IN" : mCountry.getCode());
                BottomSheetNumberFragment.newInstance(bundle)
                        .show(getSupportFragmentManager(), "bottomSheetNumberFragment");
            } else {
                Intent intent = new Intent(this, DialerActivity.class);
                intent.putExtra("callerNumber", selectedContacts.get(position).getNumber());
                intent.putExtra("callerName", Utils.replaceString(selectedContacts.get(position).getName()));
                startActivity(intent);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_contacts;
    }

    @Override
    public void initializeUi(ViewDataBinding mDataBinding) {
        mBinding = (ActivitySearchContactsBinding) mDataBinding;
        TextView tv_title = findViewById(R.id.toolbar_title);
        tv_title.setText(getString(R.string.search_contacts_title));
        mBinding.myRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mBinding.myRecyclerView.setLayoutManager(mLayoutManager);
        mBinding.myRecyclerView.setVisibility(View.VISIBLE);
        mAdapter = new ContactsAdapterReal(selectedContacts, this, mCountry);
        mBinding.myRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mBinding.editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
        // The network's ISO country code is matched through CountryPickerActivity. If it is empty
        // the method returns here and mCountry stays null.
        TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        String countryCodeValue = tm.getNetworkCountryIso();
        if (TextUtils.isEmpty(countryCodeValue)) return;
        mCountry = CountryPickerActivity.findCountry(this, countryCodeValue, "");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Only READ_CONTACTS is checked here, so until it is granted no sync runs on resume.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {
            getOnReadingContacts();
        }
    }

    @Override
    public void syncSuccessfully() {
        mBinding.fetchingDataTv.setVisibility(View.GONE);
        mBinding.myRecyclerView.setVisibility(View.VISIBLE);
        // Both lists are cleared before the query box is reset, so any search the text watcher
        // runs for the empty text works on an empty master list. The addAll calls below then
        // restore the full set.
        mContactResult.clear();
        selectedContacts.clear();
        mBinding.editTextSearch.setText("");
        mContactResult.addAll(UserDbHelper.getInstance(this).getContacts());
        selectedContacts.addAll(mContactResult);
        mAdapter.notifyDataSetChanged();

    }

    private void search(String s) {
        selectedContacts.clear();
        for (ContactBean contact : mContactResult) {

            // Case-insensitive substring match on name or number. An empty query matches every
            // contact; "kit" keeps "Kitchen", and "55" keeps any number containing 55.
            if (contact.getName().toLowerCase(Locale.ENGLISH).contains(s.toLowerCase()) ||
                    contact.getNumber().toLowerCase(Locale.ENGLISH).contains(s.toLowerCase()))
                selectedContacts.add(contact);
        }
        mAdapter.notifyDataSetChanged();
    }

}
