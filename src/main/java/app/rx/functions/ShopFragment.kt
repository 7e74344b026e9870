/*
 * A dialog fragment that lists purchasable packages and sells them through Play Billing.
 * onCreateView starts loading the packages into the view model, observes the list into the adapter
 * through onChanged, and starts a PlayBillingClient. The client's setup callback, CompositeHandler
 * kind 0, queries product details, and its purchase listener passes updates to
 * PurchaseCallback.onPurchasesUpdated. billingClient stays null until onCreateView runs, and both
 * billing callbacks skip their work while it is null.
 */
package app.rx.functions

import adapter.PackageAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.divider.DividerBuilder
import app.ui.animation.BaseDialogFragment
import billingclient.PlayBillingClient
import bindings.ShopBinding
import core.ActionCallback
import handlers.DefaultHandler
import observers.ConsumerObserver
import app.list.CallbackDispatcher
import rank.ObserverAdapter
import reactive.AsyncResult
import repository.PackageRepository
import wrappers.FunctionConsumer

class ShopFragment : BaseDialogFragment(), app.base.RefreshableView, androidx.lifecycle.Observer<Any?> {
    lateinit var binding: ShopBinding
    lateinit var viewModel: ShopViewModel
    /**
     * Read back by CompositeHandler and PurchaseCallback, which skip querying or consuming while
     * it is null.
     */
    @JvmField var billingClient: PlayBillingClient? = null
    lateinit var adapter: PackageAdapter
    /**
     * ActionCallback kind 7 is handed to the adapter as its item listener.
     */
    @JvmField val listener = ActionCallback(this, 7)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, 2132017530)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with an inflater taken from the activity rather than the one passed in.
        val inflated: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), 2131558507, container, false)
        binding = inflated as ShopBinding
        val model = ViewModelProvider(this).get(ShopViewModel::class.java) as ShopViewModel
        viewModel = model
        model.view = this

        // Load the purchasable packages and keep the subscription for disposal
        val packages: AsyncResult = (model.repository.value as PackageRepository).fetch(1)
        val onLoaded = ShopResultCallback(model, 0)
        val loadedConsumer = FunctionConsumer(onLoaded, 12)
        val errorHandler = DefaultHandler(25)
        // Loaded results go through FunctionConsumer kind 12 to ShopResultCallback, and errors go
        // to DefaultHandler kind 25.
        val observer = ConsumerObserver(1, loadedConsumer, errorHandler)
        packages.subscribe(observer)
        model.disposables.add(observer)

        // The store: its products join the rows once connected; a purchase comes back to PurchaseCallback.
        val client = PlayBillingClient(requireContext()) { result, purchases -> PurchaseCallback(this, 0).onPurchasesUpdated(result, purchases) }
        billingClient = client
        // Connecting only after billingClient is assigned matters because the setup callback reads
        // the client back from this fragment.
        client.startConnection(CompositeHandler(this, 0))

        binding.setViewModel(viewModel)
        adapter = PackageAdapter(listener, 0)

        val builder = DividerBuilder(requireContext())
        builder.color(ContextCompat.getColor(requireContext(), 2131099808))
        builder.sizeResId(2131165184)
        val decoration: RecyclerView.ItemDecoration = builder.build()
        binding.list.addItemDecoration(decoration)
        binding.list.setAdapter(adapter)

        val packagesData: LiveData<*> = viewModel.packages
        val onPackages = CallbackDispatcher(this, 11)
        // The fragment itself is the lifecycle owner, so updates arrive only while it is active
        // and stop when it is destroyed.
        packagesData.observe(this, ObserverAdapter(onPackages, 3))

        val root: View = binding.root
        return root
    }

    /**
     * Needs a BaseActivity host. PurchaseCallback calls this once for each purchase it consumes.
     */
    fun showLoading() = (requireActivity() as app.base.BaseActivity).showProgress()

    /** The packages arrived (CallbackDispatcher kind 11): the list shows them. */
    override fun onChanged(value: Any?) {
        // Replaces and redraws the whole list. The value must be a list of InAppProductModel.
        adapter.items.clear()
        adapter.items.addAll(value as List<com.jalbevan.giaibai.model.InAppProductModel>)
        adapter.notifyDataSetChanged()
    }

    /** After a purchase: the packages are loaded again. */
    override fun reloadData() {
        // Repeats the package load from onCreateView with new callback objects, adding the new
        // subscription to the same disposables.
        val observer = ConsumerObserver(1, FunctionConsumer(ShopResultCallback(viewModel, 0), 12), DefaultHandler(25))
        (viewModel.repository.value as PackageRepository).fetch(1).subscribe(observer)
        viewModel.disposables.add(observer)
    }
}
