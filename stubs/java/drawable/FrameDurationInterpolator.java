// Stand-in for AppCompat's AnimatedStateListDrawableCompat.FrameInterpolator (private in the served
// class): maps the animator's fraction to the frame index fraction, each frame held for its duration.
package drawable;

import android.animation.TimeInterpolator;

public final class FrameDurationInterpolator implements TimeInterpolator {
    public int[] frameTimes;
    public int frameCount;
    public int totalDuration;

    @Override
    public float getInterpolation(float input) {
        int elapsed = (int) (input * totalDuration + 0.5f);
        int i = 0;
        while (i < frameCount && elapsed >= frameTimes[i]) {
            elapsed -= frameTimes[i];
            i++;
        }
        float frameElapsed = i < frameCount ? elapsed / (float) totalDuration : 0;
        return i / (float) frameCount + frameElapsed;
    }
}
