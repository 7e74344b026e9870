package app.viewmodel.spin

import app.repository.UserRepository
import k4.KoinApp
import pc.InstanceDefinition
import rc.LazyMode
import repository.DataRepository

/**
 * Resolves a view model's lazy dependency from the global container; kind tells which one: 2 the
 * user repository, 29 the solver repository.
 */
class ViewModelInitializer(private val owner: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = KoinApp.koin().container.resolve(
        InstanceDefinition(
            "",
            when (kind) {
                2 -> UserRepository::class
                29 -> DataRepository::class
                else -> throw IllegalArgumentException("no dependency for kind $kind")
            },
            LazyMode.NONE
        )
    )
}
