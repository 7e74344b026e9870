// Stand-in for Firebase Performance's DeviceCacheManager (not served): the shared preferences it
// opens once a context is known.
package prefs;

import android.content.SharedPreferences;

public class PerfPreferenceCache {
    public volatile SharedPreferences sharedPreferences;
}
