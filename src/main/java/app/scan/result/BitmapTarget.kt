/*
 * Receives a bitmap loaded by Glide and checks whether it is wider, relative to its height, than
 * the screen area above the sheet's peek height. If so, it crops the bitmap off the main thread
 * with computed insets and saves the result through ScanLambda. Otherwise it publishes the
 * original file straight to the view model. The crop subscription is kept in the view model's
 * disposables.
 */
package app.scan.result

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.actions.ActionLambda
import app.callbacks3.TaskCallback
import app.errors.ErrorHandler
import app.imaging.BitmapCropper
import app.observers.CallbackObserver
import app.ui.FileUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

class BitmapTarget(
    val sheet: ScanResultSheet,
    val file: File,
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(a0: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmap = a0 as Bitmap
        val sheet = this.sheet
        val behavior = BottomSheetBehavior.from(sheet.binding.cardView)
        // Visible height over screen width. With height 2400, peek height 600 and width
        // 1080, the ratio is 1800 / 1080 ≈ 1.667.
        val screenRatio =
            (Resources.getSystem().displayMetrics.heightPixels - behavior.peekHeight).toFloat() /
                Resources.getSystem().displayMetrics.widthPixels
        val width = bitmap.width.toFloat()
        // Height over width of the bitmap. When it equals screenRatio, the else branch is taken
        // and the file is used unchanged.
        val bitmapRatio = bitmap.height / width
        val file = this.file
        if (bitmapRatio < screenRatio) {
            // the image is wider than the visible area: pad it so the scan frame fits
            val paddedHeight = width * screenRatio
            // Example: width 1080 and ratio 1.667 give paddedHeight 1800, so a 1080x1200 bitmap
            // gets extraHeight 600.
            val extraHeight = paddedHeight - bitmap.height
            val bottomSpace = FileUtils.dpToPx(30.0f, sheet.requireActivity()) + extraHeight
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels.toFloat()
            val frameHeight = screenHeight / sheet.binding.cropOverlay.getFrameTopMargin() * paddedHeight / 100.0f
            val top = FileUtils.dpToPx(28.0f, sheet.requireActivity()) + frameHeight
            // bottom is clamped at 0 so BitmapCropper never receives a negative value.
            var bottom = bottomSpace - top
            if (bottom < 0.0f) {
                bottom = 0.0f
            }
            // 20dp side insets apply only in SUGGEST_TEXT mode; other modes crop only top and
            // bottom.
            val side = if (sheet.viewModel().fromType.value == ScanMode.SUGGEST_TEXT) {
                FileUtils.dpToPx(20.0f, sheet.requireActivity())
            } else {
                0.0f
            }
            val viewModel = sheet.viewModel()
            val cropper = BitmapCropper(bitmap, side, side, top, bottom)
            // The crop callable runs on the computation scheduler, and its result is observed on
            // the main thread.
            val cropped = Single.fromCallable(cropper).subscribeOn(Schedulers.computation())
            val mainThread = AndroidSchedulers.mainThread()
            val source = cropped.observeOn(mainThread).subscribeOn(Schedulers.io())
            // On success the bitmap goes through TaskCallback kind 1 to ScanLambda kind 0, which
            // saves it to a new file. Errors go to an ErrorHandler wrapping ActionLambda kind 4,
            // which holds the sheet and the original file.
            val onCropped = ScanLambda(sheet, 0)
            val onSuccess = TaskCallback(onCropped, 1)
            val onFailure = ActionLambda(4, sheet, file)
            val onError = ErrorHandler(onFailure, 6)
            val observer = CallbackObserver(1, onSuccess, onError)
            source.subscribe(observer)
            viewModel.disposables.add(observer)
        } else {
            // No crop is needed, so the original file becomes the image to scan.
            sheet.viewModel().imageFile.value = file
        }
    }

    override fun onLoadCleared(a0: Drawable?) {}

}
