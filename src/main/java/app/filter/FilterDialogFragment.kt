/*
 * Hosts a filter dialog for classes 1 to 12, subjects and answer status. onCreateView inflates the
 * binding that every summary method writes to, so none of them may run before it. onViewCreated
 * then ticks the entries that match the constructor's class and category lists, applies the
 * initial status and fills the summaries. The class and subject pickers work on cloned arrays;
 * MultiChoiceListener edits the clone and ConfirmClickListener writes it back and refreshes the
 * matching summary.
 */
package app.filter

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import permission.PermissionSession

import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.model.CategoryModel
import com.jalbevan.giaibai.model.enums.AnswerStatusEnum

import app.databinding.FilterDialogBinding
import app.rx.functions.CompositeHandler
import app.support.LazyFactory
import app.viewmodel.spin.ViewModelInitializer

class FilterDialogFragment(
    val filterSelectedClass: ArrayList<Number>,
    val filterSelectedCategory: ArrayList<Number>,
    val filterStatus: AnswerStatusEnum,
    val callback: CompositeHandler?
) : DialogFragment() {
    lateinit var binding: FilterDialogBinding
    /**
     * Index into statusLabels; selectStatus treats 0 as no status filter.
     */
    var statusIndex = 0
    //region Data
    var statusLabels: Array<String> = arrayOf("Tất Cả", "Đang Cần Giúp", "Đã Được Giúp")
    val classLabels: Array<String> = Array(12) { "Lớp ${it + 1}" }
    /**
     * Indexed by class number minus one, so class 3 sits at index 2.
     */
    var classChecked = BooleanArray(12)
    val subjectNames = arrayOf(
        "Toán", "Hoá Học", "Vật Lý", "Tiếng Anh", "Ngữ Văn", "Sinh Học",
        "Lịch Sử", "Địa Lí", "Công Nghệ", "Công Dân", "Tin Học"
    )
    /**
     * Parallel to subjectNames: entry i is true when subject i is chosen.
     */
    var subjectChecked = BooleanArray(subjectNames.size)
    //endregion

    init {
        LazyFactory.create(ViewModelInitializer(this, 24))
    }
    //region Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.filter_dialog, null, false
        )
        val binding = binding
        // Exposes the fragment to the layout's binding expressions.
        binding.filterFragment = this
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            // The transparent window background leaves only the layout's own drawing visible. The
            // full-width, wrap-height size is applied after super.onStart has shown the dialog.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Users holding any of these three permissions get a fourth status label, so status index
        // 3 becomes valid for them.
        if (
            PermissionSession.currentPermission?.grantedPermissionNames?.contains("Admin.Answer.MarkAsAnswer") == true ||
            PermissionSession.currentPermission?.grantedPermissionNames?.contains("Admin.Answer.MarkReviewed") == true ||
            PermissionSession.currentPermission?.grantedPermissionNames?.contains("Admin.Post.MarkAsResolvedHighPrize") == true
        ) {
            statusLabels = statusLabels.toMutableList().apply { add("Đợi Duyệt ") }.toTypedArray()
        }
        // Class numbers are 1-based, so each value must lie in 1..12 to fit the 12-entry array.
        for (klass in filterSelectedClass) classChecked[klass.toInt() - 1] = true
        for (category in filterSelectedCategory) {
            // Categories are matched to subjects by name. The first subject whose name appears in
            // the category name, ignoring case, is ticked, and a missing category ticks nothing.
            val categoryModel = BaseApplication.extraValues.get(category.toInt()) as CategoryModel?
            val categoryName: String? = categoryModel?.name
            for (i in subjectNames.indices) {
                if (categoryName != null && categoryName.contains(subjectNames[i], true)) {
                    subjectChecked[i] = true
                    break
                }
            }
        }
        updateClassSummary()
        updateSubjectSummary()
        // The status enum's value is used directly as an index into statusLabels.
        selectStatus(filterStatus.value)
        // Forces the binding to apply now instead of on the next frame.
        binding.executePendingBindings()
    }
    //endregion
    //region Logic
    fun updateClassSummary() {
        // Counts the ticked classes. With none ticked, the label shows the all-classes text, is
        // unselected and the search icon is hidden.
        var cnt = 0
        for (b in classChecked) if (b) cnt++
        val label = if (cnt > 0) "Lọc $cnt Lớp" else "Tất Cả"
        binding.categoryLabel.text = label
        binding.categoryLabel.isSelected = cnt != 0
        binding.searchIcon.visibility = if (cnt == 0) View.GONE else View.VISIBLE
    }

    /**
     * Index 0 leaves the label unselected and hides the clear icon. The index must fall within
     * statusLabels, which holds three or four entries.
     */
    fun selectStatus(index: Int) {
        statusIndex = index
        val label = statusLabels[statusIndex]
        binding.countLabel.text = label
        binding.countLabel.isSelected = statusIndex != 0
        binding.clearIcon.visibility = if (statusIndex == 0) View.GONE else View.VISIBLE
    }

    /**
     * Works like updateClassSummary but counts subjects and writes to statusLabel and closeIcon.
     */
    fun updateSubjectSummary() {
        var cnt = 0
        for (b in subjectChecked) if (b) cnt++
        val label = if (cnt > 0) "Lọc $cnt Môn" else "Tất Cả"
        binding.statusLabel.text = label
        binding.statusLabel.isSelected = cnt != 0
        binding.closeIcon.visibility = if (cnt == 0) View.GONE else View.VISIBLE
    }
    //endregion
    //region UI
    fun showClassDialog() {
        // The dialog edits a copy; it is stored only when the user confirms
        val selection = classChecked.clone()
        // Each tap updates the clone through MultiChoiceListener, and the positive button hands
        // the same clone to ConfirmClickListener in mode 0, which makes it classChecked.
        AlertDialog.Builder(activity)
            .setTitle("Chọn Các Lớp")
            .setMultiChoiceItems(classLabels, selection,
                MultiChoiceListener(
                    selection, 0
                )
            )
            .setNeutralButton("Đóng",
                ViewModelTabsViewModel(0)
            )
            .setPositiveButton("Chọn", ConfirmClickListener(
                this, selection, 0))
            .setCancelable(true)
            .create()
            .show()
    }

    fun showSubjectDialog() {
        // Mirrors showClassDialog with mode 1, so confirming replaces subjectChecked.
        val selection = subjectChecked.clone()
        AlertDialog.Builder(activity)
            .setTitle("Chọn Các Môn")
            .setMultiChoiceItems(subjectNames, selection,
                MultiChoiceListener(
                    selection, 1
                )
            )
            .setNeutralButton("Đóng",
                ViewModelTabsViewModel(1)
            )
            .setPositiveButton("Chọn", ConfirmClickListener(
                this, selection, 1))
            .setCancelable(true)
            .create()
            .show()
    }
    //endregion
}
