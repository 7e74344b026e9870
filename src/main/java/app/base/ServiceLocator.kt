/*
 * Resolves one storage object from the global container each time it is invoked, using
 * KoinApp.koin(). Index 0 yields UserPrefs, index 1 yields GamePrefs, and every other index yields
 * DaoManager.
 */
package app.base

import app.storage.GamePrefs
import app.storage.UserPrefs
import com.jalbevan.giaibai.data.local.DaoManager
import k4.KoinApp
import kotlin.jvm.internal.Lambda
import pc.InstanceDefinition
import rc.LazyMode

// Lazily resolves a storage dependency from the global container; caseIndex selects which one.
class ServiceLocator(
    viewModel: BaseViewModel,
    val caseIndex: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * The result is typed Any?, so callers must cast it to the class their index selects. The
     * lookup runs on every call, and nothing is cached here.
     */
    override fun invoke(): Any? {
        // Only 0 and 1 have their own cases. Any other value, negative ones included, falls to the
        // DaoManager lookup.
        return when (caseIndex) {
            0 -> KoinApp.koin().container.resolve(
                InstanceDefinition(
                    "",
                    UserPrefs::class,
                    LazyMode.NONE
                )
            )

            1 -> KoinApp.koin().container.resolve(
                InstanceDefinition(
                    "",
                    GamePrefs::class,
                    LazyMode.NONE
                )
            )

            else -> KoinApp.koin().container.resolve(
                InstanceDefinition(
                    "",
                    DaoManager::class,
                    LazyMode.NONE
                )
            )
        }
    }
}
