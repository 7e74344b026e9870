// Stand-in for FragmentManager's menu provider (R8 name N_2, newer fragment versions): a is its
// FragmentManager side, whose s(menu) is dispatchPrepareOptionsMenu(menu).
package androidx.fragment.app;

import android.view.Menu;

public final class N_2 {
    /** The FragmentManager whose fragments prepare the menu. */
    public static final class Manager {
        private final FragmentManager fragmentManager;

        public Manager(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public boolean s(Menu menu) {
            return fragmentManager.dispatchPrepareOptionsMenu(menu);
        }
    }

    public final Manager a;

    public N_2(FragmentManager fragmentManager) {
        this.a = new Manager(fragmentManager);
    }
}
