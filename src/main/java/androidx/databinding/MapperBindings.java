package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * The binding steps that the app's mapper runs for a binding it builds: finding the layout's
 * views, and tagging the root with its binding.
 */
public final class MapperBindings {
    private MapperBindings() {
    }

    public static Object[] mapBindings(View root, int numBindings, Object includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(null, root, numBindings, (ViewDataBinding.IncludedLayouts) includes, viewsWithIds);
    }

    public static void setRootTag(ViewDataBinding binding, View root) {
        binding.setRootTag(root);
    }
}
