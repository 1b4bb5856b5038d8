/*
 * Screen that inflates the activity_edit_number layout and keeps its binding, with no other
 * behavior.
 */
package com.teltevik.activity;

import androidx.databinding.ViewDataBinding;

import com.teltevik.R;
import com.teltevik.base.BaseActivity;
import com.teltevik.databinding.ActivityEditNumberBinding;

public class EditNumberActivity extends BaseActivity {
    private ActivityEditNumberBinding mBinding;

    @Override
    public void initializeUi(ViewDataBinding bind) {
        mBinding = (ActivityEditNumberBinding) bind;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_number;
    }
}
