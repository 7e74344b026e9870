/*
 * Holds the scan result screen's state as LiveData and observable fields, and turns a crop
 * rectangle into selected text. extractTextInRect maps the rectangle into image coordinates, picks
 * each recognised line from textBlocks that has an element inside it, posts the joined text to
 * recognizedText and redraws the overlay with those lines through updateOverlay. textBlocks must
 * be filled before a selection can yield any text.
 */
package app.scan.result

import android.graphics.Rect
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.overlay.TextGraphic
import app.scan.menu.CropSettings
import com.google.mlkit.vision.text.Text
import com.jalbevan.giaibai.view.custom.camera.GraphicOverlay

class ScanResultViewModel : BaseViewModel() {
    var hasEnglish = false

    val bookTitle: MutableLiveData<String?> = MutableLiveData()

    val loadingState: MutableLiveData<Boolean> = MutableLiveData()

    val recognizedText: MutableLiveData<String?> = MutableLiveData()

    val isLoading: ObservableField<Boolean> = ObservableField(false)

    val textBlocks: MutableLiveData<Text?> = MutableLiveData()

    var menuType = CropSettings.INBOOK

    val fromType: MutableLiveData<ScanMode?> = MutableLiveData(ScanMode.SCAN)

    var isCropEnabled = true

    /**
     * Read once when the view model is created; the INBOOK page title is built from it.
     */
    val sourceId = userRepository().getSolverClassId()

    val pageTitle: ObservableField<String> = ObservableField("")

    var fragment: ScanResultSheet? = null

    fun updateOverlay(elements: ArrayList<Text.Element>, overlay: GraphicOverlay) {
        // Old graphics are cleared under the overlay's lock, then the new TextGraphic is added
        // even when the element list is empty.
        synchronized(overlay.lock) {
            overlay.graphics.clear()
        }
        overlay.postInvalidate()
        val graphic = TextGraphic(overlay, elements, menuType)
        overlay.add(graphic)
    }

    fun extractTextInRect(graphicOverlay: GraphicOverlay, rawRect: Rect) {
        // Reset on every call, then set if any line in the whole result is English, not only the
        // lines inside the rectangle.
        hasEnglish = false
        // Dividing by the overlay's scale maps view pixels to image pixels: with scale 2, (100,
        // 200, 500, 600) becomes (50, 100, 250, 300).
        val scale = graphicOverlay.scaleFactor
        // convert the view rect into image coordinates
        val rect = Rect(
            (rawRect.left / scale).toInt(),
            (rawRect.top / scale).toInt(),
            (rawRect.right / scale).toInt(),
            (rawRect.bottom / scale).toInt()
        )

        val elements = ArrayList<Text.Element>()

        val sb = StringBuilder()
        val resultBlocks = textBlocks.value
        if (resultBlocks != null) {
            for (block in resultBlocks.textBlocks) {
                val lines = block.lines
                for (line in lines) {
                    if ("en".equals(line.recognizedLanguage, ignoreCase = true)) {
                        hasEnglish = true
                    }
                    for (element in line.elements) {
                        val box = element.boundingBox
                        // A line is taken whole once one of its elements lies fully inside the
                        // rectangle; the break stops the same line from being added twice.
                        if (box != null && rect.contains(box)) {
                            elements.addAll(line.elements)
                            sb.append(line.text ?: "").append(" ")
                            break
                        }
                    }
                }
            }
        }
        // Asterisks are removed and pairs of spaces collapsed; each line is followed by a space,
        // so lines "a b" and "c" join as "a b c ".
        recognizedText.postValue(sb.toString().replace("*", "").replace("  ", " "))
        updateOverlay(elements, graphicOverlay)
    }

    val imageFile: MutableLiveData<java.io.File?> = MutableLiveData()
    var textMode = false
    val emptyResult: ObservableField<Boolean> = ObservableField(false)
}
