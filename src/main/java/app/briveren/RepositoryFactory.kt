package app.briveren

import app.repository.PaymentRepository
import app.di.KoinApp
import app.di.definition.InstanceDefinition
import app.di.mode.LazyMode

class RepositoryFactory : () -> Any? {

    /**
     * A PaymentRepository is resolved from the shared registry on every call, and the result is
     * untyped, so callers must cast it.
     */
    override fun invoke(): Any? {
        return KoinApp.instance()
            .registry
            .resolve(
                InstanceDefinition(
                    "",
                    PaymentRepository::class,
                    LazyMode.DEFAULT
                )
            )
    }
}
