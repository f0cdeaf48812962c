/*
 * Draws a waveform of the last sample buffer and estimates frequencies from it. setWaveData stores
 * the 16-bit samples, works out the time per sample and sums the absolute values, then asks for a
 * redraw. onDraw plots one line segment per pixel column. It then scans the samples for positive
 * runs that end at a negative sample, turns each long enough run into a frequency, and groups
 * those frequencies in peakIntervals. findDominantPeak then chooses the frequency group with the
 * most entries. Any exception while drawing clears lineBuffer, so the next draw allocates it
 * again.
 */
package net.evlaren.soundtonumber;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Displays the sound wave amplitudes.
 */
public class SoundWaveView extends View {

    protected int sampleCount;
    protected float durationMs;
    /**
     * Keyed by exact float frequency in Hz in ascending order; each list holds the amplitudes
     * recorded at that frequency. It is cleared at the start of each draw.
     */
    protected Map<Float, List<Integer>> peakIntervals;
    protected short[] samples;
    /**
     * Four floats per pixel column, one x0,y0,x1,y1 segment each. It is sized on first draw from
     * the width at that time and reallocated only after it is set to null again.
     */
    protected float[] lineBuffer;
    protected Paint paint;
    protected float sampleInterval;
    /**
     * Sum of absolute sample values over the whole array, not just the first sampleCount; for
     * example {-3, 5} gives 8.
     */
    int totalWaveValue = 0;

    public SoundWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    protected void initPaint() {
        lineBuffer = null;
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(getContext(), R.color.primaryDarkColor));
        final float strokeWidth = getResources().getDimensionPixelSize(R.dimen.myStrokeWidth);
        paint.setStrokeWidth(strokeWidth);
        peakIntervals = new TreeMap<>();
    }

    public void setWaveData(short[] samples, int sampleCount, float durationMs) {
        this.samples = samples;
        this.sampleCount = sampleCount;
        this.durationMs = durationMs;
        // Milliseconds per sample; for example 100 ms over 4410 samples gives about 0.0227.
        sampleInterval = this.durationMs / this.sampleCount;

        totalWaveValue = 0;
        for (short value : this.samples) {
            totalWaveValue += Math.abs(value);
        }

        invalidate();
    }

    public int getTotalWaveValues() {
        return totalWaveValue;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // Rebuilds the paint from resources so color and stroke width follow the new
        // configuration; it also drops lineBuffer, which the next draw reallocates.
        initPaint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.BLACK);
        try {
            if (lineBuffer == null) {
                lineBuffer = new float[getWidth() * 4];
            }

            peakIntervals.clear();

            if (this.samples != null) {
                final int w = getWidth();
                // Integer division: 4410 samples over 441 pixels gives a step of 10, so column i
                // reads samples[10 * i]; with fewer samples than pixels, column i reads
                // samples[i * sampleCount / w].
                final int sampleStep = sampleCount / w;

                // Half the height in pixels maps full scale to the top or bottom edge. With height
                // 200, sample 16384 gives y = 0.5 * 100 + 100 = 150, so positive samples plot
                // below the center line.
                final float amplitudeScale = getHeight() / 2;
                final int halfHeight = getHeight() / 2;

                float lastX = 0;
                // The first segment starts at the left edge on the center line.
                float lastY = halfHeight;
                for (int i = 0; i < w; i++) {
                    float sample = samples[sampleStep > 0 ? i * sampleStep : i * sampleCount / w];
                    float y = sample / 32768f * amplitudeScale + halfHeight;
                    lineBuffer[i * 4] = lastX;
                    lineBuffer[i * 4 + 1] = lastY;
                    float x = i;
                    lineBuffer[i * 4 + 2] = x;
                    lineBuffer[i * 4 + 3] = y;
                    lastY = y;
                    lastX = x;
                }

                canvas.drawLines(lineBuffer, paint);
                // To compute where the peaks are, we check for when the signal crosses the X axis.
                int startSample = -1;
                int count = 0;
                // Zero samples neither start nor end a run, so a run spans from its first positive
                // sample up to the next negative one, skipping zeros.
                for (int i = 0; i < sampleCount; i++) {
                    if (samples[i] > 0) {
                        if (startSample < 0) {
                            startSample = i;
                        }
                    } else if (samples[i] < 0) {
                        if (startSample >= 0) {
                            int endSample = i;
                            count = endSample - startSample;
                            // Runs of 3 samples or fewer are ignored.
                            if (count > 3) {
                                // The positive run is counted as half a period, in ms. Example:
                                // count 5 and sampleInterval 0.1 give duration 1.0 and frequencyHz
                                // 1000.
                                float duration = count * 2f * sampleInterval;
                                float frequencyHz = 1000f / duration;
                                // The sample at the middle of the run stands in for its peak
                                // amplitude.
                                int maxAmplitude = samples[(startSample + endSample) / 2];
                                // Keeps only frequencies below 5000 Hz.
                                if (frequencyHz > 0 && frequencyHz < 5000) {
                                    recordPeakInterval(frequencyHz, maxAmplitude);
                                }
                            }
                            startSample = -1;
                        }
                    }
                }
            }
            findDominantPeak();
        } catch (Exception ex) {
            // Clearing the buffer makes the next onDraw allocate one for the view's current width.
            lineBuffer = null;
        }
    }

    private void recordPeakInterval(float intervalHz, int intervalWeight) {
        // Adds a new single-element list for an unseen frequency, or appends to the existing list;
        // only float keys that are exactly equal share a list.
        if (!peakIntervals.containsKey(intervalHz)) {
            List<Integer> peakWeights = new ArrayList<>();
            peakWeights.add(intervalWeight);
            peakIntervals.put(intervalHz, peakWeights);
        } else {
            List<Integer> peakWeights = peakIntervals.get(intervalHz);
            if (peakWeights != null) {
                peakWeights.add(intervalWeight);
            }
        }
    }

    private void findDominantPeak() {
        if (peakIntervals.size() > 0) {
            List<Integer> peakWeights = new ArrayList<>();
            // The map iterates in ascending frequency and only a strictly longer list replaces the
            // current one, so on a tie the lower frequency wins.
            for (Float key : peakIntervals.keySet()) {
                List<Integer> values = peakIntervals.get(key);
                if (values != null) {
                    if (values.size() > peakWeights.size()) {
                        peakWeights = values;
                    }
                }
            }

            // Starting at 0 means the largest value found is 0 when no recorded amplitude is
            // positive.
            int maxWeight = 0;
            for (int weight : peakWeights) {
                if (weight > maxWeight) {
                    maxWeight = weight;
                }
            }
        }
    }
}
