/*
 * Shows a full-screen dialog that lists price entries from the payment repository's wallet stream
 * and applies a purchase to the stored user. The mapped stream result is posted into the view
 * model's price list. Its observer hides the shimmer and refills the adapter. A purchase result
 * changes the user's diamonds, VIP days and type, saves the user and syncs the adapter's score.
 * The subscription is kept in the view model's disposables.
 */
package app.dratador

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import rewards.RewardAdapter
import app.base.LoadingFragment
import app.callbacks2.ObserverAdapter
import app.databinding.ImageHeaderBinding
import app.adapter2.MultiHandler
import app.pricing.PriceListMapper
import app.ui.DialogHelper
import decoration.DividerDecoration

import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.model.DrataDorModel
import com.jalbevan.giaibai.model.enums.UserTypeEnum

class DrataDorFragment: LoadingFragment() {

    lateinit var binding: ImageHeaderBinding
    lateinit var viewModel: DrataDorViewModel
    lateinit var adapter: RewardAdapter

    val retryListener = MultiHandler(this, 10)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 combined with the full-screen dialog theme sets how the dialog is drawn.
        setStyle(0, R.style.AppTheme_Dialog_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.image_header, container, false)
        // The view model is scoped to this fragment, and view is reassigned on every view creation
        // so callbacks reach the current fragment.
        viewModel = ViewModelProvider(this).get(DrataDorViewModel::class.java)
        viewModel.view = this
        // Load the wallet value, map it to the price list and keep the subscription for disposal
        val wallet = viewModel.repositoryLazy.value.getWallet()
        val mapper = PriceListMapper(1)
        // postValue can be called from any thread. On error, the shimmer is hidden and the error
        // goes to the fragment's onError.
        val observer = wallet.map(mapper).subscribe(
            { list: ArrayList<DrataDorModel> -> viewModel.priceList.postValue(list) },
            { error: Throwable ->
                binding.imageShimmer.run {
                    visibility = View.GONE
                    stopShimmer()
                }
                viewModel.view.onError(error)
            }
        )
        viewModel.disposables.add(observer)
        binding.setImageHeaderViewModel(viewModel)

        viewModel.priceList.observe(this, ObserverAdapter(7, { it: ArrayList<DrataDorModel> ->
            binding.imageShimmer.run {
                visibility = View.GONE
                stopShimmer()
            }
            // The adapter's items are replaced wholesale, then fully redrawn.
            adapter.items.clear()
            adapter.items.addAll(it)
            adapter.notifyDataSetChanged()
        }))
        viewModel.purchaseResult.observe(this, ObserverAdapter(7, { it: Any? ->
            viewModel.user.value?.run {
                // A null result subtracts and adds nothing. For example, 100 diamonds and a
                // priceDiamond of 30 leave 70.
                diamond -= (it as DrataDorModel?)?.priceDiamond ?: 0
                vipRemainingDays += (it as DrataDorModel?)?.vip?:0
                // The type becomes VIP even when the entry grants zero VIP days.
                type = UserTypeEnum.VIP
                viewModel.userStore().saveUser(this)
                binding.setImageHeaderViewModel(viewModel)
                // The adapter is only redrawn when the stored score differs from the new diamond
                // count.
                if(adapter.userScore != diamond) {
                    adapter.userScore = diamond
                    adapter.notifyDataSetChanged()
                }
                binding.executePendingBindings()

                // Signals true on the application-wide login flag after the user is saved.
                BaseApplication.loginFlag.onNext(true)
            }

            // The success dialog shows even when no user is loaded.
            DialogHelper.showSucceed(requireActivity(), "Đổi thành công", null)
        }))
        adapter = RewardAdapter(retryListener, 0)
        // Seeds the adapter's score from the current user's diamonds, or 0 when that is null.
        if (viewModel.user.value != null) {
            val userScore = viewModel.user.value?.diamond ?:0
            if(adapter.userScore != userScore) {
                adapter.userScore = userScore
                adapter.notifyDataSetChanged()
            }
        }
        val decorator = ContextCompat.getDrawable(requireActivity(), R.drawable.line_divider).run {
            DividerDecoration(this, this,3)
        }
        binding.imageList.addItemDecoration(decorator)
        binding.imageList.adapter = adapter
        // The shimmer stays visible until the price list arrives or the stream fails.
        binding.imageShimmer.run {
            visibility = View.VISIBLE
            startShimmer()
        }
        return binding.root
    }

    /** The header image closes the dialog. */
    fun onImageClick() = dismiss()
}
