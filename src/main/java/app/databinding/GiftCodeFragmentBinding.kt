/*
 * Binds a gift code screen to a GiftCodeViewModel and routes its three clicks to the fragment that
 * requireView returns. Observed inputs loading, user LiveData, promoCodeText and giftCodeText own
 * dirty bits 1, 2, 4 and 8; setViewModel adds 16 and invalidateAll sets 32. executeBindings clears
 * the bits under the lock, recomputes only the groups those bits select and writes them to the
 * views. Listeners and the text watcher are attached only on bit 32 passes. Redeeming reads
 * promoCodeText, shows loading and subscribes success and error callbacks of the view model to the
 * API request.
 */
package app.databinding

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.MultiHandler
import app.ads3.ConsumerAdapter
import app.base.LoadingFragment
import app.adapters.BindingAdapters
import callback.ClickHandler
import callback.ClickListener2
import app.engine.DelegatingCallback
import app.giftcode.ui.GiftCodeViewModel
import app.giftcode.ui.ViewModelCallback
import app.observers.CallbackObserver
import app.support.DrawableUtils
import app.ui.DialogHelper
import com.facebook.shimmer.ShimmerFrameLayout
import com.jalbevan.giaibai.model.UserModel

/**
 * os slots 1, 3, 5, 6, 7, 8, 10 and 12 go to the superclass views, and slots 0, 2 and 4 are
 * handled here.
 */
class GiftCodeFragmentBinding private constructor(
    view: View,
    os: Array<Any?>
) : SearchListBinding(null, view, os[7] as AppCompatTextView, os[6] as AppCompatTextView, os[5] as EditText, os[1] as AppCompatImageView, os[10] as LinearLayout, os[12] as RecyclerView, os[8] as ShimmerFrameLayout, os[3] as TextView), ClickHandler {

    /**
     * Text watcher handler with id 25, attached to editTextSearch on bit 32 passes.
     */
    val mCallback: MultiHandler = MultiHandler(this, 25)
    /**
     * Holds -1 until init calls invalidateAll, which sets it to 32.
     */
    var mDirtyFlags = -1L

    val diamondText: TextView
    val actionRow: LinearLayout
    val mRedeemListener: ClickListener2
    val mStoreListener: ClickListener2
    val mCloseListener: ClickListener2

    /**
     * mapBindings fills a 13-slot array; sViewIds places views lacking binding expressions at
     * slots 9 to 12.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 13, null, sViewIds))

    init {
        this.titleText.tag = null
        this.subTitleText.tag = null
        this.editTextSearch.tag = null
        this.backButton.tag = null
        (os[0] as LinearLayout).tag = null
        this.diamondText = os[2] as TextView
        this.diamondText.tag = null
        this.actionRow = os[4] as LinearLayout
        this.actionRow.tag = null
        this.viewShimmer.tag = null
        this.tvNoData.tag = null
        setRootTag(view)
        // These listeners only call back into onClick; executeBindings attaches them to their
        // views.
        this.mRedeemListener = ClickListener2(this, 2)
        this.mStoreListener = ClickListener2(this, 3)
        this.mCloseListener = ClickListener2(this, 1)
        // Sets bit 32 so the first pass attaches listeners and fills every view.
        invalidateAll()
    }

    // Source ids: 1 closes, 2 submits the gift code, 3 opens the store page
    override fun onClick(i: Int, view: View) {
        // Every branch does nothing when no view model is set.
        val currentViewModel = this.mViewModel
        if (i == 1) {
            if (currentViewModel != null) {
                currentViewModel.requireView().close()
            }
        } else if (i != 2) {
            if (i == 3) {
                if (currentViewModel != null) {
                    val fragment = currentViewModel.requireView()
                    val intent = Intent("android.intent.action.VIEW")
                    // The URI comes from a string resource formatted with the package name, and
                    // setPackage restricts the VIEW intent to that one app.
                    intent.setData(Uri.parse(fragment.requireActivity().getString(2131952071, "org.example.companionapp")))
                    intent.setPackage("com.android.vending")
                    fragment.startActivity(intent)
                }
            }
        } else if (currentViewModel != null) {
            val fragment = currentViewModel.requireView()
            // A null or zero-length code shows a message and sends no request.
            val value = fragment.viewModel.promoCodeText.get() as CharSequence?
            if (value == null || value.length == 0) {
                DialogHelper.showMessage(fragment.requireActivity(), "Bạn chưa nhập mã quà tặng.")
            } else {
                val fragmentViewModel = fragment.viewModel
                (fragmentViewModel.requireView() as LoadingFragment).showLoading()
                val api = fragmentViewModel.apiLazy.value
                // The code is read again as a String, and a null is sent as an empty string.
                val code = fragmentViewModel.promoCodeText.get() as String?
                val request = api.submitGiftCode(code ?: "")
                // ViewModelCallback id 2 handles success and id 3 handles errors, each wrapped in
                // the consumer type that CallbackObserver takes.
                val successCallback = ViewModelCallback(fragmentViewModel, 2)
                val successConsumer = ConsumerAdapter(successCallback, 6)
                val errorCallback = ViewModelCallback(fragmentViewModel, 3)
                val errorConsumer = DelegatingCallback(errorCallback, 16)
                val observer = CallbackObserver(
                    1,
                    successConsumer,
                    errorConsumer
                )
                request.subscribe(observer)
                // The subscription is kept in the view model's disposables collection.
                fragmentViewModel.disposables.add(observer)
            }
        }
    }

    public override fun executeBindings() {
        // The bits are taken and cleared under the lock, so changes during this pass schedule
        // another pass.
        var dirtyFlags: Long = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0L
            flags
        }
        val giftCodeViewModel = this.mViewModel
        val giftCode: String?
        val promoCode: String?
        val codeBackground: Drawable?
        val diamondString: String?
        val emptyTextVisibility: Int
        val loadingVisibility: Int
        // 63 covers bits 1 through 32; when none is set, every value stays null or 0.
        if ((dirtyFlags and 63L) != 0L) {
            // 49 is 32 | 16 | 1.
            val loadingDirty = dirtyFlags and 49L
            if (loadingDirty != 0L) {
                val loadingField = giftCodeViewModel?.loading
                updateRegistration(0, loadingField)
                val isLoading = ViewDataBinding.safeUnbox(loadingField?.get() as Boolean?)
                if (loadingDirty != 0L) {
                    dirtyFlags = dirtyFlags or (if (isLoading) 2048L else 1024L)
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so diamondText and actionRow show only
                // while loading is true; a null field counts as false and hides them.
                loadingVisibility = if (!isLoading) 8 else 0
            } else {
                loadingVisibility = 0
            }
            // 50 is 32 | 16 | 2; with no user, the diamond count shows 0.
            if ((dirtyFlags and 50L) != 0L) {
                val userData = giftCodeViewModel?.userData
                updateLiveDataRegistration(1, userData)
                val user = userData?.value as UserModel?
                val diamond = if (user != null) user.diamond else 0
                diamondString = this.diamondText.resources.getString(2131951847, diamond)
            } else {
                diamondString = null
            }
            val promoDirty = dirtyFlags and 52L
            if (promoDirty != 0L) {
                val promoCodeField = giftCodeViewModel?.promoCodeText
                updateRegistration(2, promoCodeField)
                promoCode = promoCodeField?.get() as String?
                val empty = promoCode?.isEmpty() ?: false
                if (promoDirty != 0L) {
                    dirtyFlags = dirtyFlags or (if (empty) 128L else 64L)
                }
                // The background of subTitleText, the redeem trigger, follows whether the code
                // text is empty.
                codeBackground = DrawableUtils.getDrawable(this.subTitleText.context, if (empty) 2131231311 else 2131231300)
            } else {
                codeBackground = null
                promoCode = null
            }
            // 56 is 32 | 16 | 8.
            val giftDirty = dirtyFlags and 56L
            if (giftDirty != 0L) {
                val giftCodeField = giftCodeViewModel?.giftCodeText
                updateRegistration(3, giftCodeField)
                giftCode = giftCodeField?.get() as String?
                val empty = giftCode?.isEmpty() ?: false
                if (giftDirty != 0L) {
                    dirtyFlags = dirtyFlags or (if (empty) 512L else 256L)
                }
                // An empty giftCodeText hides tvNoData; any other value, null included, shows it
                // with that text.
                emptyTextVisibility = if (empty) 8 else 0
            } else {
                giftCode = null
                emptyTextVisibility = 0
            }
        } else {
            diamondString = null
            giftCode = null
            codeBackground = null
            promoCode = null
            emptyTextVisibility = 0
            loadingVisibility = 0
        }
        // Listeners and the watcher are attached only on a bit 32 pass.
        if ((dirtyFlags and 32L) != 0L) {
            this.titleText.setOnClickListener(this.mStoreListener)
            this.subTitleText.setOnClickListener(this.mRedeemListener)
            BindingAdapters.setTextWatcher(this.editTextSearch, this.mCallback)
            this.backButton.setOnClickListener(this.mCloseListener)
        }
        // promoCode is written into editTextSearch whenever bit 4, 16 or 32 is set.
        if ((dirtyFlags and 52L) != 0L) {
            this.subTitleText.background = codeBackground
            BindingAdapters.setText(this.editTextSearch, promoCode)
        }
        if ((dirtyFlags and 49L) != 0L) {
            this.diamondText.visibility = loadingVisibility
            this.actionRow.visibility = loadingVisibility
        }
        if ((dirtyFlags and 50L) != 0L) {
            BindingAdapters.setText(this.diamondText, diamondString)
        }
        if ((dirtyFlags and 56L) != 0L) {
            this.tvNoData.visibility = emptyTextVisibility
            BindingAdapters.setText(this.tvNoData, giftCode)
        }
    }

    /**
     * True while any bit is still waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Overwrites the bits with 32, which matches every group mask, then schedules a rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 32
        }
        requestRebind()
    }

    /**
     * i is the registration slot (0 loading, 1 user, 2 promoCodeText, 3 giftCodeText); only field
     * id 0 marks the slot dirty.
     */
    public override fun onFieldChange(i: Int, o: Any?, i1: Int): Boolean {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        return false
                    }
                    // Slot 3, giftCodeText, sets bit 8 directly.
                    o as ObservableField<*>?
                    if (i1 == 0) {
                        synchronized(this) {
                            this.mDirtyFlags = this.mDirtyFlags or 8L
                        }
                        return true
                    }
                    return false
                }
                o as ObservableField<*>?
                return onChangeViewModelGiftCode(i1)
            }
            o as LiveData<*>?
            return onChangeViewModelUser(i1)
        }
        o as ObservableField<*>?
        return onChangeViewModelLoading(i1)
    }

    /**
     * Bit 16 makes every value group recompute; 47 is the same id that setVariable accepts.
     */
    override fun setViewModel(viewModel: GiftCodeViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 16L
        }
        notifyPropertyChanged(47)
        super.requestRebind()
    }

    /**
     * Reached for slot 2, promoCodeText; it sets bit 4.
     */
    fun onChangeViewModelGiftCode(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4L
            return true
        }
    }

    /**
     * Reached for slot 0, the loading field; it sets bit 1.
     */
    fun onChangeViewModelLoading(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
            return true
        }
    }

    /**
     * Reached for slot 1, the user LiveData; it sets bit 2.
     */
    fun onChangeViewModelUser(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2L
            return true
        }
    }

    companion object {
        @JvmField
        val sViewIds = SparseIntArray().apply {
            // Maps view ids without binding expressions to slots 9 through 12 of the mapBindings
            // array.
            var i = 2131362221
            val i2 = 9
            put(i, i2)
            put(2131362338, 10)
            put(2131362341, 11)
            put(2131362544, 12)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any variable id other than 47 returns false to report that it was not handled.
        if (variableId != 47) return false
        setViewModel(variable as GiftCodeViewModel?)
        return true
    }
}
