/*
 * Runs the flappy game's event screen. On create it requests the event log and event rewards,
 * fills two lists from the view model's quests and gameItems LiveData, and follows
 * BaseApplication.loginFlag. A finished round returns through onActivityResult: a negative score
 * leads to the diamond or login screen, and any other score goes to finishGame with an encoded
 * key. onWin counts a bought item, lowers the stored diamonds by its price and emits loginFlag.
 * The view model's view points at this activity, and request observers go into its disposables,
 * while this activity ends the login subscription in onDestroy.
 */
package com.jalbevan.giaibai.view.games.game.flappy

import android.content.Intent
import android.os.Bundle
import io.reactivex.rxjava3.disposables.Disposable
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.transport.CallbackDispatcher as KindedCallback
import app.base.BaseActivity
import app.ui.DialogHelper
import com.jalbevan.giaibai.model.GameItemModel
import app.callbacks2.ObserverAdapter
import compat.ColorResolver
import app.databinding.SectionListBinding
import app.divider.DividerBuilder
import app.diamond.GameType
import app.engine.DelegatingCallback
import app.exception.ExceptionFactory
import app.flappy.FlappyActivityCallback
import app.flappy.FlappyActivityView
import app.ads3.AdCallback as FlappyFailureCallback
import app.flappy.FlappyViewModel
import app.flappy.FlappyViewModelCallback
import app.giftcode.ui.ItemClickListener
import app.listener.GameItemListener
import rewards.GameItemAdapter
import rewards.RewardAdapter
import app.observers.CallbackObserver
import app.observers.ConsumerObserver
import app.rx.RxSchedulers
import app.rx.Schedulers
import app.support.ActivityUtils
import app.engine.DelegatingCallback as CallbackDispatcher
import com.google.android.gms.internal.ads.av
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.model.request.GameFinishRequest
import com.jalbevan.giaibai.view.user.diamond.MyDiamondActivity
import com.jalbevan.giaibai.view.user.login.LoginActivity

class FlappyGameActivity : BaseActivity(), FlappyActivityView{
    lateinit var binding: SectionListBinding

    lateinit var viewModel: FlappyViewModel

    lateinit var gameItemAdapter: GameItemAdapter

    lateinit var questAdapter: RewardAdapter

    private val gameItemListener: GameItemListener = GameItemListener(this)

    private val questListener: ItemClickListener = ItemClickListener(this, 2)

    /**
     * Kept so onDestroy can end the subscription to the shared loginFlag, which would otherwise
     * keep referencing this activity.
     */
    private var loginFlagDisposable: Disposable? = null

    companion object {
        const val NONE = 0
    }

    override fun showLoading() = showProgress()

    override fun hideLoading() = dismissProgress()

    /** A bought item is owned from now on and becomes the selected one. */
    fun onWin(item: GameItemModel, viewModel: FlappyViewModel) {
        dismissProgress()
        // Raises the count on the same model object the adapter selects next, without reloading
        // the item list.
        item.quanity += 1
        gameItemAdapter.selectItem(item)
        // The server took the price: the stored user pays it too, and the header reads it again.
        viewModel.getUserStorage().userModel()?.let { viewModel.userData.update(it.apply { diamond -= item.price }) }
        // onCreate subscribes this activity to this same flag, so its own login callback runs
        // again, along with any other subscribers.
        BaseApplication.loginFlag.onNext(true)
    }

    fun alert(message: String?) {
        dismissProgress()
        // A null message is shown as the text "null", since Kotlin's toString on a null receiver
        // returns that.
        DialogHelper.showErrorMessage(this, message.toString())
    }

    fun openDiamondOrLogin() {
        // A null login state counts as logged out and opens LoginActivity.
        if (viewModel.loginState.value == true) {
            startActivity(Intent(this@FlappyGameActivity, MyDiamondActivity::class.java))
        } else {
            startActivity(Intent(this@FlappyGameActivity, com.jalbevan.giaibai.view.user.login.LoginActivity::class.java))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only a result for request code 101 that came back OK with data; anything else,
        // or data without a score extra, is ignored.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            if (data.hasExtra("score")) {
                val score = data.getIntExtra("score", 0)
                if (score < 0) {
                    // A negative score skips submission; posting to the root view runs the
                    // navigation after the current call returns rather than inside it.
                    binding.root.post(this@FlappyGameActivity::openDiamondOrLogin)
                } else {
                    val vm = viewModel
                    (vm.view as BaseActivity).showProgress()
                    val startKey = vm.currentGame?.startKey
                    // Joins the game's start key to the score before encoding; for example, start
                    // key abc and score 12 give abc_12. Without a current game the start-key part
                    // becomes null, and recordId falls back to an empty string.
                    val key = ActivityUtils.encode("${startKey}_$score")
                    val finishRequest = vm.getApiService().finishGame(
                        GameType.FLAPPY.id.toString(), GameFinishRequest(vm.currentGame?.recordId ?: "", key)
                    )
                    val finishObserver = CallbackObserver(
                        1,
                        DelegatingCallback(FlappyViewModelCallback(vm, 8), 24),
                        CallbackDispatcher(FlappyViewModelCallback(vm, 9), 28)
                    )
                    finishRequest.subscribe(finishObserver)
                    // The observer joins the view model's other subscriptions rather than being
                    // tied to this activity.
                    vm.disposables.add(finishObserver)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<SectionListBinding>(this@FlappyGameActivity, R.layout.section_list)
        viewModel = ViewModelProvider(this@FlappyGameActivity)[FlappyViewModel::class.java]
        // onActivityResult casts view back to this activity, so view is set before any request
        // starts.
        viewModel.view = this@FlappyGameActivity
        val questsRequest = viewModel.getApiService().fetchEventLog(GameType.FLAPPY.id.toString())
        val questsCallback = KindedCallback(29)
        val questsObserver = CallbackObserver(
            1,
            DelegatingCallback(FlappyViewModelCallback(viewModel, 0), 18),
            FlappyFailureCallback(FlappyViewModelCallback(viewModel, 1), 1)
        )
        // Subscribes through a wrapping observer; failures other than NullPointerException are rethrown wrapped
        try {
            questsRequest.subscribe(av(21, questsObserver, questsCallback))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw ExceptionFactory.wrap(e, "subscribeActual failed", e)
        }
        viewModel.disposables.add(questsObserver)
        val gameItemsRequest = viewModel.getApiService().fetchEventRewards(GameType.FLAPPY.id.toString())
        val gameItemsObserver = CallbackObserver(
            1,
            DelegatingCallback(FlappyViewModelCallback(viewModel, 2), 18),
            FlappyFailureCallback(FlappyViewModelCallback(viewModel, 3), 0)
        )
        // Unlike the quests request, this one subscribes directly, with no wrapper and no
        // exception translation.
        gameItemsRequest.subscribe(gameItemsObserver)
        viewModel.disposables.add(gameItemsObserver)


        binding.setSectionViewModel(viewModel)
        // Data binding needs a lifecycle owner so that LiveData-bound layout fields refresh.
        binding.lifecycleOwner = this
        // LiveData holds deliveries until this activity is started, so the adapters assigned below
        // already exist when either list observer first runs.
        viewModel.quests.observe(this@FlappyGameActivity, ObserverAdapter(12, FlappyActivityCallback(this@FlappyGameActivity, 0)))
        viewModel.gameItems.observe(this@FlappyGameActivity, ObserverAdapter(12, FlappyActivityCallback(this@FlappyGameActivity, 1)))
        val loginFlagUpdates = BaseApplication.loginFlag
            .observeOn(Schedulers.mainThread())
        val loginObserver = ConsumerObserver(
            CallbackDispatcher(FlappyActivityCallback(this@FlappyGameActivity, 2), 27), RxSchedulers.errorConsumer,
            RxSchedulers.completeAction
        )
        loginFlagUpdates.subscribe(loginObserver)
        loginFlagDisposable = loginObserver
        gameItemAdapter = GameItemAdapter(gameItemListener, 1)
        questAdapter = RewardAdapter(questListener, 4)
        binding.listView.setAdapter(gameItemAdapter)
        binding.secondListView.setAdapter(questAdapter)
        binding.secondListView.addItemDecoration(
            DividerBuilder(this@FlappyGameActivity)
                .color(ColorResolver.getColor(this@FlappyGameActivity, R.color.bg_line))
                .sizeResId(R.dimen.line_thickness)
                .build()
        )
        binding.secondShimmer.setVisibility(View.VISIBLE)
        binding.secondShimmer.startShimmer()
        binding.firstShimmer.setVisibility(View.VISIBLE)
        binding.firstShimmer.startShimmer()
    }

    override fun onDestroy() {
        // Ends only the login-flag subscription; the request observers were handed to the view
        // model's disposables.
        loginFlagDisposable?.dispose()
        super.onDestroy()
    }


}
