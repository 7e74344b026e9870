/*
 * setImageHeaderViewModel, or setVariable(47), stores the model, marks bit 4 and requests a
 * rebind. executeBindings then registers viewModel.isVip as field 0 and viewModel.user as LiveData
 * field 1, and later changes to them come back through onFieldChange as bit 1 or bit 2. The
 * full-rebind bit 8 also attaches clickListener to the image, and its taps reach onClick. Updates
 * to the user LiveData are observed only while a lifecycle owner is set on the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jalbevan.giaibai.model.UserModel;

import app.adapters.BindingAdapters;
import app.base.BaseViewModel;
import app.dratador.DrataDorViewModel;
import callback.ClickHandler;
import callback.ClickListener2;

/**
 * Binds the VIP flag and user of a DrataDorViewModel to the counter views. It also routes taps
 * on the image to the view model's view.
 */
public final class UserProfileBindingImpl extends ImageHeaderBinding implements ClickHandler {

    /**
     * Two views are found by id, the avatar layout into slot 5 and the list into slot 6; the rest
     * come from binding tags.
     */
    public static final SparseIntArray USER_IDS;
    public final ClickListener2 clickListener;
    /**
     * Bit 1 follows isVip, bit 2 the user LiveData, bit 4 the view model and bit 8 the full
     * rebind; invalidateAll replaces this -1 with 8. Mask 13 is 1|4|8 and mask 14 is 2|4|8.
     */
    public long mDirtyFlags = -1;

    public final TextView diamondView;
    public final TextView vipDaysView;

    static {
        USER_IDS = new SparseIntArray();
        USER_IDS.put(2131362221, 5);
        USER_IDS.put(2131362559, 6);
    }

    public UserProfileBindingImpl(View root) {
        this(root, mapBindings(null, root, 7, null, USER_IDS));
    }

    // The layout's views are mapped once and shared with the super call.
    private UserProfileBindingImpl(View root, Object[] bindings) {
        super(null, root, ((AppCompatImageView) bindings[1]), ((RecyclerView) bindings[6]), ((ShimmerFrameLayout) bindings[4]));
        LinearLayout layerAvatar = (LinearLayout) bindings[5];
        imageView.setTag(null);
        LinearLayout containerVip = (LinearLayout) bindings[0];
        containerVip.setTag(null);
        this.vipDaysView = ((TextView) bindings[2]);
        vipDaysView.setTag(null);
        this.diamondView = ((TextView) bindings[3]);
        diamondView.setTag(null);
        imageShimmer.setTag(null);
        setRootTag(root);
        // Created before invalidateAll requests the first pass, so bit 8 has a listener to attach.
        clickListener = new ClickListener2(this, 1);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        DrataDorViewModel viewModel = mImageHeaderViewModel;
        int containerVipVisibility = 0;
        String vipText = null;
        String diamondText = null;
        ObservableField isVipLiveData = null;
        LiveData userLiveData = null;

        // With a null view model both sources are null: isVip unboxes to false, the counters
        // format 0, and the old registrations are dropped.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                isVipLiveData = viewModel != null ? viewModel.isVip : null;
                updateRegistration(0, isVipLiveData);
                // safeUnbox turns a null value into false.
                boolean isVip = safeUnbox(isVipLiveData != null ? (Boolean) isVipLiveData.get() : null);
                if ((dirtyFlags & 13) != 0) {
                    if (isVip) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                // Example: isVip true gives VISIBLE, while false or null gives GONE; the result is
                // applied to vipDaysView.
                containerVipVisibility = isVip ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 14) != 0) {
                userLiveData = viewModel != null ? viewModel.user : null;
                updateLiveDataRegistration(1, userLiveData);
                int ticket = 0;
                int vipDays = 0;
                // Example: a user with 2 diamonds and 30 VIP days formats the resource with 30
                // into vipText and with 2 into diamondText.
                UserModel userLiveDataGet = userLiveData != null ? (UserModel) userLiveData.getValue() : null;

                if (userLiveDataGet != null) {
                    vipDays = userLiveDataGet.getVipRemainingDays();
                    ticket = userLiveDataGet.getDiamond();
                }

                vipText = this.diamondView.getResources().getString(2131951847, vipDays);
                diamondText = this.vipDaysView.getResources().getString(2131951847, ticket);
            }
        }
        // Only invalidateAll sets bit 8 in this class, so the listener is attached on a full
        // rebind.
        if ((dirtyFlags & 8) != 0) {
            imageView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 13) != 0) {
            vipDaysView.setVisibility(containerVipVisibility);
        }
        // vipDaysView shows the diamond count and diamondView shows the VIP days, each through the
        // same format resource.
        if ((dirtyFlags & 14) != 0) {
            BindingAdapters.setText(vipDaysView, diamondText);
            BindingAdapters.setText(diamondView, vipText);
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
            // Overwrites pending bits, but 8 sits in masks 13 and 14, so the full pass rebinds
            // every view.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int fieldId, Object value, int index) {
        // Field ids match the first argument of the registrations in executeBindings; returning
        // true makes the base class rebind.
        switch (fieldId) {
            case 0:
                ObservableField vipState = (ObservableField) value;
                return onChangeVipState(index);
            case 1:
                return onChangeUser((LiveData) value, index);
            default:
        }
        return false;
    }

    public final boolean onChangeVipState(int index) {
        // Only property id 0 marks bit 1; any other id returns false.
        switch (index) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            default:
                break;
        }
        return false;
    }

    private boolean onChangeUser(LiveData user, int index) {
        switch (index) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 2;
                }
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        DrataDorViewModel viewModel = mImageHeaderViewModel;

        // A tap before a view model is set does nothing.
        if (viewModel != null) {
            viewModel.getView().onImageClick();
        }
    }

    @Override
    public final void setImageHeaderViewModel(DrataDorViewModel ImageHeaderViewModel) {
        this.mImageHeaderViewModel = ImageHeaderViewModel;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(47);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 47 is the same id this setter notifies, so both routes store the model in the same way.
        if (variableId == 47) {
            setImageHeaderViewModel((DrataDorViewModel) variable);
            return true;
        }
        return false;
    }
}
