/*
 * Shows a full-screen dialog that lists gift codes fetched from the promotion API, with a shimmer
 * placeholder until the list arrives. onCreateView links the view model back to this fragment,
 * subscribes to the code request with ViewModelCallback kinds 0 (post the list) and 1 (report the
 * error), and keeps the subscription in the view model. The giftCodes observer fills the adapter
 * and swaps the shimmer for the list. The promotionCode observer refreshes the account from the
 * session, rebinds, and shows a success dialog.
 */
package app.giftcode.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.adapter3.ContentListAdapter
import app.base.LoadingFragment
import app.databinding.SearchListBinding
import app.divider.DividerBuilder
import app.repository.PromotionApiWrapper
import app.support.FeatureFlags
import app.ui.DialogHelper
import com.jalbevan.giaibai.R
import effects.EffectWrapper

class GiftCodeFragment : LoadingFragment() {

    lateinit var binding: SearchListBinding
    lateinit var viewModel: GiftCodeViewModel
    lateinit var adapter: ContentListAdapter
    /**
     * Kind 0 makes taps on rows open the tapped gift code's link through this fragment's activity.
     */
    val itemClickListener = ItemClickListener(this, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen style is set here in onCreate, before the dialog is built, so that the
        // dialog uses it.
        setStyle(STYLE_NORMAL, R.style.DialogFullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.search_list, container, false)
        viewModel = ViewModelProvider(this).get(GiftCodeViewModel::class.java)
        // The callbacks reach the fragment through requireView for errors and hiding the loader,
        // so this must be assigned before the request below is subscribed.
        viewModel.view = this

        val flags = FeatureFlags.getInstance()
        viewModel.giftCodeText.set(flags.getString("text_gift_code"))

        // Reading value creates the API wrapper on first use.
        val giftCodesRequest = (viewModel.api.value as PromotionApiWrapper).getPromotionCodes()
        val observer = giftCodesRequest.subscribe(ViewModelCallback(viewModel, 0)::invoke, ViewModelCallback(viewModel, 1)::invoke)
        viewModel.disposables.add(observer)

        binding.setViewModel(viewModel)
        // The balance line is LiveData: the binding shows its posted values while the view lives.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.tvNoData.setSelected(true)

        // The header takes no space unless the english_app flag is true.
        val temp = if (FeatureFlags.getInstance().getBoolean("english_app")) View.VISIBLE else View.GONE
        binding.headerLayout.setVisibility(temp)
        binding.viewShimmer.setVisibility(View.VISIBLE)
        binding.viewShimmer.startShimmer()

        adapter = ContentListAdapter(itemClickListener)
        val divider = DividerBuilder(requireContext())
            .color(ContextCompat.getColor(requireContext(), R.color.item_decoration))
            .sizeResId(R.dimen.item_decoration_size)
            .build()
        binding.itemList.addItemDecoration(divider)
        binding.itemList.adapter = adapter

        // Each emission replaces the whole list and redraws every row; an empty list still hides
        // the shimmer.
        viewModel.giftCodes.observe(viewLifecycleOwner) {
            adapter.items.clear()
            adapter.items.addAll(it)
            adapter.notifyDataSetChanged()
            binding.itemList.setVisibility(View.VISIBLE)
            binding.viewShimmer.setVisibility(View.GONE)
            binding.viewShimmer.stopShimmer()
        }

        viewModel.promotionCode.observe(viewLifecycleOwner) {
            // postValue applies later on the main thread, so the executePendingBindings below
            // refreshes the view model's other fields at once, not this balance.
            viewModel.accountState.postValue(viewModel.getSession().userModel())
            binding.setViewModel(viewModel)
            binding.executePendingBindings()
            activity?.let { fragmentActivity ->
                DialogHelper.showSucceed(fragmentActivity, it.messageHtml.orEmpty(), EffectWrapper(this, 6)) //functions as a callback
            }
        }

        return binding.root
    }

    fun close() = dismiss()
}
