package com.teltevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevik.activity.DialerActivity;
import com.teltevik.activity.HomeActivity;
import com.teltevik.db.UserDbHelper;
import com.teltevik.models.ContactBean;
import com.teltevik.utils.DateUtils;
import com.teltevik.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The call log tab of HomeActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class CallLogTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void log(String name, String number, String type, String seconds, String date) {
        ContactBean bean = new ContactBean();
        bean.setName(name);
        bean.setNumber(number);
        bean.setCallType(type);
        bean.setCallDuration(seconds);
        bean.setCallDate(DateUtils.parseStringToDate(date, "yyyy-MM-dd HH:mm:ss"));
        UserDbHelper.getInstance(context).insertCallLogs(bean);
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String shown(RecyclerView list, int position) {
        return TestSupport.screen(row(list, position).findViewById(R.id.call_list_container));
    }

    /** Swipes the row left, taps the revealed delete and confirms. */
    private static void swipeAndDelete(View row) {
        View surface = row.findViewById(R.id.call_list_container);
        long t = SystemClock.uptimeMillis();
        float y = row.getHeight() / 2f;
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 250, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, y, 0));
        View delete = row.findViewById(R.id.delete_call_list_container);
        assertTrue(delete.getWidth() > 0 && surface.getTranslationX() == -delete.getWidth());
        delete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle(100);
    }

    @Test
    public void callLogListsNewestFirstOpensDialerAndDeletesByNumber() {
        ReflectionHelpers.setStaticField(UserDbHelper.class, "sInstance", null);
        log("Bob", "+447700900001", "Outgoing", "75", "2023-12-31 23:00:00");
        log("", "9812345670", "missed", "0", "2024-01-05 09:00:00");
        log("Bob", "+447700900001", "incoming", "5", "2024-01-05 10:00:00");
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("in");
        PrefUtils.setSharedPrefStringData(context, "userId", "+919800000062");
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.idle(0);
        RecyclerView list = home.findViewById(R.id.call_list_recyclerview);
        assertEquals("Bob\n+447700900001\nFriday, Jan 05, 2024\n00:05\n", shown(list, 0));
        assertEquals("+9812345670\nFriday, Jan 05, 2024\n00:00\n", shown(list, 1));
        assertEquals("Bob\n+447700900001\nSunday, Dec 31, 2023\n01:15\n", shown(list, 2));
        int[] icons = {R.drawable.incoming_icon, R.drawable.icon_missed_call, R.drawable.icon_outgoing_call};
        for (int i = 0; i < 3; i++) {
            ImageView type = row(list, i).findViewById(R.id.call_type_tv);
            assertEquals(icons[i], shadowOf(type.getDrawable()).getCreatedFromResId());
        }

        row(list, 1).findViewById(R.id.call_list_container).performClick();
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(DialerActivity.class.getName(), dial.getComponent().getClassName());
        assertEquals("+919812345670", dial.getStringExtra("callerNumber"));

        swipeAndDelete(row(list, 0));
        assertEquals(1, UserDbHelper.getInstance(context).getCallLogsContacts().size());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("+9812345670\nFriday, Jan 05, 2024\n00:00\n", shown(list, 0));

        swipeAndDelete(row(list, 0));
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.swipe_title).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.no_record_tv).getVisibility());
        assertTrue(TestSupport.screen(home).contains(context.getString(R.string.no_logs_available)));
    }
}
