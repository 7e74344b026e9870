package app.scan.result

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.actions.ActionLambda
import app.callbacks3.TaskCallback
import app.errors.ErrorHandler
import app.images.BitmapTargetBase
import app.imaging.BitmapCropper
import app.mainthread.MainSchedulers
import app.observers.CallbackObserver
import app.operators.ScheduledSource
import app.schedulers.WorkSchedulers
import app.sources.CallableSource
import app.ui.FileUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.io.File

class BitmapTarget(
    val sheet: ScanResultSheet,
    val file: File,
) : BitmapTargetBase() {

    override fun onReady(a0: Any?) {
        val bitmap = a0 as Bitmap
        val sheet = this.sheet
        val behavior = BottomSheetBehavior.from(sheet.binding.bottomSheet)
        // Visible height over screen width. With height 2400, behavior.e 600, f false and width
        // 1080, the ratio is 1800 / 1080 ≈ 1.667.
        val screenRatio =
            (Resources.getSystem().displayMetrics.heightPixels - (if (behavior.f) -1 else behavior.e)).toFloat() /
                Resources.getSystem().displayMetrics.widthPixels
        val width = bitmap.width.toFloat()
        // A 1080 × 1080 bitmap gives 1.0, which is below 1.667, so it is padded.
        val bitmapRatio = bitmap.height / width
        val file = this.file
        if (bitmapRatio < screenRatio) {
            // the image is wider than the visible area: pad it so the scan frame fits
            val paddedHeight = width * screenRatio
            val extraHeight = paddedHeight - bitmap.height
            val bottomSpace = FileUtils.dpToPx(30.0f, sheet.requireActivity()) + extraHeight
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels.toFloat()
            val frameHeight = screenHeight / sheet.binding.cropView.topInset() * paddedHeight / 100.0f
            val top = FileUtils.dpToPx(28.0f, sheet.requireActivity()) + frameHeight
            var bottom = bottomSpace - top
            // The bottom crop never goes below zero.
            if (bottom < 0.0f) {
                bottom = 0.0f
            }
            // Side padding applies only in SUGGEST_TEXT mode.
            val side = if (sheet.viewModel().mode.d() == ScanMode.SUGGEST_TEXT) {
                FileUtils.dpToPx(20.0f, sheet.requireActivity())
            } else {
                0.0f
            }
            val viewModel = sheet.viewModel()
            val cropper = BitmapCropper(bitmap, side, side, top, bottom)
            // Cropping runs on the work scheduler and results arrive on the main thread. The
            // observer joins viewModel.disposables so the view model can dispose it.
            val cropped = CallableSource(cropper, 1).runOn(WorkSchedulers.work)
            val mainThread = MainSchedulers.mainThread()
            val source = ScheduledSource(3, cropped, mainThread).runOn(WorkSchedulers.background)
            val onCropped = ScanLambda(sheet, 0)
            val onSuccess = TaskCallback(onCropped, 1)
            val onFailure = ActionLambda(4, sheet, file)
            val onError = ErrorHandler(onFailure, 6)
            val observer = CallbackObserver(1, onSuccess, onError)
            source.subscribe(observer)
            viewModel.disposables.add(observer)
        } else {
            // The bitmap is tall enough, so the original file is used unchanged.
            sheet.viewModel().imageFile.j(file)
        }
    }

    override fun onCleared(a0: Drawable?) {}

}
