/*
 * Shows a content page: the page number of a ContentModel becomes the text of pageNumberView, and
 * the line limit of a PickTab becomes the max lines of contentView. Each setter stores its value,
 * sets its bit in dirtyFlags under the instance lock and asks for a rebind. executeBindings() then
 * takes and clears the bits and updates only the views whose masks match.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.adapters.BindingAdapters;
import app.model.content.PickTab;

import com.jalbevan.giaibai.model.ContentModel;

public final class ContentPageBinding extends androidx.databinding.ViewDataBinding {
    public final TextView contentView;
    public final TextView pageNumberView;
    public ContentModel contentModel;
    public PickTab pageState;
    /**
     * Bit 1 marks a new item, bit 2 a new page state and bit 4 a full refresh from
     * invalidateAll(). Reads and writes happen under the instance lock.
     */
    public long dirtyFlags;

    public static final int NO_ID = 0;

    public ContentPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
                              TextView contentView, TextView pageNumberView) {
        super(bindingComponent, view, 0);
        this.contentView = contentView;
        this.pageNumberView = pageNumberView;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        
        ContentModel contentModel = this.contentModel;
        PickTab pageState = this.pageState;
        
        int pageNumber = 0;
        String pageNumberString = null;
        int maxLine = 0;

        // Mask 0x5 matches a new item or a full refresh. After setItem() alone, dirtyFlags is 1,
        // so 1 & 0x5 = 1 rebuilds the page text, while 1 & 0x6 = 0 leaves the max lines alone.
        long pageNumberFlag = dirtyFlags & 0x5L;
        if (pageNumberFlag != 0L) {
            // A null model still produces text, using page number 0.
            if (contentModel != null) {
                pageNumber = contentModel.getPageNumber();
            }
            pageNumberString = "Trang " + pageNumber;
        }

        long pageStateFlag = dirtyFlags & 0x6L;
        if (pageStateFlag != 0L) {
            // A null page state leaves maxLine at 0, and that 0 is still applied to contentView.
            if (pageState != null) {
                maxLine = pageState.getMaxLine();
            }
        }

        if (pageStateFlag != 0L) {
            this.contentView.setMaxLines(maxLine);
        }
        
        if (pageNumberFlag != 0L) {
            BindingAdapters.setText(this.pageNumberView, pageNumberString);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside both masks, so the next pass refreshes both views.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    public final void setPageState(PickTab pageState) {
        this.pageState = pageState;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

    public final ContentModel getItem() { return contentModel; }
    public final void setItem(ContentModel item) {
        this.contentModel = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }
    /**
     * Goes through setPageState(), so it also sets bit 2 and sends the property notification.
     */
    public final void setType(PickTab type) { setPageState(type); }
    public final TextView getTvName() { return contentView; }
}
