package support

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Shows the image at [path] (a file path or a URL) in this view; without a path the view is cleared. */
fun ImageView.loadThumbnail(path: String?) {
    if (path.isNullOrEmpty()) {
        setImageDrawable(null)
    } else {
        Glide.with(context).load(path).centerCrop().into(this)
    }
}
