// Stand-in for the completion marker a Firebase In-App Messaging task step returns (FIAM internals are not served).
package app.transport;

public enum Completion {
    DONE
}
