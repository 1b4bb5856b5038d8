/*
 * Shows a post-call summary built from the launching Intent's extras: the coin cost, the call
 * duration and the caller's number and name. The credit button stores a "call_profile" preference
 * and closes the screen, and the invite button shares a link tagged with the user's stored
 * documentId. An ad is requested only when the call cost coins.
 */
package com.teltevik.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teltevik.R;
import com.teltevik.base.BaseActivity;
import com.teltevik.base.MyApplication;
import com.teltevik.databinding.ActivityRewardsBinding;
import com.teltevik.utils.PrefUtils;
import com.teltevik.utils.Utils;

import java.util.concurrent.TimeUnit;

public class RewardActivity extends BaseActivity implements View.OnClickListener {


    private ActivityRewardsBinding mBinding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rewards;
    }

    @Override
    public void initializeUi(ViewDataBinding mDataBinding) {
        mBinding = (ActivityRewardsBinding) mDataBinding;
        Utils.logFireEvents(this, "Rewards Screen Launch", this.getClass().getCanonicalName());
        TextView tv_title = findViewById(R.id.toolbar_title);
        tv_title.setText(getString(R.string.calls_logs));
        findViewById(R.id.toolbar_back).setOnClickListener(this);
        // Both extras default to 0 when absent, so a launch without them shows "0" and "0 sec" and
        // skips the ad.
        long coins = getIntent().getLongExtra("callCost", 0);
        long duration = getIntent().getLongExtra("callDuration", 0);
        mBinding.remainingCreditTv.setText(String.format("%d", (coins)));
        // The duration arrives in milliseconds and is truncated to whole seconds, so 65,400 ms
        // shows as "65 sec".
        mBinding.remainingTimeTv.setText(String.format("%d sec", TimeUnit.MILLISECONDS.toSeconds(duration)));
        mBinding.inviteBtn.setOnClickListener(this);
        mBinding.creditBtn.setOnClickListener(this);
        mBinding.callerNumberTv.setText(getIntent().getStringExtra("callerNumber"));
        // The toolbar keeps its fixed title unless a non-empty caller name was passed.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("callerName"))) {
            tv_title.setText(getIntent().getStringExtra("callerName"));
        }
        if (coins > 0) {
            MyApplication.getGlobalInstance().showAds();
        }

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.credit_btn: {
                PrefUtils.setSharedPrefBooleanData(this,"call_profile",true);
                finish();
                break;
            }
            case R.id.invite_btn: {
                // SplashActivity reads the documentId appended here from an opened link to decide
                // whether the install came through someone else's invite.
                Utils.generateDeepLink(this, Uri.parse("https://invite-links.example/g576").
                        buildUpon().
                        appendQueryParameter("documentId", PrefUtils.getSharedPrefString(this, "documentId")).build());
                break;
            }

            case R.id.toolbar_back: {
                finish();
                break;
            }
        }

    }
}
