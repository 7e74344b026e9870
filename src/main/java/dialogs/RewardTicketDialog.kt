/*
 * Shows a bottom sheet of ticket amounts parsed from the FeatureFlags string "reward_ticket" and
 * passes the chosen amount to listener. It follows the same sequence as RewardDiamondDialog.
 * onCreateView binds the user and fills a SubjectAdapter. A row click stores the handler, reports
 * its target and dismisses the sheet. onStart sizes the sheet to 70% of the screen height, and
 * setupDialog makes it open expanded.
 */
package dialogs

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.ads.TicketRewardListType
import app.adapter2.MultiHandler
import app.adapter3.SubjectAdapter
import app.databinding.TicketInfoBinding
import app.store.CaseInvoker
import app.storage.UserPrefs
import app.support.AppConfigCache
import app.support.FeatureFlags
import app.support.LazyFactory
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalbevan.giaibai.R
import decoration.DividerDecoration

class RewardTicketDialog : BottomSheetDialogFragment() {
    var selectedIndex = 0
    var listener: app.createpost.AmountPickHandler<Int>? = null

    lateinit var binding: TicketInfoBinding
    override fun getTheme() = R.style.CustomBottomSheetDialogTheme
    lateinit var adapter: SubjectAdapter
    /**
     * Holds the handler of the last clicked row, and it is set just before the listener is called.
     */
    var pendingHandler: MultiHandler? = null
    val userLazy: Lazy<UserPrefs> =
        LazyFactory.create(CaseInvoker(this, 10)) as Lazy<UserPrefs>

    override fun onCreateDialog(
        savedInstanceState: Bundle?,
    ): Dialog =
        BottomSheetDialog(
            requireContext(),
            R.style.CustomBottomSheetDialogTheme,
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(activity),
                R.layout.ticket_info,
                container,
                false,
            )
        // The "selected" argument supplies the initial index handed to adapter.state. A missing
        // argument bundle or key leaves it at 0, and without an activity nothing below runs.
        activity?.let { activity ->
            arguments?.let { selectedIndex = it.getInt("selected") }
            userLazy.value.getUserModel().let { userModel ->
                binding.user = userModel
            }
            adapter =
                SubjectAdapter(
                    userModel = userLazy.value.getUserModel(),
                ) { callback: MultiHandler? ->
                    pendingHandler = callback
                    // The first onClick argument is always null here. The second is the row's
                    // target cast to Int, and the cast throws if the target is not an Int.
                    listener?.onClick(null, callback!!.target as Int)
                    dismiss()
                }
            adapter.state = selectedIndex
            val mId =
                ContextCompat.getDrawable(
                    activity,
                    R.drawable.divider_inset,
                )
            val model = TicketRewardListType()
            val listData: List<Any?> =
                AppConfigCache.gson.fromJson(
                FeatureFlags.getInstance().getString(
                    "reward_ticket",
                ),
                    model.type,
                )
            // At most 3 is passed to the decoration, so 4 tickets give 3 and 1 ticket gives 1.
            binding.itemList.addItemDecoration(
                DividerDecoration(
                    mId,
                    mId,
                    if (listData.size <= 3) listData.size else 3,
                ),
            )
            binding.itemList.adapter = adapter
            val items = adapter.items as ArrayList<Any?>
            items.clear()
            items.addAll(listData)
            // The list was replaced in place, so the whole adapter is refreshed.
            adapter.notifyDataSetChanged()
            // Tapping itemAvatarImage closes the sheet without reporting an amount.
            binding.itemAvatarImage.setOnClickListener { dismiss() }
            binding.executePendingBindings()
        }
        return binding.getRoot()
    }

    override fun onStart() {
        val parent: ViewParent? = requireView().parent
        val parentView: View = parent as? ViewGroup ?: return
        // The height is heightPixels × 0.7, truncated, so a 1920 px screen gives 1344 px.
        // Resources.getSystem() gives the metrics of the whole display, not of the window.
        parentView.layoutParams.height =
            (
                Resources.getSystem().displayMetrics.heightPixels
                    .times(0.7)
                )
                .toInt()
        super.onStart()
    }

    override fun setupDialog(
        dialog: Dialog,
        style: Int,
    ) {
        // Mode 2 acts like every other mode of BottomSheetShowListener: the sheet is expanded on
        // show and the collapsed state is skipped.
        dialog.setOnShowListener(BottomSheetShowListener(2))
    }
}
