package com.teltevik.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.teltevik.R;

/**
 * Binding of activity_buy_points built by com.teltevik.DataBinderMapperImpl from the inflated root.
 */
public class ActivityBuyPointsBindingImpl extends ActivityBuyPointsBinding {

    public ActivityBuyPointsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root,
                (Button) root.findViewById(R.id.buy_now),
                (Button) root.findViewById(R.id.buy_ptm_now),
                (LinearLayout) root.findViewById(R.id.coins_1100_layout),
                (LinearLayout) root.findViewById(R.id.coins_1800_layout),
                (TextView) root.findViewById(R.id.coins_1_amount_tv),
                (TextView) root.findViewById(R.id.coins_1_tv),
                (LinearLayout) root.findViewById(R.id.coins_2500_layout),
                (TextView) root.findViewById(R.id.coins_2_amount_tv),
                (TextView) root.findViewById(R.id.coins_2_tv),
                (TextView) root.findViewById(R.id.coins_3_amount_tv),
                (TextView) root.findViewById(R.id.coins_3_tv),
                (TextView) root.findViewById(R.id.coins_4_amount_tv),
                (TextView) root.findViewById(R.id.coins_4_tv),
                (LinearLayout) root.findViewById(R.id.coins_500_layout));
    }
}
