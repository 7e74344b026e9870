package app.ban

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.P_2

import base.BaseDialogFragment

import bindings.FragmentBanBinding

import com.jalbevan.giaibai.base.BaseApplication

import dispatch.ConsumerDispatcher

import handlers.ConsumerHandler

class BanFragment : BaseDialogFragment() {
    lateinit var binding: FragmentBanBinding
    lateinit var viewModel: BanViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, 2132017530)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), 2131558531, container, false)
        // The view model is created and given this fragment before the observers subscribe,
        // because BanStateHandler reads both binding and viewModel.
        viewModel = P_2.h(this).v(BanViewModel::class.java)
        viewModel.view = this
        binding.item = viewModel

        val authUpdates = BaseApplication.authStatus.h(Ma.b_2.a())
        val onError = Ra.a_2.e
        val onComplete = Ra.a_2.c
        val authObserver = Ta.d_2(ConsumerDispatcher(BanStateHandler(this, 0), 6), onError, onComplete)
        authUpdates.f(authObserver)
        // Each observer is added to the view model's disposables; both streams share the same
        // onError and onComplete.
        viewModel.disposables.a(authObserver)

        val loginUpdates = BaseApplication.loginFlag.h(Ma.b_2.a())
        // With index 1, any login-flag emission moves the pager back to the saved tab, whatever
        // the emitted value.
        val loginObserver = Ta.d_2(ConsumerHandler(BanStateHandler(this, 1), 27), onError, onComplete)
        loginUpdates.f(loginObserver)
        viewModel.disposables.a(loginObserver)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This restores the saved tab once at creation; later restores come from the login-flag
        // observer.
        binding.badgeView.c(viewModel.preferences().selectedTab(), false)
    }
}
