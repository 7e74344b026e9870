package com.jalbevan.giaibai.view.user.diamond

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.base.BaseApplication
import app.databinding.ViewModelBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import tab.TabListener
import tab.TabViewModel

class MyDiamondActivity : BaseActivity(), TabListener {
    private lateinit var binding: ViewModelBinding
    lateinit var viewModel: TabViewModel
    private var loginDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.model_view_pager)
        viewModel = ViewModelProvider(this).get(TabViewModel::class.java)
        // ViewModelProvider returns the same view model after recreation, so the listener is set
        // again on each onCreate to point at the current activity.
        viewModel.setListener(this)
        binding.setViewModel(viewModel)
        // The balance is the user LiveData: the binding shows its new values while this screen lives.
        binding.lifecycleOwner = this

        // Emissions are observed on the main thread: a changed stored user (a redeem) shows its balance.
        loginDisposable = BaseApplication.loginFlag.observeOn(AndroidSchedulers.mainThread()).subscribe {
            viewModel.userData.value = viewModel.userRepository().userModel()
        }
        viewModel.compositeDisposable.add(loginDisposable!!)
    }

    override fun onDestroy() {
        loginDisposable?.let { viewModel.compositeDisposable.remove(it) }
        loginDisposable = null
        super.onDestroy()
    }
}
