package com.teltevik;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.firestore.FirebaseFirestore;
import com.teltevik.activity.*;
import com.teltevik.utils.PrefUtils;
import com.teltevik.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.util.List;
import java.util.Map;

/** Tour, phone sign-in, LoginActivity and the activation code screen. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void tourShowsLoginOnLastPageOnly() {
        TourActivity tour = Robolectric.buildActivity(TourActivity.class).setup().get();
        ViewPager pager = tour.findViewById(R.id.activity_login_image_viewpager);
        RadioGroup dots = tour.findViewById(R.id.activity_login_indicator_rg);
        View login = tour.findViewById(R.id.activity_login_tv);
        assertEquals(3, dots.getChildCount());
        assertTrue(TestSupport.screen(tour).contains(context.getString(R.string.tour_title_1)));
        assertEquals(View.INVISIBLE, login.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, login.getVisibility());
        assertEquals(2, dots.getCheckedRadioButtonId());
        login.performClick();
        assertTrue(TestSupport.follow(tour) instanceof PhoneAuthActivity);
    }

    private PhoneAuthActivity signIn(String country, String number, boolean rightCode) {
        PhoneAuthActivity auth = Robolectric.buildActivity(PhoneAuthActivity.class).setup().get();
        if (country != null) pick(auth, country);
        ((EditText) auth.findViewById(R.id.phone_number_edt)).setText(number);
        TextView send = auth.findViewById(R.id.tv_send_otp);
        send.performClick();
        TestSupport.idle(0);
        assertEquals(View.VISIBLE, auth.findViewById(R.id.verification_ll).getVisibility());
        assertEquals(View.VISIBLE, auth.findViewById(R.id.button_resend_otp).getVisibility());
        assertEquals(context.getString(R.string.verify_otp), send.getText().toString());
        ((EditText) auth.findViewById(R.id.venfication_edt)).setText(rightCode ? sent()[1] : "000000x");
        send.performClick();
        TestSupport.idle(0);
        return auth;
    }

    /** Opens the picker's dialog by a tap, searches for the country and taps its row. */
    private static void pick(PhoneAuthActivity auth, String country) {
        auth.findViewById(R.id.rlClickConsumer).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText_search)).setText(country);
        TestSupport.idle(0);
        RecyclerView list = dialog.findViewById(R.id.recycler_countryDialog);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertFalse(dialog.isShowing());
    }

    /** Phone and code of the last "Verification code for <phone>: <code>" line. */
    private static String[] sent() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PhoneAuthProvider");
        return logs.get(logs.size() - 1).msg.substring("Verification code for ".length()).split(": ");
    }

    private String pref(String key) {
        return PrefUtils.getSharedPrefString(context, key);
    }

    @Test
    public void newNumberAddsUserAndOpensHome() {
        PrefUtils.setSharedPrefStringData(context, "newUserCoins", "300");
        PhoneAuthActivity auth = signIn("United Kingdom", "7700900123", true);
        assertEquals("+447700900123", sent()[0]);
        assertTrue(PrefUtils.getSharedPrefBoolean(context, "is_logged_in"));
        assertEquals("+447700900123", pref("userId"));
        assertEquals(300, PrefUtils.getSharedPrefInt(context, "coins"));
        assertEquals(pref("documentId"), FirebaseFirestore.getInstance().collection("users")
                .whereEqualTo("mobileNo", "+447700900123").get().getResult().getDocuments().get(0).getId());
        assertTrue(TestSupport.follow(auth) instanceof HomeActivity);
    }

    @Test
    public void knownNumberRestoresUserAndBlockedNeverReachesHome() {
        String[] ids = new String[2];
        for (int i = 0; i < 2; i++) {
            PrefUtils.setSharedPrefStringData(context, "userId", "+91980000040" + i);
            Map<String, Object> user = Utils.getUser(context, 40 + i);
            user.put("isBlocked", i == 1);
            ids[i] = FirebaseFirestore.getInstance().collection("users").add(user).getResult().getId();
        }
        PhoneAuthActivity known = signIn(null, "9800000400", true);
        assertEquals("+919800000400", sent()[0]);
        assertEquals("+919800000400", pref("userId"));
        assertEquals(ids[0], pref("documentId"));
        assertEquals(40, PrefUtils.getSharedPrefInt(context, "coins"));
        assertTrue(TestSupport.follow(known) instanceof HomeActivity);

        PhoneAuthActivity blocked = signIn(null, "9800000401", true);
        assertEquals(ids[1], pref("documentId"));
        assertNull(shadowOf(blocked).getNextStartedActivity());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle(0);
        assertTrue(blocked.isFinishing());
    }

    @Test
    public void emptyNumberAndWrongCodeDoNotSignInResentCodeDoes() {
        Robolectric.buildActivity(PhoneAuthActivity.class).setup().get().findViewById(R.id.tv_send_otp).performClick();
        assertEquals("Please enter valid phone number", ShadowToast.getTextOfLatestToast());
        PhoneAuthActivity auth = signIn(null, "9800000403", false);
        assertEquals(context.getString(R.string.invalid_code), ShadowToast.getTextOfLatestToast());
        assertFalse(PrefUtils.getSharedPrefBoolean(context, "is_logged_in"));
        assertNull(shadowOf(auth).getNextStartedActivity());
        int codes = ShadowLog.getLogsForTag("PhoneAuthProvider").size();
        auth.findViewById(R.id.button_resend_otp).performClick();
        TestSupport.idle(0);
        assertEquals(codes + 1, ShadowLog.getLogsForTag("PhoneAuthProvider").size());
        assertEquals("+919800000403", sent()[0]);
        ((EditText) auth.findViewById(R.id.venfication_edt)).setText(sent()[1]);
        auth.findViewById(R.id.tv_send_otp).performClick();
        TestSupport.idle(0);
        assertTrue(PrefUtils.getSharedPrefBoolean(context, "is_logged_in"));
        assertTrue(TestSupport.follow(auth) instanceof HomeActivity);
    }

    @Test
    public void loginOpensHomeAsNewTask() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.activity_login_btn).performClick();
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }

    @Test
    public void activationCodeCountsDownAndOpensEditNumber() {
        PrefUtils.setSharedPrefStringData(context, "otp", "4321");
        ActivationCodeActivity screen = Robolectric.buildActivity(ActivationCodeActivity.class).setup().get();
        assertNull(ShadowToast.getTextOfLatestToast());
        TextView timer = screen.findViewById(R.id.activity_activation_timer_tv);
        TextView action = screen.findViewById(R.id.activity_activation_active_tv);
        action.performClick();
        assertEquals(context.getString(R.string.number_empty_txt),
                ((EditText) screen.findViewById(R.id.activity_activation_code_et)).getError().toString());
        ((EditText) screen.findViewById(R.id.activity_activation_code_et)).setText("4321");
        action.performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        screen.findViewById(R.id.edit_mobile_no_tv).performClick();
        assertTrue(TestSupport.follow(screen) instanceof EditNumberActivity);
        TestSupport.idle(30000);
        assertEquals(context.getString(R.string.otp_expired), timer.getText().toString());
        assertEquals(context.getString(R.string.resend), action.getText().toString());
        action.performClick();
        assertTrue(TestSupport.follow(screen) instanceof EditNumberActivity);
        screen.findViewById(R.id.toolbar_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
