/*
 * Shows a bottom sheet that lists a contact's several phone numbers so the user can pick one to
 * call. newInstance stores the arguments bundle: callerName, callerNumber as a comma-separated
 * list, and selectedCountry as a region code. onCreateView sets the name and builds one row per
 * non-empty number. Each row shows the E.164 form when libphonenumber can parse the number against
 * the region, and the raw text when it can't. Tapping a row opens DialerActivity.
 */
package com.teltevik.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltevik.R;
import com.teltevik.activity.DialerActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public class BottomSheetNumberFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private static final String TAG = "BottomSheetNumberFragment";
    private LinearLayout mContactNumberLayout;

    /**
     * The bundle goes through setArguments, so onCreateView and every row click read it back with
     * getArguments. callerNumber must be present, or the split in addContactNumbers has nothing to
     * work on.
     */
    public static BottomSheetNumberFragment newInstance(Bundle args) {
        BottomSheetNumberFragment fragment = new BottomSheetNumberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View contactView = inflater.inflate(R.layout.layout_bottom_sheet, container, false);
        mContactNumberLayout = contactView.findViewById(R.id.main_layout);
        contactView.findViewById(R.id.cancel_button).setOnClickListener(this);
        ((TextView) contactView.findViewById(R.id.caller_name_tv)).setText(getArguments().getString("callerName"));
        addContactNumbers(getArguments().getString("callerNumber"));
        return contactView;
    }

    private void addContactNumbers(String callerNumber) {

        mContactNumberLayout.removeAllViewsInLayout();
        // String.split drops trailing empty strings but keeps inner ones. For "111,,222" the
        // result is "111", "", "222", and the isEmpty check below skips the middle entry.
        final String[] numbers = callerNumber.split(",");
        for (int i = 0; i < numbers.length; i++) {
            if (!TextUtils.isEmpty(numbers[i])) {
                View contactView = LayoutInflater.from(getContext()).inflate(R.layout.layout_phone_number, null, false);
                try {
                    Phonenumber.PhoneNumber phoneNumber = PhoneNumberUtil.getInstance().parse(numbers[i], getArguments().getString("selectedCountry"));
                    String mobile = PhoneNumberUtil.getInstance().format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164);
                    ((TextView) contactView.findViewById(R.id.contact_number)).setText(mobile);
                } catch (NumberParseException e) {
                    e.printStackTrace();
                    ((TextView) contactView.findViewById(R.id.contact_number)).setText(numbers[i]);
                }
                // The index is copied into a final local so the anonymous listener can capture it.
                // A click sends the unformatted entry, not the E.164 text shown in the row.
                final int finalI = i;
                contactView.findViewById(R.id.contact_number).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), DialerActivity.class);
                        intent.putExtra("callerNumber", numbers[finalI]);
                        intent.putExtra("callerName", getArguments().getString("callerName"));
                        startActivity(intent);
                    }
                });
                mContactNumberLayout.addView(contactView);
            }
        }
    }

    @Override
    public void onClick(View v) {

        // The cancel button is the only view given this fragment as its listener, so any click
        // here closes the sheet.
        dismiss();
    }
}
