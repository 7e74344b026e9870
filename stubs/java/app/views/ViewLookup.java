// Stand-in for the Facebook SDK's ViewHierarchy root lookup (not served).
package app.views;

import android.app.Activity;
import android.view.View;

public final class ViewLookup {
    private ViewLookup() {
    }

    public static View getRootView(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        return activity.getWindow().getDecorView().getRootView();
    }
}
