// Stand-in for androidx.preference's Preference (preference is not served): its context.
package androidx.preference;

import android.content.Context;

public class Preference {
    public final Context c;

    public Preference(Context context) {
        c = context;
    }
}
