// Stand-in for Facebook Audience Network's AudienceNetworkAds (no ad service here).
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

/** SDK setup; there is nothing to set up. */
public class AudienceNetworkAds {

    public static void initialize(Context context) {
        Log.d("AudienceNetworkAds", "initialize");
    }

    /** No separate ads process runs here. */
    public static boolean isInAdsProcess(Context context) {
        return false;
    }
}
