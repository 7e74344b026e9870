// Stand-in (temporary copy; the action group owns it) for an R8-merged AdMob runnable; kind 22 is the
// cleaner thread that runs each cleanup reference once its referent is collected.
package com.google.android.gms.internal.ads;

import cleanup.CleanupReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public class zd implements Runnable {
    private final int kind;
    private final Object a;
    private final Object b;

    public zd(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (kind != 22) return;
        ReferenceQueue<?> queue = (ReferenceQueue<?>) a;
        Set<?> references = (Set<?>) b;
        while (!references.isEmpty()) {
            try {
                ((CleanupReference) queue.remove()).clean();
            } catch (InterruptedException ignored) {
            }
        }
    }
}
