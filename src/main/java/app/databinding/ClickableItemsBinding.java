/*
 * Binds a layout of twelve tappable text items and a header text, and sends every item tap to the
 * listener kept in the base class. The constructor maps the inflated views by position and tags
 * each item with its number as text. It builds one ClickListener2 per item from this binding and
 * that item's number, then forces a first pass through invalidateAll(). executeBindings() attaches
 * those listeners and sets the header's visibility from mTextVisible. onClick(int, View) forwards
 * the view to mListener for any number from 1 to 12, when that listener is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import callback.ClickListener2;
import dialog.CategoryDialogFragment;

public final class ClickableItemsBinding extends ToggleTextBinding implements ClickHandler {

    /**
     * Maps three view ids to binding positions 14, 15 and 16. These lie beyond positions 0 to 13,
     * which the constructor reads, so mapBindings still locates those views although no field
     * keeps them.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, but the constructor's invalidateAll() replaces this with 4 before
     * any pass runs.
     */
    public long mDirtyFlags = -1L;
    /**
     * The twelve item views come from binding positions 1 to 12. Each item's tag is overwritten
     * with its own number, so a view's getTag() gives "1" to "12".
     */
    public final TextView item1;
    public final TextView item10;
    public final TextView item11;
    public final TextView item12;
    public final TextView item2;
    public final TextView item3;
    public final TextView item4;
    public final TextView item5;
    public final TextView item6;
    public final TextView item7;
    public final TextView item8;
    public final TextView item9;
    /**
     * One listener per item. Each is created in the constructor and attached only in a pass where
     * bit 4 is set.
     */
    public final ClickListener2 clickListener6;
    public final ClickListener2 clickListener4;
    public final ClickListener2 clickListener3;
    public final ClickListener2 clickListener11;
    public final ClickListener2 clickListener1;
    public final ClickListener2 clickListener9;
    public final ClickListener2 clickListener7;
    public final ClickListener2 clickListener5;
    public final ClickListener2 clickListener2;
    public final ClickListener2 clickListener12;
    public final ClickListener2 clickListener10;
    public final ClickListener2 clickListener8;

    static {
        sViewsWithIds = new SparseIntArray();
        ClickableItemsBinding.sViewsWithIds.put(2131362239, 14);
        ClickableItemsBinding.sViewsWithIds.put(2131362240, 15);
        ClickableItemsBinding.sViewsWithIds.put(2131362241, 16);
    }

    public ClickableItemsBinding(final View v) {
        // 17 is the length of the bindings array: positions 0 to 13 are read by the constructor,
        // and 14 to 16 come from sViewsWithIds.
        this(v, ViewDataBinding.mapBindings(null, v, 17, null, ClickableItemsBinding.sViewsWithIds));
    }

    // Takes the views found in the layout, indexed by their binding position.
    private ClickableItemsBinding(final View v, final Object[] bindings) {
        // Position 13 becomes the header text held by the base class, and no binding component is
        // used.
        super(null, v, (TextView)bindings[13]);
        this.headerText.setTag(null);
        ((LinearLayout)bindings[0]).setTag(null);
        (this.item1 = (TextView)bindings[1]).setTag("1");
        (this.item10 = (TextView)bindings[10]).setTag("10");
        (this.item11 = (TextView)bindings[11]).setTag("11");
        (this.item12 = (TextView)bindings[12]).setTag("12");
        (this.item2 = (TextView)bindings[2]).setTag("2");
        (this.item3 = (TextView)bindings[3]).setTag("3");
        (this.item4 = (TextView)bindings[4]).setTag("4");
        (this.item5 = (TextView)bindings[5]).setTag("5");
        (this.item6 = (TextView)bindings[6]).setTag("6");
        (this.item7 = (TextView)bindings[7]).setTag("7");
        (this.item8 = (TextView)bindings[8]).setTag("8");
        (this.item9 = (TextView)bindings[9]).setTag("9");
        // Links the root view to this binding once all views are mapped.
        this.setRootTag(v);
        // Each listener is created with this binding and an item number from 1 to 12, matching the
        // cases handled in onClick.
        this.clickListener6 = new ClickListener2(this, 6);
        this.clickListener4 = new ClickListener2(this, 4);
        this.clickListener3 = new ClickListener2(this, 3);
        this.clickListener11 = new ClickListener2(this, 11);
        this.clickListener1 = new ClickListener2(this, 1);
        this.clickListener9 = new ClickListener2(this, 9);
        this.clickListener7 = new ClickListener2(this, 7);
        this.clickListener5 = new ClickListener2(this, 5);
        this.clickListener2 = new ClickListener2(this, 2);
        this.clickListener12 = new ClickListener2(this, 12);
        this.clickListener10 = new ClickListener2(this, 10);
        this.clickListener8 = new ClickListener2(this, 8);
        this.invalidateAll();
    }

    @Override
    public final void onClick(final int n, final View view) {
        // All twelve cases share one body, so the number only decides whether anything happens:
        // any number outside 1 to 12 is ignored.
        switch (n) {
            case 12:
            case 11:
            case 10:
            case 9:
            case 8:
            case 7:
            case 6:
            case 5:
            case 4:
            case 3:
            case 2:
            case 1: {
                // Read once into a local, so the null check and the call use the same reference.
                final CategoryDialogFragment listener = this.mListener;
                if (listener != null) {
                    listener.onClick(view);
                    break;
                }
                break;
            }
        }
    }

    // Dirty bits: 1 = text visibility, 4 = everything.
    @Override
    public final void executeBindings() {
        // Takes the bits and clears them under the lock, so a setter running during this pass
        // marks new bits for the next pass instead of losing them.
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Boolean mTextVisible = this.mTextVisible;
        int n2 = 0;
        // 0x5 is bits 1 and 4, so the header is rebound on a visibility change or a full rebind.
        final long n = mDirtyFlags & 0x5L;
        if (n != 0L) {
            // safeUnbox turns a null mTextVisible into false. For example, null gives b false, so
            // n2 becomes 8 (View.GONE) and the header is hidden.
            final boolean b = ViewDataBinding.safeUnbox(mTextVisible);
            if (n != 0L) {
                // Bits 16 and 8 record which branch was taken, and no later test in this method
                // reads them.
                mDirtyFlags |= (b ? 16L : 8L);
            }
            if (!b) {
                n2 = 8;
            }
        }
        if ((mDirtyFlags & 0x5L) != 0x0L) {
            this.headerText.setVisibility(n2);
        }
        // Only bit 4 attaches the listeners, so they are set on a full invalidation and left alone
        // on visibility changes.
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            this.item1.setOnClickListener(this.clickListener1);
            this.item10.setOnClickListener(this.clickListener10);
            this.item11.setOnClickListener(this.clickListener11);
            this.item12.setOnClickListener(this.clickListener12);
            this.item2.setOnClickListener(this.clickListener2);
            this.item3.setOnClickListener(this.clickListener3);
            this.item4.setOnClickListener(this.clickListener4);
            this.item5.setOnClickListener(this.clickListener5);
            this.item6.setOnClickListener(this.clickListener6);
            this.item7.setOnClickListener(this.clickListener7);
            this.item8.setOnClickListener(this.clickListener8);
            this.item9.setOnClickListener(this.clickListener9);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // A pass is pending while any dirty bit is still set.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies in both masks tested in executeBindings(), so this rebinds the header and all
            // listeners.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // This binding observes no fields, so no change notification ever triggers a rebind.
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is accepted, so a generic setVariable call leaves this binding unchanged.
    return false;
  }
}
