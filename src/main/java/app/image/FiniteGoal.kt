package app.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.social.photo.PhotoDetailFragment
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource

/**
 * Receives the photo of the photo comment screen: keeps it and shows it zoomable. Glide owns the
 * bitmap, so the zoom view gets it as a cached source and does not recycle it.
 */
class FiniteGoal(@JvmField val fragment: PhotoDetailFragment, @JvmField val kind: Int) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        fragment.bitmap = resource
        fragment.binding.zoomImageView.setImage(ImageSource.cachedBitmap(resource))
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
