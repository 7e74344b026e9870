/*
 * Fills a ticket-count text from the user held by UserFrameBinding. On passes whose flags overlap
 * mask 3, executeBindings reads user.getTicketRemain(), formats it into a string resource and sets
 * the text. invalidateAll marks bit 2 and requests that pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevan.giaibai.model.UserModel;

import app.adapters.BindingAdapters;

public final class TicketInfoBinding extends UserFrameBinding {

    /**
     * Six view ids mapped to slots 2 to 7; slot 0, the root layout, and slot 1, the ticket text,
     * are found by their binding tags.
     */
    public static final SparseIntArray TICKET_IDS;
    public long mDirtyFlags = -1;

    public final TextView ticketText;

    static {
        TICKET_IDS = new SparseIntArray();
        TICKET_IDS.put(2131362246, 2);
        TICKET_IDS.put(2131362276, 3);
        TICKET_IDS.put(2131362221, 4);
        TICKET_IDS.put(2131362784, 5);
        TICKET_IDS.put(2131362799, 6);
        TICKET_IDS.put(2131362539, 7);
    }

    public TicketInfoBinding(View root) {
        this(root, mapBindings(null, root, 8, null, TICKET_IDS));
    }

    // The layout's views are mapped once and shared with the super call.
    private TicketInfoBinding(View root, Object[] bindings) {
        // Slots passed up: 2 avatar frame, 3 image, 0 root layout, 7 list, 6 a plain view.
        super(null, root, ((FrameLayout) bindings[2]), ((AppCompatImageView) bindings[3]), ((ConstraintLayout) bindings[0]), ((RecyclerView) bindings[7]), ((View) bindings[6]));
        LinearLayout layout = (LinearLayout) bindings[4];
        View description = (TextView) bindings[5];
        avatarFrameLayout.setTag(null);
        ticketText = ((TextView) bindings[1]);
        ticketText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String ticketLabel;
        UserModel user = this.user;

        // Example: a user with 3 tickets formats the resource with 3, and a null user formats it
        // with 0.
        if ((dirtyFlags & 3) != 0) {
            int ticket = user != null ? user.getTicketRemain() : 0;
            ticketLabel = ticketText.getResources().getString(2131951847, ticket);
        } else {
            ticketLabel = null;
        }
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.setText(ticketText, ticketLabel);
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
            // Bit 2 falls inside mask 3, so the full pass always rewrites the ticket text.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int fieldId, Object value, int index) {
        // Returns false for every field, so no change report leads to a rebind.
        switch (fieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ignores every variable id.
        return false;
    }
}
