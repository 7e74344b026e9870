package app.scan.result

import android.graphics.Rect
import androidx.databinding.j_2
import androidx.lifecycle.D_2
import app.base.BaseViewModel
import app.overlay.TextGraphic
import app.scan.menu.CropSettings
import com.jalbevan.giaibai.view.custom.camera.GraphicOverlay
import java.util.Collections

class ScanResultViewModel : BaseViewModel() {
    var hasEnglish = false

    val bookTitle: D_2<String?> = D_2()

    val loadingState: D_2<Boolean> = D_2()

    val recognizedText: D_2<String?> = D_2()

    val isLoading: j_2<Boolean> = j_2(false)

    val textBlocks: D_2<o7.e_2?> = D_2()

    var menuType = CropSettings.INBOOK

    val fromType: D_2<ScanMode?> = D_2(ScanMode.SCAN)

    var isCropEnabled = true

    /**
     * Read once when the view model is built; later grade changes are not seen.
     */
    val sourceId = getUser().getGrade()

    val pageTitle: j_2<String> = j_2("")

    var fragment: ScanResultSheet? = null

    fun updateOverlay(elements: ArrayList<o7.a_2>, overlay: GraphicOverlay) {
        // Clears the graphics under the overlay's lock before the new graphic is added.
        synchronized(overlay.lock) {
            overlay.graphics.clear()
        }
        overlay.postInvalidate()
        val graphic = TextGraphic(overlay, elements, menuType)
        overlay.add(graphic)
    }

    fun extractTextInRect(graphicOverlay: GraphicOverlay, rawRect: Rect) {
        // Reset on every call, so the flag only reflects the latest extraction.
        hasEnglish = false
        val scale = graphicOverlay.scaleFactor
        // convert the view rect into image coordinates
        val rect = Rect(
            (rawRect.left / scale).toInt(),
            (rawRect.top / scale).toInt(),
            (rawRect.right / scale).toInt(),
            (rawRect.bottom / scale).toInt()
        )

        val elements = ArrayList<o7.a_2>()

        val sb = StringBuilder()
        val resultBlocks = textBlocks.d()
        if (resultBlocks != null) {
            for (block in Collections.unmodifiableList(resultBlocks.a)) {
                val lines = synchronized(block) { block.d }
                for (line in lines) {
                    // Any English line sets the flag, even one outside the rect.
                    if ("en".equals(line.c, ignoreCase = true)) {
                        hasEnglish = true
                    }
                    for (element in line.J()) {
                        val box = element.b
                        // One element inside the rect adds the whole line, and break keeps the
                        // line from being added twice.
                        if (box != null && rect.contains(box)) {
                            elements.addAll(line.J())
                            sb.append(line.a ?: "").append(" ")
                            break
                        }
                    }
                }
            }
        }
        // Strips asterisks and replaces double spaces once. Three spaces become two, and a
        // trailing space remains.
        recognizedText.j(sb.toString().replace("*", "").replace("  ", " "))
        updateOverlay(elements, graphicOverlay)
    }
}
