/*
 * Hosts the main screen, where a navigation drawer, a toolbar and a bottom tab bar swap a call
 * list, a contacts list and a profile fragment into one container. The static currentFragment
 * records which fragment is showing. manageToolbar reads it to set the title and right icon,
 * onClick reads it to choose what that icon launches, and onActivityResult forwards results to it.
 * Once the views are wired, checkUserStatus asks Firestore for the user whose mobileNo equals the
 * stored userId, copies coins and the blocked flag into shared preferences and refreshes the
 * drawer's coin count. onResume switches to the profile tab when a preference flag or a showDaily
 * intent extra asks for it.
 */
package com.teltevik.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.teltevik.R;
import com.teltevik.base.BaseActivity;
import com.teltevik.base.MyApplication;
import com.teltevik.customui.ProgressWheel;
import com.teltevik.databinding.ActivityHomeBinding;
import com.teltevik.fragment.CallFragment;
import com.teltevik.fragment.ContactsFragment;
import com.teltevik.fragment.UserProfileFragment;
import com.teltevik.interfaces.OnItemsClickListener;
import com.teltevik.utils.PrefUtils;
import com.teltevik.utils.Utils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

/**
 * One onClick handles the toolbar, the bottom tabs, the search icon and the app layout, while the
 * drawer items go through their own listener; the onItemsClick callback has an empty body.
 */
public class HomeActivity extends BaseActivity implements OnItemsClickListener, View.OnClickListener {

    /**
     * Exposed through getmToolBarProgress, and onClick hides it at the start of every click it
     * handles.
     */
    private ProgressWheel mToolBarProgress;

    public ProgressWheel getmToolBarProgress() {
        return mToolBarProgress;
    }

    private TextView mTitleTextView, mPhoneNumber, mCoinsTv;
    private ImageView mRightIconImageView;

    /**
     * Static, so it is shared by every HomeActivity instance and outlives any one of them;
     * initializeUi assigns it a CallFragment before manageToolbar, onClick or onActivityResult
     * first read it.
     */
    public static Fragment currentFragment;
    private ActivityHomeBinding mBinding;
    private final static String APP_URL = "https://play.google.com/store/apps/details?id=com.teltevik&hl=en";
    private String mAppUrl;
    /**
     * Holds 1 while a first back press waits for a second within 1500 ms, and 0 otherwise.
     */
    private int backpress;
    private ActionBarDrawerToggle mActionToggle;
    private View navHeader;

    @Override
    public void initializeUi(ViewDataBinding viewDataBinding) {
        mBinding = (ActivityHomeBinding) viewDataBinding;
        Utils.logFireEvents(this, "App Launch", getClass().getCanonicalName());
        // Keeps the soft keyboard hidden when the screen opens; onResume applies the same mode
        // again.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        mTitleTextView = findViewById(R.id.toolbar_title);
        ImageView mToolBarImageView = findViewById(R.id.toolbar_back);
        // Links the drawer to the toolbar indicator, and syncState makes the indicator match
        // whether the drawer is currently open or closed.
        mActionToggle = new ActionBarDrawerToggle(this, mBinding.drawerLayout,R.string.open,R.string.Close);
        mBinding.drawerLayout.addDrawerListener(mActionToggle);
        mActionToggle.setDrawerIndicatorEnabled(true);
        mActionToggle.syncState();
        setUpNavigationDrawer();
        // The left toolbar image serves as the drawer button, because the toolbar_back case in
        // onClick opens the drawer.
        mToolBarImageView.setVisibility(View.VISIBLE);
        mToolBarImageView.setImageResource(R.drawable.chat_option);
        mToolBarImageView.setOnClickListener(this);
        mRightIconImageView = findViewById(R.id.toolbar_right_iv);
        mToolBarProgress = findViewById(R.id.toolbar_progress);
        findViewById(R.id.contacts).setOnClickListener(this);
        findViewById(R.id.bottom_tab_call).setOnClickListener(this);
        findViewById(R.id.search_icon).setOnClickListener(this);
        findViewById(R.id.search_icon).setVisibility(View.VISIBLE);
        mBinding.bottomOptionsContainer.bottomTabProfile.setOnClickListener(this);
        mRightIconImageView.setOnClickListener(this);
        // The call tab is the first page, and it has to be assigned here because manageToolbar
        // below reads currentFragment.
        currentFragment = new CallFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, currentFragment).commit();
        mBinding.bottomOptionsContainer.bottomTabCall.setChecked(true);


        // Header view 0 of the navigation view holds the phone number and coin count shown in the
        // drawer.
        navHeader = mBinding.nv.getHeaderView(0);
        mPhoneNumber = navHeader.findViewById(R.id.profile_phone_number_tv);
        mCoinsTv = navHeader.findViewById(R.id.totalCoinsTv);
        // With no stored userId the number view is hidden, although the empty value is still set
        // on it below.
        if (TextUtils.isEmpty(PrefUtils.getSharedPrefString(this, "userId"))) {
            mPhoneNumber.setVisibility(View.GONE);
        }
        mPhoneNumber.setText(PrefUtils.getSharedPrefString(this, "userId"));

        manageToolbar();
        // Runs last, so the coin view and toolbar already exist when the asynchronous result
        // arrives.
        checkUserStatus();
        mBinding.appLayout.setOnClickListener(this);
    }



    /**
     * Each known drawer item starts its action and then closes the drawer.
     */
    private void setUpNavigationDrawer(){
        mBinding.nv.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()){
                    case R.id.call_rates:
                        Intent moveToCallRatesActivity = new Intent(HomeActivity.this,CallRatesActivity.class);
                        startActivity(moveToCallRatesActivity);
                        break;
                    case R.id.call_records:
                        Intent callRecords = new Intent(HomeActivity.this , CallRecordsActivity.class);
                        startActivity(callRecords);
                        break;
                    case R.id.settings:
                        Intent mainSettingsActivity = new Intent(HomeActivity.this, SettingsActivity.class);
                        startActivity(mainSettingsActivity);
                        break;
                    case R.id.invite:
                        // Builds an invite link that carries the stored documentId as a query
                        // parameter and hands it to Utils.generateDeepLink.
                        Uri deeplink = Uri.parse("https://atfreecalls.page.link/g576")
                                .buildUpon()
                                .appendQueryParameter("documentId", PrefUtils.getSharedPrefString(HomeActivity.this, "documentId"))
                                .build();
                        Utils.generateDeepLink(HomeActivity.this,deeplink);
                        break;
                    case R.id.feedback:
                        Utils.sendEmail(HomeActivity.this);
                        break;
                    case R.id.rates:
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(APP_URL));
                        startActivity(intent);
                        break;
                    default:
                        // Unrecognised items return early, so the drawer stays open.
                        return true;
                }
                mBinding.drawerLayout.closeDrawers();
                return true;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Lets the drawer toggle take the home button press before the default handling sees it.
        if (mActionToggle.onOptionsItemSelected(item))
            return true;
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onResume() {
        super.onResume();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Refreshes the coin count from preferences every time the screen comes back to the front.
        updateCoins();
        // Either the call_profile preference or a showDaily extra switches the screen to the
        // profile tab.
        if (PrefUtils.getSharedPrefBoolean(this, "call_profile") || getIntent().getBooleanExtra("showDaily", false)) {
            currentFragment = new UserProfileFragment();
            Bundle args = new Bundle();
            args.putBoolean("showDaily", getIntent().getBooleanExtra("showDaily", false));
            // The extra is removed and call_profile is cleared below, so a later onResume with the
            // same intent does not reopen the profile.
            getIntent().removeExtra("showDaily");
            currentFragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, currentFragment).commit();
            mBinding.bottomOptionsContainer.bottomTabProfile.setChecked(true);
            PrefUtils.setSharedPrefBooleanData(this, "call_profile", false);
            manageToolbar();
        }
    }

    public void updateCoins() {
        // Appending an empty string turns the int into text; passing the int to setText directly
        // would be read as a resource id.
        mCoinsTv.setText(PrefUtils.getSharedPrefInt(this, "coins") + "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to whichever fragment is currently shown, whatever started the
        // request.
        currentFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemsClick(View view, int val) {

    }

    @Override
    public void onClick(View view) {
        mToolBarProgress.setVisibility(View.GONE);
        switch (view.getId()) {
            // Unlike contacts and profile, this tab has no already-shown check, so tapping it
            // always builds a new CallFragment.
            case R.id.bottom_tab_call:
                currentFragment = new CallFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, currentFragment).commit();
                manageToolbar();
                break;
            case R.id.contacts:
                // If contacts is already showing, this returns early and leaves both the fragment
                // and the toolbar as they are.
                if (currentFragment instanceof ContactsFragment) return;
                currentFragment = new ContactsFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, currentFragment).commit();
                manageToolbar();
                break;
            case R.id.bottom_tab_profile:
                if (currentFragment instanceof UserProfileFragment) return;
                currentFragment = new UserProfileFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, currentFragment).commit();
                manageToolbar();
                break;
            // The right icon's action depends on the page: it opens the dialer on the call tab and
            // the system insert-contact screen on contacts, and manageToolbar hides it on the
            // profile tab.
            case R.id.toolbar_right_iv:
                if (currentFragment instanceof CallFragment) {
                    startActivity(new Intent(HomeActivity.this, DialerActivity.class));
                } else if (currentFragment instanceof ContactsFragment) {
                    Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
                    intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                    startActivity(intent);
                }
                break;
            case R.id.search_icon:
                // Search opens only when READ_CONTACTS is already granted; otherwise it shows a
                // toast and requests nothing.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Please allow the access of Contacts", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent mIntent = new Intent(this, SearchContactActivity.class);
                startActivity(mIntent);
                break;
            case R.id.toolbar_back:
                mBinding.drawerLayout.openDrawer(GravityCompat.START);
                break;
            // Tapping the app layout opens a store developer page in a viewing app.
            case R.id.app_layout:
                Intent myDeveloperPageIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=7665490465045341476&hl=en"));
                    startActivity(myDeveloperPageIntent);
                    break;
        }
    }

    /**
     * Sets the title and right icon from the runtime type of currentFragment, and any other type
     * leaves the toolbar unchanged.
     */
    private void manageToolbar() {
        if (currentFragment instanceof ContactsFragment) {
            mTitleTextView.setText(getString(R.string.contacts));
            mRightIconImageView.setVisibility(View.VISIBLE);
            mRightIconImageView.setImageResource(R.drawable.addcontact);
        } else if (currentFragment instanceof CallFragment) {
            mTitleTextView.setText(getString(R.string.all_calls));
            mRightIconImageView.setVisibility(View.VISIBLE);
            mRightIconImageView.setImageResource(R.drawable.icon_dialer);

        } else if (currentFragment instanceof UserProfileFragment) {
            mTitleTextView.setText(getString(R.string.profile));
            mRightIconImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void onBackPressed() {
        // The first press shows a toast and sets backpress. A second press within 1500 ms, before
        // the posted reset, performs the normal back action. For example, presses at 0 and 1000 ms
        // exit, while presses at 0 and 2000 ms only show the toast again.
        if (backpress != 1) {
            Toast.makeText(this,
                    getResources().getString(R.string.press_back_button_to_exit),
                    Toast.LENGTH_SHORT).show();
            backpress = 1;

            // Created on the UI thread, so the Handler posts the reset to the main looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backpress = 0;
                }
            }, 1500);

        } else {
            super.onBackPressed();
        }
    }

    private void checkUserStatus() {
        // Matches documents whose mobileNo equals the stored userId and uses only the first one
        // returned.
        MyApplication.getGlobalInstance().getFireDatabase().collection("users").whereEqualTo("mobileNo", PrefUtils.getSharedPrefString(this, "userId")).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    if (task.getResult() != null && !task.getResult().getDocuments().isEmpty()) {
                        // The progress dialog is closed only when a matching document is found.
                        closeProgressDialog();
                        DocumentSnapshot result = task.getResult().getDocuments().get(0);
                        PrefUtils.setSharedPrefIntData(HomeActivity.this, "coins", result.getLong("coins").intValue());
                        updateCoins();
                        // A present isBlocked field overwrites the stored flag; when the field is
                        // absent, the value saved earlier, for example at login, still decides
                        // below.
                        if (result.getBoolean("isBlocked") != null) {
                            PrefUtils.setSharedPrefBooleanData(HomeActivity.this, "isBlocked", result.getBoolean("isBlocked"));
                        }
                        if (PrefUtils.getSharedPrefBoolean(HomeActivity.this, "isBlocked")) {
                            showBlockAlert();
                        }

                    }
                } else {
                    // On failure the result is only logged, so the coin count keeps its stored
                    // value.
                    Log.d(TAG, "Error getting documents: ", task.getException());
                }
            }
        });
    }
}
