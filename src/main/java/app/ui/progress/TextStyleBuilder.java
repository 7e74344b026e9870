/*
 * Holds mutable text settings tied to a context, defaulting to empty text, size 12, style 0 and no
 * typeface.
 */
package app.ui.progress;

import android.content.Context;
import android.graphics.Typeface;

public final class TextStyleBuilder {
    public final Context context;
    public int style;
    public CharSequence text = "";
    public float textSize = 12.0F;
    public Typeface typeface;

    public TextStyleBuilder(Context context2) {
        this.context = context2;
    }
}
