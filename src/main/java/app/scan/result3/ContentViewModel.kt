package app.scan.result3

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.base.BaseFragment
import app.base.BaseViewModel
import app.scan.result.ScanMode
import com.jalbevan.giaibai.model.OutBookInAppModel

/** The in-book result page: where the search came from, the book found and its answers. */
class ContentViewModel : BaseViewModel() {
    var fromType: ScanMode = ScanMode.SCAN
    var searchData: String = ""
    val bookData = MutableLiveData<OutBookInAppModel?>()
    val results = MutableLiveData<List<Any>>()
    var view: BaseFragment? = null
    val isLoading = ObservableBoolean(true)
}
