/*
 * On each call, resolves one repository from KoinApp's container, chosen by kind: 0 gives
 * ScanItemsRepository, 1 gives LocalScanRepository, and any other value gives the DataRepository
 * aliased ScanService.
 */
package app.home

import data.LocalScanRepository
import k4.KoinApp
import pc.InstanceDefinition
import rc.LazyMode
import data.ScanItemsRepository
import repository.DataRepository as ScanService

class DependencyProvider(viewModel: ScanViewModel, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> KoinApp.koin().container.resolve(InstanceDefinition("", ScanItemsRepository::class, LazyMode.NONE))
        1 -> KoinApp.koin().container.resolve(InstanceDefinition("", LocalScanRepository::class, LazyMode.NONE))
        else -> KoinApp.koin().container.resolve(InstanceDefinition("", ScanService::class, LazyMode.NONE))
    }
}
