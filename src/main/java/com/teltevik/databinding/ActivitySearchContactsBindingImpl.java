package com.teltevik.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevik.R;

/**
 * Binding of activity_search_contacts built by com.teltevik.DataBinderMapperImpl from the inflated root.
 */
public class ActivitySearchContactsBindingImpl extends ActivitySearchContactsBinding {

    public ActivitySearchContactsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root,
                (EditText) root.findViewById(R.id.edit_text_search),
                (TextView) root.findViewById(R.id.fetching_data_tv),
                (RecyclerView) root.findViewById(R.id.my_recycler_view));
    }
}
