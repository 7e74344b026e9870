/*
 * RecyclerView decoration that gives each item a divider below it, or above it when a linear
 * layout is reversed, and leaves the last row without one. getItemOffsets reserves the divider
 * height as spacing, and d paints into that space. Both methods share the same row rule from
 * getLastRowSize and the same height from getDividerSize. In a grid only the first item of a row
 * draws, across the full padded width. The style field picks a drawable or a colored line.
 * offsetProvider and insets are dereferenced on every call, so they must be set, along with
 * whichever holders the chosen style reads.
 */
package app.divider;

import actions.CompleteAction;

import app.heartbeat.MainScheduler;

import app.io.UserApi;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.av;

import holder.ValueHolder;

import java.util.WeakHashMap;

import views.ViewRegistry;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int[] ATTRS = {
            android.R.attr.listDivider
    };
    public DividerStyle style;
    public CompleteAction offsetProvider;

    public ValueHolder drawableHolder;
    public UserApi colorHolder;
    public SizeProvider sizeProvider;

    public MainScheduler insets;
    public Paint paint;

    // Number of items in the last row, which get no divider.
    public static int getLastRowSize(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            av spanSizeLookup = layoutManager.L;
            int spanCount = layoutManager.G;
            int itemCount = recyclerView.getAdapter().getItemCount();
            // Walks back from the last position to the nearest multiple of spanCount, taken as the
            // start of the last row. With 8 items and 3 spans, 7 fails and 6 matches, so the
            // result is 2; with 9 items it is 3. Each item is treated as one span wide.
            for (int i = itemCount - 1; i >= 0; i--) {
                spanSizeLookup.getClass();
                if ((i % spanCount == 0)) {
                    return itemCount - i;
                }
            }
        }
        // Non-grid layouts and a grid with no items both return 1.
        return 1;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        recyclerView.getClass();
        int itemPosition = RecyclerView.H(view);
        int count = recyclerView.getAdapter().getItemCount();
        // Items in the last row return before rect is touched, so they get no divider space.
        if (itemPosition >= count - getLastRowSize(recyclerView)) return;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            av spanSizeLookup = layoutManager.L;
            int spanCount = layoutManager.G;
            spanSizeLookup.getClass();
            // The remapped position only feeds getDividerSize, which does not read it.
            itemPosition = av.k(itemPosition, spanCount);
        }
        boolean isReverseLayout;
        // getClass only dereferences offsetProvider, so a null offsetProvider throws here.
        this.offsetProvider.getClass();
        RecyclerView.LayoutManager layoutManager;
        layoutManager = recyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so grids also read the reverse flag; any
        // other layout counts as not reversed.
        isReverseLayout = layoutManager instanceof LinearLayoutManager ? ((LinearLayoutManager) layoutManager).u : false;
        // A reversed layout reserves the gap on top of the item, otherwise the gap goes at the
        // bottom.
        if (isReverseLayout) {
            rect.set(0, getDividerSize(recyclerView, itemPosition), 0, 0);
        } else {
            rect.set(0, 0, 0, getDividerSize(recyclerView, itemPosition));
        }
    }

    @Override
    public void d(Canvas canvas, RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // With no adapter there is nothing to draw; getItemOffsets and getLastRowSize have no such
        // check and need an adapter.
        if (adapter == null) {
            return;
        }
        int itemCount = adapter.getItemCount();
        int lastRowSize = getLastRowSize(recyclerView);
        int childCount = recyclerView.getChildCount();
        int previousPosition = -1;
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.getChildAt(i);
            int itemPosition = RecyclerView.H(child);
            // A child whose position is below the highest already seen is skipped, so only
            // children met in ascending order draw.
            if (itemPosition < previousPosition) continue;
            previousPosition = itemPosition;
            if (itemPosition >= itemCount - lastRowSize) continue;
            // In a grid only the first item of a row draws the divider.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                av spanSizeLookup = layoutManager.L;
                int spanCount = layoutManager.G;
                spanSizeLookup.getClass();
                if ((itemPosition % spanCount) > 0) continue;
            }
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                av spanSizeLookup = layoutManager.L;
                int spanCount = layoutManager.G;
                spanSizeLookup.getClass();
                itemPosition = av.k(itemPosition, spanCount);
            }
            this.offsetProvider.getClass();
            Rect rect = new Rect(0, 0, 0, 0);
            WeakHashMap weakHashMap = ViewRegistry.entries;
            int translationX = (int) child.getTranslationX();
            int translationY = (int) child.getTranslationY();
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider spans the width inside the padding, shifted by the child's horizontal
            // translation; left and right margins are not applied.
            int padding = recyclerView.getPaddingLeft();
            this.insets.getClass();
            rect.left = padding + translationX;
            rect.right = (recyclerView.getWidth() - recyclerView.getPaddingRight()) + translationX;
            int dividerHeight = getDividerSize(recyclerView, itemPosition);
            boolean isReverseLayout;
            RecyclerView.LayoutManager layoutManager;
            layoutManager = recyclerView.getLayoutManager();
            isReverseLayout = layoutManager instanceof LinearLayoutManager ? ((LinearLayoutManager) layoutManager).u : false;
            // DRAWABLE fills the reserved gap. Child bottom 100, bottomMargin 4, translationY 0
            // and height 6 give top 104 and bottom 110. A reversed layout mirrors this above the
            // child's top.
            if (this.style == DividerStyle.DRAWABLE) {
                if (isReverseLayout) {
                    rect.top = ((rect.bottom = (child.getTop() - layoutParams.topMargin) + translationY) - dividerHeight);
                } else {
                    rect.bottom = ((rect.top = (child.getBottom() + layoutParams.bottomMargin) + translationY) + dividerHeight);
                }
            } else {
                // Line styles get a zero-height rect in the middle of the gap. The same numbers
                // give y = 104 + 6 / 2 = 107, and integer division turns a height of 5 into 2.
                if (isReverseLayout) {
                    rect.top = ((child.getTop() - layoutParams.topMargin) - (dividerHeight / 2)) + translationY;
                } else {
                    rect.top = ((child.getBottom() + layoutParams.bottomMargin) + (dividerHeight / 2)) + translationY;
                }
                rect.bottom = rect.top;
            }
            switch (this.style) {
                case DRAWABLE:
                    // drawableHolder.value must hold a Drawable, and its bounds are reset for each
                    // child drawn.
                    Drawable drawable = (Drawable) this.drawableHolder.value;
                    drawable.setBounds(rect);
                    drawable.draw(canvas);
                    break;
                case PAINT:
                    throw null;
                case COLOR:
                    // Color and stroke width are reapplied to the shared paint for every row, so
                    // changes to colorHolder or sizeProvider take effect on the next draw pass.
                    this.paint.setColor(this.colorHolder.color);
                    this.paint.setStrokeWidth(this.sizeProvider.getSize());
                    canvas.drawLine((float) rect.left, (float) rect.top, (float) rect.right, (float) rect.bottom, this.paint);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * sizeProvider takes priority: a provider returning 2 gives 2 even when a 10-pixel drawable is
     * set. Neither argument is read. A drawable without an intrinsic height reports -1. If both
     * sources are null the call throws.
     */
    public int getDividerSize(RecyclerView parent, int position) {
        if (this.sizeProvider != null) {
            return this.sizeProvider.getSize();
        } else if (this.drawableHolder != null) {
            return ((Drawable) this.drawableHolder.value).getIntrinsicHeight();
        }
        throw new RuntimeException("failed to get size");
    }

}
