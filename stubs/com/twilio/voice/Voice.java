// Stand-in for Twilio Voice's Voice (the served SDK is native code for Android devices); connects without a network.
package com.twilio.voice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

/** Places calls: a call with an access token connects, one without fails; reported on the main thread. */
public class Voice {
    private Voice() {
    }

    public static Call connect(Context context, ConnectOptions options, Call.Listener listener) {
        Call call = new Call(listener);
        Log.i("Voice", "connect " + options.getParams());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (call.disconnected) {
                return;
            }
            if (TextUtils.isEmpty(options.getAccessToken())) {
                listener.onConnectFailure(call, new CallException("Missing access token"));
            } else {
                listener.onConnected(call);
            }
        });
        return call;
    }
}
