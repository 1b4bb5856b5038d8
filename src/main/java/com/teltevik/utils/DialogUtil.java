package com.teltevik.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;
import com.teltevik.interfaces.DialogCallBack;

/**
 * Alert dialogs, toasts and the no-network messages.
 */
public class DialogUtil {
    private static final String NO_NETWORK = "No internet connection";

    public static void showDialog(Context context, @StringRes int title, @StringRes int message,
                                  DialogCallBack callBack, int type) {
        showDialog(context, context.getString(title), context.getString(message), callBack, type);
    }

    /**
     * Type 3 asks OK / Cancel; any other type shows OK alone. The callback may be null.
     */
    public static void showDialog(Context context, String title, String message,
                                  final DialogCallBack callBack, int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (callBack != null) callBack.okPressed();
                });
        if (type == 3) {
            builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                if (callBack != null) callBack.cancelPressed();
            });
        }
        builder.show();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showNoNetworkToast(Context context) {
        showToast(context, NO_NETWORK);
    }

    public static void showNoNetworkSnackBar(View view) {
        showNoNetworkSnackBar(view, v -> {
        });
    }

    /**
     * Stays until "Retry" is tapped, which calls the listener.
     */
    public static void showNoNetworkSnackBar(View view, View.OnClickListener listener) {
        Snackbar.make(view, NO_NETWORK, Snackbar.LENGTH_INDEFINITE).setAction("Retry", listener).show();
    }

    /**
     * Clears the window background so the layout's own shape shows.
     */
    public static void styleDialog(Dialog dialog) {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
