package checks

import androidx.databinding.InverseBindingListener
import app.databinding.AccountLockBinding

/** Two-way binding of the lock screen's "forever" box: its state goes to the view model. */
class InverseCheckListener(val binding: AccountLockBinding, val kind: Int) : InverseBindingListener {
    override fun onChange() {
        binding.viewModel?.loadingFlag?.set(binding.foreverCheckBox.isChecked)
    }
}
