/*
 * Builds a new ModuleDefinition from the stored name, flags and the given container, then runs the
 * stored configurer on it, so an instance works as a (KoinContainer) -> ModuleDefinition function.
 */
package app.di.definition

import app.koin.KoinContainer
import app.koin.ModuleDefinition

class DefinitionLambda(
    val name: String,
    val isSingleton: Boolean,
    val isCreatedAtStart: Boolean,
    val configurer: ModuleDefinition.() -> Unit
) : (KoinContainer) -> ModuleDefinition {
    override fun invoke(koinContext: KoinContainer): ModuleDefinition {
        val moduleDefinition = ModuleDefinition(
            name,
            isSingleton,
            isCreatedAtStart,
            koinContext
        )
        // The configurer runs on a definition whose name, flags and container are already set.
        moduleDefinition.configurer()
        return moduleDefinition
    }
}
