package app.databinding

import androidx.databinding.InverseBindingListener

/** Two-way binding of the lock screen's day count: the typed text goes to the view model. */
class DaysInputListener(val binding: AccountLockBinding) : InverseBindingListener {
    override fun onChange() {
        binding.viewModel?.banEndText?.set(binding.daysInput.text.toString())
    }
}
