/*
 * Converts 0.5dp and 4dp to pixels with truncation, so halfDp is 0 below density 2.
 */
package app.support

import com.skydoves.powerspinner.PowerSpinnerView

val PowerSpinnerView.halfDp: Int
    get() = (0.5f * context.resources.displayMetrics.density).toInt()

val PowerSpinnerView.fourDp: Int
    get() = (4 * context.resources.displayMetrics.density).toInt()
