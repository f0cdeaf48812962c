package net.evlaren.soundtonumber;

/**
 * Callback for audio processing: onResult delivers an integer result, onWaveData a sample buffer
 * with its count and their duration in ms.
 */
public interface WaveDataListener {

    void onResult(int result);

    void onWaveData(short[] samples, int sampleCount, float durationMs);
}
