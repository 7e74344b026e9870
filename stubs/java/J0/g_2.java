// Stand-in for an R8-named TextView helper of an AndroidX library (kind 7 of the holder); keeps its text view.
package J0;

import android.widget.TextView;

public class g_2 {
    public final TextView a;

    public g_2(TextView textView) {
        this.a = textView;
    }
}
