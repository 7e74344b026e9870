// Stand-in for androidx.work.Logger under its R8 name (WorkManager, not served): f = tagWithPrefix.
package k1;

public final class t_2 {
    public static String f(String tag) {
        return androidx.work.Logger.tagWithPrefix(tag);
    }
}
