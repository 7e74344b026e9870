/*
 * Implements a camera scan screen with a snapping horizontal tab menu. The tab menu decides which
 * file menu an image opens. Camera permission is requested in onCreate, and its result goes to
 * PermissionHandler. Images come from the bound camera use cases or from ImagePicker through
 * onActivityResult. Every image ends in handleImage, which dismisses the progress shown by
 * prepareScan, unbinds the camera and clears the torch while the camera is active, then opens the
 * file menu for the selected tab. onFlash and resetFlash keep the flash icon's selected state, its
 * tint and the torch in step.
 */
package com.jalbevan.giaibai.view.scan

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.camera.lifecycle.LifecycleCamera
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.CameraScanBinding
import capture.CameraSelector
import app.dispatch2.DispatchHandler
import capture.ImageCaptureUseCase
import capture.PreviewUseCase
import compat.ColorResolver
import com.jalbevan.giaibai.R
import app.base.BaseActivity
import app.ui.decoration.SpacingItemDecoration
import app.dispatch.DispatchRunnable
import app.adapter2.MultiHandler
import imagepicker.ImagePicker
import listeners.PermissionHandler
import permissions.PermissionRequester
import app.rx.RxSchedulers
import app.scan.menu.CropSettings
import scan.FlashListener
import scan.ImagePickCallback
import app.menu.MenuListener
import scan.ScanController
import scan.ScanViewModel
import tabs.TabAdapter
import tabs.TabScrollListener
import app.ui.base.CenterSnapHelper
import app.ui.DialogHelper
import app.ui.FragmentUtils
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

@SuppressLint("RestrictedApi")
class ScanActivity : BaseActivity(), FlashListener {

    lateinit var binding: CameraScanBinding
    lateinit var viewModel: ScanViewModel

    lateinit var menuAdapter: TabAdapter
    val eventHandler = DispatchHandler(this, 7)
    lateinit var executor: ExecutorService
    val snapHelper = CenterSnapHelper()

    val scanHandler = MenuListener(this)
    /**
     * startCamera and handleImage call unbindAll on it; reading it unassigned throws, which
     * startCamera's catch absorbs.
     */
    lateinit var cameraProvider: ProcessCameraProvider

    /**
     * Null until a bind succeeds; all flash calls go through safe calls, so they do nothing while
     * it is null.
     */
    var camera: LifecycleCamera? = null
    lateinit var preview: PreviewUseCase
    var imageCapture: ImageCaptureUseCase? = null
    lateinit var easyImage: ImagePicker

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Progress is dismissed first. If the camera is active, cameraProvider.unbindAll() runs and the flash
     * is cleared before the file menu opens.
     */
    fun handleImage(file: File) {
        dismissProgress()
        if (viewModel.isCameraActive) {
            cameraProvider.unbindAll()
            resetFlash()
        }
        // The tab selected in menuAdapter decides which file menu opens for the image.
        FragmentUtils.showFileMenu(this, menuAdapter.selectedTab, file, scanHandler)
    }

    /**
     * Any exception is logged and reported to the user. camera then keeps its previous value, which may be null.
     */
    fun startCamera() {
        try {
            cameraProvider.unbindAll()
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            val useCaseGroup = imageCapture

            // The surface provider is attached before binding, so preview frames reach previewView
            // once bound.
            preview.setSurfaceProvider(binding.previewView.surfaceProvider)
            camera = cameraProvider.bindToLifecycle(this, cameraSelector, useCaseGroup, preview)
        } catch (exc: Exception) {
            Log.e("ScanActivity", "Camera binding failed", exc)
            // The dialog is skipped once the activity is finishing or its state is saved, which
            // avoids a fragment transaction after onSaveInstanceState.
            if (!isFinishing && !supportFragmentManager.isStateSaved) DialogHelper.showErrorMessage(this, "Không thể mở camera")
        }
    }

    fun resetFlash() {
        // Only acts when the flash icon is selected; the tint is then picked after clearing, so it
        // is always black_085 and the torch is turned off.
        if (binding.image.isSelected) {
            binding.image.isSelected = false
            binding.image.setColorFilter(ColorResolver.getColor(this,
                if (binding.image.isSelected) R.color.orange
                else R.color.black_085
            ))
            if (camera?.cameraInfo?.hasFlashUnit() == true)
                camera?.cameraControl?.enableTorch(binding.image.isSelected)
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker matches the request and passes any picked image to ImagePickCallback.
        easyImage.handleActivityResult(requestCode, resultCode, data, this, ImagePickCallback(this, 0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.camera_scan)
        viewModel = ViewModelProvider(this)[ScanViewModel::class.java]

        menuAdapter = TabAdapter(MultiHandler(this, 7))
        binding.recyclerView.setAdapter(menuAdapter)
        viewModel.setCropSettings(CropSettings.INBOOK)

        /**
         * Recycler View snap scroll
         */
        menuAdapter.tabPager = snapHelper
        // Posted with a 50 ms delay rather than run at once, so it runs after the list has been
        // attached and had a chance to lay out.
        binding.recyclerView.postDelayed(DispatchRunnable(20, snapHelper, menuAdapter), 50L)
        binding.recyclerView.addItemDecoration(SpacingItemDecoration().also {
            it.edgeWidth = -1
            it.lastWidth = -1
        })
        // The snap helper gets its RecyclerView before its scroll listener is registered.
        snapHelper.recyclerView = binding.recyclerView
        binding.recyclerView.addOnScrollListener(snapHelper.scrollListener)
        binding.recyclerView.addOnScrollListener(TabScrollListener(snapHelper, menuAdapter))

        // Handle touch listener
        binding.card.setOnTouchListener(ScanController(this))

        // The view is set before binding.viewModel, and the title is filled first, so the first
        // binding pass already shows it.
        viewModel.view = this
        viewModel.titleEvent.set("Sách Lớp ${viewModel.className}")
        binding.viewModel = viewModel

        PermissionRequester(this).apply {
            // The permission subscription lives in the view model's disposables; errors go to the
            // shared error consumer.
            viewModel.disposables.add(
                request(Manifest.permission.CAMERA)
                    .subscribe(PermissionHandler(this@ScanActivity, 5), RxSchedulers.errorConsumer)
            )
        }

        easyImage = ImagePicker(this).also {
            it.folderName = "Giaibai"
            it.chooserTitle = "Chọn Hình"
            // Limits the picker to one image, matching handleImage's single File.
            it.allowMultiple = false
        }.build()

        executor = Executors.newSingleThreadExecutor()
        // Forces pending binding values onto the views now instead of on the next frame.
        binding.executePendingBindings()
    }

    override fun onFlash(view: View) {
        // Only an explicit false stops here; with camera null the check is false, so the icon
        // still toggles and the torch call below is skipped.
        if (camera?.cameraInfo?.hasFlashUnit() == false){
            DialogHelper.showErrorMessage(this, "Máy bạn không hỗ trợ Flash")
            return
        }

        view.isSelected = !view.isSelected
        // The tint and torch follow binding.image.isSelected: yellow with the torch on when
        // selected, black_085 with it off otherwise.
        binding.image.setColorFilter(ColorResolver.getColor(this,
            if (binding.image.isSelected) R.color.yellow
            else R.color.black_085
        ))
        if (camera?.cameraInfo?.hasFlashUnit() == true)
            camera?.cameraControl?.enableTorch(binding.image.isSelected)
    }

    /** Shows progress while a capture runs; handleImage dismisses it. */
    fun prepareScan() {
        showProgress()
    }
}
