// Stand-in for com.multilevelview.MultiLevelRecyclerView (multi-level list library, JitPack only,
// not served): a vertical RecyclerView whose adapter (s1) keeps the flattened rows (i) of the
// tree; a tap on a row with children shows or hides them below it.
package com.multilevelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.multilevel.ExpandableItem;

public class MultiLevelRecyclerView extends RecyclerView {
    public MultiLevelAdapter s1;

    public MultiLevelRecyclerView(Context context) {
        this(context, null);
    }

    public MultiLevelRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        GestureDetector taps = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent e) {
                View row = findChildViewUnder(e.getX(), e.getY());
                if (row != null) toggle(getChildAdapterPosition(row));
                return false;
            }
        });
        addOnItemTouchListener(new SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                taps.onTouchEvent(e);
                return false;
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        s1 = (MultiLevelAdapter) adapter;
        numberRows();
        super.setAdapter(adapter);
    }

    /** Each row knows its place in the list shown. */
    private void numberRows() {
        for (int n = 0; n < s1.i.size(); n++) ((ExpandableItem) s1.i.get(n)).setPosition(n);
    }

    /** Shows the children of the row at [position] below it, or hides its open descendants. */
    public void toggle(int position) {
        if (position < 0 || position >= s1.i.size()) return;
        ExpandableItem item = (ExpandableItem) s1.i.get(position);
        if (!item.hasChildren()) return;
        int end = position + 1;
        if (item.isExpanded()) {
            int removed = 0;
            while (end < s1.i.size() && ((ExpandableItem) s1.i.get(end)).getLevel() > item.getLevel()) {
                ((ExpandableItem) s1.i.remove(end)).setExpanded(false);
                removed++;
            }
            s1.notifyItemRangeRemoved(end, removed);
        } else {
            s1.i.addAll(end, item.getChildren());
            s1.notifyItemRangeInserted(end, item.getChildren().size());
        }
        item.setExpanded(!item.isExpanded());
        numberRows();
    }
}
