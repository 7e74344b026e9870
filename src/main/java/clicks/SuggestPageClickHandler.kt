package clicks

import com.jalbevan.giaibai.model.SuggestPage
import com.jalbevan.giaibai.view.solver.detail.SolverDetailActivity
import pages.OnSuggestPageClickListener

/** A suggest page tapped on the solver detail screen: its contents become the list shown, from the first. */
class SuggestPageClickHandler(val activity: SolverDetailActivity, val kind: Int) : OnSuggestPageClickListener {
    override fun onSuggestPageClick(page: SuggestPage) {
        val first = page.listContent.firstOrNull() ?: return
        val viewModel = activity.viewModel
        viewModel.contents.value = ArrayList(page.listContent)
        viewModel.setCurrentContent(first)
        viewModel.loadContent(first)
    }
}
