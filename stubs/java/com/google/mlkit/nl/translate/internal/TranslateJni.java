// Stand-in for ML Kit's TranslateJni (the native translation model, a ModelResource): b is its
// "loaded" flag, b(executor, callable, token) is callAfterLoad. The model cannot be had here, so it
// never loads and every call fails.
package com.google.mlkit.nl.translate.internal;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class TranslateJni {
    public final AtomicBoolean b = new AtomicBoolean(false);

    public <T> Task<T> b(Executor executor, Callable<T> callable, CancellationToken token) {
        return Tasks.forException(new IllegalStateException("No translation model"));
    }
}
