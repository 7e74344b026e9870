// Stands for an R8-merged AdMob-package Runnable (library internal). Kind 22 is a cleaner thread:
// it waits for each enqueued reference, runs it when it is a Runnable, and stops once none is left.
package com.google.android.gms.internal.ads;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.Collection;

public class zd implements Runnable {
    public final int kind;
    public final ReferenceQueue<?> queue;
    public final Collection<?> references;

    public zd(int kind, ReferenceQueue<?> queue, Collection<?> references) {
        this.kind = kind;
        this.queue = queue;
        this.references = references;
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
        while (!references.isEmpty()) {
            try {
                Reference<?> reference = queue.remove();
                references.remove(reference);
                if (reference instanceof Runnable) {
                    ((Runnable) reference).run();
                }
            } catch (InterruptedException e) {
                return;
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
