// Stand-in for androidx.core's font request callback (R8-named): k = onTypefaceRetrieved.
package k0;

import android.graphics.Typeface;

public class c_2 {
    public Typeface typeface;

    public void k(Typeface typeface) {
        this.typeface = typeface;
    }
}
