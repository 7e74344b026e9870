/*
 * Keeps the paint view's stroke width in step with the seek bar, scaling progress by screen
 * density exactly as EditImageFragment does for the initial width; touch start and stop do
 * nothing.
 */
package app.drawing

import android.widget.SeekBar

class StrokeWidthListener(val fragment: EditImageFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        val binding = fragment.binding
        val context = fragment.requireActivity()
        val width = context.resources.displayMetrics.densityDpi / 160f * progress

        binding.paintView.setStrokeWidth(width)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
