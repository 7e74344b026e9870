/*
 * Hosts a lucky-wheel game screen backed by SpinViewModel, which is created in onCreate and given
 * this activity as its view before anything else is wired. An event looked up by code is fed to
 * two EventCallback handlers. Results in spinResult move the wheel, and messageEvent becomes
 * toasts. Each emission of the application-wide login flag reloads diamonds. While isSpinning is
 * true, back navigation and openDiamondOrLogin are refused with a toast.
 */
package com.jalbevan.giaibai.view.games.game.spin

import app.base.BaseView
import android.content.Intent
import android.os.Bundle
import io.reactivex.rxjava3.disposables.Disposable
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.LuckyWheelBinding
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.view.user.diamond.MyDiamondActivity
import com.jalbevan.giaibai.view.user.login.LoginActivity
import app.base.BaseActivity
import app.callbacks2.ObserverAdapter
import app.rx.RxSchedulers
import app.rx.Schedulers as MainSchedulers
import spin.EventCallback
import app.viewmodel.spin.SpinContract
import app.viewmodel.spin.SpinViewModel
import toast.ToastFactory

class SpinGameActivity : BaseActivity(), SpinContract, BaseView {
    lateinit var binding: LuckyWheelBinding
    lateinit var viewModel: SpinViewModel
    /**
     * Kept apart from the view model's disposables because the activity owns this subscription and
     * disposes it in onDestroy.
     */
    private var loginFlagDisposable: Disposable? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    fun openDiamondOrLogin() {
        if (viewModel.isSpinning.get() == true) ToastFactory.makeText(this, "Đang quay không thể mở").show()
        else {
            // A null isDiamondUser value counts as not a diamond user, so the login screen opens.
            if (viewModel.isDiamondUser.value ==true) startActivity(Intent(this, MyDiamondActivity::class.java))
            else startActivity(Intent(this, LoginActivity::class.java))
        }
    }

    override fun onBackPressed() {
        // Back presses are dropped during a spin, so the activity cannot finish mid-spin.
        if (viewModel.isSpinning.get() == true) ToastFactory.makeText(this, "Đang quay không thể thoát").show()
        else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.lucky_wheel)
        // The view is set first so the view model can call showLoading and hideLoading once the
        // subscriptions below start.
        viewModel = ViewModelProvider(this)[SpinViewModel::class.java].also { it.view = this }

        // Added to the view model's disposables rather than the activity's, so this subscription
        // is not disposed in onDestroy.
        viewModel.disposables.add(
            viewModel.eventRepository.getEventByCode("VQMM2021T10")
                .subscribe(EventCallback(viewModel, 2), EventCallback(viewModel, 3))
        )

        binding.state = viewModel
        // Needed for LiveData bound through binding.state to update the layout.
        binding.lifecycleOwner = this

        // Non-positive results become target 0; for example, -2 gives setTarget(0) and 7 gives
        // setTarget(7).
        viewModel.spinResult.observe(this, ObserverAdapter(1) { it: Int ->
            if (it <= 0) binding.wheel.setTarget(0)
            else binding.wheel.setTarget(it.toInt())
        })

        loginFlagDisposable =
            BaseApplication.loginFlag.observeOn(MainSchedulers.mainThread()).subscribe({
                viewModel.loadDiamond()
            }, RxSchedulers.errorConsumer)
        viewModel.messageEvent.observe(this, ObserverAdapter(1) { it: String? -> ToastFactory.makeText(this, it).show() })
    }

    override fun showLoading() = showProgress()

    override fun hideLoading() = dismissProgress()

    override fun onDestroy() {
        // Disposed before super so no emission reaches a destroyed activity.
        loginFlagDisposable?.dispose()
        super.onDestroy()
    }
}
