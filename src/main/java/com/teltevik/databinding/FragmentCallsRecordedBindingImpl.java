package com.teltevik.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevik.R;

public class FragmentCallsRecordedBindingImpl extends FragmentCallsRecordedBinding {

    public FragmentCallsRecordedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root,
                (TextView) root.findViewById(R.id.default_text),
                (RecyclerView) root.findViewById(R.id.recyclerview));
    }
}
