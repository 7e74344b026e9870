package app.data.query;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

/**
 * Lottie's loader of an animation from a raw resource, which R8 had merged into
 * DeleteOrAnimationCallable; library code, not built.
 */
public final class LottieRawResCallable implements Callable {
    public final Object target;
    public final int id;

    public LottieRawResCallable(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public final Object call() {
        LottieAnimationView lottieAnimationView = (LottieAnimationView) this.target;
        boolean useCache = lottieAnimationView.r;
        int animationRes = this.id;
        // With r set, y1.j_2.h computes the second argument from the context and resource
        // id; without it, null is passed in its place.
        if (useCache) {
            Context context = lottieAnimationView.getContext();
            return y1.j_2.e(context, y1.j_2.h(context, animationRes), animationRes);
        }
        return y1.j_2.e(lottieAnimationView.getContext(), null, animationRes);
    }
}
