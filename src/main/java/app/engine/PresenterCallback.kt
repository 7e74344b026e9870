/*
 * Function handed to a Presenter's streams, with kind choosing the action. Kind 0 passes the id
 * list, 100 and the settings' category to the repository's recent-content load and returns its
 * result. Kind 1 posts suggestions, and any other kind sends the error to the view.
 */
package app.engine

import com.jalbevan.giaibai.model.MergeSuggestData

class PresenterCallback(
    val presenter: Presenter,
    val kind: Int
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val z = p1 as ArrayList<Int>
                presenter.repository.loadRecentContents(z, 100, presenter.settings().category())
            }
            1 -> {
                val result = p1 as MergeSuggestData
                // An empty result from local data is not posted, so it cannot replace suggestions
                // already posted.
                if (!result.isFromLocal || !result.suggests.isEmpty()) {
                    presenter.suggestions.postValue(result.suggests)
                }
                Unit
            }
            else -> {
                // p1 must be a non-null Throwable; null fails at the !! with NullPointerException.
                val error = p1 as Throwable?
                presenter.view.handleError(error!!)
                Unit
            }
        }
    }
}
