/*
 * Shows the redeem list inside a dialog-styled fragment and applies redemptions to the current
 * user. onCreateView attaches this fragment to a PagerViewModel as its view, starts loadRate() on
 * the PaymentRepository, and routes the outcome through RedeemDataCallback: a success goes into
 * redeemList, and a failure goes to the view's onError. An observer on redeemList fills the
 * RewardAdapter. An observer on redeemResult adds the redeemed diamonds, subtracts the VIP days,
 * saves the user and refreshes the adapter's userScore. The shimmer is started at the end of
 * onCreateView and is stopped by the list observer or by the error handler.
 */
package app.briveren

import app.callbacks2.ObserverAdapter
import app.view.TypedDelegate
import rewards.RewardAdapter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.LoadingFragment
import app.databinding.IconListBinding
import app.redeem.ComponentDispatcher
import app.repository.PaymentRepository
import app.ui.DialogHelper
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.model.VipToDiamondModel
import decoration.DividerDecoration

class RedeemFragment : LoadingFragment() {

	lateinit var binding: IconListBinding
	lateinit var adapter: RewardAdapter

	val  itemClickListener = TypedDelegate(this,14)

	lateinit var viewModel: PagerViewModel

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// setStyle only takes effect when it is called before the dialog is built, which is why it
		// runs in onCreate rather than in onCreateView.
		setStyle(0, R.style.AppDialogTheme)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.icon_list, container, false)
		viewModel = ViewModelProvider(this).get(PagerViewModel::class.java) as PagerViewModel
		// The view must be set before subscribing, because the error path reads viewModel.view to
		// call onError.
		viewModel.view = this
		val request = (viewModel.repositoryLazy.value as PaymentRepository).loadRate()
		val mapper = ComponentDispatcher(7)
		// On success the mapped value goes through RedeemDataCallback kind 0 into redeemList. On
		// error the shimmer is hidden first, then kind 1 forwards the throwable to onError.
		val observer = request.map(mapper).subscribe(RedeemDataCallback(viewModel, 0)::invoke, { error ->
			binding.shimmer.visibility = View.GONE
			binding.shimmer.stopShimmer()
			RedeemDataCallback(viewModel, 1)(error)
		})
		// The subscription is kept in the view model's disposables rather than held by the
		// fragment.
		viewModel.disposables.add(observer)
		binding.setViewModel(viewModel)
		viewModel.redeemList.observe(
			this,
			ObserverAdapter(8) { data: Any? ->
				val ls = data as List<VipToDiamondModel>?
				binding.shimmer.visibility = View.GONE
				binding.shimmer.stopShimmer()
				// A null list posted to redeemList throws here, after the shimmer has already been
				// hidden.
				val loaded = ls!!
				// The adapter's items are replaced wholesale rather than merged, so a repeated
				// load does not duplicate rows.
				adapter.items.clear()
				adapter.items.addAll(loaded)
				adapter.notifyDataSetChanged()
			}
		)
		viewModel.redeemResult.observe(
			this,
			ObserverAdapter(8) { data: Any? ->
				val result: VipToDiamondModel? = data as VipToDiamondModel?
				val user: UserModel? = viewModel.currentUser.value as UserModel?
				if (user != null) {
					// Example: diamond 100 and vipRemainingDays 30, with a result of diamond 50
					// and priceVip 10, gives 150 and 20. A null result leaves both values
					// unchanged.
					user.diamond += result?.diamond ?: 0
					user.vipRemainingDays -= result?.priceVip ?: 0
					viewModel.userState().saveUser(user)
					binding.setViewModel(viewModel)
					val score = user.vipRemainingDays
					// The list is redrawn only when the remaining days actually differ from what
					// the adapter already holds.
					if (adapter.userScore != score) {
						adapter.userScore = score
						adapter.notifyDataSetChanged()
					}
					binding.executePendingBindings()
					BaseApplication.loginFlag.onNext(true)
				}
				// The success dialog is shown even when no current user is loaded and nothing was
				// changed.
				DialogHelper.showSucceed(requireActivity(), "\u0110\u1ed5i th\u00e0nh c\u00f4ng", null)
			}
		)
		// The lateinit adapter is assigned here, so it must exist before either observer above
		// runs.
		adapter = RewardAdapter(itemClickListener, 3)
		// Seeds userScore from the already-loaded user. When no user is loaded, the adapter keeps
		// its initial score.
		if (viewModel.currentUser.value != null) {
			val user: UserModel? = viewModel.currentUser.value as UserModel?
			val score = user?.vipRemainingDays ?: 0
			if (adapter.userScore != score) {
				adapter.userScore = score
				adapter.notifyDataSetChanged()
			}
		}
		val drawable: Drawable? = ContextCompat.getDrawable(requireActivity(), R.drawable.vertical_line)
		val decoration: DividerDecoration = DividerDecoration(
			drawable, drawable,3
		)
		binding.list.addItemDecoration(decoration)
		binding.list.setAdapter(adapter)
		// The shimmer is started last and stays visible until the list arrives or the load fails.
		binding.shimmer.visibility = View.VISIBLE
		binding.shimmer.startShimmer()
		return binding.root
	}
}
