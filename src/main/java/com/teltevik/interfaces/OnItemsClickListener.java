package com.teltevik.interfaces;

import android.view.View;

/**
 * Row clicks of the adapters; the view's id tells which part of the row was tapped.
 */
public interface OnItemsClickListener {
    void onItemsClick(View view, int position);
}
