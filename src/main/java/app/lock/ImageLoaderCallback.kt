package app.lock

import android.widget.ImageView
import com.bumptech.glide.Glide

/** The full-screen image viewer's loader (kind 18, for an outbook result page): loads each image's path into its view. */
class ImageLoaderCallback(val owner: Any?, val kind: Int) {
    fun loadImage(imageView: ImageView, image: Any?) {
        Glide.with(imageView).load(image).into(imageView)
    }
}
