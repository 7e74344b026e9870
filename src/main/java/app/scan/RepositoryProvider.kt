package app.scan

import app.data.query.ScanLocalDataSource
import k4.KoinApp
import pc.InstanceDefinition
import rc.LazyMode

/**
 * Fetches the data source from the global container when the lazy is first read.
 */
class RepositoryProvider : () -> ScanLocalDataSource {
    override fun invoke(): ScanLocalDataSource {
        return KoinApp.koin().container.resolve(InstanceDefinition("", ScanLocalDataSource::class, LazyMode.NONE)) as ScanLocalDataSource
    }
}
