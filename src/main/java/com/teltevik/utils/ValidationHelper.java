package com.teltevik.utils;

import android.widget.EditText;

/**
 * Input checks that show their message on the field.
 */
public class ValidationHelper {

    /**
     * True, with the message set as the field's error, when the trimmed text is empty.
     */
    public static boolean isBlank(EditText editText, String message) {
        if (editText.getText().toString().trim().isEmpty()) {
            editText.setError(message);
            return true;
        }
        return false;
    }
}
