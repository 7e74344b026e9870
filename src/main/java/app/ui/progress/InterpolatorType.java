/*
 * Names four interpolator choices, each carrying an int value equal to its ordinal, and builds an
 * Android interpolator for the chosen one.
 */
package app.ui.progress;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

public enum InterpolatorType {
    NORMAL(0),
    BOUNCE(1),
    DECELERATE(2),
    ACCELERATEDECELERATE(3);
    
    private final int value;

    private InterpolatorType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    /**
     * Branches on the int value rather than on the constant. NORMAL falls through to the
     * AccelerateInterpolator default. Each call builds a new instance, so callers never share one
     * interpolator.
     */
    public final Interpolator getInterpolator() {
        Interpolator interpolator = new AccelerateInterpolator();
        if (this.value == BOUNCE.value) {
            interpolator = new BounceInterpolator();
        } else if (this.value == DECELERATE.value) {
            interpolator = new DecelerateInterpolator();
        } else if (this.value == ACCELERATEDECELERATE.value) {
            interpolator = new AccelerateDecelerateInterpolator();
        }
        return interpolator;
    }
}
