// Stand-in for the Facebook SDK's suggested-events listener installer (not served): each view is
// marked once as handled; no events are predicted.
package app.suggest;

import android.view.View;

public final class ListenerInstaller {
    private ListenerInstaller() {
    }

    public static void attach(View view, View rootView, String activityName) {
        SuggestionRegistry.handledViews.add(view.hashCode());
    }
}
