/*
 * Binds a home header: it shows the user's diamond and ticket counts, hides the diamond count when
 * the view model's available flag is false, and makes the image dismiss the view model's view when
 * clicked. Values reach it through setImageViewModel or setVariable. executeBindings then
 * subscribes to the view model's available observable and user LiveData, so later changes come
 * back through onFieldChange as dirty bits. Bits 0x1 available, 0x2 user, 0x4 view model and 0x8
 * full refresh decide which parts the next pass redoes.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.UserModel
import app.redeem.HomeViewModel
import androidx.databinding.adapters.TextViewBindingAdapter
import callback.ClickHandler
import callback.ClickListener2

class HomeHeaderBinding2 private constructor(root: View, bindings: Array<Any?>) : ImageGridBinding(
    null,
    root,
    bindings[1] as AppCompatImageView,
    bindings[6] as RecyclerView,
    bindings[4] as ShimmerFrameLayout
), ClickHandler {

    /**
     * Seven views are mapped; indexes 5 and 6 are found by id through sViewsWithIds.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds))

    var dirtyFlags: Long = -1L
    val diamondText: TextView
    val ticketText: TextView
    /**
     * Click relay built in init with source id 1; it is attached to the image only on a full
     * refresh.
     */
    val mClickListener1: ClickListener2

    init {
        imageView.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        this.diamondText = bindings[2] as TextView
        this.diamondText.setTag(null)
        this.ticketText = bindings[3] as TextView
        this.ticketText.setTag(null)
        imageShimmer.setTag(null)
        setRootTag(root)
        mClickListener1 = ClickListener2(this, 1)
        invalidateAll()
    }

    /**
     * sourceId is not checked, so every click routed here dismisses; nothing happens while no view
     * model is set.
     */
    override fun onClick(sourceId: Int, view: View) {
        val viewModel = imageViewModel
        if (viewModel != null) {
            viewModel.view.dismiss()
        }
    }

    override fun executeBindings() {
        var visibility = 0
        var dirtyFlags: Long = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val viewModel = imageViewModel
        var user: UserModel? = null
        var diamondString: String? = null
        var ticketString: String? = null
        // 0xf holds any bit; inside it, 0xd reads availability and 0xe reads the user, each also
        // on a model change or full refresh.
        if (dirtyFlags and 0xfL != 0L) {
            if (dirtyFlags and 0xdL != 0L) {
                val available = viewModel?.available
                // Registering slot 0 moves the listener to the current observable, so its later
                // changes arrive as onFieldChange with localFieldId 0.
                updateRegistration(0, available)
                val isAvailable = ViewDataBinding.safeUnbox(available?.get() as Boolean?)
                dirtyFlags = dirtyFlags or if (isAvailable) 32L else 16L
                // Example: available null or false gives 8 (GONE) and the diamond count
                // disappears; true gives 0 (VISIBLE).
                visibility = if (!isAvailable) 8 else 0
            }
            if (dirtyFlags and 0xeL != 0L) {
                val userLiveData = viewModel?.userLiveData
                updateLiveDataRegistration(1, userLiveData)
                if (userLiveData != null) {
                    user = userLiveData.value as UserModel?
                }
                var ticketRemain = 0
                var diamond = 0
                // Without a user both counts fall back to 0, and both strings come from the same
                // format resource.
                if (user != null) {
                    ticketRemain = user.ticketRemain
                    diamond = user.diamond
                }
                ticketString = ticketText.resources.getString(2131951847, ticketRemain)
                diamondString = diamondText.resources.getString(2131951847, diamond)
            }
        }
        // Bit 0x8 is set only by invalidateAll, so the listener is attached once per full refresh
        // rather than on each change.
        if (dirtyFlags and 0x8L != 0L) {
            imageView.setOnClickListener(mClickListener1)
        }
        if (dirtyFlags and 0xdL != 0L) {
            diamondText.visibility = visibility
        }
        if (dirtyFlags and 0xeL != 0L) {
            TextViewBindingAdapter.setText(diamondText, diamondString)
            TextViewBindingAdapter.setText(ticketText, ticketString)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModelAvailable(fieldId)
            1 -> {
                var changed = false
                // fieldId 0 means the whole LiveData value changed; other field ids are ignored.
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2L
                        changed = true
                    }
                }
                changed
            }
            else -> false
        }
    }

    override fun setImageViewModel(viewModel: HomeViewModel?) {
        this.imageViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(47)
        requestRebind()
    }

    fun onChangeViewModelAvailable(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
                return true
            }
        }
        return false
    }

    companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.header_group, 5)
            sViewsWithIds.put(R.id.images_recycler, 6)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only id 47 is accepted; it is routed to setImageViewModel and any other id reports
        // false.
        if (variableId != 47) return false
        setImageViewModel(variable as HomeViewModel?)
        return true
    }
}
