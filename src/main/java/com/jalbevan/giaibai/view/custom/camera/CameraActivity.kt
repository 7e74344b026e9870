/*
 * Shows a camera preview screen from a data-bound layout, with buttons to go back, toggle the
 * torch and pick an image through EasyImage. onCreate sets the click handlers, subscribes to a
 * camera permission request, then builds the picker and a single-thread executor. Picker results
 * come back through onActivityResult, which hands them to EasyImage with a PickerCallback. The
 * executor is shut down in onDestroy.
 */
package com.jalbevan.giaibai.view.custom.camera

import B.PhotoCapture
import pl.aprilapps.easyphotopicker.EasyImage
import J8.PickerCallback
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.camera.lifecycle.LifecycleCamera
import androidx.databinding.DataBindingUtil
import com.jalbevan.giaibai.R
import app.base.BaseActivity
import androidx.core.content.ContextCompat as ColorResolver
import app.bridge.CallbackAdapter
import ia.PermissionRequester
import app.databinding.CameraPreviewBinding
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import k1.Mapper
import io.reactivex.rxjava3.disposables.CompositeDisposable
import s8.ActionClickListener

class CameraActivity :
    BaseActivity() {

    /**
     * Null until set, either directly or through imageCapture, which reads and writes this same
     * field.
     */
    var photoCapture: PhotoCapture? = null
    /**
     * Null until set; the flash handler reads it with safe calls, so until then a tap only
     * recolours the button.
     */
    var camera: LifecycleCamera? = null
    /**
     * Holds the permission subscription added in onCreate.
     */
    val disposables = CompositeDisposable()
    val resultHolder = CallbackAdapter(this)
    lateinit var binding: CameraPreviewBinding
    /**
     * Set near the end of onCreate, after the click handlers; the handlers and onActivityResult
     * only read it when they run later.
     */
    lateinit var easyImage: EasyImage
    lateinit var cameraExecutor: ExecutorService

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded, with no filtering by request code here.
        easyImage.handleActivityResult(
            requestCode,
            resultCode,
            data,
            this,
            PickerCallback(this, 2)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any binding access below, since binding is lateinit.
        binding = DataBindingUtil.setContentView(this, R.layout.camera_preview)

        binding.backButton.setOnClickListener {
            finish()
        }
        binding.backgroundImageView.setOnClickListener(ActionClickListener(this, 1))
        binding.flashButton.setOnClickListener {
            // The handler toggles the selection first,
            // so the colour choice and the torch call below both read the new state.
            run {
                binding.flashButton.isSelected = !binding.flashButton.isSelected
                binding.flashButton.setColorFilter(
                    ColorResolver.getColor(
                        this,
                        if (binding.flashButton.isSelected) {
                            R.color.colorPrimary
                        } else {
                            R.color.colorWhite
                        }
                    )
                )
                // Example: selected is true and a flash unit is present, so enableTorch(true)
                // runs; with no flash unit, or camera still null, the camera control is never
                // called.
                camera?.cameraInfo?.takeIf { info -> info.hasFlashUnit() }?.let {
                    camera?.cameraControl?.enableTorch(binding.flashButton.isSelected)
                }
            }
        }

        binding.galleryButton.setOnClickListener {
            easyImage.openChooser(this)
        }

        // The camera permission result is handled by the callback; the subscription is kept for disposal.
        val permissionRequest = PermissionRequester(this)
            .request(Manifest.permission.CAMERA)
        // Only the next-value consumer is custom; errors go to Functions.ON_ERROR_MISSING, and
        // completion and subscription use empty handlers.
        val permissionObserver = LambdaObserver(
            io.reactivex.rxjava3.functions.Consumer<Any>(Mapper(this, 6)::invoke),
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION, Functions.emptyConsumer()
        )
        permissionRequest.subscribe(permissionObserver)
        disposables.add(permissionObserver)

        easyImage = EasyImage.Builder(this)
            .setFolderName("Giaibai")
            .setChooserTitle("Chọn Hình")
            .setCopyImagesToPublicGalleryFolder(false)
            .build()

        // A single thread, so tasks submitted to it run one at a time, in order.
        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdown refuses new tasks, but tasks already submitted may still run.
        cameraExecutor.shutdown()
    }

    /** The capture use case, as the camera binding step names it. */
    var imageCapture: PhotoCapture?
        get() = photoCapture
        set(value) { photoCapture = value }

    companion object {
        /** The request code its openers start it with. */
        const val REQUEST_CODE = 101
    }
}
