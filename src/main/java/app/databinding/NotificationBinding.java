/*
 * Binds a system notification to a list row. The constructor finds five views through mapBindings
 * and requests a first pass. executeBindings then copies the model's icon link, name and
 * description into those views, along with a relative time built from its creation and current
 * times. Flags are read and cleared under the object's lock, and the views are only updated while
 * bit 0x1 or 0x2 is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalbevan.giaibai.model.NotificationSystemModel;

import app.adapters.BindingAdapters;
import app.support.ViewBindingsKt;
import app.ui.DateUtils;

/**
 * Binds a NotificationSystemModel to an item layout. In this class only invalidateAll() sets a flag, so the
 * views refresh on a full rebind.
 */
public final class NotificationBinding extends androidx.databinding.ViewDataBinding {

    public static final int ZERO;
    public long mDirtyFlags = -1L;
    public final ImageView icon;
    public final TextView description;
    public final TextView name;
    public final TextView timeText;

    public NotificationSystemModel notification;

    static {
        ZERO = 0;
    }

    public NotificationBinding(View v) {
        super(null, v, 0);
        // Five slots: 0 is the root ConstraintLayout, 1 the icon, 2 the name, 3 the description
        // and 4 the time text. With a null view-id map, every slot is found by its binding tag.
        final Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(null, v, 5, null, null);
        this.icon = (ImageView) bindings[1];
        this.description = (TextView) bindings[3];
        this.name = (TextView) bindings[2];
        // Already -1 from the field initialiser. invalidateAll() below replaces it with 2.
        this.mDirtyFlags = -1L;
        // Clearing each tag removes the binding marker that mapBindings matched on.
        this.icon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.timeText = (TextView) bindings[4];
        this.timeText.setTag(null);
        this.description.setTag(null);
        this.name.setTag(null);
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
        // No observable is ever registered, so there is nothing to react to and every change is
        // ignored.
        return false;
    }

    // Fills the icon, relative time, description and name of the notification.
    @Override
    public final void executeBindings() {
        String description = null;
        String time = null;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are cleared before the model is read, so an invalidateAll() during this
            // pass leaves a flag for the next one.
            this.mDirtyFlags = 0L;
        }

        NotificationSystemModel notification = this.notification;
        String currentTime = null;
        String name = null;
        String iconLink = null;

        if ((dirtyFlags & 3L) != 0L) {
            if (notification != null) {
                iconLink = notification.getIconLink();
                currentTime = notification.getCurrentTime();
                description = notification.getDescription();
                name = notification.getName();
                time = notification.getCreationTime();
            }

            // This also runs when the notification is null, and then both times passed are null.
            time = DateUtils.INSTANCE.timeAgo(time, currentTime);
        }

        if ((dirtyFlags & 3L) != 0L) {
            ViewBindingsKt.loadImageNoCache(this.icon, iconLink);
            BindingAdapters.setText(this.timeText, time);
            BindingAdapters.setText(this.description, description);
            BindingAdapters.setText(this.name, name);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; the model is assigned through the public notification field.
        return false;
    }
}
