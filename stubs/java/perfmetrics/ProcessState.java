// Stand-in for Firebase Performance's ApplicationProcessState (not served).
package perfmetrics;

public enum ProcessState {
    FOREGROUND, BACKGROUND, FOREGROUND_BACKGROUND
}
