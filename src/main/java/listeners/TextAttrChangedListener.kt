package listeners

import androidx.databinding.InverseBindingListener
import app.databinding.ActivitySolverDetailBindingImpl

/** Writes the solver detail title the user edited back into the state's document name. */
class TextAttrChangedListener(val binding: ActivitySolverDetailBindingImpl, val kind: Int) : InverseBindingListener {
    override fun onChange() {
        binding.state?.documentName?.set(binding.mboundView1.text?.toString())
    }
}
