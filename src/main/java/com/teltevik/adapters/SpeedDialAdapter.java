package com.teltevik.adapters;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltevik.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Recorded calls: the file's name, a delete control (handed to AdapterInterface) and a tap that
 * plays the recording.
 */
public class SpeedDialAdapter extends RecyclerView.Adapter<SpeedDialAdapter.RecordHolder> {
    private final ArrayList<File> mFiles;
    private final Context mContext;
    private final AdapterInterface mAdapterInterface;
    private MediaPlayer mPlayer;

    public interface AdapterInterface {
        void deleteandset(int position);
    }

    public SpeedDialAdapter(ArrayList<File> files, Context context, AdapterInterface adapterInterface) {
        mFiles = files;
        mContext = context;
        mAdapterInterface = adapterInterface;
    }

    @Override
    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordHolder(LayoutInflater.from(mContext).inflate(R.layout.speeddial_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecordHolder holder, int position) {
        holder.mNameTv.setText(mFiles.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return mFiles.size();
    }

    /**
     * Stops any recording still playing, then plays this one.
     */
    private void play(File file) {
        if (mPlayer != null) mPlayer.release();
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(file.getPath());
            mPlayer.prepare();
            mPlayer.start();
        } catch (IOException e) {
            Log.e("SpeedDialAdapter", "Cannot play " + file, e);
        }
    }

    public class RecordHolder extends RecyclerView.ViewHolder {
        private final TextView mNameTv;

        public RecordHolder(View view) {
            super(view);
            mNameTv = view.findViewById(R.id.record_name_tv);
            view.findViewById(R.id.record_delete_iv).setOnClickListener(v -> mAdapterInterface.deleteandset(getAdapterPosition()));
            view.setOnClickListener(v -> play(mFiles.get(getAdapterPosition())));
        }
    }
}
