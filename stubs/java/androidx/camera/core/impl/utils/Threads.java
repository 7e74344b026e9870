// Stand-in for CameraX's Threads (CameraX is not served): checks that the caller is on the main
// thread.
package androidx.camera.core.impl.utils;

import android.os.Looper;

public final class Threads {
    public static void checkMainThread() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
