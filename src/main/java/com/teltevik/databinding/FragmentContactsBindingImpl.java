package com.teltevik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.teltevik.R;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

public class FragmentContactsBindingImpl extends FragmentContactsBinding {

    public FragmentContactsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root,
                (ImageView) root.findViewById(R.id.dialer_icon_tv),
                (TextView) root.findViewById(R.id.fetching_data_tv),
                (IndexFastScrollRecyclerView) root.findViewById(R.id.my_recycler_view),
                DataBindingUtil.bind(root.findViewById(R.id.permission_layout)),
                (ProgressBar) root.findViewById(R.id.progress_bar3));
    }
}
