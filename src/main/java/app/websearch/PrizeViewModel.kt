package app.websearch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The state shown over the web result page. */
class PrizeViewModel : ViewModel() {
    @JvmField
    val prizeState = MutableLiveData<Any?>()
}
