// Stand-in for the Facebook SDK's suggested-events ViewObserver (not served): the activity whose
// views it watches.
package app.suggest;

import android.app.Activity;
import java.lang.ref.WeakReference;

public class ViewObserver {
    public final WeakReference<Activity> activityReference;

    public ViewObserver(Activity activity) {
        this.activityReference = new WeakReference<>(activity);
    }
}
