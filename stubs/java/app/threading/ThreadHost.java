// Stand-in for Firebase Crashlytics' workers companion (not served), the receiver of the thread
// checks that ThreadPredicate's function references stand for.
package app.threading;

public final class ThreadHost {
}
