package httpparts

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/** Parses a content type such as "multipart/form-data". */
object ContentTypes {
    fun parse(value: String): MediaType = value.toMediaType()
}
