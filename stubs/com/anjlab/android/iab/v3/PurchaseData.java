// Stand-in for the anjlab billing client's PurchaseData (only the fields the app reads).
package com.anjlab.android.iab.v3;

/** The order id and token of a purchase. */
public class PurchaseData {
    public String orderId;
    public String purchaseToken;
}
