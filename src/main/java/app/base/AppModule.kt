/*
 * Adds seven definitions of kind Single, each with an empty qualifier, to the module: the two
 * preference stores, the two local data sources, DaoManager, and two repositories from the data
 * package. Each definition pairs a class with a DefinitionFactory whose index picks the branch
 * that constructs it, so each index here must match the branch building that same class.
 */
package app.base

import app.data.query.ContentLocalDataSource
import app.data.query.ScanLocalDataSource
import app.koin.ModuleDefinition
import app.storage.GamePrefs
import app.storage.UserPrefs
import com.jalbevan.giaibai.data.local.DaoManager
import kotlin.jvm.internal.Lambda
import schema.Kind
import schema.TypeDescriptor

// Registers the local storage singletons on the module.
object AppModule : Lambda<Unit>(1), Function1<ModuleDefinition, Unit> {

    override fun invoke(module: ModuleDefinition) {
        val kind = Kind.Single
        val definitions = module.definitions
        definitions.add(TypeDescriptor("", UserPrefs::class, kind, DefinitionFactory(module, 0)))
        definitions.add(TypeDescriptor("", GamePrefs::class, kind, DefinitionFactory(module, 1)))
        definitions.add(TypeDescriptor("", ScanLocalDataSource::class, kind, DefinitionFactory(module, 2)))
        definitions.add(TypeDescriptor("", ContentLocalDataSource::class, kind, DefinitionFactory(module, 3)))
        definitions.add(TypeDescriptor("", DaoManager::class, kind, DefinitionFactory(module, 4)))
        // The indices jump to 27 and 28 here because those are the DefinitionFactory branches that
        // construct ScanItemsRepository and LocalScanRepository.
        definitions.add(TypeDescriptor("", data.ScanItemsRepository::class, kind, DefinitionFactory(module, 27)))
        definitions.add(TypeDescriptor("", data.LocalScanRepository::class, kind, DefinitionFactory(module, 28)))
    }
}
