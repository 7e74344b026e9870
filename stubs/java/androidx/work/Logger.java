// Stand-in for androidx.work.Logger (WorkManager, not served): tagWithPrefix gives WorkManager's log tags.
package androidx.work;

public final class Logger {
    private static final int MAX_TAG_LENGTH = 23;
    private static final String TAG_PREFIX = "WM-";

    public static String tagWithPrefix(String tag) {
        int room = MAX_TAG_LENGTH - TAG_PREFIX.length();
        return TAG_PREFIX + (tag.length() > room ? tag.substring(0, room) : tag);
    }
}
