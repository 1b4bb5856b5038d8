package com.teltevik.interfaces;

/**
 * Called on the UI thread once BaseActivity.readContacts has stored the phone's contacts.
 */
public interface OnContactSyncListener {
    void syncSuccessfully();
}
