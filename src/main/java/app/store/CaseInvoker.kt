/*
 * Acts as a zero-argument function whose invoke switches on kind, casts target to the type that
 * branch expects and returns that branch's result, or Unit for the branches that only dismiss UI.
 * A target of the wrong type for its kind fails with ClassCastException. Several kinds resolve a
 * UserPrefs instance from the Koin container, and the final branch either selects exactly one
 * candidate definition or throws.
 */
package app.store

import E0.J_2
import E0.i_2
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.moderation.PostModerationDialog
import app.storage.UserPrefs
import com.skydoves.powerspinner.PowerSpinnerView
import dialog.CategoryDialogFragment
import dialogs.CategoryPickerDialog
import dialogs.RewardDiamondDialog
import dialogs.RewardTicketDialog
import dialogs.SuggestDialog
import android.app.Dialog as f_2
import app.databinding.s0_2
import k4.KoinApp
import pc.InstanceDefinition
import rc.LazyMode
import java.io.File
import java.security.cert.X509Certificate
import java.util.Stack
import javax.net.ssl.SSLPeerUnverifiedException

/** Runs one of several small initializers, selected by [kind], against [target]. */
class CaseInvoker(@JvmField val target: Any?, @JvmField val kind: Int) : kotlin.jvm.internal.Lambda<Any?>(0), () -> Any? {

	/**
	 * Binds a provider to kind 2, so invoke calls it and turns an SSLPeerUnverifiedException into
	 * an empty list.
	 */
	constructor(provider: () -> Any?) : this(provider, 2)

	override fun invoke(): Any? {
		return when (kind) {
			0 -> {
				val store = target as J_2
				val storeFile = (store.a as () -> Any?).invoke() as File
				val absolutePath = storeFile.absolutePath
				// The lock makes the contains check and the add one atomic step, so two stores
				// created at once on the same path cannot both pass the check.
				synchronized(J_2.k) {
					val activeFiles = J_2.j
					if (activeFiles.contains(absolutePath)) {
						throw IllegalStateException(("There are multiple DataStores active for the same file: " + storeFile + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).").toString())
					}
					// This branch only adds the path, so a second kind-0 call for the same file
					// throws above.
					activeFiles.add(absolutePath)
				}
				storeFile
			}
			1 -> {
				val file = (target as G0.b_2).invoke() as File
				val name = file.name
				// With an empty default, a name without a dot, such as prefs, yields an empty
				// extension and is rejected, while settings.preferences_pb passes.
				if (name.substringAfterLast('.', "") != "preferences_pb") {
					throw IllegalStateException(("File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb").toString())
				}
				file
			}
			2 -> {
				try {
					(target as () -> Any?).invoke() as List<*>
				} catch (e: SSLPeerUnverifiedException) {
					emptyList<Any>()
				}
			}
			3 -> (target as V0.r_2).l()
			4 -> V6.n_2(target as i_2)
			5 -> {
				val powerSpinnerView = target as PowerSpinnerView
				// Acts only while the l flag is set and clears it afterwards, so a second call
				// does nothing.
				if (powerSpinnerView.l) {
					PowerSpinnerView.g(powerSpinnerView, false)
					powerSpinnerView.k.dismiss()
					powerSpinnerView.l = false
				}
				Unit
			}
			6 -> {
				val peerInfo = (target as Wb.k_2).e!!
				val certificates = peerInfo.a() as Iterable<*>
				// Presizes to the collection size when it is known, else to 10. Each element is
				// cast, so any element that is not an X509Certificate throws ClassCastException.
				val arrayList = ArrayList<X509Certificate>((certificates as? Collection<*>)?.size ?: 10)
				for (certificate in certificates) {
					arrayList.add(certificate as X509Certificate)
				}
				arrayList
			}
			7 -> {
				// CategoryPickerDialog's prefs, from the app's container
				KoinApp.koin().container.resolve(InstanceDefinition("", UserPrefs::class, LazyMode.NONE))
			}
			8 -> {
				// RewardDiamondDialog's prefs, from the app's container
				KoinApp.koin().container.resolve(InstanceDefinition("", UserPrefs::class, LazyMode.NONE))
			}
			9 -> {
				// SuggestDialog's prefs, from the app's container
				KoinApp.koin().container.resolve(InstanceDefinition("", UserPrefs::class, LazyMode.NONE))
			}
			10 -> {
				// RewardTicketDialog's prefs, from the app's container
				KoinApp.koin().container.resolve(InstanceDefinition("", UserPrefs::class, LazyMode.NONE))
			}
			11 -> {
				val config = target as a1.j_2
				val openHelper: SQLiteOpenHelper
				// Only on API 23 or later, with a non-null d and the f flag set, is the path
				// resolved under noBackupFilesDir. Otherwise d is passed as given.
				if (Build.VERSION.SDK_INT >= 23 && config.d != null && config.f) {
					val context = config.c
					val storeFile = File(context.noBackupFilesDir, config.d)
					openHelper = a1.i_2(context, storeFile.absolutePath, a1.d_2(), config.e, config.g)
				} else {
					openHelper = a1.i_2(config.c, config.d, a1.d_2(), config.e, config.g)
				}
				// Write-ahead logging is set from config.i on either path before the helper is
				// returned.
				openHelper.setWriteAheadLoggingEnabled(config.i)
				openHelper
			}
			12 -> ViewModelProvider(target as ViewModelStoreOwner)
			13 -> {
				// PrefsScreen's prefs, from the app's container
				KoinApp.koin().container.resolve(InstanceDefinition("", UserPrefs::class, LazyMode.NONE))
			}
			14 -> {
				// PostModerationDialog's prefs, from the app's container
				KoinApp.koin().container.resolve(InstanceDefinition("", UserPrefs::class, LazyMode.NONE))
			}
			15 -> {
				((target as app.viewer.ImageViewerComponent).dialog as f_2).dismiss()
				Unit
			}
			16 -> {
				// CategoryDialogFragment's prefs, from the app's container
				KoinApp.koin().container.resolve(InstanceDefinition("", UserPrefs::class, LazyMode.NONE))
			}
			17 -> listOf(target as yc.b_2)
			else -> {
				val resolver = target as pc.b_2
				val stack = (resolver.f.b as s0_2).c as Stack<*>
				// An empty stack leaves last null and skips the visibility filter.
				val last: yc.b_2? = if (stack.size > 0) stack.peek() as yc.b_2 else null
				var candidates = (resolver.g as () -> Any?).invoke() as List<*>
				if (last != null) {
					// keep only the definitions visible from the last one on the stack
					val visible = ArrayList<Any?>()
					for (next in candidates) {
						val other = next as yc.b_2
						if (other.f.a(last.f)) {
							visible.add(next)
						}
					}
					// Throws only when filtering removed every candidate. An empty candidate list
					// falls through to the no-definition error below.
					if (!candidates.isEmpty() && visible.isEmpty()) {
						throw B.l_2("Definition is not visible from last definition : " + last, 0)
					}
					candidates = visible
				}
				// Exactly one survivor is returned, and zero or several throw. For example, two
				// matching definitions produce the multiple-definitions message listing both.
				if (candidates.size == 1) {
					return candidates.single() as yc.b_2
				}
				if (candidates.isEmpty()) {
					throw B.l_2("No compatible definition found. Check your module definition", 0)
				}
				throw B.l_2("Multiple definitions found - Koin can't choose between :\n\t" + candidates.joinToString("\n\t") + "\n\tCheck your modules definition, use inner modules visibility or definition names.")
			}
		}
	}
}
