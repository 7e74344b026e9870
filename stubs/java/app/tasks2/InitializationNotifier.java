// Stand-in for AdMob's initialization notifier (AdMob is not served): the callback told once
// initialization completes.
package app.tasks2;

import com.google.android.gms.internal.ads.Z7_2;

public class InitializationNotifier {
    public Z7_2 callback;
}
