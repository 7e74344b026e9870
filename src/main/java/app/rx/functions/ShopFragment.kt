package app.rx.functions

import adapter.PackageAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.B_2
import androidx.lifecycle.P_2
import app.ui.animation.BaseDialogFragment
import billingclient.PlayBillingClient
import bindings.ShopBinding
import compat.Colors
import core.ActionCallback
import decoration.DividerDecoration
import handlers.DefaultHandler
import observers.ConsumerObserver
import app.list.CallbackDispatcher
import rank.ObserverAdapter
import reactive.AsyncResult
import repository.PackageRepository
import widget.DividerBuilder
import wrappers.FunctionConsumer

class ShopFragment : BaseDialogFragment() {
    lateinit var binding: ShopBinding
    lateinit var viewModel: ShopViewModel
    /**
     * The purchase and SKU flows do nothing while this is null.
     */
    @JvmField var billingClient: PlayBillingClient? = null
    lateinit var adapter: PackageAdapter
    /**
     * This listener is created once with the fragment and passed to the adapter, so package clicks
     * route through it.
     */
    @JvmField val listener = ActionCallback(this, 7)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, 2132017530)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        val inflated: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), 2131558507, container, false)
        binding = inflated as ShopBinding
        val model = P_2.h(this).v(ShopViewModel::class.java) as ShopViewModel
        viewModel = model
        // Set so ShopViewModel can reach this fragment.
        model.view = this

        // Load the purchasable packages and keep the subscription for disposal
        val packages: AsyncResult = (model.repository.value as PackageRepository).fetch(1)
        val onLoaded = ShopResultCallback(model, 0)
        val loadedConsumer = FunctionConsumer(onLoaded, 12)
        val errorHandler = DefaultHandler(25)
        val observer = ConsumerObserver(1, loadedConsumer, errorHandler)
        packages.subscribe(observer)
        // The subscription lives in the view model's disposables, so it is disposed with the view
        // model rather than with this view.
        model.disposables.add(observer)

        binding.setViewModel(viewModel)
        adapter = PackageAdapter(listener, 0)

        val builder = DividerBuilder(requireContext())
        builder.color(Colors.getColor(requireContext(), 2131099808))
        builder.size(2131165184)
        val decoration: DividerDecoration = builder.build()
        binding.list.g(decoration)
        binding.list.setAdapter(adapter)

        val packagesData: B_2 = viewModel.packages
        val onPackages = CallbackDispatcher(this, 11)
        // The package list updates are delivered through CallbackDispatcher kind 11.
        packagesData.e(this, ObserverAdapter(onPackages, 3))

        val root: View = binding.root
        return root
    }
}
