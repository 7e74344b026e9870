/*
 * Links the report dialog to a repository that is made lazily.
 */
package app.report2

import app.base.BaseViewModel
import app.repository.PostApiWrapper
import app.viewmodel.spin.ViewModelInitializer

class ReportViewModel : BaseViewModel() {

    lateinit var view: ReportDialogFragment

    val lazyState = lazy(ViewModelInitializer(this, 23))
    /**
     * The first read builds the repository, and every read casts it.
     */
    val repository: PostApiWrapper get() = lazyState.value as PostApiWrapper
}
