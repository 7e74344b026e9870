/*
 * Shows a bottom sheet of suggested content items parsed from the FeatureFlags string
 * "suggest_content". onCreateView builds a ContentListAdapter with a MultiPurposeHolder listener
 * and adds a divider in the divider_main colour and divider size. It then loads the parsed list
 * into the adapter. onStart limits the sheet to 70% of the screen height, and setupDialog
 * registers BottomSheetShowListener so the sheet opens expanded.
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
import app.ads.SuggestContentListType
import app.adapter3.ContentListAdapter
import app.adapter4.MultiPurposeHolder
import app.databinding.FrameListBinding
import app.divider.DividerBuilder
import app.handlers.DialogResultCallback
import app.support.AppConfigCache
import app.support.FeatureFlags
import app.support.LazyFactory
import app.store.CaseInvoker
import app.view.TypedDelegate
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalbevan.giaibai.R

class SuggestDialog : BottomSheetDialogFragment() {
    lateinit var binding: FrameListBinding
    override fun getTheme() = R.style.CustomBottomSheetDialogTheme
    lateinit var adapter: ContentListAdapter
    var suggestLazy: TypedDelegate? = null
    var resultListener: DialogResultCallback? = null
    private val dataLazy = LazyFactory.create(CaseInvoker(this, 9))

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(
            requireContext(),
            R.style.CustomBottomSheetDialogTheme,
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.frame_list, container, false)
        // Everything below needs an attached activity, and without one only the layout is inflated
        // and adapter is left unset.
        activity?.let { _ ->
            val itemListener = MultiPurposeHolder(this, 14)
            adapter =
                ContentListAdapter(1).apply {
                    listener = itemListener
                    items = ArrayList()
                }
            // build() is called after color and sizeResId are set inside apply, so the decoration
            // uses both.
            val dividerItemDecoration =
                DividerBuilder(requireContext())
                    .apply {
                        color(
                            ContextCompat.getColor(requireContext(),
                                R.color.divider_main,
                            ),
                        )
                        sizeResId(R.dimen.divider)
                    }
                    .build()
            binding.itemList.addItemDecoration(dividerItemDecoration)
            binding.itemList.adapter = adapter
            val model = SuggestContentListType()
            val listData: List<Any?> =
                AppConfigCache.gson.fromJson(
                FeatureFlags.getInstance().getString(
                    "suggest_content",
                ),
                model.type,
                )
            // Clearing before addAll leaves exactly the parsed items, so 6 entries in the JSON
            // give 6 rows.
            val items = adapter.items as ArrayList<Any?>
            items.clear()
            items.addAll(listData)
            adapter.notifyDataSetChanged()
            binding.itemAvatarImage.setOnClickListener { dismiss() }
            binding.executePendingBindings()
        }
        return binding.root
    }

    override fun onStart() {
        val parent: ViewParent? = requireView().parent
        val parentView: View = parent as? ViewGroup ?: return
        // The container's height is set to 70% of the display, so 2400 px gives 1680 px, before
        // super.onStart shows the dialog.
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
        // Mode 1 gives the same behaviour as modes 0 and 2: the sheet opens expanded and the
        // collapsed state is skipped.
        dialog.setOnShowListener(BottomSheetShowListener(1))
    }
}
