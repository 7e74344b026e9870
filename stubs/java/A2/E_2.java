// Stand-in for the Facebook SDK's LoggingBehavior (not served); a = APP_EVENTS. b = FacebookSdk's
// getApplicationContext (R8 put it under the same name): the app's context.
package A2;

public enum E_2 {
    a;

    public static android.content.Context b() {
        return inject.Injection.INSTANCE.getContext();
    }
}
