package net.evlaren.soundtonumber

import android.app.AlertDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import net.evlaren.soundtonumber.util.ShareKt.shareApp
import net.evlaren.soundtonumber.util.StoreKt.rateApp

class MainActivity : AppCompatActivity(), WaveDataListener {

    private var recorder: SoundRecorder? = null
    private var recordThread: Thread? = null
    private var rollHistory: String = ""
    private var permissionRequested = false

    private fun generateNumber() {
        // Map the collected wave values onto a die roll from 1 to 6.
        val waveView = findViewById<SoundWaveView>(R.id.mView)
        // Non-negative totals map to 1..6; for example, a total of 17 gives 17 % 6 + 1 = 6.
        val number = waveView.totalWaveValues % 6 + 1
        findViewById<TextView>(R.id.generatedRandomNumber).text = number.toString()

        // if it is not the first generation
        if (rollHistory != "") {
            // The footer is filled before the new number is appended, so it lists earlier rolls
            // only.
            val lastNumbers = getString(R.string.lastrolls) + "\n" + rollHistory
            findViewById<TextView>(R.id.footerNote).text = lastNumbers
        }

        rollHistory += number.toString()

        // keep number of last numbers
        if (rollHistory.length > 20)
            // Each roll adds one digit, so keeping the last 20 characters keeps the last 20 rolls;
            // at 21 characters the oldest is dropped.
            rollHistory = rollHistory.substring(rollHistory.length - 20)

        findViewById<TextView>(R.id.textView).text =
            getString(R.string.generatedNumber)
    }

    private fun startRecording() {
        recorder = SoundRecorder(this)
        if (recorder!!.isReady()) {
            recordThread = Thread(recorder)
            recordThread!!.start()
        }
    }

    /**
     * Tell the user recording can't start because the mic is held by another app.
     */
    private fun showMicInUse() {
        org.rendador.ToastKt.showToast(this, getString(R.string.microphone_in_use))
    }

    /**
     * Receiving wave data from the recorder and forwarding it to the wave view.
     */
    override fun onWaveData(samples: ShortArray, sampleCount: Int, durationMs: Float) {
        // Wave data arrives on the recorder thread, and the view may only be touched on the UI
        // thread.
        runOnUiThread {
            findViewById<SoundWaveView>(R.id.mView).setWaveData(samples, sampleCount, durationMs)
        }
    }

    /**
     * Shows an error dialog when the recorder reports that the microphone is in use.
     */
    override fun onResult(result: Int) {
        if (result == 1) {
            AlertDialog.Builder(this)
                .setTitle(R.string.error)
                .setMessage(R.string.microphone_in_use)
                .setPositiveButton(
                    android.R.string.ok
                ) { _, _ -> androidx.core.app.ActivityCompat.finishAffinity(this@MainActivity) }.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        findViewById<SoundWaveView>(R.id.mView).setOnTouchListener { v, event ->
            if (event?.action == MotionEvent.ACTION_UP) {
                // Keeps the touch listener in step with click handling for accessibility.
                findViewById<SoundWaveView>(R.id.mView).performClick()
                generateNumber()
            }
            v?.onTouchEvent(event) ?: true
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuClose -> finish()
            R.id.menuGenerate -> generateNumber()
            R.id.menuShare -> shareApp(this)
            R.id.menuMoreApps -> rateApp(this)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Called by the system once the permission request finishes. If the permission
     * is still missing, we surface a hint instead of leaving the screen silently idle.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_AUDIO_PERMISSION) return
        // Empty results mean the request was cancelled, so no hint is shown.
        if (grantResults.isNotEmpty() && !PermissionUtils.hasAudioPermission(this)) {
            // denied permission
            showMicInUse()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!PermissionUtils.hasAudioPermission(this)) {
            // Recording starts on the next onResume, after the permission dialog closes; that
            // onResume asks no more until the app is left and come back to.
            if (!permissionRequested) {
                permissionRequested = true
                PermissionUtils.requestAudioPermission(this, REQUEST_AUDIO_PERMISSION)
            }
            return
        }
        // start the recorder thread
        if (recorder == null) {
            startRecording()
        }
    }

    override fun onStop() {
        super.onStop()
        // Mirrors the isReady check in startRecording, the only place that creates recordThread.
        if (recorder != null && recorder!!.isReady()) {
            recorder!!.stopRequested = true
            try {
                // Blocks the UI thread until the recorder's thread returns after seeing
                // stopRequested.
                recordThread!!.join()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

        }
        // Coming back to the app starts a new recorder, or asks again, in onResume.
        recorder = null
        permissionRequested = false
    }

    companion object {
        private const val REQUEST_AUDIO_PERMISSION = 1234
    }
}
