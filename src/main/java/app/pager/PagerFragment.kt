package app.pager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.BaseFragment

/** A screen of pages whose view model follows the page shown. */
abstract class PagerFragment : BaseFragment() {
    /** Which page is showing. */
    class PageState : ViewModel() {
        val page = MutableLiveData(0)

        fun onPageSelected(index: Int) {
            page.value = index
        }
    }

    lateinit var viewModel: PageState
}
