package app.databinding

import android.widget.EditText
import app.createpost.CreatePostViewModel

/** The post editor's binding as its two-way content listener reads it: the input and the bound model. */
class CreatePostBindingImpl(@JvmField val contentInput: EditText) {
    var viewModel: CreatePostViewModel? = null
}
