package app.scan.result2

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.repository.OutBookApiWrapper
import k4.KoinApp
import pc.InstanceDefinition
import rc.LazyMode
import app.scan.result.ScanMode

/**
 * The out-of-book result pages: where the search came from, its result and the message shown with
 * it.
 */
class ScanResultViewModel : BaseViewModel() {
    var mode: ScanMode = ScanMode.SCAN
    val state = MutableLiveData<ScanResult>()
    val infoText = ObservableField("")
    var lastQuery = ""
    val api = lazy { KoinApp.koin().container.resolve(InstanceDefinition("", OutBookApiWrapper::class, LazyMode.NONE)) }
}
