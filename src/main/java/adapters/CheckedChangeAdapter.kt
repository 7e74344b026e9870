package adapters

import android.widget.CompoundButton
import androidx.databinding.InverseBindingListener

/** Tells the two-way binding listener of each check change (data binding's checked-attr adapter). */
class CheckedChangeAdapter(val listener: InverseBindingListener) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        listener.onChange()
    }
}
