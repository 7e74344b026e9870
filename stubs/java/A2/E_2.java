// Stand-in for the Facebook SDK's LoggingBehavior (not served); a = APP_EVENTS.
package A2;

public enum E_2 {
    a
}
