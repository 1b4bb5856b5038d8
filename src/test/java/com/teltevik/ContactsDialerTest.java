package com.teltevik;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevik.activity.CallingActivity;
import com.teltevik.activity.CountryPickerActivity;
import com.teltevik.activity.DialerActivity;
import com.teltevik.activity.HomeActivity;
import com.teltevik.activity.SearchContactActivity;
import com.teltevik.db.UserDbHelper;
import com.teltevik.fragment.BottomSheetNumberFragment;
import com.teltevik.models.Country;
import com.teltevik.utils.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Contacts tab, contact search, numbers sheet, dialer and country picker as the user meets them. */
@RunWith(RobolectricTestRunner.class)
public class ContactsDialerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final String[] perms = {Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE};

    @Before
    public void setUp() {
        UserDbHelper.getInstance(app).deleteUsers();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
        network("");
        PhoneContactsProvider.install(new String[]{"1", "Alice", "98765 43210"}, new String[]{"2", "Amit", "+1 650 253 0000"},
                new String[]{"2", "Amit", "98765 11111"}, new String[]{"3", "bob", "1"});
    }

    private void network(String iso) {
        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkCountryIso(iso);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        TestSupport.idle(100);
    }

    private static int flag(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.flag_image)).getDrawable()).getCreatedFromResId();
    }

    private static Intent started(Activity from, Class<?> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String country(Activity dialer) {
        return ((TextView) dialer.findViewById(R.id.textView_selectedCountry)).getText() + " "
                + ((TextView) dialer.findViewById(R.id.countryCodeTv)).getText() + " "
                + shadowOf(((ImageView) dialer.findViewById(R.id.image_flag)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void contactsTabAsksPermissionsThenListsPhoneContacts() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        home.findViewById(R.id.contacts).performClick();
        TestSupport.idle(100);
        View permission = home.findViewById(R.id.permission_layout);
        assertEquals("Access your contacts\nAllow access to your contacts to call your friends.\nAllow Access\n",
                TestSupport.screen(permission));
        home.findViewById(R.id.permission_tv).performClick();
        assertArrayEquals(perms, shadowOf(home).getLastRequestedPermission().requestedPermissions);

        shadowOf(app).grantPermissions(perms);
        controller.pause().resume();
        RecyclerView list = home.findViewById(R.id.my_recycler_view);
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, permission.getVisibility());
        assertEquals("A\nAlice\n+919876543210\nAmit\n+16502530000\nB\nbob\n1\n", TestSupport.screen(list));
        assertEquals(R.drawable.flag_in, flag(list.getChildAt(0)));
        assertEquals(R.drawable.flag_us, flag(list.getChildAt(1)));
        assertEquals(View.INVISIBLE, list.getChildAt(2).findViewById(R.id.flag_image).getVisibility());

        list.getChildAt(0).findViewById(R.id.root_view).performClick();
        Intent dial = started(home, DialerActivity.class);
        assertEquals("98765 43210", dial.getStringExtra("callerNumber"));
        assertEquals("Alice", dial.getStringExtra("callerName"));
        list.getChildAt(1).findViewById(R.id.root_view).performClick();
        TestSupport.idle(100);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("bottomSheetNumberFragment").isAdded());
        home.findViewById(R.id.dialer_icon_tv).performClick();
        assertNull(started(home, DialerActivity.class).getExtras());

        PhoneContactsProvider.install(new String[]{"1", "Alice", "98765 00000"}, new String[]{"4", null, "555"});
        controller.pause().resume();
        await(() -> TestSupport.screen(list).startsWith("A\nAlice\n+919876500000\n"));
        assertEquals("A\nAlice\n+919876500000\nAmit\n+16502530000\nB\nbob\n1\n", TestSupport.screen(list));
        assertEquals("1", UserDbHelper.getInstance(app).getContacts().get(0).getId());
    }

    @Test
    public void searchFiltersByNameAndByNumber() throws Exception {
        shadowOf(app).grantPermissions(perms);
        SearchContactActivity search = Robolectric.buildActivity(SearchContactActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.my_recycler_view);
        await(() -> list.getAdapter().getItemCount() == 3);
        EditText query = search.findViewById(R.id.edit_text_search);
        query.setText("BO");
        TestSupport.idle(100);
        assertEquals("B\nbob\n1\n", TestSupport.screen(list));
        list.getChildAt(0).findViewById(R.id.root_view).performClick();
        assertEquals("bob", started(search, DialerActivity.class).getStringExtra("callerName"));
        query.setText("253");
        TestSupport.idle(100);
        assertEquals("A\nAmit\n+16502530000\n", TestSupport.screen(list));
        list.getChildAt(0).findViewById(R.id.root_view).performClick();
        TestSupport.idle(100);
        assertTrue(search.getSupportFragmentManager().findFragmentByTag("bottomSheetNumberFragment").isAdded());
    }

    @Test
    public void numbersSheetListsEachNumberAndOpensDialer() {
        SearchContactActivity host = Robolectric.buildActivity(SearchContactActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("callerNumber", "+1 650 253 0000,,98765 11111");
        args.putString("callerName", "Amit");
        args.putString("selectedCountry", "IN");
        BottomSheetNumberFragment sheet = BottomSheetNumberFragment.newInstance(args);
        sheet.show(host.getSupportFragmentManager(), "sheet");
        TestSupport.idle(100);
        assertEquals("Amit\n+16502530000\n+919876511111\nCancel\n", TestSupport.screen(sheet.getView()));
        ((ViewGroup) sheet.getView().findViewById(R.id.main_layout)).getChildAt(1).findViewById(R.id.contact_number).performClick();
        Intent dial = started(host, DialerActivity.class);
        assertEquals("98765 11111", dial.getStringExtra("callerNumber"));
        assertEquals("Amit", dial.getStringExtra("callerName"));
        sheet.getView().findViewById(R.id.cancel_button).performClick();
        TestSupport.idle(100);
        assertFalse(sheet.isAdded());
    }

    @Test
    public void dialerBuildsNumberSuggestsContactsAndCalls() throws Exception {
        String[][] rows = new String[12][];
        for (int i = 1; i <= 12; i++) rows[i - 1] = new String[]{"" + i, "Friend " + i, String.format("98765 %05d", i)};
        PhoneContactsProvider.install(rows);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        network("in");
        PrefUtils.setSharedPrefStringData(app, "callRates", "{\"data\":[{\"dialCode\":\"+91\",\"price\":\"3\"}]}");
        PrefUtils.setSharedPrefIntData(app, "coins", 5);
        DialerActivity dialer = Robolectric.buildActivity(DialerActivity.class).setup().get();
        assertEquals("India +91 " + R.drawable.flag_in, country(dialer));
        AutoCompleteTextView number = dialer.findViewById(R.id.numberEt);
        dialer.findViewById(R.id.btn_1).performClick();
        dialer.findViewById(R.id.btn_2).performClick();
        dialer.findViewById(R.id.btn_0).performLongClick();
        assertEquals("12+", number.getText().toString());
        dialer.findViewById(R.id.delete_Iv).performClick();
        dialer.findViewById(R.id.btn_call).performClick();
        assertEquals(dialer.getString(R.string.number_length_txt), ShadowToast.getTextOfLatestToast());

        dialer.findViewById(R.id.delete_Iv).performClick();
        dialer.findViewById(R.id.delete_Iv).performClick();
        TestSupport.idle(600);
        await(() -> number.getAdapter().getCount() >= 12);
        Thread.sleep(300);
        TestSupport.idle(100);
        assertEquals(12, number.getAdapter().getCount());
        for (String key : new String[]{"0", "0", "0", "1", "2"}) {
            dialer.findViewById(dialer.getResources().getIdentifier("btn_" + key, "id", dialer.getPackageName())).performClick();
        }
        await(() -> number.getAdapter().getCount() == 1);
        assertEquals(1, number.getAdapter().getCount());
        View row = number.getAdapter().getView(0, null, new FrameLayout(dialer));
        number.getOnItemClickListener().onItemClick(null, row, 0, 0);
        assertEquals("9876500012", number.getText().toString());

        dialer.findViewById(R.id.btn_call).performClick();
        Intent call = started(dialer, CallingActivity.class);
        assertEquals("+919876500012", call.getStringExtra("callerNumber"));
        assertEquals("IN", ((Country) call.getSerializableExtra("selectedCountry")).getCode());
        assertEquals(3, call.getIntExtra("rate", 0));

        PrefUtils.setSharedPrefIntData(app, "coins", 2);
        dialer.findViewById(R.id.btn_call).performClick();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(dialer.getString(R.string.call_alert), ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle(0);
        assertTrue(PrefUtils.getSharedPrefBoolean(app, "call_profile"));
        assertTrue(dialer.isFinishing());
    }

    @Test
    public void dialerTakesCountryFromNumberThenFromPicker() {
        Intent intent = new Intent(app, DialerActivity.class).putExtra("callerNumber", "+1 650-253-0000");
        DialerActivity dialer = Robolectric.buildActivity(DialerActivity.class, intent).setup().get();
        assertEquals("United States +1 " + R.drawable.flag_us, country(dialer));
        assertEquals("6502530000", ((TextView) dialer.findViewById(R.id.numberEt)).getText().toString());
        TestSupport.longPress(dialer.findViewById(R.id.btn_0));
        assertEquals("6502530000+", ((TextView) dialer.findViewById(R.id.numberEt)).getText().toString());
        dialer.findViewById(R.id.country_layout).performClick();
        Intent pick = started(dialer, CountryPickerActivity.class);
        Intent result = new Intent().putExtra("country", CountryPickerActivity.findCountry(app, "gb", ""));
        shadowOf(dialer).receiveResult(pick, Activity.RESULT_OK, result);
        assertEquals("United Kingdom +44 " + R.drawable.flag_gb, country(dialer));
    }

    @Test
    public void countryPickerFiltersAndReturnsTappedCountry() {
        CountryPickerActivity picker = Robolectric.buildActivity(CountryPickerActivity.class).setup().get();
        ListView list = picker.findViewById(R.id.country_list_view);
        String previous = "";
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            String name = ((Country) list.getAdapter().getItem(i)).getName();
            assertTrue(previous + " before " + name, previous.compareTo(name) <= 0);
            previous = name;
        }
        assertTrue(list.getAdapter().getCount() > 200);
        EditText query = picker.findViewById(R.id.editText_search);
        query.setText("indi");
        picker.findViewById(R.id.img_clear_query).performClick();
        assertEquals("ind", query.getText().toString());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("India\n+91\n", TestSupport.screen(row));
        list.performItemClick(row, 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("IN", ((Country) shadowOf(picker).getResultIntent().getSerializableExtra("country")).getCode());
        assertTrue(picker.isFinishing());

        CountryPickerActivity again = Robolectric.buildActivity(CountryPickerActivity.class).setup().get();
        again.findViewById(R.id.toolbar_back).performClick();
        assertTrue(again.isFinishing());
    }
}
