/*
 * Gathers many unrelated single-method interfaces in one class. The constructor id selects the
 * branch in construct, toString and create, and every other member ignores it. The encoder
 * consumes digit pairs, mode switches or one character per call. The stack-trace compressor keeps
 * a repeated frame cycle at most ten times. The companion builds ByteString values from Base64,
 * hex, UTF-8 text and byte arrays.
 */
package app.util

import android.content.Context
import android.media.CamcorderProfile
import app.bytes.ByteString
import app.bytes.internal.HexDigits
import app.callbacks.ResultCallback
import app.camera.ProfileLookup
import app.components.DependencyContainer
import app.data.repository.DismissListener
import app.encoding.EncodingState
import app.encoding.SymbolEncoder
import app.factories.InstanceFactory
import app.functions.ConsumerFunction
import app.handlers.ContextHandler
import app.keys.RegistrationKey
import app.loaders.ContextLoader
import app.modules.ModuleSelector
import app.modules.ModuleVersions
import app.platform.PlatformContext
import app.recognition.ScanRegion
import app.registry.ProviderRegistration
import app.support.RangeChecks
import app.tasks.TaskCoordinator
import app.tasks.TaskQueue
import app.tasks.TaskSource
import app.tasks.TaskStore
import app.time.Clock
import app.vision.Encodable
import app.vision.TextBlock
import com.google.android.gms.internal.ads.Jd
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import java.util.HashMap
import java.util.TreeSet
import v4.CharClassifier
import app.data.repository.SelectionListener
import app.storage.UserPrefs
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.model.RootClass
import k4.KoinApp
import pc.InstanceDefinition
import rc.LazyMode

class CompositeHelper(@JvmField val id: Int) : Clock, ConsumerFunction, ObjectConstructor<Any>, ResultCallback, DismissListener, ModuleSelector, Encodable, ProfileLookup, SymbolEncoder, InstanceFactory,
    SelectionListener {

    override fun setDialogShowing(enabled: Boolean) {
    }

    /**
     * id 13 yields an empty TreeSet; every other id yields an empty LinkedTreeMap.
     */
    override fun construct(): Any {
        return when (id) {
            13 -> TreeSet<Any>()
            else -> LinkedTreeMap<Any, Any>(true)
        }
    }

    /**
     * Returns its argument itself for every id; toString uses the name IdentityFunction only when
     * id is 7.
     */
    override fun apply(arg: Any?): Any? {
        return arg
    }

    override fun createConfig(handle: Any?): Any {
        // A handle of any other type fails this cast, and so does null.
        val arg = handle as TextBlock
        return ScanRegion(arg.text, arg.bounds, arg.items, "")
    }

    override fun getProfile(cameraId: Int, quality: Int): CamcorderProfile? {
        return CamcorderProfile.get(cameraId, quality)
    }

    override fun now(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Callers can check here before calling getProfile, which passes the same two arguments to
     * CamcorderProfile.get.
     */
    override fun hasProfile(cameraId: Int, quality: Int): Boolean {
        return CamcorderProfile.hasProfile(cameraId, quality)
    }

    override fun encode(context: EncodingState) {
        val text = context.message
        var n: Int = context.position
        val len = text.length
        // Counts the run of consecutive digits starting at position; the count stops at the first
        // non-digit or at the end of text.
        var numDigits = 0
        if (n < len) {
            var c = text[n]
            while (CharClassifier.isDigit(c) && n < len) {
                numDigits++
                n++
                if (n < len) {
                    c = text[n]
                }
            }
        }
        // Example: "47" at position writes 7 + 4 * 10 + 130 = 177 as one char and moves position
        // past both digits.
        if (numDigits >= 2) {
            // Two digits are packed into one codeword.
            val first = text[context.position]
            val second = text[context.position + 1]
            if (!CharClassifier.isDigit(first) || !CharClassifier.isDigit(second)) {
                throw IllegalArgumentException("not digits: $first$second")
            }
            context.write(((second.code - 48) + (first.code - 48) * 10 + 130).toChar())
            context.position += 2
            return
        }
        // Read before selectMode; only the mode-0 branch uses it.
        val curMode: Int = context.currentChar()
        // Modes 1 to 5 write one switch character and set newMode without moving position; only
        // mode 0 consumes a character here.
        when (val mode = CharClassifier.selectMode(text, context.position, 0)) {
            1 -> {
                context.write('æ'.code.toChar())
                context.newMode = 1
            }

            2 -> {
                context.write('ï'.code.toChar())
                context.newMode = 2
            }

            3 -> {
                context.write('î'.code.toChar())
                context.newMode = 3
            }

            4 -> {
                context.write('ð'.code.toChar())
                context.newMode = 4
            }

            // For values the classifier calls extended ASCII, 'ë' is written followed by the value
            // minus 127 (200 gives 73). Otherwise the value plus 1 is written (65, 'A', gives 66).
            0 -> if (CharClassifier.isExtendedAscii(curMode.toChar())) {
                context.write('ë'.code.toChar())
                context.write((curMode - 127).toChar())
                context.position++
            } else {
                context.write((curMode + 1).toChar())
                context.position++
            }

            5 -> {
                context.write('ç'.code.toChar())
                context.newMode = 5
            }

            else -> throw IllegalStateException("Illegal mode: $mode")
        }
    }

    override fun compress(stackTrace: Array<StackTraceElement?>): Array<StackTraceElement?> {
        // Maps each frame to the index where it last began a step of the walk; frames inside a
        // skipped block are not recorded.
        val lastIndices = HashMap<StackTraceElement?, Int>()
        val currentStackTrace = arrayOfNulls<StackTraceElement>(stackTrace.size)
        var nextUniqueFrame = 0
        // Counts how many copies of the current cycle have been kept in a row; a non-repeated
        // frame resets it to 1.
        var count = 1
        var i = 0
        val size = stackTrace.size
        while (i < size) {
            val current = stackTrace[i]
            val previousIndex = lastIndices[current]
            var next = i
            var repeated = false
            if (previousIndex != null) {
                val distance = i - previousIndex
                // A cycle is checked only when a whole copy of it fits in the rest of the array.
                if ((i + distance) <= stackTrace.size) {
                    // The frames since the last occurrence of this frame repeat right here.
                    repeated = true
                    for (k in 0 until distance) {
                        if (stackTrace[previousIndex + k] != stackTrace[i + k]) {
                            repeated = false
                            break
                        }
                    }
                    if (repeated) {
                        // At most ten copies of a cycle are kept: a two-frame cycle repeated 12
                        // times and then one other frame comes out as 21 frames out of 25.
                        if (count < 10) {
                            System.arraycopy(stackTrace, i, currentStackTrace, nextUniqueFrame, distance)
                            nextUniqueFrame += distance
                            count++
                        }
                        // Jumps past the compared block whether or not it was copied, so dropped
                        // repeats are skipped as a unit.
                        next = distance - 1 + i
                    }
                }
            }
            if (!repeated) {
                currentStackTrace[nextUniqueFrame++] = stackTrace[i]
                count = 1
            }
            lastIndices[current] = i
            i = next + 1
        }
        // When nothing was dropped, the input array itself is returned, not a copy.
        return if (nextUniqueFrame < stackTrace.size) {
            val currentStackTraceToCopy = arrayOfNulls<StackTraceElement>(nextUniqueFrame)
            System.arraycopy(currentStackTrace, 0, currentStackTraceToCopy, 0, nextUniqueFrame)
            currentStackTraceToCopy
        } else {
            stackTrace
        }
    }

    override fun resolve(context: Context?, serviceClientVersion: String?, service: ModuleVersions): Jd {
        val availabilityLoader = Jd()
        availabilityLoader.a = service.getLocalVersion(context, serviceClientVersion)
        // A non-zero local result stops here with c set to -1, and the remote lookup is never
        // made.
        if (availabilityLoader.a != 0) {
            availabilityLoader.c = -1
            return availabilityLoader
        }
        availabilityLoader.b = service.getRemoteVersion(context, serviceClientVersion, true)
        // This is reached only with a local result of 0. c becomes 1 when the remote result is
        // non-zero and otherwise keeps its default.
        if (availabilityLoader.b != 0) {
            availabilityLoader.c = 1
        }
        return availabilityLoader
    }

    override fun toString(): String {
        return when (id) {
            7 -> "IdentityFunction"
            else -> super.toString()
        }
    }

    override fun create(container: DependencyContainer): Any {
        // ids 15, 19 and 20 select the objects below; any other id builds a ContextHandler from
        // the container's PlatformContext.
        return when (id) {
            15 -> ContextLoader(container.get(PlatformContext::class.java) as PlatformContext)
            // Passes the container's provider for TaskSource, not a resolved instance.
            19 -> ProviderRegistration(RegistrationKey::class.java, container.getProvider(TaskSource::class.java))
            20 -> TaskCoordinator(
                container.get(TaskQueue::class.java) as TaskQueue,
                container.get(TaskStore::class.java) as TaskStore
            )
            else -> ContextHandler(container.get(PlatformContext::class.java) as PlatformContext)
        }
    }

    companion object {

        @JvmStatic
        fun decodeBase64(text: String): ByteString? {
            var limit = text.length
            // Trailing '=', spaces, tabs and line breaks are trimmed. A string made only of these
            // leaves limit at 0 and decodes to an empty ByteString.
            while (limit > 0) {
                val c = text[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                }
                limit--
            }
            // Every four characters carry three bytes.
            val out = ByteArray((limit * 6L / 8L).toInt())
            var outCount = 0
            var inCount = 0
            var word = 0
            var pos = 0
            while (pos < limit) {
                val c = text[pos]
                val bits: Int
                // Both the standard and the URL-safe alphabets are accepted, and whitespace inside
                // the text is skipped; any other character makes the result null.
                if (c in 'A'..'Z') {
                    bits = c.code - 65
                } else if (c in 'a'..'z') {
                    bits = c.code - 71
                } else if (c in '0'..'9') {
                    bits = c.code + 4
                } else if (c == '+' || c == '-') {
                    bits = 62
                } else if (c == '/' || c == '_') {
                    bits = 63
                } else if (c == '\n' || c == '\r' || c == ' ' || c == '\t') {
                    pos++
                    continue
                } else {
                    return null
                }
                // Each character adds six bits; only the low 24 bits matter when a group of four
                // is written out.
                word = word shl 6 or bits
                inCount++
                if (inCount % 4 == 0) {
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
                pos++
            }
            when (inCount % 4) {
                // One leftover character holds only six bits, too few for a byte, so the input is
                // rejected.
                1 -> {
                    return null
                }

                2 -> {
                    // Two leftovers hold 12 bits; shifting left 12 and then right 16 keeps their
                    // top 8 as one byte.
                    out[outCount++] = (word shl 12 shr 16).toByte()
                }

                3 -> {
                    // Three leftovers hold 18 bits; shifting by 6 aligns them to 24 so the top two
                    // bytes can be taken.
                    val shifted = word shl 6
                    out[outCount++] = (shifted shr 16).toByte()
                    out[outCount++] = (shifted shr 8).toByte()
                }
            }
            if (outCount == out.size) {
                return ByteString(out)
            }
            return ByteString(out.copyOf(outCount))
        }

        @JvmStatic
        fun decodeHex(text: String): ByteString {
            // An odd length throws IllegalArgumentException before any digit is read.
            require(text.length % 2 == 0) { "Unexpected hex string: $text" }
            val result = ByteArray(text.length / 2)
            for (i in result.indices) {
                // The first character of each pair is the high nibble: digit values 7 and 15 give
                // (7 shl 4) + 15 = 127.
                val high = HexDigits.decodeHexDigit(text[i * 2]) shl 4
                result[i] = (HexDigits.decodeHexDigit(text[i * 2 + 1]) + high).toByte()
            }
            return ByteString(result)
        }

        @JvmStatic
        fun encodeUtf8(text: String): ByteString {
            val byteString = ByteString(text.toByteArray(Charsets.UTF_8))
            // The source text is kept in utf8 next to the encoded bytes.
            byteString.utf8 = text
            return byteString
        }

        @JvmStatic
        fun of(data: ByteArray): ByteString {
            val byteCount = data.size
            RangeChecks.checkOffsetAndCount(data.size, 0, byteCount)
            // copyOfRange copies, so later changes to data do not reach the returned ByteString.
            return ByteString(data.copyOfRange(0, byteCount))
        }
    }

    /**
     * id 16: the class picked in the class picker (home header, settings) is stored, and the
     * screens that show per-class data hear the new id.
     */
    override fun onSelected(rootClass: RootClass) {
        // UserPrefs is resolved from Koin on each selection rather than held by this object.
        val prefs = KoinApp.koin().container.resolve(InstanceDefinition("", UserPrefs::class, LazyMode.NONE)) as UserPrefs
        prefs.setSolverClassId(rootClass.id)
        // The preference is written first, and then sessionState gets the same id.
        BaseApplication.sessionState.value = rootClass.id
    }
}
