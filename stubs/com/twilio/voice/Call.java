// Stand-in for Twilio Voice's Call (the served SDK is native code for Android devices).
package com.twilio.voice;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** A call placed by Voice.connect; disconnect reports onDisconnected once, on the main thread. */
public class Call {
    private final Listener listener;
    boolean disconnected;

    Call(Listener listener) {
        this.listener = listener;
    }

    public void disconnect() {
        if (disconnected) {
            return;
        }
        disconnected = true;
        new Handler(Looper.getMainLooper()).post(() -> listener.onDisconnected(this, null));
    }

    public void sendDigits(String digits) {
        Log.i("Call", "sendDigits " + digits);
    }

    /** Events of a call. */
    public interface Listener {
        void onConnectFailure(Call call, CallException callException);

        void onConnected(Call call);

        void onDisconnected(Call call, CallException callException);
    }
}
