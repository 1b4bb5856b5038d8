package com.teltevik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltevik.R;
import com.teltevik.models.Country;
import com.teltevik.utils.Utility;

import java.util.List;
import java.util.Locale;

/**
 * Rows of the country picker: flag, name and dial code. The list is held, not copied, so the
 * picker's filtering shows after notifyDataSetChanged.
 */
public class CountryListAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<Country> mCountries;

    public CountryListAdapter(Context context, List<Country> countries) {
        mContext = context;
        mCountries = countries;
    }

    @Override
    public int getCount() {
        return mCountries.size();
    }

    @Override
    public Country getItem(int position) {
        return mCountries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_recycler_country_tile, parent, false);
        }
        Country country = mCountries.get(position);
        ((TextView) convertView.findViewById(R.id.textView_countryName)).setText(country.getName());
        ((TextView) convertView.findViewById(R.id.textView_code)).setText(country.getDialCode());
        ((ImageView) convertView.findViewById(R.id.image_flag))
                .setImageResource(Utility.getResId("flag_" + country.getCode().toLowerCase(Locale.ENGLISH)));
        return convertView;
    }
}
