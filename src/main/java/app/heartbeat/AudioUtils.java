/*
 * Static helpers that wrap Android audio-focus and vibration calls: building or copying an
 * AudioFocusRequest.Builder, creating a one-shot vibration and releasing focus through an
 * AudioManager; the class holds no state.
 */
package app.heartbeat;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.VibrationEffect;

public abstract class AudioUtils {
    public AudioUtils() {
        super();
    }

    public static AudioFocusRequest.Builder createAudioFocusBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    public static AudioFocusRequest.Builder copyAudioFocusBuilder(AudioFocusRequest request) {
        return new AudioFocusRequest.Builder(request);
    }

    public static VibrationEffect oneShotVibration(long milliseconds) {
        // -1 is VibrationEffect.DEFAULT_AMPLITUDE, so the vibration uses the device's default
        // strength.
        return VibrationEffect.createOneShot(milliseconds, -1);
    }

    public static void doNothing() {
    }

    public static void abandonAudioFocus(AudioManager manager, AudioFocusRequest request) {
        manager.abandonAudioFocusRequest(request);
    }
}
