package app.briveren

import app.callbacks2.ObserverAdapter
import app.view.TypedDelegate
import app.report.ForwardingCallback
import rewards.RewardAdapter
import app.observers.CallbackObserver
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.P_2
import app.base.LoadingFragment
import app.databinding.IconListBinding
import app.redeem.ComponentDispatcher
import app.repository.PaymentRepository
import app.ui.DialogHelper
import com.google.android.gms.internal.ads.av
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.model.VipToDiamondModel
import app.drawable.DrawableUtils
import app.errors.ExceptionFactory
import decoration.DividerDecoration

class RedeemFragment : LoadingFragment() {

	lateinit var binding: IconListBinding
	lateinit var adapter: RewardAdapter

	val  itemClickListener = TypedDelegate(this,14)

	lateinit var viewModel: PagerViewModel

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		o(0, R.style.AppDialogTheme)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.icon_list, container, false)
		viewModel = P_2.h(this).v(PagerViewModel::class.java) as PagerViewModel
		viewModel.view = this
		val request = (viewModel.repositoryLazy.value as PaymentRepository).loadRate()
		val mapper = ComponentDispatcher(7)
		val successConsumer = ForwardingCallback(RedeemDataCallback(viewModel, 0), 26)
		val errorConsumer = ComponentDispatcher(8)
		val observer = CallbackObserver(1, successConsumer, errorConsumer)
		try {
			// A NullPointerException is rethrown unchanged, and any other throwable is wrapped
			// with a message.
			request.subscribeActual(av(21, observer, mapper))
		} catch (e: NullPointerException) {
			throw e
		} catch (e: Throwable) {
			throw ExceptionFactory.wrap(e, "subscribeActual failed", e)
		}
		viewModel.disposables.add(observer)
		binding.setViewModel(viewModel)
		viewModel.redeemList.e(
			this,
			ObserverAdapter(8) { data: Any? ->
				val ls = data as List<VipToDiamondModel>?
				binding.shimmer.visibility = View.GONE
				binding.shimmer.c()
				// A null list throws here, after the shimmer has already been hidden.
				val loaded = ls!!
				// The list replaces the adapter contents rather than appending to them.
				adapter.items.clear()
				adapter.items.addAll(loaded)
				adapter.notifyDataSetChanged()
			}
		)
		viewModel.redeemResult.e(
			this,
			ObserverAdapter(8) { data: Any? ->
				val result: VipToDiamondModel? = data as VipToDiamondModel?
				val user: UserModel? = viewModel.currentUser.d() as UserModel?
				if (user != null) {
					// Diamonds are credited and VIP days debited on the cached user, and a null
					// result changes nothing. For example, 100 diamonds and 30 days with result
					// 50/7 give 150 and 23.
					user.diamond += result?.diamond ?: 0
					user.vipRemainingDays -= result?.priceVip ?: 0
					viewModel.userState().h(user)
					binding.setViewModel(viewModel)
					val score = user.vipRemainingDays
					// The adapter is refreshed only when the score actually changed.
					if (adapter.userScore != score) {
						adapter.userScore = score
						adapter.notifyDataSetChanged()
					}
					binding.i()
					BaseApplication.userChanged.e(true)
				}
				// The success dialog is shown even when no user is cached.
				DialogHelper.showSucceed(requireActivity(), "\u0110\u1ed5i th\u00e0nh c\u00f4ng", null)
			}
		)
		adapter = RewardAdapter(itemClickListener, 3)
		if (viewModel.currentUser.d() != null) {
			val user: UserModel? = viewModel.currentUser.d() as UserModel?
			val score = user?.vipRemainingDays ?: 0
			// The adapter starts from the cached user's remaining VIP days.
			if (adapter.userScore != score) {
				adapter.userScore = score
				adapter.notifyDataSetChanged()
			}
		}
		val drawable: Drawable? = DrawableUtils.getDrawable(requireActivity(), R.drawable.vertical_line)
		val decoration: DividerDecoration = DividerDecoration(
			drawable, drawable,3
		)
		binding.list.g(decoration)
		binding.list.setAdapter(adapter)
		// The shimmer stays visible until the redeem list arrives.
		binding.shimmer.visibility = View.VISIBLE
		binding.shimmer.b()
		return binding.root
	}
}
