package app.home

import data.LocalScanRepository
import data.ScanItemsRepository
import service.ScanService

/**
 * Resolves the ScanItemsRepository for kind 0 and the LocalScanRepository for kind 1. Any other
 * kind resolves ScanService.
 */
class DependencyProvider(viewModel: ScanViewModel, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> k4.a_2
            .a().a.J(pc.d_2("", ScanItemsRepository::class, rc.b_2.c))
        1 -> k4.a_2
            .a().a.J(pc.d_2("", LocalScanRepository::class, rc.b_2.c))
        else -> k4.a_2
            .a().a.J(pc.d_2("", ScanService::class, rc.b_2.c))
    }
}
