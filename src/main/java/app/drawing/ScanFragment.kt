/*
 * Shows a full-screen dialog that previews an image file, reads its text with on-device ML Kit
 * recognition, and can open crop or edit dialogs on the same file. A file of 900 KB or more is
 * first compressed by loadScanFile, which stores the smaller file and calls loadImage; smaller
 * files are shown directly. The recognised text is passed with the file to callback. The crop and
 * edit dialogs both report back through onBack. RxJava subscriptions are collected in disposables
 * and released in onDestroy.
 */
package app.drawing

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.base.LoadingFragment
import app.data.repository.PhotoCallback
import app.databinding.IconRowBinding
import app.dispatch2.DelegateHolder
import app.support.ActivityUtils
import app.ui.DialogHelper as ErrorReporter
import com.bumptech.glide.Glide
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.PhotoSelected
import com.jalbevan.giaibai.view.custom.camera.CameraActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException

class ScanFragment : LoadingFragment() {

    private lateinit var binding: IconRowBinding
    /**
     * Read from "KEY_FILE". loadScanFile may swap it for a compressed copy, and the crop and edit
     * dialogs are given whatever this holds at the time of the tap.
     */
    var file: File? = null
    /**
     * Passed as the result listener to both the crop and the edit dialog.
     */
    private val onBack = DelegateHolder(this)
    var callback: PhotoCallback? = null

    /**
     * Disposing this in onDestroy stops recognition results from reaching a destroyed fragment.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_scan, container, false)
        arguments?.let {
            file = if (it.containsKey("KEY_FILE")) {
                it.getSerializable("KEY_FILE") as File?
            } else {
                null
            }
        }
        showLoading()
        file?.let {
            // A missing file counts as 0 KB and is shown directly. 1,000,000 bytes is 976.56 KB,
            // truncated to 976, so it is compressed. 921,599 bytes is 899.99 KB, truncated to 899,
            // so it is shown as is.
            val sizeInKB = (if (!it.exists()) 0.0 else it.length().toDouble()) / 1024
            // Images of 900 KB or more are compressed before being shown
            if (sizeInKB.toInt() < 900) {
                loadImage()
            } else {
                // loadScanFile uses activity?, so the preview step is skipped if the fragment has
                // been detached by the time compression ends.
                GlobalScope.launch {
                    loadScanFile(this@ScanFragment)
                }
            }
        }
        binding.leftIcon.setOnClickListener {
            dismiss()
        }
        binding.titleView.setOnClickListener {
            showLoading()
            // A new recognizer is created on each tap. It is closed either in the complete
            // listener or in the IOException branch.
            val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
            try {
                // fromFilePath throws IOException when the file cannot be read, which the catch
                // below handles.
                val image = InputImage.fromFilePath(requireContext(), Uri.fromFile(file))
                recognizer.process(image)
                        .addOnSuccessListener { result ->
                            disposables.add(
                                    Single.just(file!!)
                                            .map { result.text }
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe({ text ->
                                                callback?.onPhotoSelected(PhotoSelected(file, text!!))
                                                // Inside CameraActivity the dialog stays open after
                                                // a result; in any other host it closes.
                                                if (activity !is CameraActivity) {
                                                    dismiss()
                                                }
                                                hideLoading()
                                            }, { error ->
                                                ErrorReporter.showError(requireActivity(), error!!, null)
                                                hideLoading()
                                            })
                            )
                        }
                        .addOnFailureListener { e ->
                            activity?.let { ErrorReporter.showError(it, e, null) }
                            hideLoading()
                        }
                        .addOnCompleteListener {
                            // The complete listener runs after both success and failure, so the
                            // recognizer is closed either way.
                            recognizer.close()
                        }
            } catch (e: IOException) {
                // process was never reached on this path, so no listener will close the
                // recognizer; it is closed here instead.
                recognizer.close()
                ErrorReporter.showError(requireActivity(), Exception(requireActivity().getString(R.string.xz_bo_anh_khong_hop_le)), null)
                hideLoading()
            }
        }
        binding.rightIcon.setOnClickListener {
            val messageView = CropFragment()
            val arguments = Bundle()
            arguments.putSerializable("KEY_FILE", file)
            // A crop started from this screen is never forced into square mode.
            arguments.putBoolean("KEY_FORCE_CROP", false)
            messageView.arguments = arguments
            messageView.callback = onBack
            messageView.show(requireActivity().supportFragmentManager, "")
        }
        binding.trailingIcon.setOnClickListener {
            val messageView = EditImageFragment()
            val arguments = Bundle()
            arguments.putSerializable("KEY_FILE", file)
            messageView.arguments = arguments
            // The edit dialog takes its listener through the listener field, not through callback.
            messageView.listener = onBack
            messageView.show(requireActivity().supportFragmentManager, "")
        }
        return binding.root
    }

    override fun onDestroy() {
        // Subscriptions are disposed before the fragment finishes destroying.
        disposables.dispose()
        super.onDestroy()
    }

    fun loadImage() {
        val host = activity
        // Glide does not accept a destroyed activity, so loading is skipped when the host is
        // missing or not alive.
        if (host != null && ActivityUtils.isActivityAlive(host)) {
            // Both caches are bypassed so that reloading the same path shows its current bytes,
            // since cropping writes over the file in place.
            val request = Glide.with(host).load(file).diskCacheStrategy(DiskCacheStrategy.NONE).listener(PreviewLoadListener(this)).skipMemoryCache(true)
            request.into(binding.imageView)
        }
    }
}
