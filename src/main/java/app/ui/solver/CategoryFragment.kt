/*
 * Shows a category's multi-level document list. onCreateView inflates the binding and links a
 * fragment-scoped MultiLevelViewModel back to this fragment. onViewCreated then copies the
 * category arguments into it, starts the shimmer and observes documentsLiveData. onCreateView must
 * run first because onViewCreated uses the lateinit binding and viewModel.
 */
package app.ui.solver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.databinding.ListenerHolder
import app.databinding.MultiLevelListBinding
import app.posts.LiveDataObserver
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.CategoryType
import webview.ClickHandler

class CategoryFragment : BaseFragment(), View.OnClickListener {
    lateinit var binding: MultiLevelListBinding
    lateinit var viewModel: MultiLevelViewModel
    var documentAdapter: DocumentAdapter? = null

    override fun onClick(view: View) {
        // Any view other than a TextView fails here with ClassCastException.
        val clickItem = view as TextView
        // No click target is ever assigned, so this always throws a NullPointerException
        val target: Any? = null
        target!!
        clickItem.text.toString()
    }

    val clickListener = ListenerHolder(this)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflate = DataBindingUtil.inflate<MultiLevelListBinding>(
            LayoutInflater.from(context),
            R.layout.multi_level_list,
            null,
            false
        )
        binding = inflate
        viewModel = ViewModelProvider(this)[MultiLevelViewModel::class.java]
        // The view model keeps this fragment as its view and calls back into it, for example
        // handleError on a failed load.
        viewModel.view = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.categoryType = arguments?.getSerializable("KEY_BOOK_TYPE") as CategoryType?
        val title = arguments?.getString("KEY_CATEGORY_NAME")
        // Bundle.getInt returns 0 for a missing key, so -1 appears only when there are no
        // arguments at all.
        viewModel.categoryId = arguments?.getInt("KEY_CATEGORY_ID") ?: -1
        binding.shimmerLayout.startShimmer()
        binding.toolbar.navigationButton.setOnClickListener(
            ClickHandler(this, 10)
        )
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, even while
        // the fragment itself lives on.
        viewModel.documentsLiveData.observe(viewLifecycleOwner, LiveDataObserver(this, 4))
    }
}
