/*
 * Shows redeemable products in a RecyclerView with a shimmer placeholder until data or an error
 * arrives. onCreateView subscribes to the repository's product list; a success goes through
 * RedeemViewModelObserver case 0 into redeemableProducts, while an error hides the shimmer and
 * goes through case 2. The list observer diffs each new list into the adapter's items. The
 * redeem-result observer subtracts the product price from the user's diamond, saves the user,
 * refreshes the adapter's points and shows RedeemSucceedDialog.
 */
package ui.redeem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import rewards.RewardAdapter
import app.base.LoadingFragment
import app.databinding.ImageListBinding
import decoration.DividerDecoration
import app.dialog.RedeemSucceedDialog
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.model.RedeemableProductResultModel
import diff.MultiTypeDiffCallback

class RedeemableProductsFragment : LoadingFragment() {

    private lateinit var redeemableProductsAdapter: RewardAdapter
    lateinit var viewModel: ImageListViewModel
    private lateinit var binding: ImageListBinding
    /**
     * Clears the adapter's loading flag before asking the view model for the next page.
     */
    private val reloadAction: (Any?) -> Unit = { _ ->
        redeemableProductsAdapter.isLoading = false
        viewModel.loadMore()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the theme applies before the view is built.
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ImageListBinding>(LayoutInflater.from(activity), R.layout.image_list, container, false)
        this.binding = binding
        val viewModel = ViewModelProvider(this)[ImageListViewModel::class.java]
        this.viewModel = viewModel
        // Assigned before subscribing because observer cases 1 and 2 call back into
        // viewModel.view.
        viewModel.view = this
        viewModel.disposables.add(
            viewModel.repository.value.getRedeemableProducts()
                .subscribe(RedeemViewModelObserver(viewModel, 0)::invoke, { error ->
                    error.printStackTrace()
                    // post queues the shimmer change on the view's UI thread, whatever thread
                    // delivers the error.
                    binding.imageShimmer.post {
                        binding.imageShimmer.visibility = View.GONE
                        binding.imageShimmer.stopShimmer()
                    }
                    RedeemViewModelObserver(viewModel, 2)(error)
                })
        )
        binding.imageViewModel = viewModel
        viewModel.redeemableProducts.observe(this, Observer { list ->
            binding.imageShimmer.visibility = View.GONE
            binding.imageShimmer.stopShimmer()
            val items = redeemableProductsAdapter.items
            // The diff is computed before items is mutated, and items is refilled in place, so the
            // adapter keeps the same list object.
            val diffResult = DiffUtil.calculateDiff(MultiTypeDiffCallback(items, list, 0))
            items.clear()
            items.addAll(list)
            diffResult.dispatchUpdatesTo(redeemableProductsAdapter)
        })
        viewModel.redeemResult.observe(this, Observer { result: RedeemableProductResultModel? ->
            viewModel.currentUser.value?.apply {
                /**
                 * decrease user's points by product price
                 * */
                diamond -= result?.productPrice ?: 0
                viewModel.currentUser.postValue(this)
                viewModel.userRepository().saveUser(this)
                binding.imageViewModel = viewModel
                // Rebinds the whole adapter only when the displayed points actually changed.
                if (redeemableProductsAdapter.points != diamond) {
                    redeemableProductsAdapter.points = diamond
                    redeemableProductsAdapter.notifyDataSetChanged()
                }
                binding.executePendingBindings()
                BaseApplication.loginFlag.value = true
            }
            /**
             * display confirm dialog the popup describes what was redeemed
             * */
            requireActivity().let { activity ->
                val redeemed = result!!
                val dialog = RedeemSucceedDialog()
                dialog.arguments = Bundle().apply {
                    putSerializable("KEY_REDEEM_SUCCEED_RESULT", redeemed)
                }
                // Confirming the dialog also dismisses this fragment.
                dialog.onConfirm = { dismiss() }
                dialog.show(activity.supportFragmentManager, "RedeemableConfirm")
            }
        })
        // Created after the observers are registered; that order works because LiveData delivers
        // only once the fragment is started, after onCreateView has returned.
        this.redeemableProductsAdapter = RewardAdapter(app.work2.TaskDispatcher(this, 11)::onItemClick, 1)
        // Seeds the adapter's points from a user already loaded, so costs can be compared before
        // any redeem.
        if (viewModel.currentUser.value != null) {
            val diamond = viewModel.currentUser.value?.diamond ?: 0
            if (redeemableProductsAdapter.points != diamond) {
                redeemableProductsAdapter.points = diamond
                redeemableProductsAdapter.notifyDataSetChanged()
            }
        }
        val spacingSize = ContextCompat.getDrawable(requireActivity(), R.drawable.vertical_line).let { drawable ->
            DividerDecoration(drawable, drawable, 3)
        }
        binding.imageList.addItemDecoration(spacingSize)
        binding.imageList.adapter = redeemableProductsAdapter
        // The shimmer runs until the first product list or an error stops it.
        binding.imageShimmer.visibility = View.VISIBLE
        binding.imageShimmer.startShimmer()
        return binding.root
    }
}
