package com.teltevik.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.teltevik.R;
import com.teltevik.base.BaseActivity;
import com.teltevik.base.MyApplication;
import com.teltevik.customui.BottomNumPadLayout;
import com.teltevik.databinding.ActivityCallingBinding;
import com.teltevik.db.UserDbHelper;
import com.teltevik.models.ContactBean;
import com.teltevik.utils.PrefUtils;
import com.teltevik.utils.Utils;
import com.google.firebase.firestore.SetOptions;
import com.twilio.voice.Call;
import com.twilio.voice.CallException;
import com.twilio.voice.ConnectOptions;
import com.twilio.voice.Voice;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Places the call that DialerActivity asks for and, when it ends, charges its coins, logs it and
 * opens the call summary (RewardActivity).
 */
public class CallingActivity extends BaseActivity implements View.OnClickListener, Call.Listener {

    private ActivityCallingBinding mBinding;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Call mCall;
    private PowerManager.WakeLock mProximityLock;
    private String mCallerNumber;
    private String mCallerName;
    private int mRate;
    private long mConnectedAt;
    private boolean mEnded;

    private final Runnable mTimer = new Runnable() {
        @Override
        public void run() {
            long seconds = TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime() - mConnectedAt);
            mBinding.callTimerTv.setText(Utils.getDurationTime(String.valueOf(seconds)));
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Coins for a call: the rate a minute times every started minute of connected time.
     */
    public static long getCallCost(int rate, long connectedMillis) {
        return rate * ((connectedMillis + TimeUnit.MINUTES.toMillis(1) - 1) / TimeUnit.MINUTES.toMillis(1));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_calling;
    }

    @Override
    public void initializeUi(ViewDataBinding viewDataBinding) {
        mBinding = (ActivityCallingBinding) viewDataBinding;
        mCallerNumber = getIntent().getStringExtra("callerNumber");
        mCallerName = getIntent().getStringExtra("callerName");
        mRate = getIntent().getIntExtra("rate", 0);
        mBinding.callerNameTv.setText(TextUtils.isEmpty(mCallerName) ? mCallerNumber : mCallerName);
        mBinding.callerNumberTv.setText(mCallerNumber);
        mBinding.callStatusTv.setText("Calling...");
        mBinding.keypadBtn.setOnClickListener(this);
        mBinding.endCallBtn.setOnClickListener(this);
        mBinding.bottomNumPad.setOnNumpadClickListener(new BottomNumPadLayout.OnNumpadClickListener() {
            @Override
            public void onNumberClick(String number) {
                if (!TextUtils.isEmpty(number)) mCall.sendDigits(number);
            }

            @Override
            public void onHideView() {
                mBinding.bottomNumPad.setVisibility(View.GONE);
            }
        });
        if (PrefUtils.getSharedPrefBoolean(this, "IS_PROXIMITY", true)) {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            mProximityLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "teltevik:call");
            mProximityLock.acquire(TimeUnit.HOURS.toMillis(2));
        }
        Map<String, String> params = new HashMap<>();
        params.put("To", mCallerNumber);
        ConnectOptions options = new ConnectOptions.Builder(PrefUtils.getSharedPrefString(this, "twilioAccess"))
                .params(params).build();
        mCall = Voice.connect(this, options, this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.end_call_btn) {
            mCall.disconnect();
        } else if (view.getId() == R.id.keypad_btn) {
            mBinding.bottomNumPad.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onConnected(Call call) {
        mConnectedAt = SystemClock.elapsedRealtime();
        mBinding.callStatusTv.setText("Connected");
        mHandler.post(mTimer);
    }

    @Override
    public void onConnectFailure(Call call, CallException e) {
        Log.e(TAG, "onConnectFailure", e);
        mBinding.callStatusTv.setText("Call failed");
        endCall();
    }

    @Override
    public void onDisconnected(Call call, CallException e) {
        endCall();
    }

    private void endCall() {
        if (mEnded) return;
        mEnded = true;
        mHandler.removeCallbacks(mTimer);
        if (mProximityLock != null && mProximityLock.isHeld()) mProximityLock.release();
        long duration = mConnectedAt == 0 ? 0 : SystemClock.elapsedRealtime() - mConnectedAt;
        long cost = getCallCost(mRate, duration);
        int coins = (int) Math.max(0, PrefUtils.getSharedPrefInt(this, "coins") - cost);
        PrefUtils.setSharedPrefIntData(this, "coins", coins);
        String documentId = PrefUtils.getSharedPrefString(this, "documentId");
        if (!TextUtils.isEmpty(documentId)) {
            MyApplication.getGlobalInstance().getFireDatabase().collection("users").document(documentId)
                    .set(Utils.getUser(this, coins), SetOptions.merge());
        }
        ContactBean callLog = new ContactBean();
        callLog.setName(mCallerName);
        callLog.setNumber(mCallerNumber);
        callLog.setCallDate(new Date());
        callLog.setCallType("Outgoing");
        callLog.setCallDuration(String.valueOf(TimeUnit.MILLISECONDS.toSeconds(duration)));
        UserDbHelper.getInstance(this).insertCallLogs(callLog);
        Intent intent = new Intent(this, RewardActivity.class);
        intent.putExtra("callCost", cost);
        intent.putExtra("callDuration", duration);
        intent.putExtra("callerNumber", mCallerNumber);
        intent.putExtra("callerName", mCallerName);
        startActivity(intent);
        finish();
    }
}
