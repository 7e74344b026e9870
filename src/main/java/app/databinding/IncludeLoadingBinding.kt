package app.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/**
 * Binding of the included waiting row (include_is_wait_update): [g] is that row, which also heads
 * the screen as its back button.
 */
abstract class IncludeLoadingBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    localFieldCount: Int,
    @JvmField val g: LinearLayout
) : ViewDataBinding(bindingComponent, root, localFieldCount) {
    val navigationButton: View get() = g
}
