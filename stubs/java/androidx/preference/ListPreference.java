// Stand-in for androidx.preference's ListPreference (preference is not served).
package androidx.preference;

import android.content.Context;

public class ListPreference extends Preference {
    public ListPreference(Context context) {
        super(context);
    }
}
