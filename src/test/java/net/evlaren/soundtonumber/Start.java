/*
 * Reads the whole WAV file into memory and checks its format. The samples are fed to the fake
 * microphone in reads of at most the requested size until none remain. The activity starts with
 * the permission already granted; once the source runs dry and the main looper is idle, the wave
 * is tapped and three texts are printed, then the activity is torn down.
 */
package net.evlaren.soundtonumber;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.concurrent.CountDownLatch;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

/**
 * The app's start in its host, Robolectric: runs MainActivity with the microphone (Robolectric's
 * shadow of AudioRecord) fed once with the samples of the 16-bit mono PCM WAV file named by -Dwav,
 * lifts a finger on the wave -Dtaps times (1 by default) and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        AudioInputStream wav = AudioSystem.getAudioInputStream(new File(System.getProperty("wav")));
        AudioFormat format = wav.getFormat();
        // Any other format is rejected because its bytes are about to be read as 16-bit signed
        // samples.
        if (format.getChannels() != 1 || format.getSampleSizeInBits() != 16
                || format.getEncoding() != AudioFormat.Encoding.PCM_SIGNED) {
            throw new IllegalArgumentException("not a 16-bit mono PCM WAV file: " + format);
        }
        // The file header picks the byte order in which byte pairs become shorts.
        ShortBuffer sound = ByteBuffer.wrap(wav.readAllBytes())
                .order(format.isBigEndian() ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        CountDownLatch heardAll = new CountDownLatch(1);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                // Example: 10000 samples read 4410 at a time give 4410, 4410, 1180, then 0 for
                // every read after.
                int count = Math.min(size, sound.remaining());
                sound.get(data, offset, count);
                // The first empty read means everything has been read; later empty reads count
                // down the finished latch again with no effect.
                if (count == 0) {
                    heardAll.countDown();
                }
                return count;
            }
        });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        // Has no timeout, so a recorder that never drains the source blocks here.
        heardAll.await();
        shadowOf(Looper.getMainLooper()).idle();
        View wave = app.get().findViewById(R.id.mView);
        // The taps system property defaults to 1 when unset.
        for (int i = Integer.getInteger("taps", 1); i > 0; i--) {
            wave.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            wave.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        }
        for (int id : new int[]{R.id.generatedRandomNumber, R.id.textView, R.id.footerNote}) {
            System.out.println(((TextView) app.get().findViewById(id)).getText());
        }
        // Destroying the activity ends the run cleanly before the test returns.
        app.pause().stop().destroy();
    }
}
