/*
 * Captures the voice-call audio stream as 16-bit mono PCM at 44100 Hz into a .raw file, then
 * writes a .wav copy with a header beside it and deletes the raw file. startRecording blocks its
 * thread in a read loop, so stopRecording must be called from another thread on the shared
 * instance from getInstance; it only stops the AudioRecord held in mRecorder, which ends the loop.
 * The recording thread then releases and clears mRecorder, closes the raw file and hands both
 * files to properWAV, which reads the raw bytes back through getBytesFromFile and writes the
 * header fields in little-endian order with intToByteArray and shortToByteArray.
 */
package com.teltevik.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Recorder {

    /**
     * properWAV takes the sample rate from here but hardcodes mono and 16 bits, so changing the
     * channel or encoding constants needs matching header values there.
     */
    private static final int SAMPLE_RATE = 44100;
    private static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;
    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;

    private static final int AUDIO_SOURCE = MediaRecorder.AudioSource.VOICE_CALL;

    private AudioRecord mRecorder = null;
    /**
     * Created lazily by getInstance; one shared instance lets stopRecording reach the AudioRecord
     * that startRecording started.
     */
    private static Recorder mInstance;

    private Recorder() {

    }
    public static Recorder getInstance() {
        if (mInstance == null) {
            mInstance = new Recorder();
        }
        return mInstance;
    }
    /**
     * Sizes the internal buffer to the platform minimum for this format and also stores the
     * recorder in mRecorder, the field stopRecording reads.
     */
    private AudioRecord createAudioRecorder() {
        Log.d("TAG", "Initialize AudioRecord object");
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT);

        mRecorder = new AudioRecord(AUDIO_SOURCE, SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT, bufferSize);

        Log.d("TAG", String.format("SampleRate: %d", mRecorder.getSampleRate()));

        return mRecorder;
    }

    /**
     * Does not return until the recorder is stopped and the WAV file is written, so it must run on
     * a thread other than the one that will call stopRecording.
     */
    public void startRecording(String phoneNumber) {

        Log.d("TAG", "Start recording the conversation...");
        String extStorageDirectory = Environment.getExternalStorageDirectory()
                .getAbsolutePath();
        File directory = new File(extStorageDirectory + "/CallsFree");
        directory.mkdirs();
        // For phone number 123 the files become CallsFree/123_<millis>.raw and .wav; the
        // millisecond suffix keeps repeated recordings of one number apart.
        String fileName = phoneNumber + "_" + System.currentTimeMillis();

        File rawFile = new File(directory.getAbsolutePath() + "/" + fileName
                + ".raw");
        File wavFile = new File(directory.getAbsolutePath() + "/" + fileName
                + ".wav");
        mRecorder = createAudioRecorder();

        // 1024 bytes hold 512 mono 16-bit samples, about 11.6 ms of audio at 44100 Hz.
        byte[] buffer = new byte[1024];

        mRecorder.startRecording();

        BufferedOutputStream os = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(rawFile));
            // Blocks until stopRecording() stops the recorder
            while (mRecorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING)
            {
                // Returns the number of bytes read, up to 1024, or a negative error code, which ends
                // the recording.
                int bytesRead = mRecorder.read(buffer, 0, buffer.length);
                if (bytesRead < 0) break;
                os.write(buffer, 0, bytesRead);
            }

            os.flush();
        } catch (IOException e) {
            Log.e("TAG", "IOException", e);
        } finally {
            // Released here, so a failed write also frees the microphone.
            mRecorder.release();
            mRecorder = null;
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {

                }
            }
        }

        if (!properWAV(rawFile, wavFile)) return;

        // The .raw file is deleted only once the WAV file is written, so a failure keeps it.
        rawFile.delete();
        Log.d("TAG",
                String.format("Successfully recorded the conversation to %s",
                        wavFile.getPath()));
    }

    /**
     * Only stops capture; release and the WAV conversion happen in startRecording once its loop
     * sees the state change. Before startRecording creates the recorder or after it finishes,
     * mRecorder is null and this does nothing.
     */
    public void stopRecording() {
        Log.d("TAG", "Stop recording");

        if (mRecorder == null) {
            Log.d("TAG", "Recorder.stopRecording() mRecorder is NULL");
            return;
        }

        if (mRecorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            mRecorder.stop();
        }
    }

    /**
     * Writes a 44-byte canonical PCM WAV header followed by the raw samples; false when the WAV
     * file could not be written.
     */
    private boolean properWAV(File rawFile, File wavFile) {
        long sampleRate = SAMPLE_RATE;
        long channels = 1;
        long byteRate;

        try {
            int bitsPersample = 16;
            // byteRate = 44100 × 16 × 1 / 8 = 88200 bytes per second; blockAlign = 1 × 16 / 8 = 2
            // bytes per sample frame.
            byteRate = sampleRate * bitsPersample * channels / 8;
            long totalAudioLen = 0;
            int blockAlign = (int) (channels * bitsPersample / 8);
            byte[] data = getBytesFromFile(rawFile);
            totalAudioLen = data.length;

            // The RIFF size counts everything after its own 8-byte header: 4 for WAVE, 24 for the
            // fmt sub-chunk and 8 for the data header, hence 36; one second of audio (88200 bytes)
            // gives 88236 and an 88244-byte file.
            long totalDataLen = totalAudioLen + 36;

            OutputStream os = new FileOutputStream(wavFile);
            BufferedOutputStream bos = new BufferedOutputStream(os);
            DataOutputStream dos = new DataOutputStream(bos);
            // write RIFF chunk descriptor
            dos.writeBytes("RIFF");
            dos.write(intToByteArray((int) totalDataLen), 0, 4);

            dos.writeBytes("WAVE");
            // "fmt " sub-chunk
            dos.writeBytes("fmt ");
            // 16 is the fmt body size for PCM, and the format tag 1 written next means
            // uncompressed PCM.
            dos.write(intToByteArray(16), 0, 4);

            dos.write(shortToByteArray((short) 1), 0, 2);
            dos.write(shortToByteArray((short) channels), 0, 2);
            dos.write(intToByteArray((int) sampleRate), 0, 4);
            dos.write(intToByteArray((int) byteRate), 0, 4);
            dos.write(shortToByteArray((short) blockAlign), 0, 2);
            dos.write(shortToByteArray((short) bitsPersample), 0, 2);
            // data sub-chunk
            dos.writeBytes("data");
            dos.write(intToByteArray((int) totalAudioLen), 0, 4);
            // The whole raw recording is held in memory at this point.
            dos.write(data);
            dos.flush();
            dos.close();
            bos.close();
            os.close();
        } catch (IOException e) {
            Log.e("TAG", "IOException", e);
            return false;
        }
        return true;
    }

    /**
     * Sizes the array by File.length(); a missing file has length 0, giving an empty array and a
     * header-only WAV, while a read error leaves the array zero-filled.
     */
    private byte[] getBytesFromFile(File rawFile) {

        int sizeBytes = (int) rawFile.length();

        byte[] data = new byte[sizeBytes];

        try {
            BufferedInputStream buf = new BufferedInputStream(
                    new FileInputStream(rawFile));
            buf.read(data, 0, data.length);
            buf.close();

        } catch (FileNotFoundException e) {
            Log.e("TAG", "FileNotFoundException", e);
        } catch (IOException e) {
            Log.e("TAG", "IOException", e);
        }
        return data;
    }

    /**
     * Little-endian, as RIFF stores integers: 88200 (0x00015888) becomes 0x88, 0x58, 0x01, 0x00.
     */
    private static byte[] intToByteArray(int i) {
        byte[] b = new byte[4];
        b[0] = (byte) (i & 0xFF);
        b[1] = (byte) ((i >> 8) & 0xFF);
        b[2] = (byte) ((i >> 16) & 0xFF);
        b[3] = (byte) ((i >> 24) & 0xFF);
        return b;
    }

    /**
     * Low byte first: 16 becomes 0x10, 0x00; the 0xFF masks drop the sign bits that shifting a
     * negative short brings in.
     */
    public static byte[] shortToByteArray(short number) {
        return new byte[] { (byte) (number & 0x00FF), (byte) ((number >>> 8) & 0x00FF) };
    }
}
