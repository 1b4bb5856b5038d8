/*
 * Shows the login layout, and its button opens HomeActivity as the only activity in a new task
 * without checking any input first.
 */
package com.teltevik.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.teltevik.R;
import com.teltevik.base.BaseActivity;
import com.teltevik.databinding.ActivityLoginviewBinding;
import com.teltevik.utils.Utils;

/**
 * Login Screen Extends base activity and is responsible for user Login
 */

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private ActivityLoginviewBinding mBinding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initializeUi(ViewDataBinding viewDataBinding) {
        mBinding = (ActivityLoginviewBinding) viewDataBinding;
        Utils.logFireEvents(this, "Login Screen Launch", getClass().getCanonicalName());
        mBinding.activityLoginBtn.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_loginview;
    }

    @Override
    public void onClick(View view) {
        Intent mIntent = new Intent(LoginActivity.this, HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK removes this screen and everything beneath it, so
        // pressing back on the home screen does not return here.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mIntent);
    }
}
