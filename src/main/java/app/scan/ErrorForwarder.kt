/*
 * Passes any error from a data source subscription straight to the search emitter as onError.
 */
package app.scan

import com.jalbevan.giaibai.model.ScanContentModel
import io.reactivex.rxjava3.core.ObservableEmitter

class ErrorForwarder(
    private val emitter: ObservableEmitter<ScanContentModel>
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        emitter.onError(error)
    }
}
