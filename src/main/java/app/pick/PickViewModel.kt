package app.pick

import androidx.databinding.j_2
import app.base.BaseViewModel
import app.support.LazyFactory
import app.viewmodel.spin.ViewModelInitializer
import com.jalbevan.giaibai.model.ScanModel
import com.jalbevan.giaibai.view.solver.pick.type.PickContentType

/**
 * pickType is lateinit, so reading it before the fragment assigns it throws.
 */
class PickViewModel : BaseViewModel() {
    lateinit var pickType: PickContentType
    var host: PickDialogFragment? = null
    val scanResult = j_2<ScanModel>()
    val titleText = j_2<String>("")
    var titleName: String = ""
    val shareLabel = j_2<String>("Chia s\u1ebb (1 c\u00e2u)")
    val loading = j_2<Boolean>(false)
    val selectedItems = j_2<ArrayList<*>>()
    val tabsVisible = j_2<Boolean>(true)
    /**
     * Resolved on first use. The fragment casts its value to SolverRepository to load suggestions.
     */
    val suggestRepoLazy: Lazy<*> = LazyFactory.create(ViewModelInitializer(this, 29))
}
