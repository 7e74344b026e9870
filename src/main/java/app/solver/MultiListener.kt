/*
 * Handles many unrelated callbacks in one class by keeping a single untyped target and an integer
 * type. Each callback casts target to the class it expects, so an instance only works for the
 * callbacks that match the object it was built with; any other call fails with ClassCastException.
 * The secondary constructors fix both values: a main-looper handler with type 2, a wrapped camera
 * session with type 9, and a ContentInfo with type 8. type is read only by onContentSelected and
 * toString; every other callback relies on the cast alone.
 */
package app.solver

import android.content.ClipData
import android.hardware.camera2.CameraCaptureSession
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ContentInfo
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.InverseBindingListener
import app.base.BaseActivity
import app.camera.compat.HandlerWrapper
import app.camera.compat.SessionWrapper
import app.camera.legacy.LegacySessionWrapper
import app.compat.ContentInfoProvider
import app.data.repository.ConfirmListener
import app.data.repository.ContentSelectListener
import app.data.repository.ItemClickListener
import app.data.repository.SuggestSelectListener
import app.diamond.GameType
import app.databinding.AccountLockBinding
import app.engine.DelegatingCallback
import app.flappy.FlappyViewModelCallback
import app.heartbeat.MainScheduler
import app.helper.AppHelper
import app.io.FileAttributeSupplier
import app.model.content.PickTab
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import app.ads3.AdCallback
import app.support.MainHandlerFactory
import androidx.appcompat.widget.ActionMenuViewFields
import com.jalbevan.giaibai.model.ContentModel
import com.jalbevan.giaibai.model.Document
import com.jalbevan.giaibai.model.SuggestModel
import com.jalbevan.giaibai.view.games.game.flappy.FlappyGameActivity
import com.jalbevan.giaibai.view.scan.result.inbook.ScanResultInBookFragment
import com.jalbevan.giaibai.view.solver.detail.SolverDetailActivity
import com.jalbevan.giaibai.view.solver.history.HistoryActivity
import com.jalbevan.giaibai.view.solver.pick.PickContentSheetFragment
import com.jalbevan.giaibai.view.solver.suggest.SuggestActivity
import content.pick.PickFragment
import java.io.IOException
import java.nio.file.attribute.FileAttribute
import listener.HistoryItemListener
import listener.SuggestItemListener

class MultiListener(val target: Any, val type: Int): FragmentHolder, InverseBindingListener, ContentSelectListener, MenuBuilder.Callback, SuggestSelectListener, ItemClickListener, ContentInfoProvider, FileAttributeSupplier, ConfirmListener, HistoryItemListener, SuggestItemListener {


    /**
     * The target here is a handler bound to the main looper.
     */
    constructor() : this(MainHandlerFactory.create(Looper.getMainLooper()), 2)

    /**
     * On API 28 and above the session is wrapped directly. Below that, the legacy wrapper also
     * receives the caller's handler.
     */
    constructor(session: CameraCaptureSession, handler: Handler) : this(
        if (Build.VERSION.SDK_INT >= 28) SessionWrapper(session, null) else LegacySessionWrapper(
            session, HandlerWrapper(handler)),
        type = 9
    )
    constructor(info: ContentInfo) : this(target = info, type = 8)


    /**
     * Shows progress on the game's view, then submits the Flappy score. One
     * FlappyViewModelCallback handles success and another handles error. Adding the observer to
     * the view model's disposables after subscribing ties the request to the view model's
     * lifetime.
     */
    override fun onConfirm() {
        val viewModel = (target as FlappyGameActivity).viewModel
        (viewModel.view as BaseActivity).showProgress()
        val request = viewModel.getApiService().submitScore(GameType.FLAPPY.id.toString(), Any())
        val observer = ConsumerSingleObserver<Any>(
            DelegatingCallback(FlappyViewModelCallback(viewModel, 10), 19),
            AdCallback(FlappyViewModelCallback(viewModel, 11), 29)
        )
        request.subscribe(observer)
        viewModel.disposables.add(observer)
    }

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        // Returns false when the ActionMenuView has no item click listener, so the item is left
        // unhandled.
        val listener = ActionMenuViewFields.itemClickListener(target as ActionMenuView)
        // the toolbar that owns the listener handles the item
        return listener != null && listener.onMenuItemClick(item)
    }

    /**
     * Does nothing if the ActionMenuView has no menu callback set.
     */
    override fun onMenuModeChange(menu: MenuBuilder) { ActionMenuViewFields.menuCallback(target as ActionMenuView)?.onMenuModeChange(menu) }

    override fun onContentSelected(c: ContentModel) {
        // Type 3 means target is a SolverDetailActivity. The current content is set before it is
        // loaded. Every other type expects a PickFragment.
        when(type) {
            3 -> {
                val target = (target as SolverDetailActivity)
                target.viewModel.setCurrentContent(c)
                target.viewModel.loadContent(c)
            }
            else -> {
                val target = (target as PickFragment)

                // if document null
                if (c.document == null)
                    // Content without a document borrows the document from the pick type's
                    // suggestion, if there is one.
                    if (target.viewModel.pickType?.suggest != null)
                        c.document = target.viewModel.pickType?.suggest?.document


                // On the share tab inside a pick sheet, a tap only edits the shared question
                // selection and opens nothing.
                if (target.viewModel.pickType === PickTab.SHARE && target.parentFragment is PickContentSheetFragment) {
                    val fragment = target.parentFragment as PickContentSheetFragment
                    val selected = target.viewModel.pickType?.selected?.selectedQuestions

                    // update the selection in the sheet
                    if (selected != null) {
                        val viewModel = fragment.viewModel
                        val select = viewModel.currentPickType().selected
                        if (select != null) select.selectedQuestions = selected

                        // The label shows the count, so 3 selected questions give "Chia sẻ (3
                        // câu)". The tabs are shown only while the selection is non-empty.
                        viewModel.shareLabel.set(if (selected.size > 0) "Chia sẻ (${selected.size} câu)" else "Chia sẻ")
                        viewModel.tabsVisible.set(selected.size > 0 || false)
                    }

                } else
                // select clickListener
                    if (target.clickListener == null) {
                        // fill data for list
                        var index = target.viewModel.contents.value?.indexOf(c) ?: 0
                        // indexOf gives -1 when the content is not in the list, and a null list
                        // gives 0. Both cases open the first item.
                        if (index < 0) index = 0

                        val content = target.viewModel.contents.value
                        if (content != null) {

                            if (target.parentFragment is PickContentSheetFragment)
                                // Each item is given the tapped content's document if it has one.
                                // Otherwise it gets a new document whose name is the sheet title
                                // with the current grade's text removed and whose id is the item's
                                // own documentId.
                                for (s in content) {

                                    if (c.document != null) s.document = c.document
                                    else s.document = Document().apply {
                                        name = (target.parentFragment as PickContentSheetFragment).viewModel.title.replace(target.viewModel.settings().currentGrade().toString(), "")
                                        id = s.documentId
                                    }

                                }
                            else if (target.parentFragment is ScanResultInBookFragment)
                                // This works the same as the sheet case, but the name comes from
                                // the scan result's last input.
                                for (s in content) {

                                    if (c.document != null) s.document = c.document
                                    else s.document = Document().apply {
                                        name = (target.parentFragment as ScanResultInBookFragment).viewModel.lastInput.replace(target.viewModel.settings().currentGrade().toString(), "")
                                        id = s.documentId
                                    }

                                }


                            // open detail
                            AppHelper.startSolverDetail(
                                target.requireActivity(),
                                index,
                                content as ArrayList<ContentModel>, target.viewModel.pickType ?: PickTab.OTHER
                            )
                        }

                        // The scroll back to the top runs 400 ms later, and it is queued even when
                        // the content list is null.
                        target.binding.root.postDelayed(
                            { target.binding.root.scrollTo(0, 0) },
                            400
                        )
                    } else {
                        // A custom click listener replaces the default navigation. If the fragment
                        // lives in a pick sheet, the sheet is closed after the listener runs.
                        target.clickListener!!.onContentSelected(c)
                        if (target.parentFragment is PickContentSheetFragment)
                            (target.parentFragment as PickContentSheetFragment).dismiss()
                    }
            }
        }
    }

    override fun onSuggestSelected(s: SuggestModel) {
        val target = (target as SuggestActivity)

        // Builds a SUGGEST pick type from the suggestion. The sheet reads it back from its
        // arguments under "KEY_PICK_TYPE", so it must be serializable.
        var kind = PickTab.SUGGEST.build(s)

        // show pick dialog!
        val pickFragment = PickContentSheetFragment()
        pickFragment.arguments = Bundle()
        pickFragment.arguments?.putSerializable("KEY_PICK_TYPE", kind)
        pickFragment.resultListener = MainScheduler(25)

        // The sheet is shown with an empty tag, so it cannot be found again by tag.
        pickFragment.show(target.supportFragmentManager, "")


    }

    /**
     * Opens the detail screen with a one-item list at index 0 and the OTHER pick type.
     */
    override fun showContent(c: ContentModel) { // also in content select
        AppHelper.startSolverDetail(
            (target as HistoryActivity), 0, arrayOf(c).toCollection(
            ArrayList()), PickTab.OTHER)
}

    // The list rows' taps (HistoryActivity's and SuggestActivity's adapters) land here.
    override fun onItemSelected(item: ContentModel) = showContent(item)

    /**
     * Suggestion list taps go through the same path as onSuggestSelected.
     */
    override fun onSuggestClick(item: SuggestModel) = onSuggestSelected(item)

    /**
     * These ContentInfo accessors read straight from target, which holds a ContentInfo only for
     * instances built as type 8.
     */
    override fun clip(): ClipData {
        return (target as ContentInfo).clip
    }

    override fun flags(): Int {
        return (target as ContentInfo).flags
    }

    override fun contentInfo(): ContentInfo {
        return target as ContentInfo
    }

    override fun source(): Int {
        return (target as ContentInfo).source
    }

    override fun toString(): String {
        // Type 0 appends the target as a fragment, type 8 prints only the wrapped ContentInfo, and
        // every other type uses the default form.
        return if (type == 0) super.toString() + "{fragment=" + target + "}" else if (type == 8) "ContentInfoCompat{" + target + "}" else super.toString()
    }



    /**
     * Copies the checkbox state into the view model's visibleFlag. Nothing happens if the binding
     * has no view model or the flag is null.
     */
    override fun onChange() {
        val target = (target as AccountLockBinding)
        val c = target.foreverCheckBox.isChecked
        target.mViewModel?.visibleFlag?.set(c)
    }

    @Throws(IOException::class)
    override fun supplyAttribute(): FileAttribute<*> {
        // Always throws, using target as the cause. If target is not an IOException, the cast
        // throws ClassCastException instead of the declared IOException.
        throw IOException("Could not find user", target as IOException)
    }


}
