/*
 * Binds the profile screen's views to a ProfileViewModel. The constructor maps the layout's views
 * and the included header into one array, hands them to the base class, wires the ban button and
 * queues a first bind. Four observables of the view model are watched in slots 0 to 3; any change
 * marks the binding dirty, and executeBindings redraws every view from current values, then
 * rebinds the header.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.gms.ads.AdView;
import com.jalbevan.giaibai.R;

import app.profile.ProfileViewModel;
import com.jalbevan.giaibai.model.UserModel;
import com.jalbevan.giaibai.model.enums.UserTypeEnum;
import app.support.DrawableUtils;

/** Generated binding of activity_profile (the profile screen): its views found by id, the header included. */
public class ProfileFragmentBinding2 extends HomeScreenBinding2 {
    /**
     * Fifteen binding slots: slot 0 is the root, slot 1 the included header, slots 2 to 14 the
     * views listed by id below.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(15);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The include sits in the root (slot 0) and fills slot 1 with the include_holder_newfeed
        // binding.
        sIncludes.setIncludes(0, new String[] {"include_holder_newfeed"}, new int[] {1},
            new int[] {R.layout.include_holder_newfeed});
        sViewsWithIds.put(R.id.adView, 2);
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.emptyView, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.loadingContainer, 8);
        sViewsWithIds.put(R.id.errorContainer, 9);
        sViewsWithIds.put(R.id.errorText, 10);
        sViewsWithIds.put(R.id.contentContainer, 11);
        sViewsWithIds.put(R.id.titleText, 12);
        sViewsWithIds.put(R.id.footerContainer, 13);
        sViewsWithIds.put(R.id.banButton, 14);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 1.
     */
    private long mDirtyFlags = -1L;
    /** The admin's ban control, shown while the view model's loading flag (may ban) is set. */
    public final View banButton;

    public ProfileFragmentBinding2(View root) {
        this(root, mapBindings(null, root, 15, sIncludes, sViewsWithIds));
    }

    private ProfileFragmentBinding2(View root, Object[] bindings) {
        // Each cast relies on the slot numbers in sViewsWithIds, so the table and this order must
        // change together.
        super(null, root, (AdView) bindings[2], (AppBarLayout) bindings[3], (HolderBinding) bindings[1],
            (ImageView) bindings[4], (View) bindings[5], (SwipeRefreshLayout) bindings[6],
            (RecyclerView) bindings[7], (LinearLayout) bindings[8], (LinearLayout) bindings[9],
            (TextView) bindings[10], (LinearLayout) bindings[11], (AppCompatTextView) bindings[12],
            (LinearLayout) bindings[13]);
        banButton = (View) bindings[14];
        // Nothing happens while the view model or its activity is null.
        banButton.setOnClickListener(v -> { if (viewModel != null && viewModel.getActivity() != null) viewModel.getActivity().showBanDialog(); });
        // As a contained binding, the header sends its rebind requests through this binding.
        setContainedBinding(headerInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 1L; }
        // The header is invalidated too, since executeBindings rebinds it as its last step.
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { if (mDirtyFlags != 0) return true; }
        // Pending work in the header alone also counts as pending.
        return headerInclude.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The view model is set only through setViewModel; this generic path accepts no variable.
        return false;
    }

    /** A new view model, or the same one once its user has loaded: the screen binds it again. */
    @Override
    public void setViewModel(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) { mDirtyFlags |= 1L; }
        requestRebind();
    }

    /** Slots 0 to 3 are the may-ban flag, the banned state, the ban message and the refreshing flag. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slots 0 to 3 are registered; returning true lets the library schedule a rebind.
        if (localFieldId > 3) return false;
        synchronized (this) { mDirtyFlags |= 2L; }
        return true;
    }

    /** The user's name and avatar head the app bar; a banned user's message shows under them. */
    @Override
    protected void executeBindings() {
        // Flags are cleared before reading, so a change arriving during the bind marks the binding
        // dirty again.
        synchronized (this) { mDirtyFlags = 0; }
        ProfileViewModel vm = viewModel;
        ObservableField<Boolean> mayBan = vm == null ? null : vm.getLoading();
        // Registering null clears the slot, so with no view model old observables no longer
        // trigger rebinds.
        updateRegistration(0, mayBan);
        ObservableField<Boolean> banned = vm == null ? null : vm.getBannedState();
        updateRegistration(1, banned);
        ObservableField<String> banMessage = vm == null ? null : vm.getBanMessage();
        updateRegistration(2, banMessage);
        ObservableBoolean refreshing = vm == null ? null : vm.getRefreshing();
        updateRegistration(3, refreshing);
        // The user is read but not observed, so a new user shows only after setViewModel or
        // invalidateAll.
        UserModel user = vm == null ? null : vm.getUser();
        // Boolean.TRUE.equals treats a null value like false: a null view model, a null value or
        // false all give GONE.
        banButton.setVisibility(mayBan != null && Boolean.TRUE.equals(mayBan.get()) ? View.VISIBLE : View.GONE);
        titleText.setText(user == null ? null : user.getDisplayName(titleText.getContext(), false));
        // The avatar sits on the frame of its kind of user, as in the other screens' rows.
        boolean isVip = user != null && user.getType() == UserTypeEnum.VIP;
        // One of two drawable resources, chosen by whether the user's type is VIP; a null user
        // takes the non-VIP one.
        icon.setBackground(DrawableUtils.getDrawable(icon.getContext(), isVip ? 2131231337 : 2131231329));
        app.support.ViewBindingsKt.loadImageWithHttpPrefix(icon, user == null ? null : user.getAvatarLink());
        errorContainer.setVisibility(banned != null && Boolean.TRUE.equals(banned.get()) ? View.VISIBLE : View.GONE);
        errorText.setText(banMessage == null ? null : banMessage.get());
        refreshLayout.setRefreshing(refreshing != null && refreshing.get());
        // The header binds last, in the same pass.
        executeBindingsOn(headerInclude);
    }
}
