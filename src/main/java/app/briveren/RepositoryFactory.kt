/*
 * Resolves a PaymentRepository through KoinApp.koin().registry on every invoke and returns it
 * untyped as Any?; it keeps no state of its own.
 */
package app.briveren

import app.repository.PaymentRepository
import k4.KoinApp
import pc.InstanceDefinition
import rc.LazyMode

class RepositoryFactory : () -> Any? {

    override fun invoke(): Any? {
        return KoinApp.koin()
            .registry
            .resolve(
                InstanceDefinition(
                    "",
                    PaymentRepository::class,
                    LazyMode.NONE
                )
            )
    }
}
