/*
 * Drives an AnimationDrawable's currentIndex with an ObjectAnimator whose timing follows each
 * frame's own duration. The constructor records per-frame durations in play order into a
 * FrameDurationInterpolator, sets the animator's duration to their sum, and animates the index
 * from the first frame to the last, or from the last to the first when reversed.
 */
package drawable;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;

import app.support.h6_2;

public final class AnimationDrawableAnimator extends h6_2 {

    public final boolean oneShot;
    public final ObjectAnimator animator;

    public AnimationDrawableAnimator(AnimationDrawable animation, boolean reversed, boolean isOneShot) {
        int frameTotal = animation.getNumberOfFrames();
        int startIndex;
        // With N frames the index runs from 0 to N-1 forward, or from N-1 to 0 reversed.
        if (reversed) {
            startIndex = frameTotal - 1;
        } else {
            startIndex = 0;
        }

        int endIndex;
        if (reversed) {
            endIndex = 0;
        } else {
            endIndex = frameTotal - 1;
        }

        FrameDurationInterpolator interpolator = new FrameDurationInterpolator();
        int numFrames = animation.getNumberOfFrames();
        interpolator.frameCount = numFrames;
        if (interpolator.frameTimes == null || interpolator.frameTimes.length < numFrames) {
            interpolator.frameTimes = new int[numFrames];
        }

        int durationSum = 0;
        for (int i = 0; i < numFrames; ++i) {
            final int frameIndex;
            // Durations are stored in play order: reversed frames lasting 100, 200 and 300 ms give
            // frameTimes [300, 200, 100] and a 600 ms total.
            if (reversed) {
                frameIndex = numFrames - i - 1;
            } else {
                frameIndex = i;
            }

            durationSum += (interpolator.frameTimes[i] = animation.getDuration(frameIndex));
        }

        interpolator.totalDuration = durationSum;
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(animation, "currentIndex", new int[]{startIndex, endIndex});
        // Starting another ObjectAnimator on the same target and property cancels this one.
        objectAnimator.setAutoCancel(true);
        objectAnimator.setDuration((long) interpolator.totalDuration);
        objectAnimator.setInterpolator(interpolator);
        this.oneShot = isOneShot;
        this.animator = objectAnimator;
    }

    // Whether the animation may be reversed
    @Override
    public final boolean a() {
        return this.oneShot;
    }

    // Reverses the animation
    @Override
    public final void b() {
        this.animator.reverse();
    }

    // Starts the animation
    @Override
    public final void c() {
        this.animator.start();
    }

    // Stops the animation
    @Override
    public final void d() {
        this.animator.cancel();
    }
}
