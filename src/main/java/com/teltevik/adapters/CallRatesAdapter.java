/*
 * Lists call rates by country. Each row shows the country name, the dial code with the price, and
 * a flag image looked up by resource name. Row taps go through the holder to an optional
 * OnItemsClickListener together with the adapter position.
 */
package com.teltevik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltevik.R;
import com.teltevik.interfaces.OnItemsClickListener;
import com.teltevik.models.CallRatesBean;
import com.teltevik.utils.Utility;

import java.util.List;
import java.util.Locale;

public class CallRatesAdapter extends RecyclerView.Adapter<CallRatesAdapter.CallListHolder> {
    Context context;
    /**
     * The caller's list is stored by reference, so later changes to it need a notify call on this
     * adapter.
     */
    private final List<CallRatesBean.Rates> callRatesBeans;
    private OnItemsClickListener mListener;


    public CallRatesAdapter(Context context, List<CallRatesBean.Rates> callRatesBeans) {
        this.context = context;
        this.callRatesBeans = callRatesBeans;
    }

    @Override
    public CallListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_call_rates, parent, false);
        return new CallListHolder(itemView);

    }

    public void setOnItemClickListener(OnItemsClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onBindViewHolder(CallListHolder holder, int position) {

        holder.textView.setText(callRatesBeans.get(position).getName());
        // A dial code of "+44" and a price of "0.02" are shown as "(+44) 0.02".
        holder.countryCode.setText(String.format("(%s) %s", callRatesBeans.get(position).getDialCode(), callRatesBeans.get(position).getPrice()));

        // The country code is lowercased with Locale.ENGLISH so the result does not depend on the
        // device language. For example, "GB" becomes "flag_gb", which Utility.getResId turns into
        // a drawable id.
        String mDrawableName = "flag_" + callRatesBeans.get(position).getCode().toLowerCase(Locale.ENGLISH);
        holder.imageView.setImageResource(Utility.getResId(mDrawableName));
    }

    @Override
    public int getItemCount() {
        return callRatesBeans.size();
    }

    /**
     * The row view is given this click listener, which passes taps on to mListener.
     */
    public class CallListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView textView;
        public TextView countryCode;
        public ImageView imageView;

        public CallListHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.textView_countryName);
            countryCode = view.findViewById(R.id.textView_code);
            imageView = view.findViewById(R.id.image_flag);
            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps are ignored.
            if (mListener != null) {
                mListener.onItemsClick(v, getAdapterPosition());
            }
        }
    }
}
