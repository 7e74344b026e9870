package photos

import androidx.databinding.ViewDataBinding

/** A screen that shows photos in its binding. */
interface PhotoScreen {
    val binding: ViewDataBinding
}
