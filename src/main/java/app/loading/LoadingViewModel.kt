package app.loading

import androidx.databinding.ObservableField
import app.base.BaseViewModel

/** A loading screen's progress bar: progress in percent, moved forward by step. */
class LoadingViewModel : BaseViewModel() {
    val progress = ObservableField<Int>(0)
    var step = 5

    companion object {
        /** How far one step moves the bar. */
        @JvmStatic
        fun progressStep(viewModel: LoadingViewModel): Int = viewModel.step
    }
}
