/*
 * Mirrors four boolean preferences in switches: daily check-in, proximity, dialpad vibration and
 * dialpad tone. Each switch writes its value back as soon as it is clicked. Every key reads as
 * true until first written, so a fresh install shows all switches on. The screen also opens the
 * privacy policy page.
 */
package com.teltevik.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.teltevik.R;
import com.teltevik.base.BaseActivity;
import com.teltevik.databinding.ActivitySettingsBinding;
import com.teltevik.utils.PrefUtils;
import com.teltevik.utils.Utils;

public class SettingsActivity extends BaseActivity implements View.OnClickListener {

    private ActivitySettingsBinding mBinding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void initializeUi(ViewDataBinding mDataBinding) {
        mBinding = (ActivitySettingsBinding) mDataBinding;
        Utils.logFireEvents(this, "Settings Screen Launch", this.getClass().getCanonicalName());
        TextView textView = findViewById(R.id.toolbar_title);
        textView.setText(getString(R.string.settings));
        ImageView back = findViewById(R.id.toolbar_back);
        back.setOnClickListener(this);
        initData();
        setListener();
    }

    private void initData() {
        // setChecked does not fire the click listeners, so loading these values writes nothing
        // back to preferences.
        mBinding.dailyCheckIn.setChecked(PrefUtils.getSharedPrefBoolean(this, "IS_DAILY_CHECK", true));
        mBinding.proximitySwitch.setChecked(PrefUtils.getSharedPrefBoolean(this, "IS_PROXIMITY", true));
        mBinding.dialpadVibration.setChecked(PrefUtils.getSharedPrefBoolean(this, "IS_VIBRATION", true));
        mBinding.dialpadTone.setChecked(PrefUtils.getSharedPrefBoolean(this, "IS_DIAL_TONE", true));
    }

    private void setListener() {
        mBinding.dialpadTone.setOnClickListener(this);
        mBinding.dialpadVibration.setOnClickListener(this);
        mBinding.proximitySwitch.setOnClickListener(this);
        mBinding.dailyCheckIn.setOnClickListener(this);
        mBinding.privacyPolicyLl.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // By the time onClick runs the switch has already toggled, so isChecked() is the new value
        // to store. Each cast assumes these ids belong to SwitchCompat views.
        switch (view.getId()) {
            case R.id.dialpad_tone: {
                PrefUtils.setSharedPrefBooleanData(this, "IS_DIAL_TONE", ((SwitchCompat) view).isChecked());
                break;
            }
            case R.id.dialpad_vibration: {
                PrefUtils.setSharedPrefBooleanData(this, "IS_VIBRATION", ((SwitchCompat) view).isChecked());
                break;
            }
            case R.id.proximity_switch: {
                PrefUtils.setSharedPrefBooleanData(this, "IS_PROXIMITY", ((SwitchCompat) view).isChecked());
                break;
            }

            // Besides the toolbar back button, the privacy row is the only entry that is not a
            // switch. It opens WebViewActivity with no extras.
            case R.id.privacy_policy_ll: {
                startActivity(new Intent(this, WebViewActivity.class));
                break;
            }
            case R.id.daily_check_in: {
                PrefUtils.setSharedPrefBooleanData(this, "IS_DAILY_CHECK", ((SwitchCompat) view).isChecked());
                break;
            }


            // Back only finishes. Nothing needs saving here because each switch already stored its
            // value on its own click.
            case R.id.toolbar_back: {
                finish();
                break;
            }
        }

    }
}
