package app.scan.result3

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.scan.result.ScanMode
import com.jalbevan.giaibai.model.OutBookInAppModel

/** One outbook result page's state: the book shown, the results listed under it, and loading. */
class ContentViewModel : BaseViewModel() {
    var view: ScanResultFragment? = null
    val bookData = MutableLiveData<OutBookInAppModel?>()
    val results = MutableLiveData<List<OutBookInAppModel>>()
    val isLoading = ObservableField(true)
    var fromType = ScanMode.SCAN
    var searchData = ""

    /** The names the page's binding reads them by. */
    val modelLiveData get() = bookData
    val loadingField get() = isLoading
}
