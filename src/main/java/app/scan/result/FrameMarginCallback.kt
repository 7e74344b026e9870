/*
 * Keeps the scan result's scroll view aligned with the bottom sheet while it is dragged. Each
 * slide event scrolls the crop frame back to its top margin and sets the scroll view's bottom
 * margin to follow the sheet's top edge.
 */
package app.scan.result

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class FrameMarginCallback(
    val sheet: ScanResultSheet,
    val layoutParams: FrameLayout.LayoutParams,
    val parentHeight: Int,
    val bottomOffset: Int,
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(view: View, slideOffset: Float) {
        val sheet = this.sheet
        val binding = sheet.binding
        val frameTop = binding.cropOverlay.mFrameRect.top.toInt().toFloat()
        val scrollTarget = (frameTop - sheet.binding.cropOverlay.getFrameTopMargin()).toInt()
        val scrollView = binding.scrollView
        // Scrolls so the frame's top sits at the overlay's frame top margin, with no horizontal
        // scroll.
        scrollView.smoothScrollBy(0 - scrollView.scrollX, scrollTarget - scrollView.scrollY)
        // Example: parentHeight 2400, sheet top 1800 and bottomOffset 60 give a margin of 540.
        val bottomMargin = parentHeight - view.top - bottomOffset
        val layoutParams = this.layoutParams
        layoutParams.bottomMargin = bottomMargin
        sheet.binding.scrollView.layoutParams = layoutParams
    }

    override fun onStateChanged(view: View, newState: Int) {}

}
