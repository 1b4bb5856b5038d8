/*
 * An ArrayAdapter of contacts meant for number autocomplete, with each row showing a name and a
 * number. The filter keeps the contacts whose number contains the typed text, ignoring case. It
 * always searches the full snapshot in allContacts, never the list currently on screen. A chosen
 * result is turned into its number for display as text.
 */
package com.teltevik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.teltevik.R;
import com.teltevik.models.ContactBean;

import java.util.ArrayList;

public class PhoneContactAdapter extends ArrayAdapter<ContactBean> {

    /**
     * This is the same list object handed to ArrayAdapter, which uses it as its backing list.
     * clear() and add() in publishResults therefore change it too.
     */
    ArrayList<ContactBean> contacts = null;
    ArrayList<ContactBean> allContacts = null;
    ArrayList<ContactBean> suggestions = null;

    public PhoneContactAdapter(Context context, ArrayList<ContactBean> objects) {
        super(context, android.R.layout.simple_list_item_1, objects);
        this.contacts = objects;
        // allContacts is a fixed snapshot of all contacts used as the filter source, since the
        // adapter's own list gets replaced by the results.
        this.allContacts = new ArrayList<ContactBean>(objects);
        // Starts as a copy, then is replaced by a new list on every filtering pass that has a
        // constraint.
        this.suggestions = new ArrayList<ContactBean>(objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getItem reads the adapter's current list, which holds the filtered results after a
        // filter has been published.
        final ContactBean contact = getItem(position);

        // A recycled row is reused as is, and a new row is inflated only when none is given.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_contact, parent, false);
        }

        TextView nameTv = convertView.findViewById(R.id.ccontName);
        TextView numberTv = convertView.findViewById(R.id.ccontNo);
        if (nameTv != null)
            nameTv.setText(contact.getName());
        if (numberTv != null)
            numberTv.setText(contact.getNumber());


        return convertView;
    }

    @Override
    public Filter getFilter() {
        return myFilter;
    }

    Filter myFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            ContactBean contact = (ContactBean) resultValue;
            return contact.getNumber();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A null constraint returns empty results, which publishResults ignores, so the list
            // keeps its current contents. Each pass fills a new list, so a pass on the worker
            // thread never changes the one being published.
            if (constraint != null) {
                suggestions = new ArrayList<ContactBean>();
                for (ContactBean contact : allContacts) {
                    // Typing "98" matches every number that contains "98" anywhere. Lowercasing
                    // matters only for numbers that contain letters.
                    if (contact.getNumber().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        suggestions.add(contact);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<ContactBean> filterList = (ArrayList<ContactBean>) results.values;
            // With zero matches the adapter is left untouched, so the previous suggestions stay in
            // the list.
            if (results != null && results.count > 0) {
                clear();
                for (ContactBean contact : filterList) {
                    add(contact);
                    notifyDataSetChanged();
                }
            }
        }
    };
}
