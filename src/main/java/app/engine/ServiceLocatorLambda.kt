/*
 * Resolves a SolverRepository from the container given by KoinApp.koin() on every call, keeping no
 * cached instance of its own.
 */
package app.engine

import app.repository.SolverRepository
import k4.KoinApp
import pc.InstanceDefinition
import rc.LazyMode

class ServiceLocatorLambda : () -> Any? {
    override fun invoke(): Any? {
        return KoinApp.koin().container.resolve(
            InstanceDefinition(
                "",
                SolverRepository::class,
                LazyMode.DEFAULT
            )
        )
    }
}
