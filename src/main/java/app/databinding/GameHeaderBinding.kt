/*
 * Binds a view model's subtitle, login flag and user LiveData to two text views, and makes one
 * image dismiss the view model's view. Changes arrive through onFieldChange under local ids 0 to 2
 * and set bits in mDirtyFlags. executeBindings takes and clears those bits under a lock and
 * refreshes only the views whose masks match. The viewModel and shimmerLayout properties are
 * aliases for base-class members.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BindingAdapters
import callback.ClickHandler
import callback.ClickListener2
import ui.redeem.ImageListViewModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.jalbevan.giaibai.BR
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.UserModel

/**
 * Dirty bits: 1 subtitle, 2 loggedIn, 4 userLiveData, 8 view model replaced, 16 full invalidation.
 * Bits 32 to 256 are set only on the local copy in executeBindings.
 */
class GameHeaderBinding : ImageListBinding, ClickHandler {

    val mCallback1: ClickListener2
    var mDirtyFlags = -1L

    val tvDiamondCount: TextView
    val tvHistoryCount: TextView

    /**
     * mapBindings gathers 7 views, and the private constructor reads them by fixed index.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds))

    private constructor(root: View, bindings: Array<Any?>) : super(null, root,
            bindings[1] as AppCompatImageView,
            bindings[6] as RecyclerView,
            bindings[4] as ShimmerFrameLayout) {
        // Indices 1, 6 and 4 go to the base class, and 0, 2 and 3 are kept or cleared here;
        // clearing the tags must happen before setRootTag and the first bind.
        val layoutTop = bindings[5] as LinearLayout
        this.imageView.setTag(null)
        val topLayout = bindings[0] as LinearLayout
        topLayout.setTag(null)
        this.tvDiamondCount = bindings[2] as TextView
        this.tvDiamondCount.setTag(null)
        this.tvHistoryCount = bindings[3] as TextView
        this.tvHistoryCount.setTag(null)
        this.shimmerLayout.setTag(null)
        setRootTag(root)
        this.mCallback1 = ClickListener2(this, 1)
        // Replaces the initial -1 with bit 16 and schedules the first pass, which attaches the
        // image's click listener.
        invalidateAll()
    }

    /**
     * Sets bit 1, which is tested through mask 25 (1 + 8 + 16) to refresh the subtitle and its
     * visibility.
     */
    fun onChangeViewModelHistory(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1
            }
            return true
        }
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Every mask used in executeBindings includes 16, so this refreshes every view and attaches
     * the listener.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 16L
        }
        requestRebind()
    }

    /**
     * Ids match updateRegistration calls: 0 subtitle, 1 loggedIn, 2 userLiveData. Only a BR._all
     * change marks a bit dirty.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                obj as ObservableField<*>?
                return onChangeViewModelHistory(fieldId)
            }
            1 -> {
                obj as ObservableField<*>?
                return onChangeViewModelLoading(fieldId)
            }
            2 -> {
                obj as LiveData<*>?
                if (fieldId == BR._all) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 4
                    }
                    return true
                }
                return false
            }
            else -> {
                return false
            }
        }
    }

    fun onChangeViewModelLoading(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 2
            }
            return true
        }
        return false
    }

    /**
     * Bit 8 is part of every mask, so a new view model re-reads and re-registers all three
     * sources. Property id 47 matches setVariable.
     */
    override fun setImageViewModel(variable: ImageListViewModel?) {
        this.viewModel = variable
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 8
        }
        notifyPropertyChanged(47)
        super.requestRebind()
    }

    override fun executeBindings() {
        var visibility = 0
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val imageListViewModel = this.viewModel
        var userModel: UserModel? = null
        var name: String? = null
        val text: String?
        val titleVisibility: Int
        // visibility starts as GONE and becomes VISIBLE only when loggedIn unboxes to true, so a
        // null login field hides tvDiamondCount.
        if ((dirtyFlags and 31) != 0L) {
            visibility = View.GONE
            if ((dirtyFlags and 25) != 0L) {
                val it = imageListViewModel?.subtitle
                updateRegistration(0, it)
                text = it?.get()
                // A null subtitle keeps tvHistoryCount visible, while a subtitle with zero
                // characters hides it.
                val isEmptyTitle = text?.isEmpty() ?: false
                if ((dirtyFlags and 25) != 0L) {
                    dirtyFlags = if (isEmptyTitle) dirtyFlags or 64 else dirtyFlags or 32
                }
                titleVisibility = if (isEmptyTitle) View.GONE else View.VISIBLE
            } else {
                text = null
                titleVisibility = View.VISIBLE
            }
            if ((dirtyFlags and 26) != 0L) {
                val it2 = imageListViewModel?.loggedIn
                updateRegistration(1, it2)
                val isPlay = ViewDataBinding.safeUnbox(it2?.get())
                if ((dirtyFlags and 26) != 0L) {
                    dirtyFlags = if (isPlay) dirtyFlags or 256 else dirtyFlags or 128
                }
                if (isPlay) {
                    visibility = View.VISIBLE
                }
            } else {
                visibility = View.VISIBLE
            }
            if ((dirtyFlags and 28) != 0L) {
                val it3 = imageListViewModel?.userLiveData
                updateLiveDataRegistration(2, it3)
                if (it3 != null) {
                    userModel = it3.value
                }
                // With no user or no diamond value, 0 is formatted into tvDiamondCount.
                val diamond = userModel?.diamond ?: 0
                name = this.tvDiamondCount.resources.getString(2131951847, diamond)
            }
        } else {
            name = null
            text = null
            titleVisibility = View.VISIBLE
        }
        // Bit 16 is set only by invalidateAll(), so the listener is attached on the first pass.
        if ((dirtyFlags and 16) != 0L) {
            this.imageView.setOnClickListener(this.mCallback1)
        }
        if ((dirtyFlags and 26) != 0L) {
            this.tvDiamondCount.visibility = visibility
        }
        if ((dirtyFlags and 28) != 0L) {
            BindingAdapters.setText(this.tvDiamondCount, name)
        }
        if ((dirtyFlags and 25) != 0L) {
            this.tvHistoryCount.visibility = titleVisibility
            BindingAdapters.setText(this.tvHistoryCount, text)
        }
    }

    /**
     * The only listener carries id 1, so sourceId is not checked. Any click dismisses the view
     * model's view, and nothing happens when no view model is set.
     */
    override fun onClick(sourceId: Int, callbackArg: View?) {
        val it = this.viewModel
        if (it != null) {
            it.view.dismiss()
        }
    }

    companion object {
        /**
         * Maps two view ids to the mapBindings slots 5 and 6.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131362221, 5)
            sViewsWithIds.put(R.id.tvHis, 6)
        }
    }

    /**
     * Reads and writes go straight to mImageViewModel. Setting it here skips the dirty bit and
     * rebind that setImageViewModel performs.
     */
    var viewModel: ImageListViewModel?
        get() = mImageViewModel
        set(value) {
            mImageViewModel = value
        }

    val shimmerLayout: ShimmerFrameLayout
        get() = imageShimmer

    /**
     * Only variable id 47 is accepted, and it is routed through setImageViewModel so a rebind
     * follows.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != 47) return false
        setImageViewModel(variable as ImageListViewModel?)
        return true
    }
}
