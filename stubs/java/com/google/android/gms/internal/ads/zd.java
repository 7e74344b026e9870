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
            }
        }
    }
}
