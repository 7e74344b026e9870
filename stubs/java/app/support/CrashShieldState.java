// Stand-in for the Facebook SDK's ExceptionAnalyzer (SDK not served): record = execute, which marks the
// SDK features in the crash's stack as disabled; nothing is disabled here.
package app.support;

public final class CrashShieldState {
    public static void record(Throwable error) {
    }
}
