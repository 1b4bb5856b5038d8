// Stand-in for the item manager of daimajia's swipe adapters: resets the swipe state of a bound row.
package com.daimajia.swipe.adapters;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;

/** Closes a recycled row's SwipeLayout that was left open. */
public class SwipeItemManager {
    private final RecyclerSwipeAdapter<?> mAdapter;

    SwipeItemManager(RecyclerSwipeAdapter<?> adapter) {
        mAdapter = adapter;
    }

    public void bindView(View itemView, int position) {
        SwipeLayout swipeLayout = itemView.findViewById(mAdapter.getSwipeLayoutResourceId(position));
        if (swipeLayout != null && swipeLayout.isOpen()) swipeLayout.close();
    }
}
