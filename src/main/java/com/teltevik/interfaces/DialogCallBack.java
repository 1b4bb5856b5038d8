package com.teltevik.interfaces;

/**
 * Buttons of a DialogUtil dialog. Cancel has an empty default, since most callers only handle OK.
 */
public interface DialogCallBack {
    void okPressed();

    default void cancelPressed() {
    }
}
