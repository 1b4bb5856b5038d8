/*
 * Shows the about screen. It logs a launch event and wires the toolbar back button to close the
 * activity. It fills the app name label with the app name plus the installed version, read from
 * the package manager.
 */
package com.teltevik.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teltevik.R;
import com.teltevik.base.BaseActivity;
import com.teltevik.databinding.ActivityAboutUsBinding;
import com.teltevik.utils.Utils;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    private ActivityAboutUsBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initializeUi(ViewDataBinding viewDataBinding) {
        // The binding is cast to this screen's generated type, so it must come from the layout
        // returned by getLayoutId.
        mBinding = (ActivityAboutUsBinding)viewDataBinding;
        Utils.logFireEvents(AboutUsActivity.this, "About us screen Launch", getClass().getCanonicalName());
        //toolbar
        findViewById(R.id.toolbar_back).setOnClickListener(this);
        TextView title = findViewById(R.id.toolbar_title);
        title.setText(getString(R.string.about));

        PackageManager manager = this.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            // Builds two lines: the app name, then "V " followed by the installed versionName.
            mBinding.appNameTv.setText(getString(R.string.app_name)+"\nV "+info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }
}
