package com.teltevik;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.teltevik.activity.*;
import com.teltevik.customui.BottomNumPadLayout;
import com.teltevik.customui.NumPadLayout;
import com.teltevik.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

/** Settings switches and the keypads they drive, the privacy policy page and About. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private static final int[] SWITCHES = {R.id.daily_check_in, R.id.proximity_switch, R.id.dialpad_vibration, R.id.dialpad_tone};
    private static final String[] KEYS = {"IS_DAILY_CHECK", "IS_PROXIMITY", "IS_VIBRATION", "IS_DIAL_TONE"};

    @Test
    public void switchesShowAndStoreTheirValues() {
        PrefUtils.setSharedPrefBooleanData(context, "IS_PROXIMITY", false);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        for (int i = 0; i < 4; i++) {
            SwitchCompat toggle = settings.findViewById(SWITCHES[i]);
            boolean shown = toggle.isChecked();
            assertEquals(i != 1, shown);
            toggle.performClick();
            assertEquals(!shown, PrefUtils.getSharedPrefBoolean(context, KEYS[i], shown));
        }
    }

    private void tapKeypads(SettingsActivity settings, boolean tone, boolean vibrate) {
        Vibrator vibrator = (Vibrator) settings.getSystemService(Context.VIBRATOR_SERVICE);
        NumPadLayout pad = new NumPadLayout(settings);
        pad.setOnNumpadClickListener(number -> { });
        BottomNumPadLayout bottom = new BottomNumPadLayout(settings);
        bottom.setOnNumpadClickListener(new BottomNumPadLayout.OnNumpadClickListener() {
            public void onNumberClick(String number) { }
            public void onHideView() { }
        });
        for (View keypad : new View[]{pad, bottom}) {
            TestSupport.idle(100);
            keypad.findViewById(R.id.btn_5).performClick();
            assertEquals(tone, ((MediaPlayer) ReflectionHelpers.getField(keypad, "mPlayer")).isPlaying());
            assertEquals(vibrate, shadowOf(vibrator).isVibrating());
        }
    }

    @Test
    public void keypadsPlayToneAndVibrateOnlyWhileOn() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.dialpad_tone).performClick();
        tapKeypads(settings, false, true);
        settings.findViewById(R.id.dialpad_tone).performClick();
        settings.findViewById(R.id.dialpad_vibration).performClick();
        tapKeypads(settings, true, false);
    }

    @Test
    public void privacyPolicyLoadsStoredUrlWithProgress() {
        PrefUtils.setSharedPrefStringData(context, "privacyPolicy", "https://policy.example/");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.privacy_policy_ll).performClick();
        WebView web = TestSupport.follow(settings).findViewById(R.id.webView);
        assertEquals("https://policy.example/", shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageStarted(web, null, null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        client.onPageFinished(web, null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        client.onPageStarted(web, null, null);
        client.onReceivedError(web, null, null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aboutShowsNameAndVersion() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("Teltevik\nV 1.0", ((TextView) about.findViewById(R.id.app_name_tv)).getText().toString());
        about.findViewById(R.id.toolbar_back).performClick();
        assertTrue(about.isFinishing());
    }
}
