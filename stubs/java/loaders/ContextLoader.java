// Stands for a Glide model loader bound to a context (library internal); kind picks the model type.
package loaders;

import android.content.Context;

public class ContextLoader implements Loader {
    public final Context context;
    public final int kind;

    public ContextLoader(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
