package app.search

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel

/** The camera search: the scanned document's name, the title shown for it, and the search to run. */
class SearchCameraViewModel : BaseViewModel() {
    var documentName: String? = null
    val title = ObservableField<String>()
    val searchRequest = MutableLiveData<SearchRequest>()
}
