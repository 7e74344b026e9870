// Stand-in for a Firebase In-App Messaging test-device flag (FIAM internals are not served).
package app.config;

public interface Flag {
    boolean isSet();
}
