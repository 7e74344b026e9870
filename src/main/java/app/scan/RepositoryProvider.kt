package app.scan

import app.data.query.ScanLocalDataSource
import org.koin.core.context.GlobalContext

/**
 * Fetches the data source from the global Koin container when the lazy is first read.
 */
class RepositoryProvider : () -> ScanLocalDataSource {
    override fun invoke(): ScanLocalDataSource {
        return GlobalContext.get().get()
    }
}
