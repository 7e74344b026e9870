// Stand-in for CameraX camera2's merged screen flash runnable (CameraX is not served).
package runnables;

import java.util.concurrent.atomic.AtomicReference;

public class TaggedRunnable implements Runnable {
    public TaggedRunnable(Object target, AtomicReference<?> reference, Object completer, int kind) {}

    @Override public void run() {}
}
