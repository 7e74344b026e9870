// Stands for the Facebook SDK's ShareInternalUtility (not served): cancel and error results reach
// no callback here, and the result log is dropped.
package shareresults;

import com.google.android.gms.internal.ads.f9_2;
import sharing.ShareError;

public final class ShareResults {
    public static void invokeOnCancel(f9_2 callback) {
    }

    public static void invokeOnError(f9_2 callback, ShareError error) {
    }

    public static void logShareResult(String outcome, String errorMessage) {
    }
}
