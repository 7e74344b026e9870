/*
 * Holds the pick dialog's state as observable fields that the layout binding and the PageObserver
 * callbacks listen to. The pick type is set from the arguments, and the class gives access to the
 * database and to a repository built on first use.
 */
package app.pick

import androidx.databinding.ObservableField
import app.base.BaseViewModel
import com.jalbevan.giaibai.data.local.DaoManager
import k4.KoinApp
import pc.InstanceDefinition
import rc.LazyMode
import app.viewmodel.spin.ViewModelInitializer
import com.jalbevan.giaibai.model.ScanModel
import app.model.content.PickTab

class PickViewModel : BaseViewModel() {
    lateinit var pickType: PickTab
    var host: PickDialogFragment? = null
    val scanResult = ObservableField<ScanModel>()
    val titleText = ObservableField<String>("")
    var titleName: String = ""
    val shareLabel = ObservableField<String>("Chia s\u1ebb (1 c\u00e2u)")
    val loading = ObservableField<Boolean>(false)
    val selectedItems = ObservableField<ArrayList<*>>()
    val tabsVisible = ObservableField<Boolean>(true)
    /**
     * ViewModelInitializer builds the value on the first read, and that instance is reused
     * afterward.
     */
    val suggestRepoLazy: Lazy<*> = lazy(ViewModelInitializer(this, 29))

    val title: String get() = titleName

    fun currentPickType(): PickTab = pickType

    /** The app's database. */
    fun database(): DaoManager = KoinApp.koin().container.resolve(InstanceDefinition("", DaoManager::class, LazyMode.NONE)) as DaoManager

    /** The share tab binding's names: the wait flag, the title badge, and whether the share title takes clicks. */
    val isWait get() = loading
    /**
     * These aliases return the same field objects, so setting loading or titleText also updates
     * the binding.
     */
    val badge get() = titleText
    val titleEnabled = ObservableField<Boolean>(true)
}
