/*
 * Shows a list of content for the pick tab and content type passed in the fragment arguments.
 * onCreateView inflates the binding and attaches a CardViewModel whose view field points back
 * here. onViewCreated reads the tab and type, sets up the list divider, adapter and shimmer, and
 * observes viewModel.results. applyContentList writes that same results LiveData, from the given
 * suggestions, the tab's selected items, or a repository request keyed by document id and
 * converted page, with viewModel.loading as a gate that lets it run once.
 */
package content.pick

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.jalbevan.giaibai.model.ContentModel
import com.jalbevan.giaibai.model.enums.ContentTypeEnum
import com.jalbevan.giaibai.model.enums.TabContentType
import app.base.BaseFragment
import app.data.repository.ItemClickListener
import app.databinding.ExamResultBinding
import app.model.content.PickTab
import app.posts.LiveDataObserver
import app.solver.MultiListener
import app.ui.content.ContentAdapter
import app.sort.SortComparator
import app.divider.DividerBuilder
import app.util.PageConverter
import java.util.ArrayList

class PickFragment : BaseFragment() {

/**
 * Set in onCreateView, so reading it earlier throws.
 */
lateinit var binding: ExamResultBinding

lateinit var viewModel: CardViewModel

/**
 * Set in onViewCreated and given the pick tab, or SUGGEST when none was passed.
 */
lateinit var resultAdapter: ContentAdapter

var clickListener: ItemClickListener? = null

/**
 * Created with the fragment and handed to the adapter as its listener.
 */
private val pickListener= MultiListener(this, 6);

override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // Inflated with no parent and without attaching, so the returned root is placed by the
    // fragment.
    binding = DataBindingUtil.inflate(LayoutInflater.from(context), 2131558544, null, false)
    viewModel = ViewModelProvider(this).get(CardViewModel::class.java).apply {
        // The view field must be set here, because the request error handlers in applyContentList
        // call viewModel.view.onError.
        this.view = this@PickFragment
    }
    this.binding.viewModel = this.viewModel
    return binding.root
}

override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // pickTab may be null, and then applyContentList does nothing; contentType uses a non-null
    // cast, so KEY_TAB_CONTENT_TYPE must be present or this line throws.
    viewModel.pickTab = arguments?.getSerializable("KEY_PICK_TYPE") as PickTab?
    viewModel.contentType =
        arguments?.getSerializable("KEY_TAB_CONTENT_TYPE") as TabContentType
    binding.list.addItemDecoration(
        DividerBuilder(requireContext()).run {
            color(
                ContextCompat.getColor(
                    requireContext(),
                    2131099797
                )
            )
            sizeResId(2131165184)
            build()
        })
    resultAdapter =
        ContentAdapter(pickListener, viewModel.pickTab ?: PickTab.SUGGEST)
    binding.list.setAdapter(resultAdapter)
        binding.shimmer.startShimmer()
    // Bound to viewLifecycleOwner, so observation ends when the view is destroyed even if the
    // fragment remains.
    viewModel.results.observe(viewLifecycleOwner, LiveDataObserver(this, 5))
    // Applies the viewModel binding at once instead of waiting for the next frame.
    binding.executePendingBindings()

}

// Fills the list for the current pick tab once; a failed request allows the next call to load again.
fun applyContentList(latestSuggests: ArrayList<ContentModel>?) {



    // loading is cleared before any branch runs, so later calls return at once; for a content type
    // other than QUESTION or THEORY it stays false and nothing loads.
    if (viewModel.loading) {
        viewModel.loading = false
        viewModel.pickTab?.also { pickTab ->
            val type = viewModel.contentType
            val results = viewModel.results
            val repository = viewModel.repository
            val disposables = viewModel.disposables
            if(type == TabContentType.QUESTION) {
                when (pickTab) {
                    PickTab.SCAN -> {
                        // When the scan has no data, the empty state is shown, the content is
                        // hidden and loading stays false, so no retry is possible.
                        if (pickTab.scan?.haveData == true) {
                            viewModel.pickTab?.scan?.also { pair ->
                                disposables.add(repository.value.listContentByDocument(
                                    pair.documentId,
                                    PageConverter.convert(pair.page)
                                ).subscribe(
                                    {
                                        results.value = it
                                    }, {
                                        // Resetting loading here reopens the gate at the top of
                                        // this method.
                                        viewModel.loading = true
                                        viewModel.view.onError(it)
                                    }))
                            }
                        } else {
                            viewModel.emptyState.set(true)
                            viewModel.contentVisible.set(false)
                        }

                    }
                    PickTab.SUGGEST -> {
                        // Only EXERCISE items are kept and ordered with SortComparator(26); a null
                        // input gives an empty list.
                        results.value = ArrayList(latestSuggests?.filter { it.contentType == ContentTypeEnum.EXERCISE }?.sortedWith(SortComparator(26)) ?: arrayListOf())
                    }
                    // SELECTED and SHARE both show the selected questions, or an empty list when
                    // nothing is selected.
                    PickTab.SELECTED -> {
                        results.value = pickTab.selected?.quests?:arrayListOf()
                    }
                    PickTab.SHARE -> {
                        results.value = pickTab.selected?.quests?:arrayListOf()
                    }
                    else -> {}

                }
            }else if(type == TabContentType.THEORY){
                when (pickTab) {
                    PickTab.SCAN -> {
                        // Unlike the question branch, there is no haveData check; a null scan sets
                        // nothing and leaves loading false.
                        viewModel.pickTab?.scan?.also { pair ->
                            disposables.add(repository.value.listTheoreticsByDocumentPage(
                                pair.documentId,
                                PageConverter.convert(pair.page)
                            ).subscribe(
                                {
                                    results.value = it
                                }, {
                                    viewModel.loading = true
                                    viewModel.view.onError(it)
                                }))

                        }

                    }
                    PickTab.SUGGEST -> {
                        // Only THEORETICS items are kept, ordered with SortComparator(27).
                        results.value = ArrayList(latestSuggests?.filter { it.contentType == ContentTypeEnum.THEORETICS }?.sortedWith(SortComparator(27)) ?: arrayListOf())
                    }
                    // SELECTED and SHARE both show the selected theories, or an empty list.
                    PickTab.SELECTED -> {
                        results.value = pickTab.selected?.theories?:arrayListOf()
                    }
                    PickTab.SHARE -> {
                        results.value = pickTab.selected?.theories?:arrayListOf()
                    }
                    else -> {}

                }

            }
        }
    }
}

}
