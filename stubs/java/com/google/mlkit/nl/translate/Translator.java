// Stand-in for ML Kit's on-device translator: the translation model cannot be had here, so
// fetching it fails and no text is translated.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.nl.translate.internal.TranslateJni;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public class Translator {
    private final TranslatorOptions options;
    /** TranslatorImpl's internals: the loaded model (none here), its executor and its cancellation. */
    public final AtomicReference<TranslateJni> d = new AtomicReference<>();
    public final Executor f = Runnable::run;
    public final CancellationTokenSource h = new CancellationTokenSource();

    /** TranslatorImpl's model-loading task: it fails, no model can be had. */
    public final Task<Object> g;

    Translator(TranslatorOptions options) {
        this.options = options;
        this.g = Tasks.forException(unavailable());
    }

    private Exception unavailable() {
        return new IllegalStateException("No translation model for " + options.getSourceLanguage() + "-" + options.getTargetLanguage());
    }

    public Task<Void> downloadModelIfNeeded() {
        return Tasks.forException(unavailable());
    }

    public Task<String> translate(String text) {
        return Tasks.forException(unavailable());
    }
}
