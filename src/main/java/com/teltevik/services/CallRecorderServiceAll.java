package com.teltevik.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.teltevik.utils.Recorder;

/**
 * Records the phone's calls while it runs: a call going off-hook starts Recorder on its own
 * thread (it blocks until stopped), the call going idle stops it.
 */
public class CallRecorderServiceAll extends Service {
    private static final String TAG = "CallRecorderServiceAll";
    private TelephonyManager mTelephonyManager;
    private boolean mOffHook;
    private String mLastNumber = "unknown";

    private final PhoneStateListener mCallStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            // The number comes with the ringing of an incoming call; outgoing calls stay "unknown".
            if (!TextUtils.isEmpty(phoneNumber)) mLastNumber = phoneNumber;
            if (state == TelephonyManager.CALL_STATE_OFFHOOK && !mOffHook) {
                mOffHook = true;
                final String number = mLastNumber;
                new Thread(() -> Recorder.getInstance().startRecording(number)).start();
            } else if (state == TelephonyManager.CALL_STATE_IDLE) {
                if (mOffHook) Recorder.getInstance().stopRecording();
                mOffHook = false;
                mLastNumber = "unknown";
            }
        }
    };

    public static void startService(Context context) {
        context.startService(new Intent(context, CallRecorderServiceAll.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        try {
            mTelephonyManager.listen(mCallStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (SecurityException e) {
            // Without READ_PHONE_STATE nothing can be recorded.
            Log.e(TAG, "Cannot listen to calls", e);
        }
    }

    @Override
    public void onDestroy() {
        mTelephonyManager.listen(mCallStateListener, PhoneStateListener.LISTEN_NONE);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
