// Stand-in for com.multilevelview.MultiLevelRecyclerView (multi-level list library, JitPack only,
// not served): a RecyclerView whose adapter (s1) keeps the flattened rows (i) of the expanded tree.
package com.multilevelview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

public class MultiLevelRecyclerView extends RecyclerView {
    public final Rows s1 = new Rows();

    public MultiLevelRecyclerView(Context context) {
        super(context);
    }

    public MultiLevelRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The rows shown, in order. */
    public static class Rows {
        public final List<Object> i = new ArrayList<>();
    }
}
