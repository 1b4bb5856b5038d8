package com.teltevik;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.teltevik.activity.CountryPickerActivity;
import com.teltevik.adapters.ContactsAdapterReal;
import com.teltevik.models.ContactBean;
import com.teltevik.utils.PrefUtils;
import com.teltevik.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The rules under the contacts list, the country lookup and the dialer's call. */
@RunWith(RobolectricTestRunner.class)
public class ContactsRulesTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** A header at each new initial whatever its case; one section per initial at its first row. */
    @Test
    public void contactHeadersAndSections() {
        List<ContactBean> contacts = new ArrayList<>();
        for (String name : new String[]{"Amy", "alex", "Bo", "bea"}) {
            ContactBean contact = new ContactBean();
            contact.setName(name);
            contacts.add(contact);
        }
        ContactsAdapterReal adapter = new ContactsAdapterReal(contacts, app, null);
        StringBuilder headers = new StringBuilder();
        for (int i = 0; i < contacts.size(); i++) {
            ContactsAdapterReal.ContactsNameHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
            adapter.onBindViewHolder(holder, i);
            TextView header = holder.itemView.findViewById(R.id.header);
            headers.append(header.getVisibility() == View.VISIBLE ? header.getText() : "-");
        }
        assertEquals("A-B-", headers.toString());
        assertArrayEquals(new Object[]{"A", "B"}, adapter.getSections());
        assertEquals(2, adapter.getPositionForSection(1));
    }

    /** By code, else by network code; no match gives the last country read, a null code the first. */
    @Test
    public void currencyCodeMatchesAndFallsBack() {
        assertEquals("India", CountryPickerActivity.findCountry(app, "in", "").getName());
        assertEquals("+1", CountryPickerActivity.findCountry(app, "", "US").getDialCode());
        assertEquals("ZW", CountryPickerActivity.findCountry(app, "zz", "").getCode());
        assertEquals("AD", CountryPickerActivity.findCountry(app, null, "").getCode());
    }

    @Test
    public void replaceStringKeepsDialableNumber() {
        assertEquals("+919876543210", Utils.replaceString("(+91) 98765-432.10"));
    }

    /** A listed dial code gets its price in whole coins, another one "callCost". */
    @Test
    public void countryRatesListedAndUnlisted() {
        PrefUtils.setSharedPrefStringData(app, "callRates", "{\"data\":[{\"dialCode\":\"+91\",\"price\":\"2.5\"}]}");
        PrefUtils.setSharedPrefStringData(app, "callCost", "10");
        assertEquals(2, Utils.getCountryRates(app, "+91"));
        assertEquals(10, Utils.getCountryRates(app, "+44"));
    }
}
