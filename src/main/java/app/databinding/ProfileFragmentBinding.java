package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.jalbevan.giaibai.R;

import app.createpost.CreatePostFragment;
import app.createpost.CreatePostViewModel;

/** Generated binding of dialog_create_post (the new-post form): its views found by id. */
public class ProfileFragmentBinding extends SearchScreenBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.adView, 1);
        sViewsWithIds.put(R.id.searchInput, 2);
        sViewsWithIds.put(R.id.clearButton, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.listOne, 5);
        sViewsWithIds.put(R.id.listTwo, 6);
        sViewsWithIds.put(R.id.countText, 7);
        sViewsWithIds.put(R.id.emptyText, 8);
        sViewsWithIds.put(R.id.titleText, 9);
        sViewsWithIds.put(R.id.footer, 10);
    }

    private long mDirtyFlags = -1L;
    /** The category row: it opens the category picker. */
    public final TextView mboundView11;
    /** The send button: it sends the post once it passes the checks. */
    public final TextView mboundView12;

    public ProfileFragmentBinding(View root) {
        this(root, mapBindings(null, root, 13, null, sViewsWithIds));
    }

    private ProfileFragmentBinding(View root, Object[] bindings) {
        super(null, root, (AdView) bindings[1], (EditText) bindings[2], (ImageView) bindings[3],
            (LinearLayout) bindings[4], (RecyclerView) bindings[5], (RecyclerView) bindings[6],
            (TextView) bindings[7], (TextView) bindings[8], (AppCompatTextView) bindings[9],
            (LinearLayout) bindings[10]);
        mboundView11 = (TextView) bindings[11];
        mboundView11.setTag(null);
        mboundView12 = (TextView) bindings[12];
        mboundView12.setTag(null);
        mboundView11.setOnClickListener(v -> {
            if (model != null) model.showCategoryDialog();
        });
        setRootTag(root);
        // The typed text is the post's content.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(searchInput, null, null, null, () -> {
            if (state != null) state.getContent().set(searchInput.getText().toString());
        });
        mboundView12.setOnClickListener(v -> {
            if (model != null && model.validatePost()) state.submitPost();
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 1L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setModel(CreatePostFragment model) {
        this.model = model;
    }

    /** A watched field of the form's state changed: the form is bound again. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) { mDirtyFlags |= 1L << localFieldId; }
        return true;
    }

    /**
     * Shows the form's state: the post's text (typed, picked from the suggestions or censored by
     * the server), the category row (the picked category, else the placeholder), and the chosen
     * diamond and ticket rewards (hidden while none is chosen).
     */
    @Override
    protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
        CreatePostViewModel s = state;
        if (s == null) return;
        updateRegistration(0, s.getContent());
        updateRegistration(1, s.getCategoryLabel());
        updateRegistration(2, s.getPlaceholderText());
        updateRegistration(3, s.getDiamondCost());
        updateRegistration(4, s.getTicketCost());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(searchInput, s.getContent().get());
        String label = s.getCategoryLabel().get();
        mboundView11.setText(label != null ? label : s.getPlaceholderText().get());
        Integer diamond = s.getDiamondCost().get(), ticket = s.getTicketCost().get();
        countText.setText(getRoot().getResources().getString(R.string.format_diamond, diamond == null ? 0 : diamond));
        countText.setVisibility(diamond != null && diamond > 0 ? View.VISIBLE : View.GONE);
        emptyText.setText(getRoot().getResources().getString(R.string.format_ticket, ticket == null ? 0 : ticket));
        emptyText.setVisibility(ticket != null && ticket > 0 ? View.VISIBLE : View.GONE);
    }
}
