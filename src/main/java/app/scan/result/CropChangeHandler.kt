package app.scan.result

import android.graphics.Rect
import android.graphics.RectF
import app.data.repository.PhotoCallback
import com.jalbevan.giaibai.model.PhotoSelected
import crop.CropChangeListener

/** The scan sheet's crop: a moved frame reads the text inside it, a re-cropped photo is loaded again. */
class CropChangeHandler(@JvmField val sheet: ScanResultSheet) : CropChangeListener, PhotoCallback {
    override fun onChange(frame: RectF) {
        val rect = Rect()
        frame.round(rect)
        sheet.viewModel.extractTextInRect(sheet.binding.graphicOverlay, rect)
    }

    override fun onPhotoSelected(selected: PhotoSelected) = sheet.loadImage(selected.file)
}
