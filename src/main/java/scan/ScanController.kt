package scan

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.jalbevan.giaibai.view.scan.ScanActivity

/** Touches on the preview card: a tap, once lifted, counts as a click on the card. */
class ScanController(val activity: ScanActivity) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            view.performClick()
        }
        return true
    }
}
