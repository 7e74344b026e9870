package app.menu

import android.content.DialogInterface
import com.jalbevan.giaibai.view.scan.ScanActivity

/** When the scan result sheet closes, the camera starts again if it was running. */
class MenuListener(val activity: ScanActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        if (activity.viewModel.isCameraActive) {
            activity.startCamera()
        }
    }
}
