package scan

import androidx.databinding.ObservableField
import app.base.BaseViewModel
import app.scan.menu.CropSettings
import com.jalbevan.giaibai.view.scan.ScanActivity

/** State of the book scanner screen: its mode, its title and whether the camera runs. */
class ScanViewModel : BaseViewModel() {
    lateinit var view: ScanActivity
    var cropSettings: CropSettings = CropSettings.INBOOK
    var isCameraActive = false
    var cameraPermissionGranted = false
    val titleEvent = ObservableField<String>("")
    val className: Int get() = userRepository().getSolverClassId()

    @JvmName("applyCropSettings")
    fun setCropSettings(settings: CropSettings) {
        cropSettings = settings
    }

    /** Whether the gallery button shows. */
    val galleryVisible = ObservableField<Boolean>(true)
    /** The third title line. */
    val titleText3Value = ObservableField<String>("")
    /** Whether the subtitle shows. */
    val subtitleVisible = ObservableField<Boolean>(false)
}
