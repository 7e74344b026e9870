/*
 * Encodes text into a base-40 value stream for app.barcode's encoder, and also gives fixed answers
 * for many other interfaces. encodeData reads characters from the shared EncoderState and turns
 * each one into one to three values with encodeChar. Whenever the buffer holds whole triples,
 * encodeTriplet packs each triple into two output characters, and finishEncoding writes out the
 * tail. The state's position, output, limit and mode are read and changed across all these steps,
 * so position must match the buffered characters when finishEncoding runs. The other members build
 * components, compare versions, pick a service by variant and provide okhttp protocol and header
 * helpers; many are no-op stubs.
 */
package app.network3

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.hardware.camera2.CaptureResult
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.util.Log

import androidx.camera.core.impl.F0
import androidx.camera.core.impl.s_2
import androidx.camera.core.impl.t_2
import androidx.camera.core.impl.u0_2
import androidx.camera.core.impl.u_2

import com.google.android.gms.internal.ads.Jd
import com.google.firebase.components.ComponentRegistrar

import java.util.ArrayDeque
import java.util.ArrayList

import okhttp3.Protocol
import okhttp3.Response

import app.barcode.EncoderState
import app.barcode.StreamEncoder
import okio.Buffer as BinaryBuffer
import app.camera.CaptureBufferControl
import app.components.ComponentSpec
import app.components.ResultCallback
import app.components.ValueProvider
import app.config.ConfigModel
import app.config.Encodable
import app.container.DependencyContainer
import app.crashlog.ExtendableObserver
import app.data.repository.DismissListener
import app.dispatch2.CameraCompatUtils
import app.dispatch2.CapturedImage
import app.factory.WrappedFactory
import app.items.ItemChangeListener
import app.mapping.MappedConfig
import app.media.CompatResolver
import app.metadata.MetadataBuilder
import app.modules.ProfileProbe
import app.modules.ProfileSource
import app.runners.TaskRunner
import app.scheduling.Scheduler
import app.state.StateHandler
import app.symbols.ModeLookahead
import app.sync.SyncCallback
import app.targets.DispatchTarget
import app.text.StyledText
import app.versions.VersionEntry
import app.versions.VersionRegistry

class CompatHelper(val variant: Int) :
	ExtendableObserver,
	ItemChangeListener,
	TaskRunner,
	DispatchTarget,
	ValueProvider,
	u_2,
	com.google.gson.internal.ObjectConstructor<Any>,
	StateHandler,
	ResultCallback,
	DismissListener,
	SyncCallback,
	ProfileSource,
	Encodable,
	CompatResolver,
	CaptureBufferControl,
	StreamEncoder {

	// Appends the value(s) for one character and returns how many were appended.
	fun encodeChar(c: Char, buffer: StringBuilder): Int {
		val code = c.toInt()

		// Some characters take a single value: space becomes 3, digits become 4..13 ('0' is
		// 48-44=4) and uppercase letters become 14..39 ('A' is 65-51=14). Every other character
		// takes a set value of 0, 1 or 2, followed by an index within that set.
		return if (code == 32) {
			buffer.append(3.toChar())
			1
		} else if (code >= 48 && code <= 57) {
			buffer.append((code - 44).toChar())
			1
		} else if (code >= 65 && code <= 90) {
			buffer.append((code - 51).toChar())
			1
		} else if (code < 32) {
			buffer.append(0.toChar())
			buffer.append(c)
			2
		} else if (code >= 33 && code <= 47) {
			buffer.append(1.toChar())
			buffer.append((code - 33).toChar())
			2
		} else if (code >= 58 && code <= 64) {
			buffer.append(1.toChar())
			buffer.append((code - 43).toChar())
			2
		} else if (code >= 91 && code <= 95) {
			buffer.append(1.toChar())
			buffer.append((code - 69).toChar())
			2
		} else if (code >= 96 && code <= 127) {
			buffer.append(2.toChar())
			buffer.append((code - 96).toChar())
			2
		} else {
			buffer.append(1.toChar())
			buffer.append(30.toChar())
			2 + encodeChar((code - 128).toChar(), buffer)
		}
	}

	fun finishEncoding(context: EncoderState, buffer: StringBuilder) {

		// Division binds tighter than infix shl, so this is the output length plus two characters
		// per complete triple. With 5 output characters and 7 buffered values it is 5 + 2*2 = 9.
		val firstCharacterIndex = context.output.length + (buffer.length / 3 shl 1)
		context.ensureCapacity(firstCharacterIndex)
		val remaining = context.limit.value - firstCharacterIndex

		// Two leftover values are padded with a 0 value to make a full triple, so both are
		// written.
		if (buffer.length % 3 == 2) {
			buffer.append(0.toChar())
			while (buffer.length >= 3) {
				encodeTriplet(context, buffer)
			}
			if (context.hasMore()) {
				context.write(254.toChar())
			}
		} else if (remaining == 1 && buffer.length % 3 == 1) {
			while (buffer.length >= 3) {
				encodeTriplet(context, buffer)
			}
			if (context.hasMore()) {
				context.write(254.toChar())
			}
			context.position--
		} else if (buffer.length % 3 == 0) {
			while (buffer.length >= 3) {
				encodeTriplet(context, buffer)
			}
			if (remaining > 0 || context.hasMore()) {
				context.write(254.toChar())
			}
		} else {
			throw IllegalStateException("Unexpected case. Please report!")
		}

		// Every path that does not throw ends with context.mode reset to 0.
		context.mode = 0
	}

	override fun encodeData(context: EncoderState) {

		val buffer = StringBuilder()

		while (context.hasMore()) {
			val c = context.nextChar()
			// Position is advanced before encoding, so it always points just past the last
			// buffered character.
			context.position++
			var n = encodeChar(c, buffer)

			// This is the output length reached if all complete triples were packed now. It is
			// used to grow the output and to measure the space left under the limit.
			val firstCharacterIndex = buffer.length / 3 shl 1
			val notEncodedCount = context.output.length + firstCharacterIndex
			context.ensureCapacity(notEncodedCount)
			val remaining = context.limit.value - notEncodedCount

			if (!context.hasMore()) {

				// Steps back one character at a time until the buffered values fit.
				val availableBytes = StringBuilder()
				// If two values are left over and the free space is not exactly two, the last
				// character's n values are removed and position steps back. That character is
				// re-encoded into a scratch builder only to learn its value count for the next
				// removal.
				if (buffer.length % 3 == 2 && (remaining < 2 || remaining > 2)) {
					val length = buffer.length
					buffer.delete(length - n, length)
					context.position--
					n = encodeChar(context.nextChar(), availableBytes)
					context.limit = null
				}

				// Characters keep being dropped while one value is left over, unless the free
				// space is exactly one and the last character used at most three values.
				while (buffer.length % 3 == 1 &&
					(n <= 3 && remaining != 1 || n > 3)
				) {
					val length = buffer.length
					buffer.delete(length - n, length)
					context.position--
					n = encodeChar(context.nextChar(), availableBytes)
					context.limit = null
				}

				break
			} else {
				// The lookahead runs only at triple boundaries, so the buffer holds whole triples
				// whenever the loop stops on a mode change.
				if (buffer.length % 3 != 0) {
					continue
				}

				val newMode = ModeLookahead.lookAheadTest(
					context.input,
					context.position,
					blockSize
				)

				// If the lookahead picks a mode other than blockSize (1), mode becomes 0 and the
				// rest of the input is left for another encoder.
				if (newMode != blockSize) {
					context.mode = 0
					break
				}
			}
		}

		finishEncoding(context, buffer)
	}

	val blockSize: Int

		get() = 1

	fun isStyledText(sequence: CharSequence?): Boolean {
		return sequence is StyledText
	}

	override fun setDialogShowing(flag: Boolean) {}

	override fun a(): F0 {
		return F0.b
	}

	/**
	 * Gives gson a new, empty ArrayDeque on each call.
	 */
	override fun construct(): Any {
		return ArrayDeque<Any?>()
	}

	override fun configure(builder: u0_2?) {}

	/**
	 * Every named component is rebuilt with the same fields, except that its factory becomes a
	 * WrappedFactory(16, name, component) holding the original. Unnamed components are kept as
	 * they are, and input order is preserved.
	 */
	override fun collectComponents(registrar: ComponentRegistrar): List<ComponentSpec> {
		val list = ArrayList<ComponentSpec>()
		for (registered in registrar.components as List<ComponentSpec>) {
			var component = registered
			val name = component.name
			if (name != null) {
				val factory = WrappedFactory(16, name, component)
				component = ComponentSpec(
					name,
					component.providedTypes,
					component.dependencies,
					component.initMode,
					component.kind,
					factory,
					component.events
				)
			}
			list.add(component)
		}
		return list
	}

	override fun e(builder: MetadataBuilder?) {
		CameraCompatUtils.fillMetadata(this, builder)
	}

	override fun g(): Long {
		return -1L
	}

	override fun isEnabled(): Boolean {
		return false
	}

	override fun isReady(): Boolean {
		return false
	}

	override fun logCrashEvent(bundle: Bundle?) {
		// The bundle is dropped, and the debug line is written only when the tag is loggable at
		// level 3 (Log.DEBUG).
		if (Log.isLoggable("FirebaseCrashlytics", 3)) {
			Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
		}
	}

	override fun setActive(b: Boolean) {}

	override fun release() {}

	override fun l(): s_2 {
		return s_2.UNKNOWN
	}

	override fun setVisible(b: Boolean) {}

	override fun nextImage(): CapturedImage? {
		return null
	}

	override fun reset() {}

	override fun handleResult(state: Any?) {}

	/**
	 * Returns true for every packet, including null.
	 */
	override fun accepts(packet: Any?): Boolean {
		return true
	}

	override fun u(): androidx.camera.core.impl.o_2 {
		return androidx.camera.core.impl.o_2.UNKNOWN
	}

	override fun setSource(dispatcher: MediaMetadataRetriever, source: Any?) {
		// The source must be an AssetFileDescriptor, otherwise the cast throws ClassCastException.
		// Only the descriptor's offset and length range is handed to the retriever.
		val retr = source as AssetFileDescriptor
		dispatcher.setDataSource(retr.fileDescriptor, retr.startOffset, retr.length)
	}

	override fun resolveVersion(context: Context, string: String, jd: ProfileProbe): Jd {
		val jd2 = Jd()
		// The local version goes into a, and the remote lookup is called with true only when the
		// local version is 0.
		val i = jd.localVersion(context, string).also { jd2.a = it }
		if (i != 0) {
			jd2.b = jd.remoteVersion(context, string, false)
		} else {
			jd2.b = jd.remoteVersion(context, string, true)
		}
		val remote = jd2.b
		val local = jd2.a
		// c is 0 only when both versions are 0. Otherwise it is -1 when local >= remote and 1 when
		// remote is larger: local 5 and remote 3 give -1, local 0 and remote 4 give 1.
		if (local == 0 && remote == 0) {
			jd2.c = 0
			return jd2
		}
		jd2.c = if (local >= remote) -1 else 1
		return jd2
	}

	override fun createConfig(obj: Any?): Any? {
		val config = obj as ConfigModel
		return MappedConfig(config)
	}

	override fun createInstance(container: DependencyContainer): Any? {
		// Variant 15 builds a VersionRegistry over the set of VersionEntry bindings. Any other
		// variant gets a ServiceClient built from three looked-up dependencies, and each cast
		// fails if the container returns another type.
		return when (variant) {
			15-> {
				VersionRegistry(container.setOf(VersionEntry::class.java))
			}
			else -> {
				ServiceClient(
					container.get(ServiceConfig::class.java) as ServiceConfig,
					container.get(Scheduler::class.java) as Scheduler,
					container.get(ServiceStore::class.java) as ServiceStore
				)
			}
		}
	}

	companion object {
		fun encodeProtocols(protocols: List<Protocol>): ByteArray {
			val buffer = BinaryBuffer()

			// Each protocol is written as one length byte followed by its UTF-8 text, so HTTP_1_1
			// and HTTP_2 give 8 "http/1.1" 2 "h2".
			for (protocol in protocolsToStrings(protocols)) {
				buffer.writeByte(protocol.length)
				buffer.writeUtf8(protocol)
			}

			return buffer.readByteArray(buffer.size)
		}

		fun protocolsToStrings(protocols: List<Protocol>): ArrayList<String> {
			val result = ArrayList<Protocol>()

			for (protocol in protocols) {
				// HTTP_1_0 is left out, and the remaining protocols keep their order.
				if (protocol !== Protocol.HTTP_1_0) {
					result.add(protocol)
				}
			}

			val destination = ArrayList<String>(result.size)

			for (item in result) {
				destination.add(item.toString())
			}

			return destination
		}

		fun withoutBody(response: Response?): Response? {
			// A null response comes back as null, and only a response that has a body is rebuilt
			// without one.
			return if (response?.body != null) response.newBuilder().body(null).build() else response
		}

		fun isNotHopByHopHeader(name: String): Boolean {
			// Returns false for the eight hop-by-hop header names, compared ignoring case, and
			// true for any other name.
			return !"Connection".equals(name, ignoreCase = true) && !"Keep-Alive".equals(
				name,
				ignoreCase = true
			) && !"Proxy-Authenticate".equals(name, ignoreCase = true) && !"Proxy-Authorization".equals(
				name,
				ignoreCase = true
			) && !"TE".equals(name, ignoreCase = true) && !"Trailers".equals(
				name,
				ignoreCase = true
			) && !"Transfer-Encoding".equals(name, ignoreCase = true) && !"Upgrade".equals(
				name,
				ignoreCase = true
			)
		}

		// Packs three buffered values into two output characters.
		fun encodeTriplet(context: EncoderState, buffer: StringBuilder) {
			// Packs the three values as v1*1600+v2*40+v3+1 and splits the result into a high and a
			// low byte. For example, 'A','B','C' (14,15,16) give 23017, which becomes 89 and 233.
			// The largest triple, 39,39,39, gives 64000, which still fits in two bytes.
			var n = buffer[0].toInt() * 1600 + buffer[1].toInt() * 40 + buffer[2].toInt() + 1
			val c1 = (n / 256).toChar()
			n %= 256
			val c2 = n.toChar()
			val s = String(charArrayOf(c1, c2))
			context.output.append(s)
			// The packed triple is removed from the front, so the buffer keeps only the values not
			// yet written.
			buffer.delete(0, 3)
		}

		val isDalvik: Boolean
			get() = "Dalvik" == System.getProperty("java.vm.name")

	}

	override fun setScale(zoom: Float) {}

	override fun isSupported(image: CapturedImage?): Boolean {
		return false
	}

	override fun y(): CaptureResult? {
		return null
	}

	override fun z(): androidx.camera.core.impl.q_2 {
		return androidx.camera.core.impl.q_2.UNKNOWN
	}

	override fun n(): t_2 {
		return t_2.UNKNOWN
	}
}
