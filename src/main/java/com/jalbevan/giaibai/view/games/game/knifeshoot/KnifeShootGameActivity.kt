/*
 * Lobby screen for the knife-shoot game. It binds a GameViewModel and fills the game list from the
 * event log and the reward list from the event rewards. A tap on a game item passes ordered guards
 * (already playing, locked, logged in, coin balance, registered start key) before
 * KnifeShootTransparentActivity is launched. The round's result comes back through shared
 * preferences under the game's scene key. onResume consumes that entry and either submits a hashed
 * finish request or posts a ViewUpdateTask. Login-flag changes retry loading on the main thread
 * until onDestroy disposes that subscription.
 */
package com.jalbevan.giaibai.view.games.game.knifeshoot

import android.content.Intent
import android.os.Bundle
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.model.GameItemModel
import com.jalbevan.giaibai.model.request.GameFinishRequest
import com.jalbevan.giaibai.view.games.unity.UnityTypeEnum
import com.jalbevan.giaibai.view.user.diamond.MyDiamondActivity
import com.jalbevan.giaibai.view.user.login.LoginActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import app.base.BaseActivity
import knife.GameView
import app.callbacks2.GameEventCallback
import app.callbacks2.GameViewModel
import app.callbacks2.ViewUpdateTask
import app.databinding.ProfileListBinding
import app.support.ActivityUtils
import prefs.PrefsHelper
import app.diamond.GameType
import app.divider.DividerBuilder
import compat.ColorResolver
import rewards.GameItemAdapter
import rewards.RewardAdapter

class KnifeShootGameActivity : BaseActivity(), GameView {

    lateinit var binding: ProfileListBinding
    lateinit var viewModel: GameViewModel
    lateinit var gameItemAdapter: GameItemAdapter
    lateinit var questAdapter: RewardAdapter
    /**
     * Kept apart from the view model's disposables because it is disposed in onDestroy.
     */
    private var loginFlagDisposable: Disposable? = null

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Guards run in order and each one stops the launch, so a locked game shows its message even
     * when the user is logged out.
     */
    val onGameItemClick: (GameItemModel) -> Unit = click@{ game ->
        if (game.isPlaying == true) return@click

        if (game.isLocked) {
            showMessage("Bạn cần tham gia hội Pha lê để mở khóa.")
            return@click
        }

        if (viewModel.loginState.value != true) {
            startActivity(Intent(this, LoginActivity::class.java))
            return@click
        }

        // Missing values count as 0, for example 5 coins against token_quest21 of 10 is rejected,
        // while with no config loaded the check always passes.
        if ((viewModel.diamond.value ?: 0) < (viewModel.configModel.value?.token_quest21 ?: 0)) {
            viewModel.showError(Exception("Số Xu phải lớn hơn ${viewModel.configModel.value?.token_quest21} để tham gia giải đấu"))
            return@click
        }


        // The start key is required because onResume hashes it together with the score when
        // finishing.
        if (viewModel.startModel?.startKey == null) {
            viewModel.showError(Exception("Quá trình đăng kí chơi game ${game.gameName} chưa hoàn thành"))
            return@click
        }


        val intent = Intent(this, KnifeShootTransparentActivity::class.java)
        // Marked as playing before launch so that repeated taps return at the first guard.
        game.setIsPlaying(true)
        gameItemAdapter.updateState(game)
        // Failures while adding extras are swallowed and the activity is still started.
        try {
            val bundle = Bundle()
            bundle.putSerializable("bird", game.resourceName)
            intent.putExtras(bundle)
            intent.putExtra(BaseActivity.INTENT_USER_LOGIN, viewModel.userModelMutableLiveData.value ?: kotlin.run { null })
        } catch (e: Exception) {
        }

        startActivity(intent)
        showMessage("Đang đăng ký vào cuộc chơi ${game.gameName}, điều này có thể mất vài giây.")
    }

    /**
     * Every reward row ignores the clicked item and only routes to diamonds or login.
     */
    val onQuestClick: (Any) -> Unit = { openDiamondOrLogin() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.profile_list)
        viewModel = ViewModelProvider(this)[GameViewModel::class.java]
        viewModel.view = this

        viewModel.disposables.add(
            viewModel.repository.fetchEventLog(GameType.KNIFE_SHOOT.id.toString())
                .map { it }
                .subscribe({ gameItemAdapter.setItems("", it) }, { viewModel.showError(it) })
        )

        viewModel.disposables.add(
            viewModel.repository.fetchEventRewards(GameType.KNIFE_SHOOT.id.toString())
                .subscribe({ GameEventCallback(viewModel, 2)(it) }, {
                    viewModel.showError(it)
                })
        )

        binding.profileViewModel = viewModel

        viewModel.loadingState.observe(this) {
            if (it == true) showProgress() else dismissProgress()
        }
        viewModel.errorState.observe(this) {
            showMessage(it)
        }
        // Each emission of the login flag is handled on the main thread and retries loading only
        // if it had failed.
        loginFlagDisposable =
            BaseApplication.loginFlag
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    viewModel.simulateViewLoadIfError()
                }

        gameItemAdapter = GameItemAdapter(onGameItemClick)
        questAdapter = RewardAdapter(onQuestClick)
        binding.listView.adapter = gameItemAdapter
        binding.secondListView.adapter = questAdapter

        binding.secondListView.addItemDecoration(
            DividerBuilder(this)
                .color(ColorResolver.getColor(this, R.color.grayLight))
                .size(R.dimen.divider_size)
                .build()
        )

        binding.secondShimmer.visibility = android.view.View.VISIBLE
        binding.secondShimmer.startShimmer()
        binding.firstShimmer.visibility = android.view.View.VISIBLE
        binding.firstShimmer.startShimmer()
    }

    override fun onResume() {
        super.onResume()
        val prefs = PrefsHelper.getPreferences(this)
        // -1 is the default meaning no result was stored by the game.
        val score: Int = prefs.getInt(GameType.KNIFE_SHOOT.scene, -1)
        if (score > 0) {
            // The entry is removed before submitting so that a later resume cannot send the same
            // score again.
            prefs.edit {
                remove(GameType.KNIFE_SHOOT.scene)
                apply()
            }

            (viewModel.view as BaseActivity).showProgress()
            val startModel = viewModel.startModel
            // For example start key "k1" and score 12 hash the string "k1_12", which goes with the
            // record id (empty if there is no start model).
            val hashed = ActivityUtils.hash(startModel?.startKey + "_" + score)
            viewModel.disposables.add(
                viewModel.repository.finishGame(GameType.KNIFE_SHOOT.id.toString(), GameFinishRequest(recordId = startModel?.recordId ?: "", result = hashed))
                    .subscribe({
                        viewModel.showSuccess(it) {}
                    }, { viewModel.showError(it) })
            )

        } else if (score == UnityTypeEnum.EXERCISE.scoreCallBack) {
            prefs.edit {
                remove(GameType.KNIFE_SHOOT.scene)
                apply()
            }
            // A practice round ended: the lobby shows an interstitial.
            binding.root.post(ViewUpdateTask(this, 0))
        }
    }

    override fun onDestroy() {
        // Disposed before super so that no login emission reaches a destroyed activity.
        loginFlagDisposable?.dispose()
        super.onDestroy()
    }

    fun openDiamondOrLogin() {
        // A null login state counts as logged out.
        if (viewModel.loginState.value ?: kotlin.run { false } == true) {
            startActivity(Intent(this, MyDiamondActivity::class.java))
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }

}
