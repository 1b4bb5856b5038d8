package com.teltevik.interfaces;

/**
 * Reports the coins earned in the daily check-in dialog.
 */
public interface OnCoinUpdateListener {
    void onCoinsUpdate(int coins);
}
