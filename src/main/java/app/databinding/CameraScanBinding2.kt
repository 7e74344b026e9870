/*
 * Binds the camera scan screen's views to a scan view model and routes three click listeners back
 * into the host screen. Each of four observable view-model fields is watched in a numbered
 * registration slot, and a change in slot n sets bit 2^n in dirtyFlags. Setting the view model
 * adds 16, and invalidateAll sets 32. executeBindings takes and clears these bits under the lock,
 * then refreshes only the views whose mask matches. onClick dispatches by listener id to the
 * gallery chooser, the capture path or the flash handler, after login and permission checks.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.view.PreviewView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import app.ui.DialogHelper
import app.ui.FileUtils
import app.work2.TaskDispatcher
import app.adapters.BindingAdapters
import callback.ClickHandler
import callback.ClickListener2
import com.google.android.gms.internal.ads.av
import com.google.android.gms.internal.ads.hh
import com.jalbevan.giaibai.view.custom.camera.ViewportFocus
import compat.ColorResolver
import app.scan.menu.CropSettings

/**
 * Views in slots 2, 3, 6–10 and 12–14 go to the base binding, and the init block keeps slots 0, 1,
 * 4 and 5.
 */
class CameraScanBinding2 private constructor(root: View, bindings: Array<Any?>) : CameraScanBinding(
    null,
    root,
    bindings[7] as CardView?,
    bindings[12] as FrameLayout?,
    bindings[13] as FrameLayout?,
    bindings[6] as AppCompatImageView?,
    bindings[10] as FrameLayout?,
    bindings[8] as PreviewView?,
    bindings[14] as RecyclerView?,
    bindings[2] as TextView?,
    bindings[3] as TextView?,
    bindings[9] as ViewportFocus?
), ClickHandler {

    // Bits 0-3 mark the observed view model fields as changed, bit 5 (32) requests a full rebind.
    var dirtyFlags: Long

    val titleText3: TextView
    val galleryButton: AppCompatImageView
    val scanButton: FrameLayout

    val flashListener: ClickListener2
    val galleryListener: ClickListener2
    val scanListener: ClickListener2

    /**
     * mapBindings fills a 15-slot array from root, and views listed in VIEW_IDS land at their
     * mapped slots.
     */
    constructor(root: View) : this(root, mapBindings(null, root, 15, null, VIEW_IDS))

    init {
        // -1 marks every bit dirty during construction; invalidateAll below narrows this to 32.
        dirtyFlags = -1L
        image.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        titleText3 = bindings[1] as TextView
        titleText3.setTag(null)
        galleryButton = bindings[4] as AppCompatImageView
        galleryButton.setTag(null)
        scanButton = bindings[5] as FrameLayout
        scanButton.setTag(null)
        titleText.setTag(null)
        subtitleText.setTag(null)
        setRootTag(root)
        // The listeners must exist before invalidateAll, because the pass it triggers attaches
        // them to image, galleryButton and scanButton. Ids 1–3 are the sourceId values that
        // onClick switches on.
        flashListener = ClickListener2(this, 3)
        galleryListener = ClickListener2(this, 1)
        scanListener = ClickListener2(this, 2)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this@CameraScanBinding2) {
            // Reads under the same lock the writers use; any set bit, including 32 from
            // invalidateAll, means a binding pass is still due.
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this@CameraScanBinding2) {
            // Assigns rather than ORs: 32 alone matches every mask in executeBindings (49, 50, 52,
            // 56 and 32), so every view refreshes and the listeners are attached again.
            dirtyFlags = 32
        }
        requestRebind()
    }

    override fun onFieldChange(index: Int, anyVal: Any?, viewId: Int):  Boolean {
        // index is the slot passed to updateRegistration in executeBindings: 0 titleEvent, 1
        // galleryVisible, 2 titleText3Value, 3 subtitleVisible. Only viewId 0 marks a slot dirty;
        // any other id returns false and leaves the flags alone.
        when (index) {
            0 -> {
                return onTitleStateChanged(viewId)
            }
            1 -> {
                return onPreviewStateChanged(viewId)
            }
            2 -> {
                return onFlashStateChanged(viewId)
            }
            3 -> {
                // Slot 3 (subtitleVisible) sets bit 8, which belongs to mask 56, directly here
                // rather than through a helper.
                if (viewId == 0) {
                    synchronized(this@CameraScanBinding2) {
                        dirtyFlags = dirtyFlags or 8
                    }
                    return true
                }
                return false
            }
            else -> return false
        }
    }

    /**
     * sourceId is the id each ClickListener2 was built with: 1 gallery button, 2 scan button, 3
     * image (flash). With no view model set, the apply blocks are skipped and the click does
     * nothing.
     */
    override fun onClick(sourceId: Int, clickView: View) {
        when (sourceId) {
            1 -> {
                val eventHandler = viewModel
                eventHandler?.apply {
                    val uiCallback = this.view
                    // In the OUTBOOK tab, a signed-out user gets a confirm dialog instead of the
                    // image chooser.
                    if (uiCallback.menuAdapter.selectedTab == CropSettings.OUTBOOK) {
                        if (!uiCallback.viewModel.account().isLoggedIn()) {
                            DialogHelper.showConfirm(uiCallback, uiCallback.getString(2131952082), uiCallback.eventHandler);
                            return
                        }
                    }
                    uiCallback.easyImage.openChooser(uiCallback);
                    return
                }
            }
            2 -> {
                val eventHandler = viewModel
                eventHandler?.apply {
                    val hostActivity = this.view
                    val hostViewModel = hostActivity.viewModel

                    // Camera permission is checked before login, so a signed-out user without
                    // permission sees only the permission prompt.
                    if (!hostViewModel.cameraPermissionGranted) {
                        DialogHelper.showConfirm(
                            hostActivity,
                            "Cần quyền truy cập Camera để quét bài tập.",
                            TaskDispatcher(hostActivity, 9)
                        )
                        return
                    }

                    if (hostActivity.menuAdapter.selectedTab == CropSettings.OUTBOOK) {
                        if (!hostViewModel.account().isLoggedIn()) {
                            DialogHelper.showConfirm(hostActivity, hostActivity.getString(2131952082), hostActivity.eventHandler);
                            return
                        }
                    }

                    // prepareScan runs and the preview's surface provider is cleared before the
                    // imageCapture null check, so both happen even when no capture follows.
                    hostActivity.prepareScan();
                    val cameraView = hostActivity.preview;
                    cameraView.setSurfaceProvider(null);
                    val camera = hostActivity.imageCapture ?: return;
                    // Each capture gets a fresh temp file from FileUtils, and the same file is
                    // handed to both arguments built around it for takePicture.
                    val destinationFile = FileUtils.createTempFile(hostActivity);
                    camera.takePicture(hh(destinationFile), ColorResolver.resolveExecutor(hostActivity), av(9, hostActivity, destinationFile));
                    return
                }
            }
            3 -> {
                val eventHandler = viewModel
                eventHandler?.apply {
                    this.view.onFlash(clickView);
                    return
                }
            }
        }
    }

    /**
     * Slot 0 (titleEvent) maps to bit 1, which together with 16 and 32 forms mask 49 in
     * executeBindings.
     */
    fun onTitleStateChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this@CameraScanBinding2) {
                dirtyFlags = dirtyFlags or 1
            }
            return true
        }
        return false
    }

    /**
     * Handles slot 1, galleryVisible; bit 2 belongs to mask 50 and drives galleryButton's
     * visibility.
     */
    fun onPreviewStateChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this@CameraScanBinding2) {
                dirtyFlags = dirtyFlags or 2
            }
            return true
        }
        return false
    }

    /**
     * Handles slot 2, titleText3Value; bit 4 belongs to mask 52 and drives titleText3's text.
     */
    fun onFlashStateChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this@CameraScanBinding2) {
                dirtyFlags = dirtyFlags or 4
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var title3Text: String? = null
        var currentType: Int = 0
        var titleText: String? = null
        var galleryValue: Boolean? = null
        var flashState: ObservableField<Boolean>? = null
        var titleState: ObservableField<String>? = null
        var galleryState: ObservableField<String>? = null
        var previewState: ObservableField<Boolean>? = null
        var textValue: Boolean? = null
        var subtitleVisibility: Int = 0
        var localDirtyFlags: Long
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this@CameraScanBinding2) {
            localDirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val eventHandler = viewModel
        // 63 covers bits 1 through 32. Each inner mask adds 16 and 32 to one field bit, so a new
        // view model or invalidateAll re-reads every field, while a single field change re-reads
        // only its own.
        if (localDirtyFlags and 63L != 0L) {
            if (localDirtyFlags and 49L != 0L) {
                if (eventHandler != null) {
                    titleState = eventHandler.titleEvent
                }
                // Registering again on each pass keeps slot 0 observing whichever ObservableField
                // the current view model holds; with a null view model, null is registered.
                updateRegistration(0, titleState)
                if (titleState != null) {
                    titleText = titleState.get()
                }
            }
            if (localDirtyFlags and 50L != 0L) {
                if (eventHandler != null) {
                    flashState = eventHandler.galleryVisible
                }
                updateRegistration(1, flashState)
                if (flashState != null) {
                    galleryValue = flashState.get()
                }
                if (localDirtyFlags and 50L != 0L) {
                    if (safeUnbox(galleryValue)) {
                        localDirtyFlags = localDirtyFlags.or(128)
                    } else {
                        localDirtyFlags = localDirtyFlags.or(64)
                    }
                }
                // safeUnbox turns a null Boolean into false, so a missing field or value hides the
                // gallery button (GONE).
                if (safeUnbox(galleryValue)) {
                    currentType = View.VISIBLE
                } else {
                    currentType = View.GONE
                }
            }
            if (localDirtyFlags and 52L != 0L) {
                if (eventHandler != null) {
                    galleryState = eventHandler.titleText3Value
                }
                updateRegistration(2, galleryState)
                if (galleryState != null) {
                    title3Text = galleryState.get()
                }
            }
            if (localDirtyFlags and 56L != 0L) {
                if (eventHandler != null) {
                    previewState = eventHandler.subtitleVisible
                }
                updateRegistration(3, previewState)
                if (previewState != null) {
                    textValue = previewState.get()
                }
                if (localDirtyFlags and 56L != 0L) {
                    if (safeUnbox(textValue)) {
                        localDirtyFlags = localDirtyFlags.or(512)
                    } else {
                        localDirtyFlags = localDirtyFlags.or(256)
                    }
                }
                // As with the gallery button, a null subtitleVisible value gives GONE.
                if (safeUnbox(textValue)) {
                    subtitleVisibility = View.VISIBLE
                } else {
                    subtitleVisibility = View.GONE
                }
            }
        }
        // Only bit 32 attaches the click listeners again; a view-model change alone (16) leaves
        // them as they are.
        if (localDirtyFlags and 32L != 0L) {
            image.setOnClickListener(flashListener)
            galleryButton.setOnClickListener(galleryListener)
            scanButton.setOnClickListener(scanListener)
        }
        if (localDirtyFlags and 52L != 0L) {
            BindingAdapters.setTextValue(titleText3, title3Text)
        }
        // For example, galleryVisible turning true sets bit 2: 2 and 50 is nonzero while 2 and 32
        // is zero, so only galleryButton becomes VISIBLE.
        if (localDirtyFlags and 50L != 0L) {
            galleryButton.setVisibility(currentType)
        }
        if (localDirtyFlags and 49L != 0L) {
            BindingAdapters.setTextValue(this.titleText, titleText)
        }
        if (localDirtyFlags and 56L != 0L) {
            subtitleText.setVisibility(subtitleVisibility)
        }
    }

    companion object {
        @JvmField
        val VIEW_IDS: SparseIntArray

        init {
            VIEW_IDS = SparseIntArray()
            // Maps layout view ids to the binding slots 7–14 that mapBindings fills.
            VIEW_IDS.put(2131362041, 7)
            VIEW_IDS.put(2131362483, 8)
            VIEW_IDS.put(2131362813, 9)
            VIEW_IDS.put(2131362329, 10)
            VIEW_IDS.put(2131362270, 11)
            VIEW_IDS.put(2131362094, 12)
            VIEW_IDS.put(2131362217, 13)
            VIEW_IDS.put(2131362543, 14)
        }
    }

    /** Variable 47 is the view model: setting it marks bit 16 and rebinds. */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any other id returns false, so the caller knows this binding has no such variable.
        if (variableId != 47) return false
        // A value of another type throws ClassCastException here, while null is accepted and
        // clears the view model.
        viewModel = variable as scan.ScanViewModel?
        synchronized(this@CameraScanBinding2) {
            dirtyFlags = dirtyFlags or 16
        }
        // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
        // executeBindings, where bit 16 matches every field mask.
        notifyPropertyChanged(47)
        requestRebind()
        return true
    }
}
