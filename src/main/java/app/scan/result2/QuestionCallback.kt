/*
 * Callback that turns an out-of-book lookup into view-model state. Kind 0 reads the argument as an
 * OutBookInAppResult and posts either success with its questions or ScanEmpty. Any other kind
 * ignores the argument and posts ScanEmpty with an error text.
 */
package app.scan.result2

import androidx.fragment.app.FragmentActivity
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.OutBookInAppResult

class QuestionCallback(val viewModel: ScanResultViewModel, val context: FragmentActivity, val kind: Int) : kotlin.jvm.functions.Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                p1 as OutBookInAppResult
                if (p1.questions.isNotEmpty()) {
                    viewModel.state.postValue(ScanSucceed().also { it.result = p1.questions })
                    // The number of questions fills the format argument of the found-count string.
                    viewModel.infoText.set(context.getString(R.string.find_out_book_in_app, p1.questions.size))
                } else {
                    viewModel.state.postValue(ScanEmpty)
                    viewModel.infoText.set(context.getString(R.string.out_book_in_app_no_result))
                }
                // Both branches return Unit, so callers get no useful value back.
                return Unit
            }
            else -> {
                viewModel.state.postValue(ScanEmpty)
                viewModel.infoText.set(context.getString(R.string.out_book_in_app_error))
                return Unit
            }
        }
    }
}
