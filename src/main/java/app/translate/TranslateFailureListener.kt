/*
 * Failure callback for translation tasks. Type 0 sends an error to the page's view; any other type
 * resets the state to TranslateEmpty and shows a toast.
 */
package app.translate

import com.google.android.gms.tasks.OnFailureListener

class TranslateFailureListener(
    val viewModel: SocialViewModel,
    val type: Int
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        when (type) {
            0 -> viewModel.view.onError(Exception("L\u1ed7i t\u1ea3i d\u1eef li\u1ec7u d\u1ecbch"))

            else -> {
                viewModel.state.value = TranslateEmpty
                viewModel.toast.show("L\u1ed7i d\u1ecbch xin th\u1eed l\u1ea1i.")
            }
        }
    }
}
