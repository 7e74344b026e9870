/*
 * Delivers a getOutBook outcome into ContentViewModel. Kind 0 posts the answer list, and any other
 * kind reports the error to the view, if one is set, and clears isLoading.
 */
package app.scan.result3

import com.jalbevan.giaibai.model.OutBookInAppModel

class ScanResultObserver(
    val viewModel: ContentViewModel,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> viewModel.results.postValue(value as List<OutBookInAppModel>)
            else -> {
                viewModel.view?.onError(value as Throwable)
                viewModel.isLoading.set(false)
            }
        }
    }
}
