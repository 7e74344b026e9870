// Stand-in for androidx.core's AccessibilityNodeProviderCompat.AccessibilityNodeProviderApi26
// (private in the served core): the platform provider over a compat provider.
package v0;

import android.view.accessibility.AccessibilityNodeProvider;

public class n_2 extends AccessibilityNodeProvider {
    public final Object compat;

    public n_2(Object compat) {
        this.compat = compat;
    }
}
