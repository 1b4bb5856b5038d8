/*
 * Binds a list of ContactBean call records to swipeable rows built on the swipe library's
 * RecyclerSwipeAdapter. Each row shows the name, the number with a leading plus, an icon for the
 * call type, the formatted duration and the call date. Tapping the row body or its delete area is
 * forwarded to one OnItemsClickListener along with the adapter position. The receiver tells the
 * two actions apart by the clicked view.
 */
package com.teltevik.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.teltevik.R;
import com.teltevik.interfaces.OnItemsClickListener;
import com.teltevik.models.ContactBean;
import com.teltevik.utils.Utility;
import com.teltevik.utils.Utils;

import java.util.List;

public class CallListAdapter extends RecyclerSwipeAdapter<CallListAdapter.CallListHolder> {
    Context context;
    /**
     * The caller's list is stored as is, not copied. Any change the caller makes to it must be
     * followed by a notify call on this adapter.
     */
    private final List<ContactBean> mCallList;
    private OnItemsClickListener mListener;


    public CallListAdapter(Context context,List<ContactBean> mCallList) {
        this.context = context;
        this.mCallList = mCallList;
    }

    @Override
    public CallListAdapter.CallListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.call_list_row_view, parent, false);
        return new CallListAdapter.CallListHolder(itemView);

    }

    public void setOnItemClickListener(OnItemsClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onBindViewHolder(CallListAdapter.CallListHolder holder, int position) {
        // Registers this row with the library's item manager, which tracks by position whether the
        // row is swiped open.
        mItemManger.bindView(holder.itemView, position);
        // Both views are made visible again first because a recycled holder may have hidden them
        // during an earlier bind.
        holder.mCallListNameTv.setVisibility(View.VISIBLE);
        holder.mCallListNumberTv.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(mCallList.get(position).getName())) {
            holder.mCallListNameTv.setText(mCallList.get(position).getName());
        } else {
            holder.mCallListNameTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mCallList.get(position).getNumber())) {
            // A number that already contains "+" anywhere is shown unchanged. Otherwise a plus is
            // put in front, so "441234" becomes "+441234".
            if (mCallList.get(position).getNumber().contains("+")) {
                holder.mCallListNumberTv.setText(mCallList.get(position).getNumber());
            } else {
                holder.mCallListNumberTv.setText(String.format("+%s", mCallList.get(position).getNumber()));

            }
        } else {
            holder.mCallListNumberTv.setVisibility(View.GONE);
        }
        // The incoming icon is set every time as the default, which also resets recycled rows.
        // Only "missed" and "outgoing" (case-insensitive) replace it. A null or any other call
        // type keeps the incoming icon.
        holder.mCallTypeTv.setImageResource(R.drawable.incoming_icon);
        if(mCallList.get(position).getCallType() != null) {
            if (mCallList.get(position).getCallType().equalsIgnoreCase("missed")) {
                holder.mCallTypeTv.setImageResource(R.drawable.icon_missed_call);
            } else if (mCallList.get(position).getCallType().equalsIgnoreCase("Outgoing")) {
                holder.mCallTypeTv.setImageResource(R.drawable.icon_outgoing_call);
            }
        }
        holder.mCallDurationTv.setText(Utils.getDurationTime(mCallList.get(position).getCallDuration()));
        // The pattern gives the full weekday name, a short month name, a two-digit day and a
        // four-digit year.
        holder.mTimeTv.setText(Utility.parseDate(mCallList.get(position).getCallDate(), "EEEE, MMM dd, yyyy"));
    }

    @Override
    public int getItemCount() {
        return mCallList.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int i) {
        // Tells the swipe library which child view of each row is the SwipeLayout.
        return R.id.swipe_layout;
    }

    public class CallListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mCallListNameTv, mCallListNumberTv,mCallDurationTv,mTimeTv;
        private ImageView mCallListImage, mCallTypeTv;
        private final ImageView mCallTypeImage;
        private final View mDeleteContainer,mCallViewContainer;
        private SwipeLayout mSwipeLayout;

        public CallListHolder(View itemView) {
            super(itemView);
            mCallListNameTv = itemView.findViewById(R.id.caller_name_tv);
            mCallListNumberTv = itemView.findViewById(R.id.caller_number_tv);
            mCallListImage = itemView.findViewById(R.id.call_list_iv);
            mTimeTv = itemView.findViewById(R.id.call_time_tv);
            mCallTypeTv = itemView.findViewById(R.id.call_type_tv);
            mCallTypeImage = itemView.findViewById(R.id.call_type_icon);
            mCallDurationTv = itemView.findViewById(R.id.call_duration_tv);
            mDeleteContainer = itemView.findViewById(R.id.delete_call_list_container);
            mCallViewContainer = itemView.findViewById(R.id.call_list_container);
            // Both areas share one listener. The clicked view is passed on so the receiver can
            // tell a delete from an open.
            mDeleteContainer.setOnClickListener(this);
            mCallViewContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a row is being
                // removed, and that value is passed on unchanged.
                mListener.onItemsClick(v, getAdapterPosition());
            }
        }
    }
}
