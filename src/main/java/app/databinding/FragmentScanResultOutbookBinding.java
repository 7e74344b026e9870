/*
 * Maps the root plus three views through the id table and passes them, cast, to
 * BottomSheetPagerBinding. It then clears the root's tag and marks itself dirty, so a binding pass
 * is requested even though executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.jalbevan.giaibai.R;
import com.jalbevan.giaibai.view.custom.BottomSheetViewPager;

/**
 * The binding the mapper builds for fragment_scan_result_outbook: the animation, the tabs and the
 * result pager. It binds no expressions; the fragment sets the pages up itself.
 */
public class FragmentScanResultOutbookBinding extends BottomSheetPagerBinding {
    /**
     * Pairs the animation, tab and pager ids with slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.animation, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    public long mDirtyFlags = -1L;

    public FragmentScanResultOutbookBinding(View root) {
        // Four slots: slot 0 is the root, and slots 1 to 3 come from the id table.
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private FragmentScanResultOutbookBinding(View root, Object[] bindings) {
        // Each slot is cast to the type the parent expects, so a layout with another view type at
        // one of these ids throws here.
        super(null, root, (LottieAnimationView) bindings[1], (TabLayout) bindings[2], (BottomSheetViewPager) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so its 1 replaces the initial -1.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

  @Override
  public void requestRebind() { super.requestRebind(); }
}
