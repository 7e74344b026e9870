package app.bindings

import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding

/** Binding of a layout with one text field bound two-way to its view model's text. */
abstract class InputBinding(component: DataBindingComponent?, root: View, localFieldCount: Int, @JvmField val input: EditText) :
    ViewDataBinding(component, root, localFieldCount) {

    /** The view model: its text follows the field. */
    class Model {
        var text: ObservableField<String>? = ObservableField()
    }

    @JvmField
    var viewModel: Model? = null

    /** The view model, as the change listener reads it. */
    val model: Model?
        get() = viewModel
}

/** The generated implementation of [InputBinding]. */
abstract class InputBindingImpl(component: DataBindingComponent?, root: View, localFieldCount: Int, input: EditText) :
    InputBinding(component, root, localFieldCount, input)
