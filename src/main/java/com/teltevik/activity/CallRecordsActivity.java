/*
 * Lists recorded call files. Setup loads every entry of the CallsFree folder on external storage
 * into recordedFiles, shows them through a SpeedDialAdapter, switches between an empty-state text
 * and the list, and starts the recording service. The adapter calls deleteandset with a row
 * position, which deletes that file, drops it from the shared list and refreshes the view.
 */
package com.teltevik.activity;

import android.content.Intent;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teltevik.R;
import com.teltevik.adapters.SpeedDialAdapter;
import com.teltevik.base.BaseActivity;
import com.teltevik.databinding.FragmentCallsRecordedBinding;
import com.teltevik.services.CallRecorderServiceAll;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class CallRecordsActivity extends BaseActivity implements SpeedDialAdapter.AdapterInterface {
    SpeedDialAdapter mAdapter;
    private FragmentCallsRecordedBinding mBinding;
    /**
     * Handed to the adapter by reference, so removals here show in the list after
     * notifyDataSetChanged.
     */
    ArrayList<File> recordedFiles = new ArrayList<>();


    private void openDialer() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        startActivity(intent);
    }

    private void startRecordingService() {
        CallRecorderServiceAll.startService(this);
    }

    @Override
    public void deleteandset(int position) {
        // The entry is removed only if its file still exists. Either way the empty state and the
        // adapter are refreshed.
        if (recordedFiles.get(position).exists()) {
            recordedFiles.get(position).delete();
            recordedFiles.remove(position);
        }
        checkFileCount();
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void initializeUi(ViewDataBinding binding) {
        this.mBinding = (FragmentCallsRecordedBinding) binding;
        findViewById(R.id.toolbar_back).setOnClickListener(view -> onBackPressed());

        TextView title = findViewById(R.id.toolbar_title);
        title.setText(getString(R.string.calls_recorded));

        // Must fill the list before the adapter is built and before checkFileCount chooses what is
        // visible.
        getAllFIles();
        mAdapter = new SpeedDialAdapter(recordedFiles, this, this);
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerview.setAdapter(mAdapter);

        checkFileCount();
        startRecordingService();
    }

    private void getAllFIles() {
        String filePath = Environment.getExternalStorageDirectory().toString() + "/CallsFree";
        Log.d("Files", "Path: " + filePath);
        File directory = new File(filePath);
        File[] files = directory.listFiles();
        // listFiles returns null when the path is not a readable directory. The list then stays
        // empty and the default text shows.
        if (files ==null)
            return;
        recordedFiles.addAll(Arrays.asList(files));

    }

    private void checkFileCount() {
        // Zero files shows the default text and hides the list; one or more does the reverse.
        if (recordedFiles.size() == 0) {
            mBinding.defaultText.setVisibility(TextView.VISIBLE);
            mBinding.recyclerview.setVisibility(View.GONE);
        } else {
            mBinding.defaultText.setVisibility(TextView.GONE);
            mBinding.recyclerview.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_calls_recorded;
    }
}
