/*
 * Both Glide callbacks call hideLoading on the fragment and return false, so Glide still handles
 * the outcome itself and shows the loaded image or the failure as usual.
 */
package app.drawing

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** Ends the scan dialog's loading state once its preview image has loaded or failed. */
class PreviewLoadListener(private val fragment: ScanFragment) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        fragment.hideLoading()
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        fragment.hideLoading()
        return false
    }
}
