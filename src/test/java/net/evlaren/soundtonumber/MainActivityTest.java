/*
 * Runs MainActivity under Robolectric with a fake microphone to check recording, rolling,
 * permissions, dialogs and menu intents. hear() installs the sound Robolectric's AudioRecord
 * shadow returns, and it must run before the activity starts recording. awaitSound() then blocks
 * until that sound has been read and handed on. The rolls expected below follow the sum of
 * absolute sample values mod 6, plus 1.
 */
package net.evlaren.soundtonumber;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.AudioRecord;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    /**
     * Latch of the most recent hear() call, awaited by awaitSound().
     */
    private CountDownLatch heard;

    /** The microphone hears the given samples once, then silence that the recorder skips. */
    private void hear(short... sound) {
        // The first read counts 2 down to 1 and returns the sound. The second counts to 0 and
        // returns 0. So a latch at zero means the recorder has finished with the sound and started
        // its next read.
        CountDownLatch latch = new CountDownLatch(2);
        heard = latch;
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                latch.countDown();
                if (latch.getCount() > 0) {
                    // Copies the whole sound without checking size, so each sound must fit in one
                    // read.
                    System.arraycopy(sound, 0, data, offset, sound.length);
                    return sound.length;
                }
                return 0;
            }
        });
    }

    /** Waits until the recorder has handed on what it heard and the UI thread has passed it to the view. */
    private void awaitSound() throws InterruptedException {
        // A ten-second limit makes a recorder that never reads fail the test instead of hanging
        // it.
        assertTrue(heard.await(10, TimeUnit.SECONDS));
        // Runs work posted to the main looper so the heard samples reach the view before
        // assertions.
        shadowOf(getMainLooper()).idle();
    }

    private MainActivity start(boolean granted) {
        if (granted) {
            // Granting before setup() lets the activity find the permission when it starts.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    private MainActivity startHearing(short... sound) throws InterruptedException {
        hear(sound);
        MainActivity activity = start(true);
        awaitSound();
        return activity;
    }

    private static void tap(View view) {
        // A tap is a down followed by an up at (1,1), both with event time 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @After
    public void stopRecording() {
        if (controller != null) {
            controller.pause().stop();
        }
    }

    @Test
    public void startsAndRollsFromTheSoundWhenTheWaveIsTapped() throws Exception {
        // |100| + |-200| + |300| + |-400| + |5| = 1005, and 1005 % 6 + 1 = 4
        MainActivity activity = startHearing((short) 100, (short) -200, (short) 300, (short) -400, (short) 5);
        assertTrue(activity.getSupportActionBar().isShowing());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        assertEquals("Generate", menu.findItem(R.id.menuGenerate).getTitle().toString());
        // The options menu holds four entries, including Generate.
        assertEquals(4, menu.size());

        tap(activity.findViewById(R.id.mView));

        assertEquals("4", text(activity, R.id.generatedRandomNumber));
        assertEquals(activity.getString(R.string.generatedNumber), text(activity, R.id.textView));
        // The first roll has no earlier rolls, so the footer stays empty.
        assertEquals("", text(activity, R.id.footerNote));
        // All five heard samples reached the view.
        assertEquals(5, ((SoundWaveView) activity.findViewById(R.id.mView)).sampleCount);
    }

    @Test
    public void generateListsTheLastTwentyEarlierRollsInTheFooter() throws Exception {
        MainActivity activity = startHearing((short) -7); // 7 % 6 + 1 = 2
        ShadowActivity shadow = shadowOf(activity);
        shadow.clickMenuItem(R.id.menuGenerate);
        assertEquals("2", text(activity, R.id.generatedRandomNumber));
        assertEquals("", text(activity, R.id.footerNote));

        shadow.clickMenuItem(R.id.menuGenerate);
        // From the second roll on, the footer lists the earlier rolls under the lastrolls heading.
        assertEquals(activity.getString(R.string.lastrolls) + "\n2", text(activity, R.id.footerNote));

        for (int i = 0; i < 20; i++) {
            shadow.clickMenuItem(R.id.menuGenerate);
        }
        // After 22 rolls there are 21 earlier ones, but the footer keeps only the last 20.
        assertEquals(activity.getString(R.string.lastrolls) + "\n22222222222222222222", text(activity, R.id.footerNote));
    }

    @Test
    public void asksForTheMicrophoneAndRecordsOnceItIsGranted() throws Exception {
        hear((short) 7);
        MainActivity activity = start(false);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, request.requestedPermissions);

        // An empty result array shows no toast.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[0]);
        assertNull(ShadowToast.getLatestToast());
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // A denial shows the microphone_in_use text as a toast.
        assertEquals(activity.getString(R.string.microphone_in_use), ShadowToast.getTextOfLatestToast());
        controller.pause().resume(); // the dialog closing asks no more
        assertSame(request, shadowOf(activity).getLastRequestedPermission());
        controller.pause().stop().restart().resume(); // coming back asks again
        assertNotSame(request, shadowOf(activity).getLastRequestedPermission());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Resuming after the grant starts recording; the sound 7 gives 7 % 6 + 1 = 2.
        controller.pause().resume();
        awaitSound();
        tap(activity.findViewById(R.id.mView));
        assertEquals("2", text(activity, R.id.generatedRandomNumber));
    }

    @Test
    public void recordsAgainAfterLeavingAndComingBack() throws Exception {
        MainActivity activity = startHearing((short) 7);
        controller.pause().stop();
        // The new source and latch replace the earlier ones before the activity comes back.
        hear((short) 8); // 8 % 6 + 1 = 3
        controller.restart().resume();
        awaitSound();
        tap(activity.findViewById(R.id.mView));
        assertEquals("3", text(activity, R.id.generatedRandomNumber));
    }

    /** Another app holds the microphone: starting the record fails. */
    @Implements(AudioRecord.class)
    public static class BusyMicrophone {
        @Implementation
        protected int native_start(int syncEvent, int sessionId) {
            return AudioRecord.ERROR;
        }
    }

    @Test
    @Config(shadows = BusyMicrophone.class)
    public void aBusyMicrophoneIsReportedAndOkClosesTheApp() {
        MainActivity activity = start(true);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.error), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.microphone_in_use), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's effect is posted, so the looper is idled before checking that the activity
        // is finishing.
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareOffersThisAppsStoreLink() {
        MainActivity activity = start(false);
        shadowOf(activity).clickMenuItem(R.id.menuShare);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(activity.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text ends with the store page for this app's package.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=net.evlaren.soundtonumber"));
    }

    /**
     * Registers a fake app for exactly this VIEW intent, so the package manager reports that
     * something handles the uri.
     */
    private static void installAppFor(MainActivity activity, String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store";
        info.activityInfo.name = "Store";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    private static String moreApps(MainActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.menuMoreApps);
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Null when nothing was started.
        return started == null ? null : started.getDataString();
    }

    @Test
    public void moreAppsOpensTheFirstStoreThatAnAppTakes() {
        MainActivity activity = start(false);
        // Robolectric now checks that started intents resolve; with no store app installed nothing
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(moreApps(activity));

        String web = "https://play.google.com/store/apps/developer?id=ExampleStudio";
        installAppFor(activity, web);
        assertEquals(web, moreApps(activity));
        installAppFor(activity, "samsungapps://SellerDetail/YOUR_SELLER_ID");
        // Each new install wins over the earlier ones, which shows the order of attempts: the
        // market uri first, then this one, then the web address.
        assertEquals("samsungapps://SellerDetail/YOUR_SELLER_ID", moreApps(activity));
        installAppFor(activity, "market://search?q=pub:ExampleStudio");
        assertEquals("market://search?q=pub:ExampleStudio", moreApps(activity));
    }

    @Test
    public void closeFinishesTheActivity() {
        MainActivity activity = start(false);
        shadowOf(activity).clickMenuItem(R.id.menuClose);
        // Close finishes the activity directly.
        assertTrue(activity.isFinishing());
    }
}
