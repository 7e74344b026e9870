// Stand-in for retrofit's CompletableFuture call adapter callback (its private BodyCallback):
// t = onResponse (completes with the body, or fails with an HttpException), v = onFailure.
package F6;

import Gc.i_2;
import retrofit2.HttpException;
import retrofit2.Response;

public final class a_2 {
    private a_2() {}

    @SuppressWarnings("unchecked")
    public static void t(i_2 future, Response response) {
        if (response.isSuccessful()) {
            future.complete(response.body());
        } else {
            future.completeExceptionally(new HttpException(response));
        }
    }

    public static void v(i_2 future, Throwable t) {
        future.completeExceptionally(t);
    }
}
