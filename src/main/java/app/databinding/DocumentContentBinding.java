package app.databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.jalbevan.giaibai.model.DocumentContent;
import com.jalbevan.giaibai.model.enums.ContentTypeEnum;

import app.adapters.BindingAdapters;

/**
 * Binds a DocumentContent row. Content type picks the title and its colour, the page number drives
 * the subtitle, and mStatus sets the container's start padding.
 */
public final class DocumentContentBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;

    public final LinearLayout container;

    public final TextView titleView;

    public final TextView subtitleView;

    /**
     * Bit 2 tracks mStatus and bit 8 the full rebind. Masks 9, 10 and 12 are bit 1, 2 or 4
     * combined with 8. Bits 16 to 2048 are set during g() to choose which name is read.
     */
    public long mDirtyFlags;
    public static final int DEFAULT_VALUE = 0;
    public DocumentContent mDocument;
    public int mStatus;
    public Boolean mIsFree;

    public DocumentContentBinding(View root) {
        // Reads slots 0 to 3 with no id map, unlike the other bindings here.
        this(root, mapBindings(null, root, 4, null, null));
    }

    // The layout's views are mapped once before the fields are assigned.
    private DocumentContentBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.imageView = ((AppCompatImageView) bindings[1]);
        this.titleView = ((TextView) bindings[2]);
        this.subtitleView = ((TextView) bindings[3]);

        // Overwritten by m() with 8. 8 & 9, 8 & 10 and 8 & 12 are all non-zero, so the first pass
        // runs every block.
        mDirtyFlags = -1;

        this.imageView.setTag(null);


        this.container = ((LinearLayout) bindings[0]);

        this.container.setTag(null);


        this.titleView.setTag(null);


        this.subtitleView.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int imageTint;
        int textColorInt = 0;
        DocumentContent document = mDocument;
        // mStatus is used directly as the start padding in pixels.
        int totalPadding = mStatus;
        String pageDisplayName = null;
        String documentName = null;
        Boolean isFree = mIsFree;
        String pageNumberString = null;
        int isExercise2 = 0;
        int subtitleVisibility = 0;

        if ((dirtyFlags & 9) != 0) {
            int pageNumber = 0;
            ContentTypeEnum contentType = null;

            if (document != null) {
                pageNumber = document.getPageNumber();
                contentType = document.getContentType();
            }
            // The label is built even for page 0; only the visibility set below hides it.
            pageNumberString = "Trang: " + pageNumber;

            // The subtitle shows only for a positive page number. A null document gives page 0,
            // which hides it.
            boolean haveSubtitle = pageNumber > 0;
            // A null document has no content type and is treated as a non-exercise row.
            boolean isExercise = contentType == ContentTypeEnum.EXERCISE;

            if ((dirtyFlags & 9) != 0) {
                if (haveSubtitle) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            if ((dirtyFlags & 9) != 0) {
                if (isExercise) {
                    // 2048 requests the display name and 1024 the plain name. Only the one
                    // matching the type is read below.
                    dirtyFlags |= 2048 | 32;
                } else {
                    dirtyFlags |= 1024 | 16;
                }
            }

            subtitleVisibility = haveSubtitle ? View.VISIBLE : View.GONE;
            textColorInt = isExercise ? getColorFromResource(this.titleView, 2131099824) : getColorFromResource(this.titleView, 2131099826);

            isExercise2 = isExercise ? 1 : 0;
        }
        if ((dirtyFlags & 12) != 0) {
            boolean isFreeValue = safeUnbox(isFree);
            if ((dirtyFlags & 12) != 0) {
                if (isFreeValue) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            imageTint = getColorFromResource(this.imageView, 2131099826);
        } else {
            imageTint = 0;
        }
        if ((dirtyFlags & 2048) != 0) {
            if (document != null) {
                pageDisplayName = document.getDisplayName();
            }
        }

        if ((dirtyFlags & 1024) != 0) {
            if (document != null) {
                documentName = document.getName();
            }
        }


        String titleString = null;
        if ((dirtyFlags & 9) != 0) {
            // Exercise rows show the display name and others show the name. With a null document
            // the title is null.
            titleString = isExercise2 != 0 ? pageDisplayName : documentName;
        }

        if ((dirtyFlags & 12) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.imageView.setImageTintList(ColorStateList.valueOf(imageTint));
            }
        }
        if ((dirtyFlags & 10) != 0) {
            // Rounds the padding to whole pixels; a non-zero value never rounds down to zero.
            float totalPaddingFloat = (float) totalPadding;
            // mStatus is an int, so 3 becomes 3.5 and truncates back to 3.
            int totalPaddingLeft = (int) (totalPaddingFloat + 0.5f);
            // Only the start padding changes; top, end and bottom are read back from the
            // container.
            this.container.setPaddingRelative(totalPaddingLeft != 0 ? totalPaddingLeft : totalPaddingFloat == 0.0f ? 0 : totalPaddingFloat > 0.0f ? 1 : -1, this.container.getPaddingTop(), this.container.getPaddingEnd(), this.container.getPaddingBottom());
        }
        if ((dirtyFlags & 9) != 0) {
            this.titleView.setTextColor(textColorInt);
            BindingAdapters.setText(this.titleView, titleString);
            this.subtitleView.setVisibility(subtitleVisibility);
            BindingAdapters.setText(this.subtitleView, pageNumberString);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int index) {
        switch (fieldId) {
            default:
                return false;
        }
    }

    /**
     * Bit 2 is only in mask 10, so a status change redoes just the padding block.
     */
    public final void setStatus(int Status) {
        this.mStatus = Status;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
