package com.teltevik;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.teltevik.activity.*;
import com.teltevik.utils.PrefUtils;
import com.teltevik.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.util.Map;

/** HomeActivity: header, tabs, search, drawer, back, and the user refresh. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private HomeActivity home(String userId, Intent intent) {
        PrefUtils.setSharedPrefStringData(context, "userId", userId);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        TestSupport.idle(0);
        return home;
    }

    private static String title(HomeActivity home) {
        return ((TextView) home.findViewById(R.id.toolbar_title)).getText().toString();
    }

    private static Intent started(HomeActivity home) {
        return shadowOf(home).getNextStartedActivity();
    }

    private static String opened(HomeActivity home) {
        return started(home).getComponent().getClassName();
    }

    private static void tap(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        TestSupport.idle(0);
    }

    @Test
    public void headerAndTabsSwapFragmentAndToolbar() {
        PrefUtils.setSharedPrefIntData(context, "coins", 55);
        HomeActivity home = home("+919800000501", null);
        String header = TestSupport.screen(((NavigationView) home.findViewById(R.id.nv)).getHeaderView(0));
        assertTrue(header.contains("+919800000501\n") && header.contains("55\n"));
        View right = home.findViewById(R.id.toolbar_right_iv);
        assertEquals("All Calls", title(home));
        right.performClick();
        assertEquals(DialerActivity.class.getName(), opened(home));
        tap(home, R.id.contacts);
        assertEquals("Contacts", title(home));
        right.performClick();
        assertEquals(Intent.ACTION_INSERT, started(home).getAction());
        tap(home, R.id.bottom_tab_profile);
        assertEquals("Profile", title(home));
        assertEquals(View.GONE, right.getVisibility());
        tap(home, R.id.bottom_tab_call);
        assertEquals("All Calls", title(home));
        assertEquals(View.VISIBLE, right.getVisibility());
    }

    @Test
    public void searchNeedsContactsPermission() {
        HomeActivity home = home("+919800000502", null);
        tap(home, R.id.search_icon);
        assertEquals("Please allow the access of Contacts", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        tap(home, R.id.search_icon);
        assertEquals(SearchContactActivity.class.getName(), opened(home));
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        PrefUtils.setSharedPrefStringData(context, "documentId", "doc503");
        HomeActivity home = home("+919800000503", null);
        Menu menu = ((NavigationView) home.findViewById(R.id.nv)).getMenu();
        int[] items = {R.id.call_rates, R.id.call_records, R.id.settings};
        Class<?>[] screens = {CallRatesActivity.class, CallRecordsActivity.class, SettingsActivity.class};
        for (int i = 0; i < 3; i++) {
            menu.performIdentifierAction(items[i], 0);
            assertEquals(screens[i].getName(), opened(home));
        }
        menu.performIdentifierAction(R.id.invite, 0);
        Intent share = started(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("documentId=doc503"));
        menu.performIdentifierAction(R.id.feedback, 0);
        assertEquals("mailto:", started(home).getDataString());
        menu.performIdentifierAction(R.id.rates, 0);
        assertTrue(started(home).getDataString().contains("id=com.teltevik"));
    }

    @Test
    public void backTwiceWithinTimeExits() {
        HomeActivity home = home("+919800000504", null);
        home.onBackPressed();
        assertEquals(context.getString(R.string.press_back_button_to_exit), ShadowToast.getTextOfLatestToast());
        TestSupport.idle(1600);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void storedUserRefreshesCoinsAndBlockedGetsAlert() {
        for (int i = 5; i <= 6; i++) {
            PrefUtils.setSharedPrefStringData(context, "userId", "+91980000050" + i);
            Map<String, Object> user = Utils.getUser(context, 70 + i);
            if (i == 6) user.put("isBlocked", true);
            FirebaseFirestore.getInstance().collection("users").add(user);
        }
        PrefUtils.setSharedPrefIntData(context, "coins", 1);
        HomeActivity home = home("+919800000505", null);
        assertEquals(75, PrefUtils.getSharedPrefInt(context, "coins"));
        assertTrue(TestSupport.screen(((NavigationView) home.findViewById(R.id.nv)).getHeaderView(0)).contains("75\n"));
        assertNull(ShadowDialog.getLatestDialog());
        home("+919800000506", null);
        assertEquals(76, PrefUtils.getSharedPrefInt(context, "coins"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void callProfileOrShowDailyOpensProfile() {
        PrefUtils.setSharedPrefBooleanData(context, "call_profile", true);
        assertEquals("Profile", title(home("+919800000507", null)));
        assertFalse(PrefUtils.getSharedPrefBoolean(context, "call_profile"));
        ActivityController<HomeActivity> daily = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("showDaily", true)).setup();
        assertEquals("Profile", title(daily.get()));
        tap(daily.get(), R.id.bottom_tab_call);
        daily.pause().resume();
        assertEquals("All Calls", title(daily.get()));
    }
}
