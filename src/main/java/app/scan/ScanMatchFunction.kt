/*
 * Consumes each result list from the data source, emits the first model that isFuzzyMatch accepts
 * for the query, then completes the emitter.
 */
package app.scan

import com.jalbevan.giaibai.model.ScanContentModel
import io.reactivex.rxjava3.core.ObservableEmitter

class ScanMatchFunction(
    private val model: ScanViewModel,
    private val query: String,
    private val emitter: ObservableEmitter<ScanContentModel>
) : (List<ScanContentModel>) -> Unit {

    override fun invoke(t: List<ScanContentModel>) {
        for (value in t) {
            if (model.isFuzzyMatch(query, value)) {
                if (!emitter.isDisposed) {
                    emitter.onNext(value )
                }
                // Completing disposes the emitter, so later matches fail the isDisposed check and
                // are not emitted.
                emitter.onComplete()
            }
        }
    }
}
