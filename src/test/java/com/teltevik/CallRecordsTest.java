package com.teltevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.AudioRecord;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltevik.activity.CallRatesActivity;
import com.teltevik.activity.CallRecordsActivity;
import com.teltevik.services.CallRecorderServiceAll;
import com.teltevik.utils.PrefUtils;
import com.teltevik.utils.Recorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/** Call rates, the recordings screen and the recorder service. */
@RunWith(RobolectricTestRunner.class)
public class CallRecordsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final File dir = new File(Environment.getExternalStorageDirectory(), "CallsFree");

    private static View row(Activity activity, int id, int position) {
        return ((RecyclerView) activity.findViewById(id)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void callRatesListOneRowPerRate() {
        PrefUtils.setSharedPrefStringData(context, "callRates", "{\"data\":[{\"name\":\"India\",\"dialCode\":\"+91\","
                + "\"code\":\"IN\",\"price\":\"5\"},{\"name\":\"United Kingdom\",\"dialCode\":\"+44\",\"code\":\"GB\",\"price\":\"8\"}]}");
        Activity rates = Robolectric.buildActivity(CallRatesActivity.class).setup().get();
        assertEquals("United Kingdom\n(+44) 8\n", TestSupport.screen(row(rates, R.id.call_rates_rv, 1)));
        ImageView flag = row(rates, R.id.call_rates_rv, 1).findViewById(R.id.image_flag);
        assertEquals(R.drawable.flag_gb, shadowOf(flag.getDrawable()).getCreatedFromResId());
        rates.findViewById(R.id.toolbar_back).performClick();
        assertTrue(rates.isFinishing());
    }

    @Test
    public void recordingsScreenStartsRecorderListsAndDeletesFiles() throws Exception {
        assertTrue(dir.mkdirs() && new File(dir, "a_1.wav").createNewFile() && new File(dir, "b_2.wav").createNewFile());
        Activity records = Robolectric.buildActivity(CallRecordsActivity.class).setup().get();
        assertEquals(CallRecorderServiceAll.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        String first = TestSupport.screen(row(records, R.id.recyclerview, 0)).trim();
        assertTrue(first.equals("a_1.wav") || first.equals("b_2.wav"));

        row(records, R.id.recyclerview, 0).findViewById(R.id.record_delete_iv).performClick();
        TestSupport.idle(100);
        assertFalse(new File(dir, first).exists());
        assertEquals(1, dir.list().length);
        assertEquals(dir.list()[0] + "\n", TestSupport.screen(row(records, R.id.recyclerview, 0)));
        row(records, R.id.recyclerview, 0).findViewById(R.id.record_delete_iv).performClick();
        assertEquals(View.GONE, records.findViewById(R.id.recyclerview).getVisibility());
        assertEquals(View.VISIBLE, records.findViewById(R.id.default_text).getVisibility());
    }

    @Test
    public void serviceRecordsACallToAWavFile() throws Exception {
        AtomicBoolean spoken = new AtomicBoolean();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                if (spoken.getAndSet(true)) return 0;
                Arrays.fill(data, offset, offset + 1000, (byte) 7);
                return 1000;
            }
        });
        Robolectric.buildService(CallRecorderServiceAll.class).create();
        TelephonyManager phone = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "+447700900123");
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "");
        for (int i = 0; i < 500 && !spoken.get(); i++) Thread.sleep(10);
        assertTrue(spoken.get());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE, "");
        for (int i = 0; i < 500 && !(dir.list().length == 1 && dir.list()[0].endsWith(".wav")); i++) Thread.sleep(10);
        ShadowAudioRecord.clearSource();
        File wav = dir.listFiles()[0];
        assertTrue(wav.getName(), wav.getName().startsWith("+447700900123_") && wav.getName().endsWith(".wav"));

        ByteBuffer bytes = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF WAVEfmt data", new String(bytes.array(), 0, 4, "US-ASCII") + " "
                + new String(bytes.array(), 8, 8, "US-ASCII") + new String(bytes.array(), 36, 4, "US-ASCII"));
        assertEquals(1044, bytes.limit());
        assertEquals(1036, bytes.getInt(4));
        assertEquals(44100, bytes.getInt(24));
        assertEquals(88200, bytes.getInt(28));
        assertEquals(1000, bytes.getInt(40));
        assertEquals(7, bytes.get(44));
    }

    /** A raw file that cannot be opened frees the microphone; a read error ends the recording; a WAV that cannot be written keeps the raw file. */
    @Test
    public void recordingErrorsFreeTheMicAndKeepTheRawFile() throws Exception {
        assertTrue(dir.getParentFile().mkdirs() | dir.createNewFile());
        Recorder.getInstance().startRecording("+447700900123");
        assertNull(ReflectionHelpers.getField(Recorder.getInstance(), "mRecorder"));
        assertTrue(dir.delete() && dir.mkdirs());
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                return new File(dir, dir.list()[0].replace(".raw", ".wav")).mkdir() ? size : AudioRecord.ERROR_INVALID_OPERATION;
            }
        });
        Recorder.getInstance().startRecording("+447700900123");
        ShadowAudioRecord.clearSource();
        assertEquals(1024, dir.listFiles(file -> file.getName().endsWith(".raw"))[0].length());
    }
}
