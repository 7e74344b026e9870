package app.engine

import app.repository.SolverRepository
import app.di.KoinApp
import app.di.definition.InstanceDefinition
import app.di.qualifier.LazyMode

/**
 * Looks up SolverRepository in the registry on every call, using an empty qualifier and the
 * default mode.
 */
class ServiceLocatorLambda : () -> Any? {
    override fun invoke(): Any? {
        return KoinApp.context().registry.resolve(
            InstanceDefinition(
                "",
                SolverRepository::class,
                LazyMode.DEFAULT
            )
        )
    }
}
