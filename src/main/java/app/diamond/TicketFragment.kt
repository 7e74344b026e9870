/*
 * Shows the ticket and diamond screen. onCreateView inflates the binding, gets DiamondViewModel
 * and links the two both ways. onViewCreated subscribes to the app's auth-status and login-flag
 * streams, whose handlers update the view model and the binding, and onDestroyView drops those
 * subscriptions. A first refresh is posted 200 ms after init, and openDiamondOrLogin chooses the
 * diamond or login screen by login state.
 */
package app.diamond

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.view.user.diamond.MyDiamondActivity
import com.jalbevan.giaibai.view.user.login.LoginActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.base.BaseFragment
import app.databinding.NestedScrollBinding

class TicketFragment : BaseFragment() {
    lateinit var binding: NestedScrollBinding
    lateinit var viewModel: DiamondViewModel
    /**
     * Kept apart from the view model's disposables. Clearing it on onDestroyView leaves it usable,
     * so a new view can subscribe again.
     */
    private val viewDisposables = CompositeDisposable()
    override fun onInit() {
        // The first refresh waits 200 ms on the root view; that task also sets enabled to false.
        binding.root.postDelayed(DeferredFragmentTask(this, 0), 200)
    }

    override fun onReady() {
        // While enabled is true this returns early. Once the deferred refresh has set it false,
        // each later onReady scrolls to the top.
        if (enabled) return
        binding.scrollView.post(DeferredFragmentTask(this, 1))
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // Inflated with no parent and without attaching; the fragment framework adds the returned
        // root.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.nested_scroll, null, false)
        viewModel = ViewModelProvider(this).get(DiamondViewModel::class.java)
        // refresh reads the fragment's arguments through this reference.
        viewModel.view = this
        binding.model = viewModel
        // The header's user is LiveData: the binding observes it while the view lives.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        viewModel.apply {
            // Both streams are observed on the main thread because the handlers update bindings;
            // the fragment holds the subscriptions until its view is destroyed.
            viewDisposables.add(BaseApplication.authStatus.observeOn(AndroidSchedulers.mainThread())
                .subscribe(AuthStatusHandler(this@TicketFragment, 0)::invoke))
            viewDisposables.add(BaseApplication.loginFlag.observeOn(AndroidSchedulers.mainThread())
                .subscribe(AuthStatusHandler(this@TicketFragment, 1)::invoke))
        }
        binding.titleText.isSelected = true
    }

    override fun onDestroyView() {
        viewDisposables.clear()
        super.onDestroyView()
    }

    fun openDiamondOrLogin() {
        requireContext().run {
            // Only an exact true opens the diamond screen; false or null opens login.
            if (viewModel.isLogin.get() == true) {
                startActivity(Intent(this, MyDiamondActivity::class.java))
            } else {
                startActivity(Intent(this, LoginActivity::class.java))
            }
        }
    }
}
