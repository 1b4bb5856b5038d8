package com.teltevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.teltevik.activity.CallingActivity;
import com.teltevik.activity.RewardActivity;
import com.teltevik.db.UserDbHelper;
import com.teltevik.models.ContactBean;
import com.teltevik.utils.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.util.ReflectionHelpers;

/** The calling screen and the call summary it opens. */
@RunWith(RobolectricTestRunner.class)
public class CallingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
    }

    /** Opens the calling screen for +447700900123 at 5 coins a minute, as DialerActivity does. */
    private Activity start(String token, int coins) {
        PrefUtils.setSharedPrefStringData(context, "twilioAccess", token);
        PrefUtils.setSharedPrefIntData(context, "coins", coins);
        Intent intent = new Intent(context, CallingActivity.class).putExtra("callerNumber", "+447700900123")
                .putExtra("callerName", "Ann").putExtra("rate", 5);
        return Robolectric.buildActivity(CallingActivity.class, intent).setup().get();
    }

    /** Talks for talkMillis, hangs up and returns the RewardActivity intent. */
    private static Intent end(Activity calling, long talkMillis) {
        TestSupport.idle(talkMillis);
        calling.findViewById(R.id.end_call_btn).performClick();
        TestSupport.idle(0);
        assertTrue(calling.isFinishing());
        Intent next = shadowOf(calling).getNextStartedActivity();
        assertEquals(RewardActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void callConnectsTakesDigitsAndChargesOnEnd() {
        PrefUtils.setSharedPrefStringData(context, "documentId", "calling-doc");
        PrefUtils.setSharedPrefStringData(context, "userId", "+919800000061");
        PrefUtils.setSharedPrefBooleanData(context, "IS_PROXIMITY", true);
        Activity calling = start("token", 25);
        assertEquals("connect {To=+447700900123}", ShadowLog.getLogsForTag("Voice").get(0).msg);
        assertEquals("Ann\n+447700900123\nConnected\n00:00\nKeypad\nEnd call\n", TestSupport.screen(calling));
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        assertEquals(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, (int) ReflectionHelpers.getField(lock, "mFlags"));

        TestSupport.idle(30_500);
        assertTrue(TestSupport.screen(calling).contains("Connected\n00:30\n"));
        View pad = calling.findViewById(R.id.bottom_num_pad);
        calling.findViewById(R.id.keypad_btn).performClick();
        assertEquals(View.VISIBLE, pad.getVisibility());
        pad.findViewById(R.id.btn_5).performClick();
        assertEquals("sendDigits 5", ShadowLog.getLogsForTag("Call").get(0).msg);
        TestSupport.longPress(pad.findViewById(R.id.btn_0));
        assertEquals("5+", ((TextView) pad.findViewById(R.id.numberEt)).getText().toString());
        assertEquals(2, ShadowLog.getLogsForTag("Call").size());
        pad.findViewById(R.id.btn_hide).performClick();
        assertEquals(View.GONE, pad.getVisibility());

        Intent next = end(calling, 30_500);
        assertFalse(lock.isHeld());
        assertEquals(15, PrefUtils.getSharedPrefInt(context, "coins"));
        DocumentSnapshot user = FirebaseFirestore.getInstance().collection("users")
                .whereEqualTo("mobileNo", "+919800000061").get().getResult().getDocuments().get(0);
        assertEquals("calling-doc", user.getId());
        assertEquals(15L, (long) user.getLong("coins"));
        ContactBean log = UserDbHelper.getInstance(context).getCallLogsContacts().get(0);
        assertEquals("Ann +447700900123 Outgoing 61", log.getName() + " " + log.getNumber() + " "
                + log.getCallType() + " " + log.getCallDuration());
        assertEquals("10 61 +447700900123 Ann", next.getLongExtra("callCost", -1) + " " + next.getLongExtra("callDuration", -1) / 1000
                + " " + next.getStringExtra("callerNumber") + " " + next.getStringExtra("callerName"));
    }

    @Test
    public void failedConnectCostsNothingAndCoinsStopAtZero() {
        Activity failed = start("", 3);
        assertTrue(TestSupport.screen(failed).contains("Call failed"));
        assertEquals(0L, end(failed, 60_000).getLongExtra("callCost", -1));
        assertEquals(3, PrefUtils.getSharedPrefInt(context, "coins"));

        assertEquals(5L, end(start("token", 3), 1000).getLongExtra("callCost", -1));
        assertEquals(0, PrefUtils.getSharedPrefInt(context, "coins"));
    }

    @Test
    public void costIsRateTimesStartedMinutes() {
        assertEquals(0, CallingActivity.getCallCost(5, 0));
        assertEquals(5, CallingActivity.getCallCost(5, 60_000));
        assertEquals(10, CallingActivity.getCallCost(5, 60_001));
    }

    @Test
    public void summaryShowsTheCallShowsAnAdAndCreditOpensProfile() {
        PrefUtils.setSharedPrefStringData(context, "documentId", "summary-doc");
        Intent intent = new Intent(context, RewardActivity.class).putExtra("callCost", 10L)
                .putExtra("callDuration", 61_000L).putExtra("callerNumber", "+447700900123").putExtra("callerName", "Ann");
        Activity summary = Robolectric.buildActivity(RewardActivity.class, intent).setup().get();
        TestSupport.idle(0);
        assertTrue(TestSupport.screen(summary).startsWith("Ann\n+447700900123\nCoins spent\n10\nCall duration\n61 sec\n"));
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").stream().anyMatch(l -> l.msg.equals("onAdOpened")));

        summary.findViewById(R.id.invite_btn).performClick();
        Intent share = shadowOf(summary).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("documentId=summary-doc"));
        summary.findViewById(R.id.credit_btn).performClick();
        assertTrue(PrefUtils.getSharedPrefBoolean(context, "call_profile"));
        assertTrue(summary.isFinishing());
    }
}
