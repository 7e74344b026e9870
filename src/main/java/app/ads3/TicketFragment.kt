/*
 * Screen listing ways to earn tickets, kept in step with login state; the watch-ads method goes
 * through a rewarded ad network before the reward is credited. onCreateView builds the binding and
 * AdViewModel and gives the view model a back-reference to this fragment. onViewCreated then wires
 * Rx subscriptions to the app-wide auth status and login flag, sets up the list adapter and
 * observes three LiveData streams from the view model. A claimed method either goes straight to
 * grantTicket or first loads a Unity, AdMob or AppLovin rewarded ad, whose listeners receive this
 * fragment. grantTicket emits on the login flag, which feeds back into the login-flag subscribers
 * here, and all subscriptions live in viewDisposables until the view is destroyed.
 */
package app.ads3

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import app.adapter2.ActivityResultHandler
import app.base.BaseFragment
import app.bridge.TaggedDispatcher
import app.databinding.ListenerHolder
import app.databinding.ShimmerListBinding
import app.diamond.AppLovinRewardedAdListener
import app.diamond.UnityAdsLoadListener
import app.divider.DividerBuilder
import app.giftcode.ui.GiftCodeFragment
import app.support.AppConfigCache
import app.support.FeatureFlags
import app.ticket.TicketMethodAdapter
import app.ui.DialogHelper

import com.applovin.mediation.ads.MaxRewardedAd
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.internal.ads.Sj
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.firebase.model.AdsTypeEnum
import com.jalbevan.giaibai.model.TicketMethodEnum
import com.jalbevan.giaibai.model.TicketMethodModel
import com.jalbevan.giaibai.model.enums.AuthStatus
import com.jalbevan.giaibai.view.user.diamond.MyDiamondActivity
import com.jalbevan.giaibai.view.user.login.LoginActivity
import com.unity3d.ads.UnityAds

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

class TicketFragment : BaseFragment() {
    lateinit var viewModel: AdViewModel
    lateinit var binding: ShimmerListBinding
    var activityResultHandler: ActivityResultHandler? = null
    lateinit var ticketMethodAdapter: TicketMethodAdapter
    /**
     * Method to claim when an activity result with request code 1101 arrives; onActivityResult
     * reads it but does not clear it after the claim.
     */
    var pendingTicketMethod: TicketMethodModel? = null
    /**
     * Passed to TicketMethodAdapter as its listener; built with this fragment at construction, so
     * it exists before any view does.
     */
    val adapterListener: ListenerHolder = ListenerHolder(this)
    /**
     * Holds every view-scoped Rx subscription; it is cleared rather than disposed in
     * onDestroyView, so it can accept new subscriptions when the view is recreated.
     */
    private val viewDisposables = CompositeDisposable()

    override fun onInit() {
        // Defers the type-0 AdActionRunnable by 200 ms on the view's main-thread queue; binding is
        // lateinit, so this throws if it runs before onCreateView.
        binding.root.postDelayed(AdActionRunnable(this@TicketFragment, 0), 200)
    }

    /**
     * The shared handler sees every result first; after that, a result with request code 1101 asks
     * the view model to claim the pending method, whatever the resultCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (activityResultHandler != null) {
            activityResultHandler!!.handleResult(requestCode, resultCode, data)
        }
        // Claim the ticket method that was waiting for this result
        if (requestCode == 1101) {
            val ticketMethod = pendingTicketMethod
            if (ticketMethod != null) {
                viewModel.requestTicket(ticketMethod)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with a null parent and attachToParent false; the returned root becomes the
        // fragment's view.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.shimmer_list,
            null, false,
        )
        // The view model is scoped to this fragment, and its fragment back-reference is reassigned
        // on each onCreateView so callbacks reach the current instance.
        viewModel = ViewModelProvider(this).get(AdViewModel::class.java)
        viewModel.fragment = this
        // Running-event text comes from the feature-flag store and is pushed into the observable
        // field before the model is bound.
        val runningEvent = FeatureFlags.getInstance().getString("text_running_event")
        viewModel.runningEventText.set(runningEvent)
        binding.setModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The header's user is LiveData: the binding shows its posted values while the view lives.
        binding.lifecycleOwner = viewLifecycleOwner
        // The footer shows only when the english_app flag is true.
        binding.footer.visibility =
            if (FeatureFlags.getInstance().getBoolean("english_app")) View.VISIBLE else View.GONE

        binding.emptyText.isSelected = true

        // Mirrors auth status into isLogin and user only; null and other statuses are ignored.
        // postValue applies the user after the current main-thread task, so executePendingBindings
        // here refreshes isLogin at once and the user a little later.
        viewDisposables.add(
            BaseApplication.authStatus
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { status: AuthStatus? ->
                    when (status) {
                        AuthStatus.LOGIN_SUCCESS -> {
                            viewModel.isLogin.set(true)
                            viewModel.user.postValue(viewModel.userManager().userModel())

                            binding.setModel(viewModel)
                            binding.executePendingBindings()
                        }

                        AuthStatus.LOGOUT -> {
                            viewModel.isLogin.set(false)
                            viewModel.user.postValue(null)

                            binding.setModel(viewModel)
                            binding.executePendingBindings()
                        }

                        else -> Unit
                    }
                },
        )
        // Every login-flag emission, including the one from grantTicket, posts a type-1
        // AdActionRunnable to the root view.
        viewDisposables.add(
            BaseApplication.loginFlag
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { login: Boolean ->
                    binding.root.post(AdActionRunnable(this@TicketFragment, 1))
                },
        )

// Initialize adapter before it's used in observers
        ticketMethodAdapter = TicketMethodAdapter(adapterListener)
        // The adapter is enabled only when logged in; a null isLogin counts as logged out.
        ticketMethodAdapter.isEnabled = viewModel.isLogin.get() ?: false
        ticketMethodAdapter.notifyDataSetChanged()

        binding.list.addItemDecoration(
            DividerBuilder(requireContext())
                .color(ContextCompat.getColor(requireContext(), R.color.dividerColor))
                .paddingResId(R.dimen.divider_padding)
                .build(),
        )
        binding.list.setAdapter(ticketMethodAdapter)
        // The shimmer placeholder runs until the ticketMethods observer below receives its first
        // list.
        binding.shimmer.visibility = View.VISIBLE
        binding.shimmer.startShimmer()

        // This second auth-status subscription does the heavier work. On login it loads the ticket
        // balance into diamond, raises isRefreshing and reloads the methods. On logout it zeroes
        // the balance and posts an empty update list. In both cases it then resyncs the adapter's
        // enabled state.
        viewDisposables.add(
            BaseApplication.authStatus
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { status: AuthStatus? ->
                    if (status != null) {
                        when (status) {
                            AuthStatus.LOGIN_SUCCESS -> {
                                viewModel.isLogin.set(true)
                                viewModel.user.postValue(viewModel.userManager().userModel())

                                binding.setModel(viewModel)
                                // diamond gets the stored user's ticketRemain, or 0 when
                                // userModel() returns null.
                                viewModel.diamond.set(viewModel.userManager().userModel()?.ticketRemain ?: 0)

                                viewModel.isRefreshing.set(true)
                                viewModel.loadTicketMethods()

                                binding.executePendingBindings()
                            }

                            AuthStatus.LOGOUT -> {
                                viewModel.isLogin.set(false)
                                viewModel.user.postValue(null)

                                binding.setModel(viewModel)
                                viewModel.diamond.set(0)
                                // An empty update list matches no adapter item, so every item
                                // keeps its fields; the observer still redraws the list.
                                viewModel.ticketMethodUpdates.postValue(ArrayList())
                                binding.executePendingBindings()
                            }

                            else -> Unit
                        }
                        ticketMethodAdapter.isEnabled = viewModel.isLogin.get() ?: false
                        ticketMethodAdapter.notifyDataSetChanged()
                    }
                },
        )
        // With the subscription above, each login-flag emission posts both a type-1 and a type-2
        // AdActionRunnable.
        viewDisposables.add(
            BaseApplication.loginFlag
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { login: Boolean? ->
                    binding.root.post(
                        AdActionRunnable(
                            this@TicketFragment,
                            2,
                        ),
                    )
                },
        )

        // The handler is created only here, so a result that arrives earlier skips it through the
        // null check in onActivityResult.
        activityResultHandler = ActivityResultHandler()

        binding.list.visibility = View.VISIBLE

        // Only VIEW_ADS claims go through a rewarded ad; every other method is credited at once
        // via grantTicket. UNITY loads the Rewarded_Android placement. ADMOB uses AdMob only when
        // the ads_show_admob_reward flag is true. Every other case falls back to AppLovin.
        viewModel.claimedTicketMethod.observe(
            getViewLifecycleOwner(),
        ) { ticketMethod: TicketMethodModel ->
            if (ticketMethod.method == TicketMethodEnum.VIEW_ADS) {
                if (AppConfigCache.getAdsType() == AdsTypeEnum.UNITY) {
                    val user = viewModel.user.value
                    // The user id passed to the ad listener is null while no user has been posted,
                    // for example before login.
                    val userId: String? = if (user != null) {
                        user.id.toString()
                    } else {
                        null
                    }
                    UnityAds.load(
                        "Rewarded_Android",
                        UnityAdsLoadListener(
                            this@TicketFragment, userId,
                            TicketRewardCallback(
                                this@TicketFragment,
                                ticketMethod,
                            ),
                        ),
                    )
                } else if (AppConfigCache.getAdsType() == AdsTypeEnum.ADMOB) {
                    var useAdMobReward = false
                    // A flag lookup that throws leaves useAdMobReward false, which routes the
                    // claim to AppLovin instead of failing it.
                    try {
                        useAdMobReward = FeatureFlags.getInstance().getBoolean("ads_show_admob_reward")
                    } catch (e: Exception) {
                        // Ignore
                    }
                    if (useAdMobReward) {
                        val user = viewModel.user.value
                        val userId: String? = if (user != null) {
                            user.id.toString()
                        } else {
                            null
                        }
                        // TaggedDispatcher carries this fragment and the claimed method into the
                        // AdMob load callback.
                        val rewardCallback = TaggedDispatcher(14, this@TicketFragment, ticketMethod)
                        RewardedAd.load(
                            requireActivity(),
                            requireActivity().getString(2131951647),
                            AdRequest.Builder().build(),
                            Sj(this@TicketFragment, userId, rewardCallback),
                        )
                    } else {
                        showAppLovinRewardedAd(this@TicketFragment, ticketMethod)
                    }
                } else {
                    showAppLovinRewardedAd(this@TicketFragment, ticketMethod)
                }
            } else {
                grantTicket(ticketMethod)
            }
        }

        // Replaces the adapter contents with the full list and hides the shimmer; later update
        // lists only patch these items in place.
        viewModel.ticketMethods.observe(
            getViewLifecycleOwner(),
        ) { ticketMethodModels: List<TicketMethodModel> ->
            ticketMethodAdapter.items.clear()
            ticketMethodAdapter.items.addAll(ticketMethodModels)
            ticketMethodAdapter.notifyDataSetChanged()

            binding.shimmer.visibility = View.GONE
            binding.shimmer.stopShimmer()
        }

        viewModel.ticketMethodUpdates.observe(
            getViewLifecycleOwner(),
        ) { ticketMethodModels: List<TicketMethodModel?>? ->
            // Update ticket method list with delay updates
            val updateMap: MutableMap<Any?, TicketMethodModel?> = HashMap()
            if (ticketMethodModels != null) {
                for (model in ticketMethodModels) {
                    updateMap[model!!.method.method] = model
                }
            }
            // Only availableInSeconds, delayDurationInSeconds and remaining are copied. For
            // example, an update with availableInSeconds 30 sets 30 on the adapter item with the
            // same method, and items with no match keep their values. A null entry in either list
            // throws at the !! operator.
            for (model in ticketMethodAdapter.items) {
                val updatedModel = updateMap[model!!.method.method]
                if (updatedModel != null) {
                    model.availableInSeconds = updatedModel.availableInSeconds
                    model.delayDurationInSeconds = updatedModel.delayDurationInSeconds
                    model.remaining = updatedModel.remaining
                }
            }
            ticketMethodAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        // Clearing before super disposes every subscription, so no Rx callback touches the binding
        // once the view is torn down.
        viewDisposables.clear()
        super.onDestroyView()
    }

    /**
     * Also drops isRefreshing, which the login branch raised before loading, so it does not stay
     * set after a failure.
     */
    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        viewModel.isRefreshing.set(false)
    }

    /**
     * The local named fragmentManager is the hosting activity, and the method does nothing when
     * detached. Login state here comes from userManager, not from the isLogin field that
     * openMyDiamond checks.
     */
    fun showGiftCodeDialog() {
        val fragmentManager = activity ?: return

        if (viewModel.userManager().isLoggedIn()) {
            val giftCodeFragment = GiftCodeFragment()
            giftCodeFragment.arguments = Bundle().apply {
            }
            giftCodeFragment.show(
                fragmentManager.supportFragmentManager,
                "GiftCode",
            )
        } else {
            fragmentManager.startActivity(Intent(fragmentManager, LoginActivity::class.java))
        }
    }

    fun openMyDiamond() {
        val context = requireActivity()
        // requireActivity throws when detached; a null isLogin counts as logged out and opens the
        // login screen.
        if (viewModel.isLogin.get() == true) {
            context.startActivity(Intent(context, MyDiamondActivity::class.java))
        } else {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    /**
     * Adds the method's value to the current user's ticketRemain (5 held plus a value of 2 stores
     * 7), mirrors it into diamond, saves it and emits true on loginFlag. The subscriptions above
     * turn that emission into posted AdActionRunnables. With no user the balance stays untouched,
     * but the success dialog still shows the value.
     */
    fun grantTicket(ticketMethod: TicketMethodModel) {
        val user = viewModel.user.value
        if (user != null) {
            val newTicketRemain = user.ticketRemain + ticketMethod.value
            user.ticketRemain = newTicketRemain
            viewModel.diamond.set(user.ticketRemain)
            viewModel.userManager().saveUser(user)
            BaseApplication.loginFlag.onNext(true)
        }

        DialogHelper.showSucceed(
            requireActivity(),
            "Chúc Mừng!\nBạn đã nhận được ${ticketMethod.value} vé.",
            null,
        )
    }

    companion object {
        /**
         * Gets a MaxRewardedAd for the fragment's base activity and gives
         * AppLovinRewardedAdListener the ad, fragment, user id (null when no user is posted) and
         * an AppLovinRewardCallback for the claimed method. The listener is set before loadAd so
         * the load events reach it.
         */
        @JvmStatic
        fun showAppLovinRewardedAd(
            fragment: TicketFragment,
            ticketMethod: TicketMethodModel,
        ) {
            val user = fragment.viewModel.user.value
            val userId: String? = if (user != null) {
                user.id.toString()
            } else {
                null
            }
            val maxRewardedAd = MaxRewardedAd.getInstance("YOUR_MAX_AD_UNIT_ID", fragment.getBaseActivity())
            maxRewardedAd.setListener(
                AppLovinRewardedAdListener(
                    maxRewardedAd,
                    fragment,
                    userId,
                    AppLovinRewardCallback(
                        fragment,
                        ticketMethod,
                    ),
                ),
            )
            maxRewardedAd.loadAd()
        }
    }

    /**
     * Throws IllegalStateException when the fragment is not attached.
     */
    fun getFragmentContext(): android.content.Context = requireContext()
}
