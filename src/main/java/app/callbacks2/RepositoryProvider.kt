/*
 * Resolves an EventRepository from the app container on every call; GameViewModel wraps it in
 * lazy, so resolution happens once.
 */
package app.callbacks2

import app.repository.EventRepository
import k4.KoinApp
import pc.InstanceDefinition
import rc.LazyMode

class RepositoryProvider(private val arity: Int) : Function0<Any?> {
    override fun invoke(): Any? = KoinApp.koin().container.resolve(
        InstanceDefinition("", EventRepository::class, LazyMode.NONE)
    )
}
