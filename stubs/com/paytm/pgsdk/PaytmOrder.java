// Stand-in for the Paytm payment SDK's PaytmOrder: the order's request parameters.
package com.paytm.pgsdk;

import java.util.HashMap;
import java.util.Map;

/** The parameters of one order (ORDER_ID, TXN_AMOUNT, CHECKSUMHASH, ...). */
public class PaytmOrder {
    private final Map<String, String> mParams;

    public PaytmOrder(HashMap<String, String> params) {
        mParams = params;
    }

    public Map<String, String> getRequestParamMap() {
        return mParams;
    }
}
