package app.errors

import app.scan.result.ScanResultViewModel
import com.google.android.gms.tasks.OnFailureListener
import io.reactivex.rxjava3.functions.Consumer

/**
 * Handles a failure of a scan step. Kind 7: text recognition failed, so loading ends and the sheet
 * shows the error. Other kinds hand the error to the target function.
 */
class ErrorHandler(@JvmField val target: Any?, @JvmField val kind: Int) : OnFailureListener, Consumer<Throwable> {
    override fun onFailure(e: Exception) = handle(e)

    override fun accept(e: Throwable) = handle(e)

    @Suppress("UNCHECKED_CAST")
    private fun handle(e: Throwable) {
        when (kind) {
            7 -> {
                val viewModel = target as ScanResultViewModel
                viewModel.loadingState.postValue(false)
                viewModel.fragment?.onError(e)
            }
            else -> (target as (Any?) -> Any?).invoke(e)
        }
    }
}
