// Stand-in for the Paytm payment SDK's PaytmPGService (not served); a billing stand-in that answers unpaid.
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** Takes no payment: every transaction is answered with STATUS TXN_FAILURE, posted to the main looper. */
public class PaytmPGService {
    private PaytmOrder mOrder;

    public static PaytmPGService getProductionService() {
        return new PaytmPGService();
    }

    public void initialize(PaytmOrder order, Object certificate) {
        mOrder = order;
    }

    public void startPaymentTransaction(Context context, boolean hideHeader, boolean sendAllChecksumResponseParams,
                                        PaytmPaymentTransactionCallback callback) {
        Bundle response = new Bundle();
        response.putString("ORDER_ID", mOrder.getRequestParamMap().get("ORDER_ID"));
        response.putString("STATUS", "TXN_FAILURE");
        response.putString("RESPMSG", "No payment service available");
        Log.w("PaytmPGService", "transaction " + response);
        new Handler(Looper.getMainLooper()).post(() -> callback.onTransactionResponse(response));
    }
}
