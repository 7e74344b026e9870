package app.websearch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The state shown over the web result page. */
class PrizeViewModel : ViewModel() {
    @JvmField
    val prizeState = MutableLiveData<Any?>()
}

/** The kinds of state the result binding tells apart. */
interface PrizeState
interface PrizeStateWinner : PrizeState
interface PrizeStateLoser : PrizeState
interface PrizeStateEmpty : PrizeState
