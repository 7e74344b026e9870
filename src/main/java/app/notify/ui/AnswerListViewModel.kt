package app.notify.ui

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.jalbevan.giaibai.model.AnswerModel
import com.jalbevan.giaibai.model.state.PageState

/** State of a paged answer list: the loaded answers and the paging flags. */
class AnswerListViewModel : BaseViewModel() {
    val pageState = PageState()
    val listLiveData = MutableLiveData<ArrayList<AnswerModel>>()
}
