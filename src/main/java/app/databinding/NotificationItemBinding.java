/*
 * Binds a user notification to a list row. setNotification stores the model and requests a rebind.
 * executeBindings loads the icon, picks a background colour from the read state, builds a relative
 * time from the creation and current times, and shows the description as HTML. Branch bits added
 * during a pass live only in the local copy of the flags, so they never carry over to the next
 * pass.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalbevan.giaibai.model.NotificationUserModel;

import app.adapters.BindingAdapters;
import app.support.ViewBindingsKt;
import app.ui.DateUtils;

/**
 * Binds a NotificationUserModel to an item row. Flag bit 0x1 is set by setNotification and 0x2 by
 * invalidateAll(). 4/8 and 16/32 are branch markers added in executeBindings().
 */
public final class NotificationItemBinding extends androidx.databinding.ViewDataBinding {

    public static final int ZERO;
    public long mDirtyFlags = -1L;
    public final ImageView icon;
    public final TextView description;
    public final ConstraintLayout root;
    public final TextView timeText;

    public NotificationUserModel notification;

    static {
        ZERO = 0;
    }

    public NotificationItemBinding(View v) {
        super(null, v, 0);

        // Four slots: 0 is the root ConstraintLayout, 1 the icon, 2 the description and 3 the time
        // text.
        final Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(null, v, 4, null, null);
        this.icon = (ImageView) bindings[1];
        this.description = (TextView) bindings[2];
        // This is already -1 from the initialiser; invalidateAll() at the end of the constructor
        // sets 2.
        this.mDirtyFlags = -1L;
        this.icon.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        this.description.setTag(null);
        this.setRootTag(v);
        this.invalidateAll();
    }

    // Marks every binding as dirty and schedules a rebind.
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    // Tells whether a rebind is still pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Fills the icon, read-state background, relative time and description of the notification.
    @Override
    public final void executeBindings() {
        String description = null;
        long dirtyFlags;
        boolean descriptionEmpty = false;
        int backgroundColor = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        NotificationUserModel notification = this.notification;
        String currentTime = null;

        String timeAgo = null;

        String iconLink = null;
        boolean isRead = false;

        if ((dirtyFlags & 3L) != 0L) {

            String creationTime = null;
            if (notification != null) {
                iconLink = notification.getIconLink();
                currentTime = notification.getCurrentTime();
                isRead = notification.isRead();
                creationTime = notification.getCreationTime();
                // The HTML text is read first; the plain text is read further down only when this
                // one is empty.
                description = notification.getDescriptionHtml();
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (isRead) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            if (isRead) {
                // Two colour resources, one for read rows and one for unread rows, resolved
                // against the root view's context.
                backgroundColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.root, 2131100778);
            } else {
                backgroundColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.root, 2131099829);
            }

            // With a null notification both times are null, and they are still passed on.
            timeAgo = DateUtils.INSTANCE.timeAgoPast(creationTime, currentTime);
            // A null HTML description leaves descriptionEmpty false, so no fallback is used and
            // the row gets null text.
            if (description != null) {
                descriptionEmpty = description.isEmpty();
            }

            if ((dirtyFlags & 3L) != 0L) {

                if (descriptionEmpty) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
        }

        String description1 = null;
        // Bit 8 is set above only when the HTML text is empty. For example, HTML "" gives bit 8
        // and getDescription() is read, while "<b>Hi</b>" gives bit 4 and the HTML text stays.
        if ((dirtyFlags & 8L) != 0L) {
            if (notification != null) {
                // read notification.getDescription()
                description1 = notification.getDescription();
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            // The plain description is only shown when the HTML one is empty.
            if (!(descriptionEmpty)){
                description1 = description;
            }

            ViewBindingsKt.loadImageWithHttpPrefix(this.icon, iconLink);
            // A new ColorDrawable is created on each pass that reaches this point.
            this.root.setBackground(new ColorDrawable(backgroundColor));
            BindingAdapters.setText(this.timeText, timeAgo);
            ViewBindingsKt.setHtmlText(this.description, description1);
        }
    }

    /**
     * The field is assigned before the flag is set, so the next executeBindings() reads the new model.
     */
    public final void setNotification(NotificationUserModel notification) {
        this.notification = notification;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        // requestRebind() schedules the pass; the flag set just before is what makes
        // executeBindings() do work.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted. The model is set through setNotification or the public
        // field, and assigning the field directly sets no flag.
        return false;
    }

    /** Inflates item_notification_user through the app's binding mapper. */
    public static NotificationItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.jalbevan.giaibai.R.layout.item_notification_user, parent, attachToParent);
    }
}
