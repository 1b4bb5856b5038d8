// Stand-in for daimajia's RecyclerSwipeAdapter (not served).
package com.daimajia.swipe.adapters;

import androidx.recyclerview.widget.RecyclerView;

/** An adapter whose rows hold a SwipeLayout; call mItemManger.bindView from onBindViewHolder. */
public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected SwipeItemManager mItemManger = new SwipeItemManager(this);

    /** The id of the SwipeLayout inside the row at this position. */
    public abstract int getSwipeLayoutResourceId(int position);
}
