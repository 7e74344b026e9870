package app.support

import android.widget.ImageView

/** The image binding adapters of ViewBindingsKt under the name the bindings call them by. */
object ViewBindings {
    fun loadImage(imageView: ImageView, imagePath: String?) = app.support.loadImage(imageView, imagePath)
}
