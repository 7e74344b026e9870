/*
 * Binds one quest row. The quest's status title goes into titleView, its description into
 * descriptionView, and its prize type's image into iconView. The selected flag swaps titleView's
 * background between active and inactive tab drawables. setQuest sets bit 1, setSelected sets bit
 * 2 and invalidateAll sets bit 4. executeBindings() uses mask 5 for the quest views and mask 6 for
 * the background, so each setter refreshes only its own part.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.jalbevan.giaibai.R;
import com.jalbevan.giaibai.model.GamePrizeModel;
import com.jalbevan.giaibai.model.GamePrizeTypeEnum;
import com.jalbevan.giaibai.model.QuestModel;
import com.jalbevan.giaibai.model.QuestStatusEnum;

import app.adapters.BindingAdapters;
import app.support.DrawableUtils;
import app.support.ViewBindingsKt;

public final class QuestItemBinding extends androidx.databinding.ViewDataBinding {
    public final LinearLayout container;
    public final TextView descriptionView;
    public final AppCompatImageView iconView;
    public final TextView titleView;
    /**
     * Private behind getQuest/setQuest. A direct assignment to the public selected field sets no
     * dirty bit and schedules nothing.
     */
    private QuestModel quest;
    public Boolean selected;
    public long dirtyFlags;

    public static final int NO_ID = 0;

    public QuestItemBinding(View view) {
        super(null, view, 0);
        // Maps 4 slots: 0 is the container root, 1 the icon, 2 the description and 3 the title.
        Object[] bindings = mapBindings(null, view, 4, null, null);
        this.titleView = (TextView) bindings[3];
        this.container = (LinearLayout) bindings[0];
        // Replaced by 4 when invalidateAll() runs at the end of the constructor.
        this.dirtyFlags = -1L;
        this.titleView.setTag(null);
        this.container.setTag(null);
        this.iconView = (AppCompatImageView) bindings[1];
        this.iconView.setTag(null);
        this.descriptionView = (TextView) bindings[2];
        this.descriptionView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        QuestModel quest = this.quest;
        Boolean selected = this.selected;

        int iconResId = 0;
        String description = null;
        String title = null;

        // Bit 1 or bit 4. Right after construction, dirtyFlags is 4, so 4 & 5 and 4 & 6 are both
        // non-zero and the whole row is bound once.
        long questFlag = 5L;
        if ((dirtyFlags & questFlag) != 0L) {
            // A null quest leaves title and description null and iconResId at 0, and those values
            // are still pushed to the views.
            if (quest != null) {
                description = quest.getDescription();
                GamePrizeModel eventPrize = quest.getEventPrize();
                // A quest without a prize, or with a prize that has no type, keeps iconResId at 0.
                GamePrizeTypeEnum type = eventPrize != null ? eventPrize.getType() : null;
                QuestStatusEnum status = quest.getStatus();
                // A null status leaves titleView's text null.
                if (status != null) {
                    title = status.getTitle();
                }
                if (type != null) {
                    iconResId = type.getImg();
                }
            }
        }

        long selectedFlag = 6L;
        boolean isSelected;
        Drawable background = null;
        if ((dirtyFlags & selectedFlag) != 0L) {
            // A null Boolean unboxes to false, so an unset selection gets the inactive background.
            isSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & selectedFlag) != 0L) {
                // Bits 8 and 16 record which background was chosen, in the local copy only.
                dirtyFlags |= isSelected ? 16L : 8L;
            }

            if (isSelected) {
                background = DrawableUtils.getDrawable(this.titleView.getContext(), R.drawable.bg_tab_active);
            } else {
                background = DrawableUtils.getDrawable(this.titleView.getContext(), R.drawable.bg_tab_inactive);
            }
        }

        // The background is set apart from the text, so a selection change keeps the current
        // title.
        if ((dirtyFlags & selectedFlag) != 0L) {
            this.titleView.setBackground(background);
        }
        
        if ((dirtyFlags & questFlag) != 0L) {
            BindingAdapters.setText(this.titleView, title);
            // The resource id goes through the app's image-loading helper, including the 0 left
            // for a missing prize type.
            ViewBindingsKt.loadImageResource(this.iconView, iconResId);
            BindingAdapters.setText(this.descriptionView, description);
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
            // Replaces all pending bits with bit 4, which both masks in executeBindings() include.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    public final QuestModel getQuest() {
        return quest;
    }

    /** A new quest rebinds its texts and icon (bit 1). */
    public final void setQuest(QuestModel quest) {
        this.quest = quest;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    public final void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            // Bit 2 is matched only by the 6L mask in executeBindings(), so the quest texts and icon are left
            // alone.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** Inflates item_question through the app's binding mapper. */
    public static QuestItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.jalbevan.giaibai.R.layout.item_question, parent, attachToParent);
    }
}
