// Stand-in for the anjlab billing client's TransactionDetails.
package com.anjlab.android.iab.v3;

/** A purchase's details. */
public class TransactionDetails {
    public final PurchaseInfo purchaseInfo;

    public TransactionDetails(PurchaseInfo purchaseInfo) {
        this.purchaseInfo = purchaseInfo;
    }
}
