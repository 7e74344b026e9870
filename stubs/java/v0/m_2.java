// Stand-in for androidx.core's AccessibilityNodeProviderCompat.AccessibilityNodeProviderApi19
// (private in the served core): the platform provider over a compat provider.
package v0;

import android.view.accessibility.AccessibilityNodeProvider;

public class m_2 extends AccessibilityNodeProvider {
    public final Object compat;

    public m_2(Object compat) {
        this.compat = compat;
    }
}
