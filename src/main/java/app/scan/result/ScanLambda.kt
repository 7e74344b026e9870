/*
 * Result-sheet callbacks chosen by kind. Kind 0 saves a cropped bitmap and posts the file to the
 * view model. Kind 1 routes recognised text to a search page or to text extraction inside the crop
 * frame. Kind 2 runs on-device text recognition on the view model's image file, and other kinds
 * show text or flag an empty result. BitmapTarget reaches kind 0 through TaskCallback kind 1.
 */
package app.scan.result

import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import app.actions.ActionLambda
import app.callbacks3.TaskCallback
import app.errors.ErrorHandler
import app.search.SearchPage
import app.text.TextPage
import app.ui.FileUtils
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import kotlin.jvm.internal.Lambda
import java.io.File
import java.io.IOException

class ScanLambda(
    val target: ScanResultSheet,
    val kind: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(a0: Any?): Unit {
        when (kind) {
            0 -> {
                val bitmap = a0 as Bitmap
                val sheet = target
                val activity = sheet.requireActivity()
                val file = FileUtils.createImageFile(activity)
                FileUtils.saveBitmap(file, bitmap)
                // postValue hands the file to LiveData for later delivery on the main thread
                // instead of setting it at once.
                sheet.viewModel().imageFile.postValue(file)
            }

            1 -> {
                val text = a0 as String?
                val sheet = target
                if (sheet.currentPage() is SearchPage) {
                    val root = sheet.binding.root
                    // On a search page the text is posted to the root view, so SearchRunnable kind
                    // 1 runs the search later on the UI thread.
                    root.post(SearchRunnable(sheet, text, 1))
                } else {
                    val viewModel = sheet.viewModel()
                    val overlay = sheet.binding.graphicOverlay
                    val frameRect = sheet.binding.cropOverlay.mFrameRect
                    val rect = Rect()
                    // roundOut rounds the float frame outward to whole pixels, so the rect covers
                    // the entire frame.
                    frameRect.roundOut(rect)
                    viewModel.extractTextInRect(overlay, rect)
                }
            }

            2 -> {
                a0 as File?
                val sheet = target
                val viewModel = sheet.viewModel()
                val activity = sheet.requireActivity()
                val overlay = sheet.binding.graphicOverlay
                val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
                try {
                    // The image is read from the view model's file, not from the argument, which
                    // is only cast.
                    val image = InputImage.fromFilePath(activity, Uri.fromFile(viewModel.imageFile.value as File?))
                    // The overlay receives the image size before the recognition task starts.
                    overlay.setImageSize(image.width, image.height)
                    val task = recognizer.process(image)
                    val onSuccess = ActionLambda(5, viewModel, overlay)
                    // Success goes through TaskCallback kind 2 to ActionLambda kind 5, and failure
                    // goes to ErrorHandler kind 7. The recognizer is closed when the task
                    // completes either way.
                    task.addOnSuccessListener(TaskCallback(onSuccess, 2))
                        .addOnFailureListener(ErrorHandler(viewModel, 7))
                        .addOnCompleteListener { recognizer.close() }
                } catch (e: IOException) {
                    // If the file cannot be read, the recognizer is closed at once and the view
                    // model's fragment, if present, receives an error.
                    recognizer.close()
                    val resultSheet = viewModel.fragment
                    resultSheet?.onError(Exception("Lỗi quét hình, xin hãy kiểm tra lại Google Play trong máy."))
                }
                // Runs in both cases, right after the task is started rather than after it
                // finishes.
                sheet.finishCapture()
            }

            else -> {
                val text = a0 as String?
                val sheet = target
                // Outside text mode and off a TextPage, the text is dropped and emptyResult is
                // set. Otherwise the text must be non-null, or the !! throws.
                if (!sheet.viewModel().textMode && sheet.currentPage() !is TextPage) {
                    val viewModel = sheet.viewModel()
                    viewModel.emptyResult.set(true)
                } else {
                    sheet.showResult(text!!)
                }
            }
        }
        return Unit
    }

}
