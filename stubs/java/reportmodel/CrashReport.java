// Stand-in for Crashlytics' crash report model (not served).
package reportmodel;

public class CrashReport {
}
