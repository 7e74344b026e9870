/*
 * Resolves a local data source from the container that KoinApp.koin() returns, each time it is
 * invoked: kind 0 gives ContentLocalDataSource, and any other kind gives ScanLocalDataSource.
 */
package app.scan2

import app.data.query.ContentLocalDataSource
import app.data.query.ScanLocalDataSource
import k4.KoinApp
import pc.InstanceDefinition
import rc.LazyMode

class KoinProvider(scanViewModel: ScanViewModel, val kind: Int) : Function0<Any?> {

    override operator fun invoke(): Any? =     when (kind) {
        0-> KoinApp.koin().container.resolve(InstanceDefinition("",
            ContentLocalDataSource::class,
            LazyMode.DEFAULT,
        ))

        else-> KoinApp.koin().container.resolve(InstanceDefinition("",
            ScanLocalDataSource::class,
            LazyMode.DEFAULT,
        ))
    }

}
