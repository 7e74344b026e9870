package content.pick

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.model.content.PickTab
import com.jalbevan.giaibai.model.ContentModel
import com.jalbevan.giaibai.model.enums.TabContentType
import repository.DataRepository

/** One tab of the pick sheet: which pick and content type it lists, its results and its flags. */
class CardViewModel : BaseViewModel() {
    lateinit var view: PickFragment
    var pickTab: PickTab? = null
    var contentType: TabContentType? = null
    val results = MutableLiveData<ArrayList<ContentModel>>()
    val repository: Lazy<DataRepository> = lazy { DependencyProvider(this, 0)() as DataRepository }
    /** True until a load starts; an error sets it back so the next call loads again. */
    var loading = true
    val isLoading = ObservableField<Boolean>(false)
    val emptyState = ObservableField<Boolean>(false)
    val contentVisible = ObservableField<Boolean>(true)
    val noQuestion = ObservableField<Boolean>(false)
    val noTheory = ObservableField<Boolean>(false)

    val pickType: PickTab? get() = pickTab
    val contents: MutableLiveData<ArrayList<ContentModel>> get() = results
    val mode: PickTab? get() = pickTab
    val tabType: TabContentType? get() = contentType
    val showEmptyQuestion: ObservableField<Boolean> get() = noQuestion
    val showEmptyTheory: ObservableField<Boolean> get() = noTheory
}
