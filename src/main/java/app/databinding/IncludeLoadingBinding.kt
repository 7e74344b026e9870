package app.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** Binding of the included toolbar with its waiting notice; navigationButton is its back button. */
abstract class IncludeLoadingBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    localFieldCount: Int,
    @JvmField val navigationButton: View
) : ViewDataBinding(bindingComponent, root, localFieldCount)
