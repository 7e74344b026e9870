package encoding

import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

/** UTF-8 bytes of a text, as a multipart boundary needs them. */
object Utf8 {
    fun encode(text: String): ByteString = text.encodeUtf8()
}
