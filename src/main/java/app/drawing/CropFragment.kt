/*
 * Shows a full-screen dialog that loads an image file into a crop view, lets the user turn it by
 * 90 degrees, and on submit writes the crop back over that same file. After the write,
 * loadCropFile compresses the file off the UI thread, hands the result to callback and dismisses
 * the dialog. If the crop fails, an error is shown and resetState lets the user try again. The
 * "KEY_FILE" and "KEY_FORCE_CROP" arguments are read when the view is created, so they must be set
 * before the dialog is shown.
 */
package app.drawing

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.base.LoadingFragment
import app.data.repository.PhotoCallback
import app.databinding.CropImageBinding
import app.drawing.CropLoadCallback as ListenerHolder
import app.ui.FileUtils
import app.ui.DialogHelper as ErrorReporter
import com.isseiaoki.simplecropview.CropImageView
import com.isseiaoki.simplecropview.callback.CropCallback
import com.jalbevan.giaibai.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

class CropFragment : LoadingFragment() {

    private lateinit var binding: CropImageBinding
    /**
     * When true, the crop view is locked to square mode; it stays false when the argument key is
     * absent.
     */
    private var forceCrop: Boolean = false
    /**
     * Holds the image being cropped; loadCropFile replaces it with the compressed copy. While it
     * is null, nothing is loaded and submit does nothing.
     */
    var file: File? = null
    /**
     * Receives the result of the crop view's initial load.
     */
    private val cropCallback = ListenerHolder(this)
    /**
     * Gets the compressed file once cropping finishes; when null, the result is dropped but the
     * dialog still closes.
     */
    var callback: PhotoCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built, to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is lateinit, so resetState and the listeners depend on it being inflated
        // here first.
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_crop, container, false)
        arguments?.let {
            file = if (it.containsKey("KEY_FILE")) {
                it.getSerializable("KEY_FILE") as File?
            } else {
                null
            }
            forceCrop = if (it.containsKey("KEY_FORCE_CROP")) {
                it.getBoolean("KEY_FORCE_CROP")
            } else {
                false
            }
        }
        if (forceCrop) {
            binding.cropView.setCropMode(CropImageView.CropMode.SQUARE)
        }
        // Loading starts only when a file came in the arguments.
        file?.let { binding.cropView.load(Uri.fromFile(it)).initialFrameScale(0F).execute(cropCallback) }
        binding.secondImage.setOnClickListener {
            binding.cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D)
        }
        binding.labelView.setOnClickListener {
            // With no file, the tap is ignored and submit stays enabled.
            val source = file ?: return@setOnClickListener
            // Submit stays disabled while a crop runs, which blocks a second overlapping crop;
            // only resetState, called on error, enables it again.
            binding.labelView.isEnabled = false
            showLoading()
            // The crop, turned as shown, is written over the file it was loaded from.
            binding.cropView.crop(Uri.fromFile(source)).execute(object : CropCallback {
                override fun onSuccess(cropped: Bitmap) {
                    // The coroutine runs on GlobalScope, so it is not cancelled when the dialog
                    // goes away. The bitmap is written before compressing, so compression reads
                    // the cropped pixels.
                    GlobalScope.launch {
                        file?.let { FileUtils.writeBitmap(it, cropped) }
                        loadCropFile(this@CropFragment, file ?: File(""))
                    }
                }

                override fun onError(e: Throwable) {
                    ErrorReporter.showError(requireActivity(), e, null)
                    // After an error, submit is enabled again and loading is hidden, so the user
                    // can retry.
                    resetState()
                }

            })
        }
        binding.firstImage.setOnClickListener { dismiss() }
        return binding.root
    }

    /** Lets a new crop start: submit is enabled again and loading hidden. */
    fun resetState() {
        binding.labelView.isEnabled = true
        hideLoading()
    }

    fun closeScreen() = dismiss()
}
