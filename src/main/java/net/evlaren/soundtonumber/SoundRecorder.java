/*
 * Captures the microphone as 44.1 kHz 16-bit mono. The constructor opens and starts the record, or
 * releases it and calls onResult if it is not recording. run() then loops on its own thread,
 * handing each read to the listener until stopRequested is set, and frees the record at the end.
 */
package net.evlaren.soundtonumber;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * Reads the microphone on its own thread and hands each buffer to its WaveDataListener.
 */
public class SoundRecorder implements Runnable {

    private static final int SAMPLE_RATE = 44100;
    /**
     * 100 ms of mono samples per read.
     */
    private static final int SAMPLES_PER_READ = SAMPLE_RATE / 10;

    /**
     * Set from the UI thread; run() returns once it sees it.
     */
    public volatile boolean stopRequested = false;
    private final WaveDataListener listener;
    /**
     * One buffer is reused for every read, so the listener gets the same array each time and the
     * next read overwrites it.
     */
    private final short[] samples = new short[SAMPLES_PER_READ];
    private AudioRecord record;

    public SoundRecorder(WaveDataListener listener) {
        this.listener = listener;
        // The size is in bytes, not samples: 4410 samples × 2 bytes = 8820, so the buffer holds at
        // least one full read even if the platform minimum is smaller.
        int bufferSize = Math.max(SAMPLES_PER_READ * 2, AudioRecord.getMinBufferSize(SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT));
        record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        if (record.getState() == AudioRecord.STATE_INITIALIZED) {
            record.startRecording();
        }
        // Another app holding the microphone leaves the record uninitialised or not recording.
        if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            // Clearing the record makes isReady() false; start run() only when isReady() is true.
            record.release();
            record = null;
            listener.onResult(1);
        }
    }

    public boolean isReady() {
        return record != null;
    }

    @Override
    public void run() {
        while (!stopRequested) {
            int count = record.read(samples, 0, samples.length);
            if (count > 0) {
                // The third argument is the block's length in milliseconds, for example 4410 ×
                // 1000 / 44100 = 100.
                listener.onWaveData(samples, count, count * 1000f / SAMPLE_RATE);
            }
        }
        record.stop();
        record.release();
    }
}
