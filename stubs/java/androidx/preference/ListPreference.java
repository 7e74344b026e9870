// Stand-in for androidx.preference's ListPreference (preference is not served).
package androidx.preference;

import android.content.Context;

public class ListPreference extends Preference {
    private CharSequence entry;

    public ListPreference(Context context) {
        super(context);
    }

    /** The chosen entry's text, or null when none is chosen. */
    public CharSequence getEntry() {
        return entry;
    }
}
