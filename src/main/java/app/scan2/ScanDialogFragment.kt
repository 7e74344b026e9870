/*
 * Shows a full-screen dialog of scans and suggested pages, fed by two RxJava chains and two
 * LiveData observers. onCreateView builds the binding and a fragment-scoped ScanViewModel and
 * points the view model back at this dialog. It then subscribes one chain that loads the session's
 * scans and another that finds suggested pages and loads their scans into messageLive.
 * ScanObserver instances push filteredListLive and messageLive into the ContentAdapter, and the
 * second one also ends the shimmer. On dismissal the confirmed flag is passed to the optional
 * DismissListener.
 */
package app.scan2

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.jalbevan.giaibai.R
import app.bridge.LambdaAdapter
import app.data.repository.DismissListener
import app.databinding.RecyclerShimmerBinding
import app.dispatch3.MultiTypeHandler
import app.profile.edit.BindingListener
import app.transport.CallbackDispatcher
import app.ui.content.ContentAdapter
import app.util.FunctionAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import webview.ClickHandler

class  ScanDialogFragment(val dismissListener : DismissListener?=null): DialogFragment() {

    lateinit var binding: RecyclerShimmerBinding
    lateinit var adapter: ContentAdapter
    lateinit var viewModel : ScanViewModel
    /**
     * Read in onDismiss and passed to dismissListener; nothing in this class sets it to true.
     */
    var confirmed = false
    /**
     * Item click handler handed to the ContentAdapter in onCreateView; it keeps a reference to
     * this fragment.
     */
    val itemListener = MultiTypeHandler(this, 28)


    override  fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        // A window feature must be requested before content is set, so it is requested as the
        // dialog is created.
        this.window?.requestFeature(Window.FEATURE_NO_TITLE)
    }

    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.ScanDialog)

    }

    override fun onCreateView(inflater: LayoutInflater,
                             container: ViewGroup?,
                             savedInstanceState:Bundle?): View? {

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.recycler_keyboard,null,false)
        // Scoped to this fragment, so the view model and its disposables outlive view recreation
        // but not the fragment.
        viewModel =  ViewModelProvider(this).get(ScanViewModel::class.java)
        viewModel.dialog = this
        binding.viewModel = viewModel

        // Load the scans into scanListLive
        val scans = viewModel.database().scanDao().loadScans(viewModel.session().key())
            .map(CallbackDispatcher(1))
            .subscribeOn(Schedulers.io())
        // Work runs on the io scheduler, but results come back on the main thread because
        // ViewModelAction kind 0 sets a LiveData value, and that must happen on the main thread.
        val scanScheduler = AndroidSchedulers.mainThread()
        val scanObserver = scans.observeOn(scanScheduler)
            .subscribe(LambdaAdapter(ViewModelAction(viewModel, 0), 16), CallbackDispatcher(2))
        // Held in the view model's disposables rather than in this fragment.
        viewModel.disposables.add(scanObserver)
        viewModel.pageNumberInput.addOnPropertyChangedCallback(BindingListener(viewModel, 6))

        // Load the suggested pages, then their scans, into messageLive
        val suggestions = viewModel.pagesLive.value.findContents(viewModel.session().key(), 100)
        val suggestPages = suggestions.map(CallbackDispatcher(3))
        // Kind 1 turns each SuggestPage into the scans for its document ids. Kind 2 then loads
        // scans by those scans' document ids and appends them to the same list through
        // ListCollector.
        val pageScans = suggestPages.flatMap(FunctionAdapter(ViewModelAction(viewModel, 1), 25))
        val collected = pageScans.flatMap(LambdaAdapter(ViewModelAction(viewModel, 2), 17))
            .subscribeOn(Schedulers.io())
        val messageScheduler = AndroidSchedulers.mainThread()
        // Delivered on the main thread because kind 3 sets messageLive's value.
        val messageObserver = collected.observeOn(messageScheduler)
            .subscribe(FunctionAdapter(ViewModelAction(viewModel, 3), 26), CallbackDispatcher(4))
        viewModel.disposables.add(messageObserver)

        // This must be assigned before the ScanObservers below are registered, because they read
        // fragment.adapter and reading an unassigned lateinit throws.
        adapter = ContentAdapter(itemListener)
        binding.linearContainer.setOnClickListener(ClickHandler(this, 14))

        binding.recyclerView.adapter = adapter

        // Kind 0 copies filteredListLive, plus the page number text (or "" when it is null), into
        // the adapter's items.
        viewModel.filteredListLive.observe(this , ScanObserver(this, 0))

        // The shimmer runs until messageLive delivers; ScanObserver kind 1 then hides and stops
        // it.
        binding.shimmerView.startShimmer()
        viewModel.messageLive.observe(this, ScanObserver(this,1))

 
        return binding.linearContainer
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener is told before the superclass handles the dismissal.
        dismissListener?.onDismissed(confirmed)
        super.onDismiss(dialog)


    }


    override fun onStart() {
        super.onStart()
        // Transparent background and full-screen size for the dialog
        dialog?.apply {
            // Touches outside the dialog do not dismiss it.
            setCanceledOnTouchOutside(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The window exists by onStart, so its size can be set here. A full-screen transparent
            // window leaves the layout to draw its own background.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)



        }
    }


}
