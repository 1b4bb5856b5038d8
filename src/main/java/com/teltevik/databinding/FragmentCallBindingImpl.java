package com.teltevik.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevik.R;

public class FragmentCallBindingImpl extends FragmentCallBinding {

    public FragmentCallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root,
                (RecyclerView) root.findViewById(R.id.call_list_recyclerview),
                DataBindingUtil.bind(root.findViewById(R.id.empty_layout)),
                (TextView) root.findViewById(R.id.swipe_title));
    }
}
