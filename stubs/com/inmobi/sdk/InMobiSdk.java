// Stand-in for InMobi's InMobiSdk (no ad service here); init only logs.
package com.inmobi.sdk;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/** SDK setup; there is nothing to set up. */
public class InMobiSdk {

    public static void init(Context context, String accountId, JSONObject consent) {
        Log.d("InMobiSdk", "init " + accountId + " " + consent);
    }
}
