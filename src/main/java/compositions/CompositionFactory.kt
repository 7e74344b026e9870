package compositions

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieResult
import java.io.InputStream
import java.util.zip.ZipInputStream

typealias ParseResult = LottieResult<LottieComposition>

/** Parses a Lottie composition from a JSON or zip stream, cached under the given key. */
object CompositionFactory {
    fun fromJsonStream(stream: InputStream, cacheKey: String?): ParseResult =
        LottieCompositionFactory.fromJsonInputStreamSync(stream, cacheKey)

    fun fromZipStream(stream: ZipInputStream, cacheKey: String?): ParseResult =
        LottieCompositionFactory.fromZipStreamSync(stream, cacheKey)
}
