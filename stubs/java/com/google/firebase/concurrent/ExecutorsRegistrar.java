// Stand-in for Firebase's ExecutorsRegistrar (not served): lazily made shared executors,
// a = background, b = lite, c = blocking.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Supplier;

public final class ExecutorsRegistrar {
    public static final Supplier<ScheduledExecutorService> a = lazy(4);
    public static final Supplier<ScheduledExecutorService> b = lazy(Runtime.getRuntime().availableProcessors());
    public static final Supplier<ScheduledExecutorService> c = lazy(1);

    private static Supplier<ScheduledExecutorService> lazy(int threads) {
        return new Supplier<ScheduledExecutorService>() {
            private ScheduledExecutorService executor;

            @Override
            public synchronized ScheduledExecutorService get() {
                // Threads here come from the default factory of Executors, unlike Firebase, whose
                // executors make their threads with their own named thread factories.
                if (executor == null) executor = Executors.newScheduledThreadPool(threads);
                return executor;
            }
        };
    }
}
