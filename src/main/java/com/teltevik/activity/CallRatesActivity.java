/*
 * Shows call rates in a list. It reads a JSON string stored in shared preferences under
 * "callRates" and parses it with Gson into a CallRatesBean. Its data goes to a CallRatesAdapter in
 * a vertical RecyclerView, and the toolbar back button closes the screen.
 */
package com.teltevik.activity;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teltevik.R;
import com.teltevik.adapters.CallRatesAdapter;
import com.teltevik.base.BaseActivity;
import com.teltevik.databinding.ActivityCallRatesBinding;
import com.teltevik.models.CallRatesBean;
import com.teltevik.utils.PrefUtils;
import com.google.gson.Gson;

public class CallRatesActivity extends BaseActivity implements View.OnClickListener {

    private ActivityCallRatesBinding mBinding;

    @Override
    public void initializeUi(ViewDataBinding viewDataBinding) {
        mBinding = (ActivityCallRatesBinding)viewDataBinding;

        //toolbar
        findViewById(R.id.toolbar_back).setOnClickListener(this);
        TextView title = findViewById(R.id.toolbar_title);
        title.setText(getString(R.string.call_rates));

        // Rates are not fetched here. They must already be saved under this key as JSON that
        // matches the CallRatesBean shape.
        String callRatesJson = PrefUtils.getSharedPrefString(this, "callRates");
        CallRatesBean callRatesBean = new Gson().fromJson(callRatesJson, CallRatesBean.class);
        CallRatesAdapter adapter = new CallRatesAdapter(this, callRatesBean.getData());
        // A LinearLayoutManager with no orientation given lays the rows out as a vertical list.
        mBinding.callRatesRv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.callRatesRv.setAdapter(adapter);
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
        return R.layout.activity_call_rates;
    }
}
