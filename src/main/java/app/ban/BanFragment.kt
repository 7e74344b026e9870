/*
 * Shows a dialog bound to a ban view model and keeps it in step with two app-wide streams, both
 * observed on the main thread. Auth status changes rebind the signed-in state, and login-flag
 * emissions refresh the unread badge. Both subscriptions start in onCreateView and are cleared in
 * onDestroyView.
 */
package app.ban

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import app.databinding.NotificationBadgeBinding
import app.ui.animation.BaseDialogFragment

import com.jalbevan.giaibai.base.BaseApplication

import dispatch.ConsumerDispatcher
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver

class BanFragment : BaseDialogFragment() {
    /**
     * Holds the view-scoped subscriptions. clear() is used rather than dispose(), so the composite
     * can take new observers if the view is created again.
     */
    private val viewDisposables = CompositeDisposable()
    lateinit var binding: NotificationBadgeBinding
    lateinit var viewModel: BanViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, 2132017530)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // This inflates through the activity's inflater, not the one passed in. binding and
        // viewModel are assigned before subscribing because the handlers read both lateinit
        // fields, which throw if still unset.
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), 2131558531, container, false)
        viewModel = ViewModelProvider(this).get(BanViewModel::class.java)
        viewModel.view = this
        binding.item = viewModel

        val authUpdates = BaseApplication.authStatus.observeOn(AndroidSchedulers.mainThread())
        // Neither stream has an error handler of its own, so an error on either goes to RxJava's
        // global error handler.
        val onError = Functions.ON_ERROR_MISSING
        val onComplete = Functions.EMPTY_ACTION
        val authObserver = LambdaObserver(ConsumerDispatcher(BanStateHandler(this, 0), 6), onError, onComplete, Functions.emptyConsumer())
        authUpdates.subscribe(authObserver)
        // Each observer is added to the view's disposables; both streams share the same
        // onError and onComplete.
        viewDisposables.add(authObserver)

        val loginUpdates = BaseApplication.loginFlag.observeOn(AndroidSchedulers.mainThread())
        // With index 1, any login-flag emission shows the stored unread count again, whatever
        // the emitted value.
        val loginObserver = LambdaObserver(ConsumerDispatcher(BanStateHandler(this, 1), 27), onError, onComplete, Functions.emptyConsumer())
        loginUpdates.subscribe(loginObserver)
        viewDisposables.add(loginObserver)

        return binding.root
    }

    override fun onDestroyView() {
        // Clearing before super drops both observers, so no later emission reaches the binding
        // once the view is gone.
        viewDisposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This shows the unread count once at creation; later updates come from the login-flag
        // observer.
        binding.badgeView.setNumber(viewModel.userRepository().getNotificationCount(), false)
    }
}
