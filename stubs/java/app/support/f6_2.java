// Stand-in for okio's internal isAndroidGetsocknameError (okio -JvmOkio; internal in the served okio):
// c = whether an AssertionError is Android's "getsockname failed" socket bug.
package app.support;

public final class f6_2 {
    public static boolean c(AssertionError e) {
        return e.getCause() != null && e.getMessage() != null && e.getMessage().contains("getsockname failed");
    }
}
