// Stand-in for com.multilevelview.MultiLevelAdapter (multi-level list library, JitPack only, not
// served): the adapter of MultiLevelRecyclerView, holding the flattened rows (i) it shows.
package com.multilevelview;

import androidx.recyclerview.widget.RecyclerView;
import java.util.List;

public abstract class MultiLevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Object> i;

    @SuppressWarnings("unchecked")
    public MultiLevelAdapter(List<?> rows) {
        i = (List<Object>) rows;
    }
}
