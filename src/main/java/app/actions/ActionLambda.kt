package app.actions

import android.view.View
import app.scan.result.ScanLambda
import app.scan.result.ScanResultSheet
import app.scan.result.ScanResultViewModel
import com.google.mlkit.vision.text.Text
import com.jalbevan.giaibai.view.custom.camera.GraphicOverlay
import java.io.File

/**
 * Scan callbacks; kind picks the role. Kind 4: cropping failed, so the uncropped file is used.
 * Kind 5: text was recognised; it is kept, its words drawn on the overlay, and the crop frame's text read.
 */
class ActionLambda(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            4 -> (first as ScanResultSheet).viewModel.imageFile.postValue(second as File)
            else -> {
                val viewModel = first as ScanResultViewModel
                val text = value as Text
                viewModel.textBlocks.postValue(text)
                val elements = ArrayList<Text.Element>()
                for (block in text.textBlocks) for (line in block.lines) elements.addAll(line.elements)
                val overlay = second as GraphicOverlay
                viewModel.updateOverlay(elements, overlay)
                viewModel.loadingState.postValue(false)
                // Then the text inside the crop frame is read (once the blocks are set), and only
                // once the frame has its size: before the photo is laid out under it, it is empty.
                val sheet = viewModel.fragment ?: return
                val crop = sheet.binding.cropOverlay
                val read = Runnable { ScanLambda(sheet, 1).invoke(null) }
                if (crop.height > 0) overlay.post(read)
                else crop.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                        if (v.height == 0) return
                        v.removeOnLayoutChangeListener(this)
                        overlay.post(read)
                    }
                })
            }
        }
    }
}
