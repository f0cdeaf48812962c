package net.evlaren.soundtonumber;

/**
 * Callback for audio processing: onResult delivers an integer result, onWaveData a sample buffer
 * with its count and a timing value.
 */
public interface WaveDataListener {

    void onResult(int result);

    void onWaveData(short[] heard, int sampleCount, float sampleRateMs);
}
