// Stand-in for the anjlab in-app billing client (it needs the Play Store, which no machine here has); answers unpaid.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Billing without a Play Store: initialize() reports initialized; purchase() takes no payment and
 * reports a billing error. Callbacks are posted to the main looper.
 */
public class BillingProcessor {
    private static final String TAG = "BillingProcessor";
    /** Play billing's BILLING_UNAVAILABLE response code. */
    private static final int BILLING_UNAVAILABLE = 3;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final IBillingHandler mHandlerCallback;

    public interface IBillingHandler {
        void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, @Nullable Throwable error);

        void onBillingInitialized();
    }

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        mHandlerCallback = handler;
    }

    public static boolean isIabServiceAvailable(Context context) {
        return false;
    }

    public void initialize() {
        mHandler.post(mHandlerCallback::onBillingInitialized);
    }

    /** Nothing can be paid here: returns false and reports a billing error. */
    public boolean purchase(Activity activity, String productId) {
        Log.w(TAG, "purchase " + productId + ": billing unavailable");
        mHandler.post(() -> mHandlerCallback.onBillingError(BILLING_UNAVAILABLE, null));
        return false;
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public boolean consumePurchase(String productId) {
        return false;
    }
}
