/*
 * Heartbeat kinds, each carrying a fixed integer code that getCode returns.
 */
package app.heartbeat;

public enum HeartbeatType {
    NONE(0),
    SDK(1),
    GLOBAL(2),
    COMBINED(3);

    private final int code;

    private HeartbeatType(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}
