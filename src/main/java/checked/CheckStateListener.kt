package checked

import androidx.databinding.InverseBindingListener
import app.databinding.AccountLockBinding

/** Two-way binding of the lock screen's other box: its state goes to the view model. */
class CheckStateListener(val binding: AccountLockBinding, val kind: Int) : InverseBindingListener {
    override fun onChange() {
        binding.viewModel?.visibleFlag?.set(binding.otherCheckBox.isChecked)
    }
}
