/*
 * Lets the user pick a country from a list decoded from a Base64 string resource holding a JSON
 * array of objects with name, dial_code and code fields. initializeUi loads and sorts the list
 * once and hands a second, filtered list to the adapter. Text changes in the search box call
 * search, which refills that filtered list in place. Tapping a row returns the chosen Country
 * under the "country" extra with RESULT_OK and closes the screen. The static findCountry reads the
 * same resource for callers that need only one country by code.
 */
package com.teltevik.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teltevik.R;
import com.teltevik.adapters.CountryListAdapter;
import com.teltevik.base.BaseActivity;
import com.teltevik.databinding.LayoutPickerDialogBinding;
import com.teltevik.models.Country;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class CountryPickerActivity extends BaseActivity implements Comparator<Country>, View.OnClickListener {

    private LayoutPickerDialogBinding mBinding;
    /**
     * Full list sorted by name; built once and left unchanged, so every search starts from all
     * entries.
     */
    private List<Country> allCountriesList;
    /**
     * Filtered list shown by the adapter; the adapter holds this same instance, so search must
     * change its contents rather than assign a new list.
     */
    private List<Country> selectedCountriesList;
    private CountryListAdapter adapter;


    /**
     * Scans entries in resource order and returns the first whose code equals countryId or
     * networkCode ignoring case, so the first matching entry in the array wins whichever argument
     * it matched; with countryId "in" and networkCode "US", India is returned if it comes before
     * United States. If the resource cannot be read or parsed before any entry, an empty Country
     * is returned.
     */
    public static Country findCountry(Context context, String countryId, String networkCode) {
        Country country = new Country();
        try {
            String jsonString = readEncodedJsonString(context);
            JSONArray jsonArray = new JSONArray(jsonString);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String countryName = jsonObject.getString("name");
                String dialCode = jsonObject.getString("dial_code");
                String code = jsonObject.getString("code");
                Country entry = new Country();
                entry.setCode(code);
                entry.setName(countryName);
                entry.setDialCode(dialCode);
                try {
                    if (countryId.equalsIgnoreCase(entry.getCode())) {
                        country = entry;
                        break;
                    } else if (networkCode.equalsIgnoreCase(entry.getCode())) {
                        country = entry;
                        break;
                    } else {
                        // Without a match the last country read is returned
                        country = entry;
                    }
                } catch (Exception e) {
                    // A comparison that throws, as with a null countryId, ends the scan at the
                    // current entry.
                    country = entry;
                    break;
                }
            }
        } catch (Exception e) {

        }
        return country;

    }


    /**
     * Both findCountry and getAllCountries depend on this: the resource text is Base64-decoded and
     * the bytes are read as UTF-8 JSON.
     */
    private static String readEncodedJsonString(Context context) throws IOException {

        byte[] data = Base64.decode(context.getResources().getString(R.string.countries_code), Base64.DEFAULT);
        return new String(data, "UTF-8");
    }

    /**
     * Returns the sorted list only on its first successful call; later calls, or a parse failure,
     * return null, so initializeUi ignores the return value and reads the fields instead.
     */
    private List<Country> getAllCountries() {
        if (allCountriesList == null) {
            try {
                allCountriesList = new ArrayList<>();
                String jsonString = readEncodedJsonString(this);
                JSONArray jsonArray = new JSONArray(jsonString);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String countryName = jsonObject.getString("name");
                    String dialCode = jsonObject.getString("dial_code");
                    String code = jsonObject.getString("code");
                    Country country = new Country();
                    country.setCode(code);
                    country.setName(countryName);
                    country.setDialCode(dialCode);
                    allCountriesList.add(country);
                }
                // Passing this as the comparator orders entries by name through compare.
                Collections.sort(allCountriesList, this);
                // A separate copy, so filtering removes entries from the shown list without losing
                // them from the full one.
                selectedCountriesList = new ArrayList<>();
                selectedCountriesList.addAll(allCountriesList);
                return allCountriesList;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private void search(String text) {
        // An empty query matches every name, because contains of an empty string is true, which
        // restores the full list; "IND" matches both "India" and "Indonesia".
        selectedCountriesList.clear();
        for (Country c : allCountriesList) {
            // Names and query are both lowercased with the English locale.
            if (c.getName().toLowerCase(Locale.ENGLISH).contains(text.toLowerCase(Locale.ENGLISH))) {
                selectedCountriesList.add(c);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int compare(Country c1, Country c2) {
        // Case-sensitive comparison by UTF-16 code units, so an uppercase initial sorts before any
        // lowercase one.
        return c1.getName().compareTo(c2.getName());
    }

    @Override
    public void initializeUi(ViewDataBinding bind) {
        mBinding = (LayoutPickerDialogBinding) bind;
        TextView title = findViewById(R.id.toolbar_title);
        title.setText(getString(R.string.select_country));
        ImageView mImgBack = findViewById(R.id.toolbar_back);
        mImgBack.setOnClickListener(this);
        // Must run before the adapter is built, because it assigns selectedCountriesList.
        getAllCountries();
        adapter = new CountryListAdapter(this, selectedCountriesList);
        mBinding.countryListView.setAdapter(adapter);
        mBinding.countryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the filtered list, which is the list the adapter shows.
                Country country = selectedCountriesList.get(position);
                Intent intent = new Intent();
                // Passed as a Serializable extra; DialerActivity reads it back in
                // onActivityResult.
                intent.putExtra("country", country);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        mBinding.editTextSearch.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit refilters the list, including a setText made in onClick.
                search(s.toString());

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_picker_dialog;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.img_clear_query:
                // Removes only the last character rather than the whole query; the setText that
                // follows fires afterTextChanged, so the list refilters.
                if (mBinding.editTextSearch.getText().toString().length() > 0) {
                    StringBuilder query = new StringBuilder(mBinding.editTextSearch.getText().toString());
                    query.deleteCharAt(query.length() - 1);
                    mBinding.editTextSearch.setText(query);
                }
                break;

            case R.id.toolbar_back:
                finish();
                break;
        }
    }
}
