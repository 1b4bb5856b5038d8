/*
 * Runs the activation code screen. Setup wires the toolbar and two tappable texts, then starts a
 * 30-second countdown shown in a timer label. The action label's current text decides what a tap
 * does. When the timer finishes it relabels that text, which moves the click path from verifying
 * the entered code to opening the edit number screen. The timer is kept in a field so onDestroy
 * can cancel it.
 */
package com.teltevik.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teltevik.R;
import com.teltevik.base.BaseActivity;
import com.teltevik.databinding.ActivityActivationCodeBinding;
import com.teltevik.utils.Utils;
import com.teltevik.utils.ValidationHelper;

public class ActivationCodeActivity extends BaseActivity implements View.OnClickListener {

    private ActivityActivationCodeBinding mBinding;
    private CountDownTimer mTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initializeUi(ViewDataBinding viewDataBinding) {
        mBinding = (ActivityActivationCodeBinding)viewDataBinding;
        Utils.logFireEvents(ActivationCodeActivity.this, "Mob Num Verification Screen Launch", getClass().getCanonicalName());
        //toolbar
        findViewById(R.id.toolbar_back).setOnClickListener(this);
        TextView pageTitle = findViewById(R.id.toolbar_title);
        pageTitle.setVisibility(View.VISIBLE);
        pageTitle.setText(R.string.activation);

        findViewById(R.id.edit_mobile_no_tv).setOnClickListener(this);
        mBinding.activityActivationActiveTv.setOnClickListener(this);

        // Started last, after mBinding is set, because the timer callbacks write to the bound
        // views.
        startActivationTimer();
    }

    private void startActivationTimer() {
        // Runs 30 000 ms in total with a tick each 1000 ms. Each tick shows whole seconds left, so
        // 29 500 ms remaining displays 29.
        mTimer = new CountDownTimer(30*1000, 1000) {
            public void onTick(long millisUntilFinished) {
                mBinding.activityActivationTimerTv.setText(String.valueOf(millisUntilFinished / 1000));
            }

            // After expiry the timer label shows the expired message and the action label reads
            // resend, which sends later taps through the fall-through below.
            public void onFinish() {
                mBinding.activityActivationTimerTv.setText(getString(R.string.otp_expired));
                mBinding.activityActivationActiveTv.setText(getString(R.string.resend));
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls that would write to views of a
        // destroyed screen.
        mTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_activation_active_tv:
                //Call API to Activate account
                Utils.hideKeyboard(mThis);
                // The label text is compared, ignoring case, with string resources, so the branch
                // taken follows whatever the label was last set to.
                if (mBinding.activityActivationActiveTv.getText().toString().equalsIgnoreCase(getString(R.string.activate))){
                    if (validData())
                        verifyOtp();
                    break;
                } else if (mBinding.activityActivationActiveTv.getText().toString().equalsIgnoreCase(getString(R.string.otp_expired))){
                    break;
                }
                // falls through to the edit number screen
            case R.id.edit_mobile_no_tv:
                Utils.hideKeyboard(mThis);
                Intent numberScreenIntent = new Intent(mThis, EditNumberActivity.class);
                // Both extras tell the edit number screen that it was opened from this screen to
                // change the number.
                numberScreenIntent.putExtra("change_number_flag", true);
                numberScreenIntent.putExtra("activation_code_screen", true);
                startActivity(numberScreenIntent);
                break;
            case R.id.toolbar_back:
                finish();
                break;
        }
    }


    /**
     * Returns false when the code field is blank; isBlank is passed the error text for that case.
     */
    public boolean validData() {
        boolean valid = true;
        if (ValidationHelper.isBlank(mBinding.activityActivationCodeEt, getResources().getString(R.string.number_empty_txt)))
            valid = false;

        return valid;
    }

    private void verifyOtp() {
        //Call API for OTP verification API
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_activation_code;
    }
}
