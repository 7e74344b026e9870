package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabbedPagerBinding2 extends TabbedPagerBinding {

    /**
     * Every value from 1 to 4 is used once; no key maps to 0.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(2131362270, 1);
        viewIds.put(2131362679, 2);
        viewIds.put(2131362319, 3);
        viewIds.put(2131362803, 4);
    }
    /**
     * Starts at 0, and the constructor does not call m(), so l() reports nothing pending until m()
     * runs.
     */
    public long mDirtyFlags;

    public TabbedPagerBinding2(androidx.databinding.e_2 bindingComponent,
            View root, View background, TabLayout tabLayout,
            ViewPager viewPager) {
        super(bindingComponent, root, background, tabLayout, viewPager);
    }

    // Marks every binding as dirty and schedules a rebind.
    @Override
    public final void m() {
        synchronized (this) {
            // Replaces any pending bits with 2 rather than adding to them. g() below clears the
            // flags without reading them.
            mDirtyFlags = 2;
        }
        r();
    }

    // Tells whether a rebind is still pending.
    @Override
    public final boolean l() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No field is observed here, so every change report is declined.
     */
    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        return false;
    }

    // This layout has no bound expressions, so only the dirty flags are cleared.
    @Override
    public final void g() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
