package inverse

import androidx.databinding.InverseBindingListener
import app.databinding.AccountLockBinding

/** Two-way binding of the lock screen's reason field: the typed text goes to the view model. */
class InverseTextListener(val binding: AccountLockBinding, val kind: Int) : InverseBindingListener {
    override fun onChange() {
        binding.viewModel?.banReasonText?.set(binding.reasonInput.text.toString())
    }
}
