/*
 * Lists the device contacts in an indexed list and starts a call to the chosen one. On every
 * resume the fragment checks READ_CONTACTS. Without it, a permission panel is shown whose button
 * asks again. With it, the fragment passes itself to the host activity's readContacts as an
 * OnContactSyncListener, and syncSuccessfully reloads mContactResult from UserDbHelper.
 * initializeUi builds the adapter before and after looking up the network country. A contact whose
 * number holds several comma-separated values opens BottomSheetNumberFragment; any other contact
 * goes straight to DialerActivity.
 */
package com.teltevik.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevik.R;
import com.teltevik.activity.CountryPickerActivity;
import com.teltevik.activity.DialerActivity;
import com.teltevik.activity.HomeActivity;
import com.teltevik.adapters.ContactsAdapterReal;
import com.teltevik.base.BaseActivity;
import com.teltevik.base.BaseFragment;
import com.teltevik.databinding.FragmentContactsBinding;
import com.teltevik.db.UserDbHelper;
import com.teltevik.interfaces.OnContactSyncListener;
import com.teltevik.interfaces.OnItemsClickListener;
import com.teltevik.models.ContactBean;
import com.teltevik.models.Country;
import com.teltevik.msupport.MSupport;
import com.teltevik.utils.PrefUtils;
import com.teltevik.utils.Utils;

import java.util.ArrayList;

public class ContactsFragment extends BaseFragment implements OnItemsClickListener, View.OnClickListener, OnContactSyncListener {

    private FragmentContactsBinding mBinding;

    private ContactsAdapterReal mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Both permissions are checked together, with request code 111, before contacts are read.
     * onResume looks only at READ_CONTACTS when it chooses between the panel and the list.
     */
    String[] permission = new String[]{Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_PHONE_STATE};

    /**
     * Every ContactsAdapterReal built in populateList gets this same list. syncSuccessfully clears
     * and refills it in place, and click positions index into it.
     */
    private ArrayList<ContactBean> mContactResult = new ArrayList<>();

    private Country mCountry;

    public ContactsFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This sets the soft input mode on the activity's window, so the setting stays after this
        // fragment is gone.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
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
        // Reading starts only when checkMultiplePermission returns true. The toolbar spinner shown
        // here is hidden again in syncSuccessfully.
        if (MSupport.checkMultiplePermission(getActivity(), permission, 111)) {

            try {
                ((HomeActivity) getActivity()).getmToolBarProgress().setVisibility(View.VISIBLE);
                ((HomeActivity) getActivity()).getmToolBarProgress().spin();
            } catch (Exception e) {
                e.printStackTrace();
            }

            ((BaseActivity) getActivity()).readContacts(this);
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // This only forwards to super and loads nothing. After a grant, the list is filled by the
        // permission check in onResume.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * set up the recyclerview and attach the adapter for the contact list
     */
    private void populateList() {

        setUpRecyclerView();
        mBinding.myRecyclerView.setVisibility(View.VISIBLE);
        mBinding.fetchingDataTv.setVisibility(View.GONE);

        // The adapter gets mCountry as it is now: null first, then the network country once
        // initializeUi has found it.
        mAdapter = new ContactsAdapterReal(mContactResult, getActivity(), mCountry);
        // setAdapter replaces any earlier adapter, so the second populateList call puts in the
        // adapter built with the country.
        mBinding.myRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * initialize for recyclerview
     */
    private void setUpRecyclerView() {
        mBinding.myRecyclerView.setIndexBarTextColor(R.color.light_gray);
        mBinding.myRecyclerView.setIndexbarMargin(4);
        mBinding.myRecyclerView.setPreviewVisibility(true);
        mBinding.myRecyclerView.setIndexbarHighLateTextColor(R.color.colorPrimary);
        mBinding.myRecyclerView.setIndexBarHighLateTextVisibility(true);
    }

    @Override
    public void onItemsClick(View view, int position) {

        switch (view.getId()) {

            case R.id.root_view:
                // A comma marks several numbers, as in "111,222". The bottom sheet splits them and
                // formats each one against selectedCountry, which falls back to IN.
                if (mContactResult.get(position).getNumber().contains(",")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("callerNumber", mContactResult.get(position).getNumber());
                    bundle.putString("callerName", Utils.replaceString(mContactResult.get(position).getName()));
                    bundle.putString("selectedCountry", mCountry == null ? "IN" : mCountry.getCode());

                    BottomSheetNumberFragment bottomSheetNumberFragment = BottomSheetNumberFragment.newInstance(bundle);
                    bottomSheetNumberFragment.show(getActivity().getSupportFragmentManager(), "bottomSheetNumberFragment");
                } else {
                    // A single number goes to the dialer as stored, with no formatting here.
                    Intent intent = new Intent(getActivity(), DialerActivity.class);
                    intent.putExtra("callerNumber", mContactResult.get(position).getNumber());
                    intent.putExtra("callerName", Utils.replaceString(mContactResult.get(position).getName()));
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the permission panel button has this fragment as its click listener, so a click
        // reruns the permission check and, if the check passes, the read.
        getOnReadingContacts();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initializeUi(ViewDataBinding binding) {
        mBinding = (FragmentContactsBinding) binding;
        mBinding.myRecyclerView.setHasFixedSize(true);

        mBinding.permissionLayout.permissionTitleTv.setText(Html.fromHtml(getString(R.string.contact_text)));

        mBinding.permissionLayout.permissionTv.setText(R.string.read_contact);
        mBinding.permissionLayout.permissionTv.setOnClickListener(this);

        mLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.myRecyclerView.setLayoutManager(mLayoutManager);

        mBinding.dialerIconTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DialerActivity.class);
                startActivity(intent);
            }
        });

        // The first build uses a null mCountry, so a list exists even when the early return below
        // leaves no country.
        populateList();

        // country code
        String userCountry = ((TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();
        if (TextUtils.isEmpty(userCountry)) {
            return;
        }
        mCountry = CountryPickerActivity.findCountry(getActivity(), userCountry, "");
        populateList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check runs on every resume, so coming back after a grant switches from the panel to
        // the list.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            showPermissionLayout(true);
        } else {
            showPermissionLayout(false);
            getOnReadingContacts();

            // The spinner shows only while the saved contact_sync_status flag is true and
            // mContactResult is still empty.
            if (PrefUtils.getSharedPrefBoolean(getActivity(), "contact_sync_status") && mContactResult.size()==0) {
                mBinding.progressBar3.setVisibility(View.VISIBLE);
            } else {
                mBinding.progressBar3.setVisibility(View.GONE);
            }
        }
    }

    private void showPermissionLayout(boolean isShown) {
        if (isShown) {
            mBinding.permissionLayout.getRoot().setVisibility(View.VISIBLE);
        } else {
            mBinding.permissionLayout.getRoot().setVisibility(View.GONE);

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contacts;
    }

    @Override
    public void syncSuccessfully() {
        showPermissionLayout(false);
        try {
            ((HomeActivity) getActivity()).getmToolBarProgress().setVisibility(View.GONE);
        } catch (Exception e) {
        }
        mContactResult.clear();
        mContactResult.addAll(UserDbHelper.getInstance(getActivity()).getContacts());
        // mAdapter comes from populateList in initializeUi, so this callback expects the UI to
        // have been initialized.
        mAdapter.notifyDataSetChanged();
    }
}
