/*
 * Runs a three-page swipeable tour in which each page shows an image and a title. Below the pager
 * is a row of radio-button dots that follows the current page. A text button appears only on the
 * last page and opens PhoneAuthActivity. initializeUi stores the binding, logs a launch event,
 * registers this activity as the button's click listener and then builds the pager. The binding
 * must be stored before setUpIntroImages runs, because every step there goes through mBinding.
 */
package com.teltevik.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.teltevik.R;
import com.teltevik.adapters.TourImagesPagerAdapter;
import com.teltevik.base.BaseActivity;
import com.teltevik.databinding.ActivityTourBinding;
import com.teltevik.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class TourActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "TourActivity";
    public static int APP_REQUEST_CODE = 99;
    private ActivityTourBinding mBinding;
    /**
     * mImages and mTitles are paired by index and handed to the adapter together. mImages.length
     * alone sets the page count, the number of dots and which page counts as the last.
     */
    private int[] mImages = new int[]{R.drawable.tour_image_1,
            R.drawable.tour_image_2,
            R.drawable.tour_image_3};
    private List<RadioButton> mListOfView = new ArrayList<>();
    private int[] mTitles = new int[]{R.string.tour_title_1, R.string.tour_title_2, R.string.tour_title_3};
    private String mNewUserCoins;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initializeUi(ViewDataBinding viewDataBinding) {
        // The cast requires the layout returned by getLayoutId to generate ActivityTourBinding.
        mBinding = (ActivityTourBinding) viewDataBinding;
        Utils.logFireEvents(this, "Tour Screen Launch",getClass().getCanonicalName());
        mBinding.activityLoginTv.setOnClickListener(this);
        setUpIntroImages();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void setUpIntroImages() {
        TourImagesPagerAdapter tourImagesPagerAdapter = new TourImagesPagerAdapter(this, mImages, mTitles);
        mBinding.activityLoginImageViewpager.setVisibility(View.VISIBLE);
        mBinding.activityLoginImageViewpager.setAdapter(tourImagesPagerAdapter);
        mBinding.activityLoginImageViewpager.setCurrentItem(0);
        // Each dot's view id is set to its page index i (0, 1, 2), so RadioGroup.check(position)
        // can later select a dot by page number. Only the dot for page 0 starts checked, to match
        // setCurrentItem(0).
        for (int i = 0; i < mImages.length; i++) {
            /// This will Setup Image pager indicator....
            RadioButton indicator = new RadioButton(mThis);
            indicator.setId(i);
            indicator.setButtonDrawable(R.drawable.selector_intro_scrren_pager_indicator);
            indicator.setPadding(4, 4, 4, 4);
            mListOfView.add(indicator);
            mBinding.activityLoginIndicatorRg.addView(indicator);
            indicator.setChecked(i == 0);
        }
        mBinding.activityLoginImageViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                /// do nothing here.
            }

            @Override
            public void onPageSelected(int position) {

                // With three images the last index is 2, so the button shows only on page 2. On
                // other pages it is INVISIBLE rather than GONE, which keeps its space in the
                // layout so the page does not shift.
                if (position == mImages.length - 1) {
                    mBinding.activityLoginTv.setVisibility(View.VISIBLE);
                } else {
                    mBinding.activityLoginTv.setVisibility(View.INVISIBLE);
                }
                updatePagerIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                /// do nothing here.
            }

            private void updatePagerIndicator(int position) {
                // This works only because the loop gave the dots the ids 0..n-1. Checking an id
                // inside the group unchecks the dot that was checked before.
                mBinding.activityLoginIndicatorRg.check(position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The same listener could be set on other views, so the click is acted on only when it
        // comes from the login text view.
        if (v.getId() == R.id.activity_login_tv) {
            Intent intent = new Intent(TourActivity.this, PhoneAuthActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tour;
    }
}
