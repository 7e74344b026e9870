package drawable;

import android.graphics.drawable.Animatable;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import app.support.h6_2;

/**
 * Type 0 calls the Animatable directly. Any other type casts it to AnimatedVectorDrawableCompat first, which throws
 * ClassCastException if the object is not one.
 */
public final class AnimatableWrapper extends h6_2 {

    public final Animatable animatable;
    public final int type;

    public AnimatableWrapper(Animatable animatable, int type) {
        this.type = type;
        this.animatable = animatable;
    }

    // Starts the wrapped animation
    @Override
    public final void c() {
        switch (this.type) {
            case 0:
                this.animatable.start();
                break;
            default:
                ((AnimatedVectorDrawableCompat) this.animatable).start();
        }
    }

    // Stops the wrapped animation
    @Override
    public final void d() {
        // Uses the same type split as start, so both must agree on how the object was built.
        switch (this.type) {
            case 0:
                this.animatable.stop();
                break;
            default:
                ((AnimatedVectorDrawableCompat) this.animatable).stop();
        }
    }
}
