/*
 * Shows the phone contacts alphabetically, with a letter header above the first row of each
 * initial. The header check compares each name only with the row before it, so one header per
 * letter requires the list to be sorted by name. Each number is parsed with libphonenumber, using
 * the given country's code as the default region ("IN" when the country is null). The number is
 * shown in E.164 form next to the flag of its region. As a SectionIndexer, getSections builds the
 * letter list and records where each letter starts, and getPositionForSection reads those
 * positions. getSections must therefore be called before getPositionForSection.
 */
package com.teltevik.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltevik.R;
import com.teltevik.interfaces.OnItemsClickListener;
import com.teltevik.models.ContactBean;
import com.teltevik.models.Country;
import com.teltevik.utils.Utility;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ContactsAdapterReal extends RecyclerView.Adapter<ContactsAdapterReal.ContactsNameHolder> implements SectionIndexer {
    private List<ContactBean> mDataset;
    private OnItemsClickListener mListener;
    private final Context mContext;
    PhoneNumberUtil phoneNumberUtil;
    /**
     * Used only as the default region when parsing numbers that do not start with a country code.
     */
    private Country mCountry =null;
    /**
     * Filled only by getSections. It stays null until getSections has run.
     */
    private ArrayList<Integer> mSectionPositions;

    public ContactsAdapterReal(List<ContactBean> dataset, Context context, Country country) {
        mContext = context;
        this.mDataset = dataset;
        phoneNumberUtil = PhoneNumberUtil.getInstance();
        mCountry = country;
    }

    @Override
    public ContactsNameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.contacts_list_row_view, parent, false);
        return new ContactsNameHolder(itemView);

    }

    @Override
    public void onBindViewHolder(ContactsNameHolder holder, int position) {

        try {
            // The first row always starts a section, so its header is always shown.
            if (position == 0) {
                holder.header.setVisibility(View.VISIBLE);
                holder.header.setText(String.valueOf(mDataset.get(position).getName().charAt(0)).toUpperCase());
            } else {
                // Current and previous header differ, set a new one
                if (!String.valueOf(mDataset.get(position).getName().charAt(0)).toUpperCase()
                        .equalsIgnoreCase(String.valueOf(mDataset.get(position - 1).getName().charAt(0)).toUpperCase())) {
                    holder.header.setVisibility(View.VISIBLE);
                } else {
                    holder.header.setVisibility(View.GONE);
                }
                // The header text is set even when the header is hidden, so a recycled row never
                // keeps another row's letter.
                holder.header.setText(String.valueOf(mDataset.get(position).getName().charAt(0)).toUpperCase());
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.header.setVisibility(View.GONE);
        }
        // Both views are made visible again because a recycled holder may have hidden them.
        holder.mContactsNameTV.setVisibility(View.VISIBLE);
        holder.mContactsNumberTV.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(mDataset.get(position).getName())) {
            holder.mContactsNameTV.setText(mDataset.get(position).getName());
        } else {
            holder.mContactsNameTV.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mDataset.get(position).getNumber())) {
            String str = mDataset.get(position).getNumber();
            //if there are 2 numbers for a contact pick just one
            if (str.contains(",")) {
                // Only the text before the first comma is kept, so "123,456" is shown as "123".
                str = str.split(",")[0];
            }
            checkNumberFormat(str, holder);

        } else {
            holder.mContactsNumberTV.setVisibility(View.GONE);
        }
    }

    private void checkNumberFormat(String numberToCheck, ContactsNameHolder holder) {
        try {
            // A number without a leading plus is read as a national number of the default region.
            // A number with a plus carries its own country code. E.164 output is a plus, the
            // country code and the national number, with no spaces.
            Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parse(numberToCheck, mCountry==null ? "IN" : mCountry.getCode()
                    );
            String formattedNumber = phoneNumberUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164);
            holder.mContactsNumberTV.setText(formattedNumber);
            holder.mFlagImage.setVisibility(View.VISIBLE);

            // The number's country calling code is mapped back to a region code. For example, 44
            // gives "GB", which gives "flag_gb".
            String mDrawableName = "flag_" + phoneNumberUtil.getRegionCodeForCountryCode(phoneNumber.getCountryCode()).toLowerCase(Locale.ENGLISH);
            holder.mFlagImage.setImageResource(Utility.getResId(mDrawableName));
        } catch (Exception e) {
            e.printStackTrace();
            holder.mContactsNumberTV.setText(numberToCheck);
            holder.mFlagImage.setVisibility(View.INVISIBLE);

        }

    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }


    public class ContactsNameHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mContactsNameTV, mContactsNumberTV, header;
        ImageView mProfileIV,mFlagImage;
        View mainView;

        public ContactsNameHolder(View itemView) {
            super(itemView);
            mContactsNameTV = itemView.findViewById(R.id.contact_row_name_tv);
            mContactsNumberTV = itemView.findViewById(R.id.contact_row_number_tv);
            mProfileIV = itemView.findViewById(R.id.contact_row_profile_iv);
            mFlagImage = itemView.findViewById(R.id.flag_image);
            mainView = itemView.findViewById(R.id.root_view);
            header = itemView.findViewById(R.id.header);
            mProfileIV.setOnClickListener(this);
            mainView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemsClick(v, getAdapterPosition());
            }
        }
    }

    public void setOnItemClickListener(OnItemsClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public Object[] getSections() {
        List<String> sections = new ArrayList<>(26);
        mSectionPositions = new ArrayList<>(26);
        // Each initial is added once, at its first position. For the names Anna, Alex and Ben, the
        // sections are [A, B] and the positions are [0, 2]. There is no catch here, so every name
        // must be non-null and non-empty.
        for (int i = 0, size = mDataset.size(); i < size; i++) {
            String section = String.valueOf(mDataset.get(i).getName().charAt(0)).toUpperCase();
            if (!sections.contains(section)) {
                sections.add(section);
                mSectionPositions.add(i);
            }
        }
        return sections.toArray(new String[0]);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // sectionIndex must lie within the list built by the most recent getSections call.
        return mSectionPositions.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }
}
