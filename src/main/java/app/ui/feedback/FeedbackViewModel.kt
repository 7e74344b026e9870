package app.ui.feedback

import androidx.databinding.ObservableField
import app.base.BaseViewModel
import app.viewmodel.spin.ViewModelInitializer
import com.jalbevan.giaibai.view.solver.detail.feedback.FeedBackType

/** The feedback dialog's state: which content is reported, the typed text, the repository to send it. */
class FeedbackViewModel : BaseViewModel() {
    var contentId = -1
    var feedbackType: FeedBackType? = null
    var fragment: FeedbackDialogFragment? = null
    val content = ObservableField<String?>("")
    val repositoryLazy: Lazy<*> = lazy(ViewModelInitializer(this, 29))

    val view: FeedbackDialogFragment get() = fragment!!
    val categoryId: Int get() = contentId
}
