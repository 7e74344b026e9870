/*
 * Shows a bottom sheet of diamond amounts parsed from the FeatureFlags string "reward_diamond" and
 * reports the one picked. onCreateView inflates the layout and binds the user. It then builds a
 * SubjectAdapter whose click handler passes the row's target to listener and dismisses the sheet,
 * and fills that adapter from the parsed JSON. onStart sets the sheet height. setupDialog attaches
 * BottomSheetShowListener so the sheet opens expanded.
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
import app.ads.DiamondRewardListType
import app.adapter3.SubjectAdapter
import app.databinding.DiamondBalanceBinding
import app.store.CaseInvoker
import app.storage.UserPrefs
import app.support.AppConfigCache
import app.support.FeatureFlags
import app.support.LazyFactory
import callback.FragmentCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalbevan.giaibai.R
import decoration.DividerDecoration

class RewardDiamondDialog : BottomSheetDialogFragment() {
    var selectedIndex = 0
    var listener: app.createpost.DiamondSelectListener? = null

    lateinit var binding: DiamondBalanceBinding
    override fun getTheme() = R.style.CustomBottomSheetDialogTheme
    lateinit var adapter: SubjectAdapter
    var pendingCallback: FragmentCallback? = null
    val userLazy: Lazy<UserPrefs> = LazyFactory.create(CaseInvoker(this, 8)) as Lazy<UserPrefs>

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
                R.layout.diamond_balance,
                container,
                false,
            )
        // Without an attached activity, only the layout is inflated and adapter stays unset.
        // Bundle.getInt returns 0 for a missing "selected" key, and without arguments
        // selectedIndex keeps 0.
        activity?.let { activity ->
            arguments?.let { selectedIndex = it.getInt("selected") }
            userLazy.value.getUserModel().let { userModel ->
                binding.user = userModel
            }
            adapter =
                SubjectAdapter(
                    userModel = userLazy.value.getUserModel(),
                ) {
                    // The picked amount goes to the post form, and the sheet closes.
                    pendingCallback = it
                    // The row's target is cast to Int before it is passed on, and a target of
                    // another type throws ClassCastException.
                    listener?.onClick(it!!.target as Int)
                    dismiss()
                }
            adapter.state = selectedIndex
            val mId =
                ContextCompat.getDrawable(
                    activity,
                    R.drawable.divider_inset,
                )
            val model = DiamondRewardListType()
            // The JSON string is parsed with the Type held by DiamondRewardListType, which decides
            // the element class of the resulting list.
            val listData: List<Any?> =
                AppConfigCache.gson.fromJson(
                    FeatureFlags.getInstance().getString(
                        "reward_diamond",
                    ),
                    model.type,
                )
            // The decoration's count argument is capped at 3, so a list of 5 gives 3 and a list of
            // 2 gives 2.
            binding.list.addItemDecoration(
                DividerDecoration(
                    mId,
                    mId,
                    if (listData.size <= 3) listData.size else 3,
                ),
            )
            binding.list.adapter = adapter
            val items = adapter.items as ArrayList<Any?>
            items.clear()
            items.addAll(listData)
            // notifyDataSetChanged rebinds every row, since the list contents were replaced in
            // place.
            adapter.notifyDataSetChanged()
            binding.avatarView.setOnClickListener { view: View? -> dismiss() }
            // This applies the user binding now instead of waiting for the next frame.
            binding.executePendingBindings()
        }
        return binding.getRoot()
    }

    override fun onStart() {
        val parent: ViewParent? = requireView().parent
        val parentView: View = parent as? ViewGroup ?: return
        // The parent of the fragment view is set to 70% of the screen's pixel height, so 2000 px
        // gives 1400 and toInt drops any fraction. This is done before super.onStart shows the
        // dialog.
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
        dialog.setOnShowListener(BottomSheetShowListener(0))
    }
}
