// Stand-in for the Facebook SDK's AccessTokenAppIdPair (facebook-core is not on the build's class path):
// the key that persisted app events are grouped under.
package app.events;

public final class AppEventsKey {
}
