package results

import app.data.repository.ItemClickListener
import com.jalbevan.giaibai.model.ContentModel
import com.jalbevan.giaibai.view.solver.detail.SolverDetailActivity

/** A content picked in the pick sheet opened from the solver detail screen: it becomes the one shown. */
class PickResultCallback(val activity: SolverDetailActivity, val kind: Int) : ItemClickListener {
    override fun onContentSelected(c: ContentModel) {
        activity.viewModel.setCurrentContent(c)
        activity.viewModel.loadContent(c)
    }
}
