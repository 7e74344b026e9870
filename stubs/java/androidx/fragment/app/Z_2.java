// Stand-in for androidx.fragment's FragmentManagerViewModel (final, package-private constructor).
package androidx.fragment.app;

import androidx.lifecycle.ViewModel;

public class Z_2 extends ViewModel {
    public final boolean stateAutomaticallySaved;

    public Z_2(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }
}
