/*
 * Listens to an animator in one of two modes, fixed by the constructor that runs. Kind 0 invokes
 * one function when the animation starts and another when it ends. Kind 1 updates the objects
 * passed as drawable and state when the animation starts and on every repeat. The untyped fields
 * first and second are cast back according to kind, so they must match the constructor that set
 * them.
 */
package app.ui.progress;

import android.animation.Animator;

import kotlin.jvm.functions.Function0;

public final class SpinnerAnimatorListener implements Animator.AnimatorListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public SpinnerAnimatorListener(d1.d_2 drawable, d1.c_2 state) {
        kind = 1;
        second = drawable;
        first = state;
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        switch (kind) {
            case 0:
                break;
            default: {
                d1.d_2 d2 = (d1.d_2) second;
                d1.c_2 state = (d1.c_2) first;
                d2.a(1.0f, state, true);
                state.k = state.e;
                state.l = state.f;
                state.m = state.g;
                // The next index wraps around the length of i: with j at 2 and 3 entries, state.a
                // receives 0.
                state.a((state.j + 1) % state.i.length);
                // When h is set, it is cleared and the animator restarts with a 1332 ms duration
                // instead of adding to g.
                if (d2.h) {
                    d2.h = false;
                    animation.cancel();
                    animation.setDuration(1332);
                    animation.start();
                    if (state.n) {
                        state.n = false;
                    }
                    break;
                }
                // Otherwise g grows by one on each repeat; onAnimationStart resets it to zero.
                d2.g += 1.0f;
                break;
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (kind) {
            case 0:
                ((Function0) first).invoke();
                return;
            default:
                ((d1.d_2) this.second).g = 0.0f;
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0:
                ((Function0) second).invoke();
                return;
            default:
                return;
        }
    }

    /**
     * Cancelling does nothing in either mode.
     */
    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    public SpinnerAnimatorListener(Function0 onStart, Function0 onEnd) {
        kind = 0;
        first = onStart;
        second = onEnd;
    }
}
