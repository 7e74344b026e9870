// Stand-in for CameraX's direct executor (CameraX is not served): a = the executor.
package l7;

import java.util.concurrent.Executor;

public final class h {
    private h() {}

    public static Executor a() {
        return Runnable::run;
    }
}
