/*
 * Shows the call log held in the local database and lets the user call an entry or delete it.
 * initializeUi must run before onResume, because getCallLogList uses the mBinding and mAdapter
 * that it sets. On each resume the shared contactBeans list is refilled from UserDbHelper, the
 * adapter is notified, and the empty view is toggled. Tapping a row formats the number to E.164
 * against the network country and then opens DialerActivity. The delete action asks for
 * confirmation, deletes by number and reloads the list.
 */
package com.teltevik.fragment;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teltevik.R;
import com.teltevik.activity.CountryPickerActivity;
import com.teltevik.activity.DialerActivity;
import com.teltevik.activity.HomeActivity;
import com.teltevik.adapters.CallListAdapter;
import com.teltevik.base.BaseFragment;
import com.teltevik.databinding.FragmentCallBinding;
import com.teltevik.db.UserDbHelper;
import com.teltevik.interfaces.DialogCallBack;
import com.teltevik.interfaces.OnItemsClickListener;
import com.teltevik.models.ContactBean;
import com.teltevik.models.Country;
import com.teltevik.utils.DialogUtil;
import com.teltevik.utils.Utils;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.ArrayList;

public class CallFragment extends BaseFragment implements OnItemsClickListener {

    /**
     * This one list object goes to CallListAdapter in initializeUi. After that it is only cleared
     * and refilled, never reassigned, and the positions passed to onItemsClick index into it.
     */
    ArrayList<ContactBean> contactBeans = new ArrayList<>();

    private FragmentCallBinding mBinding;
    private LinearLayoutManager mLayoutManager;
    public CallListAdapter mAdapter;
    private Country mCountry;

    public CallFragment() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads on every resume, so returning from another screen shows what the
        // database holds now.
        getCallLogList();
    }

    private void getCallLogList() {
        // If the host is not HomeActivity, the cast throws. Any exception here is printed and
        // loading continues.
        try {
            ((HomeActivity) getActivity()).getmToolBarProgress().setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        contactBeans.clear();
        contactBeans.addAll(UserDbHelper.getInstance(getActivity()).getCallLogsContacts());
        mAdapter.notifyDataSetChanged();
        checkListData();

        // With no network country, mCountry stays as it was (null on first load).
        String userCountry = ((TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();
        if (TextUtils.isEmpty(userCountry)) {
            return;
        }

        // findCountry receives the ISO code from the network and an empty second argument. The
        // result becomes the parse region in onItemsClick.
        mCountry = CountryPickerActivity.findCountry(getActivity(), userCountry, "");
    }

    @Override
    public void onItemsClick(View view, final int pos) {

        switch (view.getId()) {

            case R.id.call_list_container:
                Intent intent = new Intent(getActivity(), DialerActivity.class);
                try {
                    PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                    // Without a found country the region falls back to IN. For example,
                    // 09876543210 becomes +919876543210, while a number that already starts with +
                    // keeps its own country code.
                    Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(contactBeans.get(pos).getNumber(), mCountry == null ? "IN" : mCountry.getCode());
                    String mobileNumber = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164);
                    intent.putExtra("callerNumber", mobileNumber);
                } catch (NumberParseException e) {
                    // A number libphonenumber cannot parse is passed to the dialer unchanged.
                    e.printStackTrace();
                    intent.putExtra("callerNumber", contactBeans.get(pos).getNumber());
                }
                intent.putExtra("callerName", contactBeans.get(pos).getName());
                startActivity(intent);
                break;

            case R.id.delete_call_list_container:

                // The delete and the reload run only from okPressed, using the pos captured when
                // the row was clicked.
                DialogUtil.showDialog(getActivity(), R.string.delete, R.string.delete_confirmation_txt, new DialogCallBack() {
                    @Override
                    public void okPressed() {
                        try {
                            UserDbHelper.getInstance(getActivity()).deleteCallLogs(contactBeans.get(pos).getNumber());
                            // The list is reloaded after the database delete, so every row of that
                            // number goes and the empty view follows the new count.
                            getCallLogList();
                        } catch (Exception e) {
                        }
                    }
                }, 3);

                break;
        }
    }

    private void checkListData() {

        // The message text is set on every call. Then either the message is shown, or the list is
        // shown together with swipeTitle; an item count of 0 hides both the list and swipeTitle.
        mBinding.emptyLayout.noRecordTv.setText(getString(R.string.no_logs_available));
        if (mAdapter.getItemCount() == 0) {
            mBinding.emptyLayout.noRecordTv.setVisibility(View.VISIBLE);
            mBinding.callListRecyclerview.setVisibility(View.GONE);
            mBinding.swipeTitle.setVisibility(View.GONE);
        } else {
            mBinding.emptyLayout.noRecordTv.setVisibility(View.GONE);
            mBinding.callListRecyclerview.setVisibility(View.VISIBLE);
            mBinding.swipeTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initializeUi(ViewDataBinding binding) {
        // The adapter is built once here over contactBeans. Later reloads only refresh it, they
        // never replace it.
        mBinding = (FragmentCallBinding) binding;
        Utils.logFireEvents(getContext(), "Calling Fragment Launch", CallFragment.this.getClass().getCanonicalName());
        mLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.callListRecyclerview.setLayoutManager(mLayoutManager);
        mAdapter = new CallListAdapter(getContext(), contactBeans);
        mAdapter.setOnItemClickListener(this);
        mBinding.callListRecyclerview.setAdapter(mAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_call;
    }


}
