package search

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The keyword being searched. */
class SearchViewModel : ViewModel() {
    val keyword = MutableStateFlow("")
}
