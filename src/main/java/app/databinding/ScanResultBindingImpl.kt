/*
 * Binds the scan-result screen: it maps 21 views, hands some of them to CameraOverlayBinding's
 * constructor and keeps the rest as fields. Four observables on the presenter in mPresenter
 * (pageTitle, imageFile, isLoading, fromType) are registered as local fields 0 to 3. onFieldChange
 * turns their changes into dirty bits. executeBindings then takes and clears those bits under a
 * lock, recomputes only the affected values and writes title, image and visibilities. Six
 * ClickListener2 instances with ids 1 to 6 send taps to onClick, which acts on the presenter's
 * fragment.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import app.adapters.BindingAdapters
import callback.ClickHandler
import callback.ClickListener2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.view.custom.camera.CropOverlayView
import com.jalbevan.giaibai.view.custom.camera.GraphicOverlay
import com.jalbevan.giaibai.view.social.detail.SocialDetailActivity
import app.drawing.CropFragment
import app.scan.result.ScanMode
import app.support.ActivityUtils
import java.io.File

class ScanResultBindingImpl private constructor(root: View, bindings: Array<Any?>) :
    CameraOverlayBinding(null, root, (bindings[18] as CardView), (bindings[6] as TextView),
        (bindings[19] as FrameLayout), (bindings[13] as ConstraintLayout),
        (bindings[15] as CropOverlayView), (bindings[20] as EditText),
        (bindings[14] as GraphicOverlay), (bindings[1] as ImageView),
        (bindings[16] as FrameLayout), (bindings[12] as NestedScrollView)), ClickHandler {

    /**
     * Slots 12 to 20 are found by view id through VIEW_INDEXES; the lower slots come from the
     * layout's binding tags.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 21, null, VIEW_INDEXES))

    /**
     * Starts with all bits set until init's invalidateAll replaces it with 0x20. Bits: 0x1
     * pageTitle, 0x2 imageFile, 0x4 isLoading, 0x8 fromType, 0x20 full rebind.
     */
    var mDirtyFlags: Long = -1L
    val rootLayout: FrameLayout
    val resultCard: CardView
    val submitText: TextView
    val backButton: AppCompatImageView
    val titleText: TextView
    val closeButton: AppCompatImageView
    val progressLayout: FrameLayout
    val emptyCard: CardView
    val retakeText: TextView
    val askText: TextView
    val retakeListener: ClickListener2
    val askListener: ClickListener2
    val imageListener: ClickListener2
    val textSubmitListener: ClickListener2
    val pickListener: ClickListener2
    val cardListener: ClickListener2

    init {
        this.cardView.setTag(null)
        this.imageView.setTag(null)
        rootLayout = bindings[0] as FrameLayout
        rootLayout.setTag(null)
        resultCard = bindings[10] as CardView
        resultCard.setTag(null)
        submitText = bindings[11] as TextView
        submitText.setTag(null)
        backButton = bindings[2] as AppCompatImageView
        backButton.setTag(null)
        titleText = bindings[3] as TextView
        titleText.setTag(null)
        closeButton = bindings[4] as AppCompatImageView
        closeButton.setTag(null)
        progressLayout = bindings[5] as FrameLayout
        progressLayout.setTag(null)
        emptyCard = bindings[7] as CardView
        emptyCard.setTag(null)
        retakeText = bindings[8] as TextView
        retakeText.setTag(null)
        askText = bindings[9] as TextView
        askText.setTag(null)
        setRootTag(root)
        // Ids match the onClick cases: back button 1 dismisses, close button 2 opens cropping,
        // card 3 selects text, retake 4 and ask 5 open the tutor, submit 6 sends text.
        retakeListener = ClickListener2(this, 4)
        askListener = ClickListener2(this, 5)
        imageListener = ClickListener2(this, 1)
        textSubmitListener = ClickListener2(this, 6)
        pickListener = ClickListener2(this, 2)
        cardListener = ClickListener2(this, 3)
        // Sets only 0x20, and every section mask in executeBindings includes 0x20, so the first
        // bind computes all values and attaches the listeners.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Slot numbers match updateRegistration calls in executeBindings: 0 pageTitle (bit 0x1), 1
        // imageFile (0x2), 2 isLoading (0x4), 3 fromType (0x8). Only fieldId 0 marks anything
        // dirty; other field ids return false and cause no rebind.
        when (localFieldId) {
            0 -> return onChangeViewModel(fieldId)
            1 -> return onChangeImageFile(fieldId)
            2 -> return onChangeScanState(fieldId)
            3 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x8L
                }
                return true
            }
        }
        // Unknown slots report no change.
        return false
    }

    fun onChangeViewModel(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x1L
        }
        return true
    }

    fun onChangeImageFile(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x2L
        }
        return true
    }

    fun onChangeScanState(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x4L
        }
        return true
    }

    override fun onClick(id: Int, view: View) {
        // With no presenter every tap is ignored; each case also does nothing while the
        // presenter's fragment is null.
        val viewModel = mPresenter ?: return
        when (id) {
            1 -> {
                val fragment = viewModel.fragment
                if (fragment != null) {
                    val scanFragment = fragment
                    val scanFragmentBinding = scanFragment.binding
                    // The keyboard is hidden through the fragment's root view before the fragment
                    // closes.
                    ActivityUtils.hideKeyboard(scanFragment, scanFragmentBinding.root)
                    scanFragment.dismiss()
                }
            }
            2 -> {
                val fragment = viewModel.fragment
                if (fragment != null) {
                    val fragment2 = fragment
                    // The file may be null; it is passed as is under KEY_FILE, and the crop result
                    // goes back through the fragment's cropChangeListener.
                    val file = fragment2.viewModel.imageFile.value as File?
                    val cropFragment = CropFragment()
                    cropFragment.arguments = Bundle().apply {
                        putSerializable("KEY_FILE", file)
                        putBoolean("KEY_FORCE_CROP", false)
                    }
                    cropFragment.callback = fragment2.cropChangeListener
                    cropFragment.show(
                        fragment2.requireActivity().supportFragmentManager,
                        ""
                    )
                }
            }
            3 -> {
                val fragment = viewModel.fragment
                if (fragment != null) {
                    val scanFragment = fragment
                    // A null recognized text is passed on as an empty string.
                    val text = scanFragment.viewModel.recognizedText.value as String?
                    scanFragment.onTextSelected(text ?: "")
                }
            }
            // Retake and ask share one action.
            4, 5 -> {
                viewModel.fragment?.openAskTutor()
            }
            6 -> {
                val fragment = viewModel.fragment
                if (fragment != null) {
                    val scanFragment = fragment
                    // Only a SocialDetailActivity host receives the text; under any other activity
                    // the tap does nothing and the fragment stays open.
                    if (scanFragment.getActivity() is SocialDetailActivity) {
                        val socialDetailActivity =
                            scanFragment.getActivity() as SocialDetailActivity
                        val binding = scanFragment.binding
                        val str: String = binding.editText.text.toString()
                        // Collapse doubled spaces and blank lines before handing the text over
                        val text = str.replace("  ", " ").replace("\n\n", "\n").trim()
                        val socialViewModel = socialDetailActivity.viewModel
                        socialViewModel.scannedText.update(text)
                        scanFragment.dismiss()
                    }
                }
            }
        }
    }

    override fun executeBindings() {
        var flags: Long
        // Locals keep these defaults when their section is skipped; each view is written only
        // under its own mask, so unused defaults never reach the screen.
        var typeLabelVisible = 0

        var view: String? = null
        var fileVisible = 0
        var file: File? = null

        var loaderVisible = 0

        var scanMode: ScanMode? = null
        var type = false
        var scanMode1 = false
        synchronized(this) {
            val localFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
            flags = localFlags
        }
        val viewModel = this.mPresenter
        // 0x3f is true if any of the bits 0x1 to 0x20 are set.
        if ((flags and 0x3fL) != 0L) {
            if ((flags and 0x31L) != 0L) {
                val pageTitle = viewModel?.pageTitle
                // Re-points slot 0 at the current presenter's pageTitle, so later changes to it
                // arrive in onFieldChange with localFieldId 0.
                this.updateRegistration(0, pageTitle)
                if (pageTitle != null) {
                    view = pageTitle.get()
                }
            }
            if ((flags and 0x30L) != 0L) {
                val menuType = viewModel?.menuType
                // menuType is not registered, so it is only re-read under mask 0x30, chiefly on a
                // full rebind. Crop true gives 0 (visible) for the close button, otherwise 8
                // (gone).
                val isCrop = menuType?.crop ?: false
                if ((flags and 0x30L) != 0L) {
                    // The high bits are set only in this local copy; 0x200 and 0x40000 are tested
                    // again at the 0x40200 check below.
                    flags = flags or (if (isCrop) 0x8000L else 0x4000L)
                }
                typeLabelVisible = if (isCrop) 0 else 8
            }
            if ((flags and 0x32L) != 0L) {
                val imageFile = viewModel?.imageFile
                this.updateLiveDataRegistration(1, imageFile)
                val value = imageFile?.value as File?
                file = value
                // No file gives 8 (gone) for the image; a file gives 0 (visible).
                fileVisible = if (value == null) 8 else 0
                if ((flags and 0x32L) != 0L) {
                    flags = flags or (if (value == null) 0x2000L else 0x1000L)
                }
            }
            if ((flags and 0x34L) != 0L) {
                val isLoading = viewModel?.isLoading
                this.updateRegistration(2, isLoading)
                // safeUnbox turns a missing value into false, so without isLoading the progress
                // layout is hidden.
                val loadValue = ViewDataBinding.safeUnbox(isLoading?.get() as Boolean?)
                if ((flags and 0x34L) != 0L) {
                    flags = flags or (if (loadValue) 0x20000L else 0x10000L)
                }
                loaderVisible = if (loadValue) 0 else 8
            }
            if ((flags and 0x38L) != 0L) {
                val fromType = viewModel?.fromType
                this.updateLiveDataRegistration(3, fromType)
                // scan is true only for ScanMode.SCAN; scanDifferent is its negation and
                // searchPost repeats the same comparison.
                scanMode = fromType?.value as ScanMode?
                val scan = scanMode == ScanMode.SCAN
                val scanDifferent = !scan
                val searchPost = scanMode == ScanMode.SCAN
                if ((flags and 0x38L) != 0L) {
                    flags = flags or (if (scanDifferent) 0x200L else 0x100L)
                }
                if ((flags and 0x38L) != 0L) {
                    flags = flags or (if (searchPost) 0x80000L else 0x40000L)
                }
                type = scanDifferent
                scanMode1 = searchPost
            }
        }
        var typeLabelTransform: Boolean = false
        // True when bit 0x200 or 0x40000 was set above and the mode is not SEARCH_POST. Example:
        // SEARCH_POST sets 0x200, but the second test fails, so this stays false.
        if ((flags and 0x40200L) != 0L && scanMode != ScanMode.SEARCH_POST) {
            typeLabelTransform = true
        }
        var tabsTypeVisible: Int
        var tabListVisible: Int
        // Traces: SCAN gives show false and showTabs true, so resultCard is gone and emptyCard
        // visible. SEARCH_POST gives both false, so both cards are gone. Any other mode, or null,
        // gives both true, so both are visible.
        if ((flags and 0x38L) != 0L) {
            val show = if (type) typeLabelTransform else false
            val showTabs = if (scanMode1) true else typeLabelTransform
            if ((flags and 0x38L) != 0L) {
                flags = flags or (if (show) 128L else 64L)
            }
            if ((flags and 0x38L) != 0L) {
                flags = flags or (if (showTabs) 2048L else 1024L)
            }
            tabsTypeVisible = if (show) 0 else 8
            tabListVisible = if (showTabs) 0 else 8
        } else {
            // These defaults are never written, because the cards are only updated under 0x38.
            tabsTypeVisible = 0
            tabListVisible = 0
        }
        // 32 is 0x20, so listeners are attached once per full rebind.
        if ((flags and 32L) != 0L) {
            this.cardView.setOnClickListener(this.cardListener)
            this.submitText.setOnClickListener(this.textSubmitListener)
            this.backButton.setOnClickListener(this.imageListener)
            this.closeButton.setOnClickListener(this.pickListener)
            this.retakeText.setOnClickListener(this.retakeListener)
            this.askText.setOnClickListener(this.askListener)
        }
        // 50 is 0x32: imageFile or full rebind. Glide loads only when there is a file and the
        // context passes isValidContext. Otherwise the drawable is cleared so no earlier image
        // stays visible.
        if ((flags and 50L) != 0L) {
            this.imageView.visibility = fileVisible
            val loadableImageView = this.imageView
            if (file != null && ActivityUtils.isValidContext(loadableImageView.context)) {
                Glide.with(loadableImageView.context).`as`(Drawable::class.java).load(file)
                    .diskCacheStrategy(DiskCacheStrategy.DATA).dontAnimate().into(loadableImageView)
            } else {
                loadableImageView.setImageDrawable(null as Drawable?)
            }
        }
        if ((flags and 0x38L) != 0L) {
            this.resultCard.visibility = tabsTypeVisible
            this.emptyCard.visibility = tabListVisible
        }
        // 49 is 0x31, the pageTitle mask used above.
        if ((flags and 49L) != 0L) {
            BindingAdapters.setText(this.titleText, view)
        }
        // 48 is 0x30; 52 below is 0x34, the isLoading mask.
        if ((flags and 48L) != 0L) {
            this.closeButton.visibility = typeLabelVisible
        }
        if ((flags and 52L) != 0L) {
            this.progressLayout.visibility = loaderVisible
        }
    }

    companion object {

        /**
         * Maps layout ids to slots 12 to 20 for views found by id. The primary constructor casts
         * these slots to the types it passes to CameraOverlayBinding.
         */
        val VIEW_INDEXES = SparseIntArray().apply {
            put(R.id.lytMainParent, 12)
            put(R.id.flOverlay, 13)
            put(R.id.graphic_overlay, 14)
            put(R.id.fl_overlay_delete, 15)
            put(R.id.lytProgress, 16)
            put(R.id.top_lay, 17)
            put(R.id.cancel_btn, 18)
            put(R.id.card_view, 19)
            put(R.id.editText, 20)
        }
    }

    /**
     * Returns false for every variable id, so nothing can be bound through this generic setter.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }

    /**
     * Widens requestRebind to public so code outside the binding can schedule a rebind.
     */
    public override fun requestRebind() = super.requestRebind()
}
