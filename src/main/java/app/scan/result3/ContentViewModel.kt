/*
 * Holds the in-book result page's state as fields the page sets and observes: fromType and
 * searchData describe the request, and bookData and results carry what is loaded.
 */
package app.scan.result3

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.base.BaseFragment
import app.base.BaseViewModel
import app.repository.OutBookApiWrapper
import app.scan.result.ScanMode
import k4.KoinApp
import pc.InstanceDefinition
import rc.LazyMode
import com.jalbevan.giaibai.model.OutBookInAppModel

/** The in-book result page: where the search came from, the book found and its answers. */
class ContentViewModel : BaseViewModel() {
    var fromType: ScanMode = ScanMode.SCAN
    var searchData: String = ""
    val bookData = MutableLiveData<OutBookInAppModel?>()
    val results = MutableLiveData<List<Any>>()
    var view: BaseFragment? = null
    /**
     * Starts true, so the page shows loading until something clears it.
     */
    val isLoading = ObservableBoolean(true)
    /**
     * The wrapper is resolved from the Koin container on the first read of api.value, not when the
     * view model is built.
     */
    val api = lazy { KoinApp.koin().container.resolve(InstanceDefinition("", OutBookApiWrapper::class, LazyMode.NONE)) as OutBookApiWrapper }
}
