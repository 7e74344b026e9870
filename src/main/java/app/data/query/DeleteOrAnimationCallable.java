package app.data.query;

import V0.n_2;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbevan.giaibai.data.local.DaoManager_Impl;

import java.util.concurrent.Callable;

import app.util3.ContentRepository;

/**
 * target must match branch: a ContentRepository for 0, a LottieAnimationView otherwise, or the
 * cast throws ClassCastException.
 */
public final class DeleteOrAnimationCallable implements Callable {
    // 0 runs a delete statement, anything else loads a Lottie animation
    public final int branch;
    public final Object target;
    public final int id;

    public DeleteOrAnimationCallable(Object target, int id, int branch) {
        this.branch = branch;
        this.target = target;
        this.id = id;
    }

    @Override
    public final Object call() {
        switch (this.branch) {
            case 0:
                ContentRepository contentRepository = (ContentRepository) this.target;
                a1.l_2 acquire = ((RoomStatementPool) contentRepository.helper).a();
                acquire.o(1, this.id);
                n_2 sqlDatabase = (DaoManager_Impl) contentRepository.database;
                sqlDatabase.c();
                // finally guarantees j() on the database and the return of the statement to helper
                // even when execution throws.
                try {
                    acquire.c();
                    sqlDatabase.n();
                    return null;
                } finally {
                    sqlDatabase.j();
                    ((RoomStatementPool) contentRepository.helper).w(acquire);
                }
            default:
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
}
