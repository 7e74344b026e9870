package search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** A search page whose keyword is set from the chosen history item. */
class SearchFragment : Fragment() {
    private val viewModel: SearchViewModel by lazy { ViewModelProvider(this)[SearchViewModel::class.java] }

    @JvmName("viewModelOf")
    fun getViewModel(): SearchViewModel = viewModel
}
