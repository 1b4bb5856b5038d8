// Stand-in for the anjlab billing client's PurchaseInfo.
package com.anjlab.android.iab.v3;

/** A purchase as the store reported it. */
public class PurchaseInfo {
    public final PurchaseData purchaseData;

    public PurchaseInfo(PurchaseData purchaseData) {
        this.purchaseData = purchaseData;
    }
}
