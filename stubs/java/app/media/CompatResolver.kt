// Stand-in for ExoPlayer's media-source setter for MediaMetadataRetriever (library internal, not served).
package app.media

import android.media.MediaMetadataRetriever

interface CompatResolver {
    fun setSource(dispatcher: MediaMetadataRetriever, source: Any?)
}
