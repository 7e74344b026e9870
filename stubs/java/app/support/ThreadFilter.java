// Stand-in for the Facebook SDK's InstrumentUtility thread check (SDK not served): matches = isSDKRelatedThread,
// whether a thread's stack runs through the SDK.
package app.support;

public final class ThreadFilter {
    public static boolean matches(Thread thread) {
        for (StackTraceElement element : thread.getStackTrace()) {
            if (element.getClassName().startsWith("com.facebook")) {
                return true;
            }
        }
        return false;
    }
}
