/*
 * Presents one category's document types as swipeable tabs inside a bottom sheet. onCreateView
 * reads the category from the "CATEGORY" argument and restores the tab index stored under a
 * per-category preference key. It then wires the pager, its adapter, a page-change listener and
 * the tab strip, in that order. onStart stretches the sheet's parent container to the full display
 * height.
 */
package app.category

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.databinding.BottomSheetTabsBinding
import app.ranking.PageChangeListener
import app.sync.DispatchTask
import app.tabs.TabPagerAdapter
import app.ui.animation.BaseDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalbevan.giaibai.model.CategoryModel
import dialogs.BottomSheetShowListener
import webview.ClickHandler

class CategoryTabsDialog(): BaseDialogFragment() {

    lateinit var binding: BottomSheetTabsBinding
    lateinit var viewModel: CategoryTabsViewModel
    lateinit var pageAdapter: TabPagerAdapter

    var category: CategoryModel? = null

    val pageChangeListener = PageChangeListener(this, 4)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), 2132017474)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val createView: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), 2131558732, container, false)
        binding = createView as BottomSheetTabsBinding
        viewModel = ViewModelProvider(this).get(CategoryTabsViewModel::class.java)
        // Throws if the arguments hold no CategoryModel under "CATEGORY", so callers must supply
        // one; the later uses of category rely on it being non-null.
        category = arguments?.getSerializable("CATEGORY") as CategoryModel
        val catId = category!!.id
        // The key is "CategoryTab" plus the id, so id 12 reads "CategoryTab12"; with nothing
        // stored, the first tab (0) is shown.
        val tabIndex = viewModel.gamePrefs().prefs.getInt("CategoryTab$catId", 0)
        binding.closeButton.setOnClickListener(ClickHandler(this, 9))
        // The child fragment manager makes the tab pages belong to this dialog rather than to the
        // host activity.
        pageAdapter = TabPagerAdapter(getChildFragmentManager(), category!!.documentTypes, category!!)
        val pager = binding.pager
        pager.setAdapter(pageAdapter)
        binding.pager.setCurrentItem(tabIndex)
        binding.pager.postDelayed(DispatchTask(this, tabIndex, 1), 500L)
        // The listener is registered after setCurrentItem, so it is not told about the restored
        // index itself.
        binding.pager.addOnPageChangeListener(pageChangeListener)
        pageAdapter.notifyDataSetChanged()
        binding.tabLayout.setupWithViewPager(binding.pager)
        return binding.root;
    }

    override fun getTheme(): Int {
        return 2132017474
    }

    override fun onStart() {
        val sheetDialog = requireView().getParent() as? ViewGroup
        if (sheetDialog == null) {
            return
        }
        val height = Resources.getSystem().getDisplayMetrics().heightPixels
        // Resources.getSystem() describes the whole display, and the factor 1.0 leaves the value
        // as is, so a 2400 px tall screen gives a 2400 px sheet.
        sheetDialog.getLayoutParams().height = height.toDouble().times(1.0).toInt()
        super.onStart()
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        dialog.setOnShowListener(BottomSheetShowListener(4))
    }
}
