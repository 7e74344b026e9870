package app.ui.solver

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.multilevel.ExpandableItem
import app.viewmodel.spin.ViewModelInitializer
import com.jalbevan.giaibai.model.CategoryType
import repository.DataRepository

/** The documents of one category, as a tree of expandable rows. */
class MultiLevelViewModel : BaseViewModel() {
    lateinit var view: CategoryFragment
    var categoryType: CategoryType? = null
    var categoryId: Int = -1
    val documentsLiveData = MutableLiveData<ArrayList<ExpandableItem>>()
    val loading = ObservableBoolean(true)
    val emptyState = ObservableBoolean(false)
    var isRequesting = false
    @JvmField val showShimmer = ObservableField(true)
    @JvmField val showWaitUpdate = ObservableField(false)
    /** Set until the page's documents are requested on its first selection. */
    var needsReload = true
    val isLoading: ObservableBoolean get() = loading
    val session: app.storage.UserPrefs get() = userRepository()
    val repository: DataRepository by lazy { ViewModelInitializer(this, 29)() as DataRepository }
}
