// Stand-in for the DI library's module loading (Koin 1.x, not served): each module fills a
// ModuleDefinition, whose definitions are saved in the container.
package koinloader

import app.koin.KoinContainer
import app.koin.ModuleDefinition
import schema.TypeDescriptor

class ModuleLoader(val kind: Int, val koin: KoinContainer, val modules: List<(ModuleDefinition) -> Unit>) {
    operator fun invoke() {
        for (module in modules) {
            val definition = ModuleDefinition(null, false, false, koin)
            module(definition)
            definition.definitions.forEach { koin.saveDefinition(it as TypeDescriptor) }
        }
    }
}
