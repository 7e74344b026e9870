/*
 * Shows a class spinner above a list of that class's categories and keeps the chosen class in user
 * preferences. onViewCreated fills the spinner from BaseApplication.rootClassById, passes in the
 * stored class, builds the adapter and loads that class's categories through loadCategories.
 * selectPosition saves a newly picked class id and calls loadCategories again, so the saved id and
 * the shown list change together. onDismiss runs the spinner's action, guarded by its interval,
 * before the normal dismissal.
 */
package dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.adapter3.CategoryAdapter
import app.adapter4.MultiPurposeHolder
import app.base.LoadingFragment
import app.databinding.SpinnerListBinding
import app.dispatch2.DelegateHolder
import app.profile.edit.CallbackAdapter
import app.store.CaseInvoker
import app.storage.UserPrefs
import app.support.LazyFactory
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.base.BaseApplication
import decoration.DividerDecoration
import diff.MultiTypeDiffCallback

class CategoryPickerDialog(
    val listener: MultiPurposeHolder,
) : LoadingFragment() {
    lateinit var binding: SpinnerListBinding
    val gradeLazy: Lazy<UserPrefs> = LazyFactory.create { CaseInvoker(this, 7)() as UserPrefs }
    /**
     * Spinner labels are rebuilt on every onViewCreated, and clearing the list first keeps a
     * recreated view from listing each class twice.
     */
    val spinnerItems = ArrayList<String>()

    lateinit var subjectAdapter: CategoryAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.spinner_list, null, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        val spinnerView = binding.spinnerView
        val spinnerAction = CaseInvoker(spinnerView, 5)
        val currentTimeMillis = System.currentTimeMillis()
        // Runs the spinner action only once its debounce interval has passed
        if (currentTimeMillis - spinnerView.t > spinnerView.r) {
            spinnerView.t = currentTimeMillis
            spinnerAction.invoke()
        }
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = this.dialog
        if (dialog != null) {
            val window: Window? = dialog.window
            // This runs after super.onStart(), which shows the dialog, so the window exists. A
            // ColorDrawable of 0 is fully transparent, so only the layout's own background shows.
            window?.setBackgroundDrawable(ColorDrawable(0))
            val window1: Window? = dialog.window
            // The dialog takes the full screen width, with its height fitted to the content.
            window1?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        spinnerItems.clear()
        BaseApplication.rootClassById.values.forEach {
            // Adds one entry per root class, in the iteration order of rootClassById.values.
            spinnerItems.add("Chọn môn ${it.name}")
        }
        binding.spinnerView.setItems(spinnerItems)
        // The stored class id is passed reduced by one, so id 3 becomes 2.
        binding.spinnerView.n.b(gradeLazy.value.getSolverClassId() - 1)
        binding.spinnerView.setOnSpinnerItemSelectedListener(spinnerListener)

        subjectAdapter =
            CategoryAdapter(0).apply {
                listener = itemClickListener
                items = ArrayList()
            }

        binding.recyclerView.adapter = subjectAdapter

        loadCategories(gradeLazy.value.getSolverClassId())
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_inset)
        binding.recyclerView.addItemDecoration(
            DividerDecoration(
                drawable,
                drawable,
                3,
            ),
        )
    }

    fun loadCategories(classId: Int) {
        val rootClass = BaseApplication.rootClassById.get(classId)
        // An unknown class id yields an empty list, so the adapter is cleared rather than keeping
        // the previous class's items.
        var items = rootClass?.categores ?: arrayListOf()

        // calculateDiff runs before the apply block, while the adapter list still holds the old
        // contents. Clearing it first would empty the old side too, since the callback holds that
        // same list object. The adapter's own list is then refilled and only the changed rows are
        // dispatched.
        DiffUtil.calculateDiff(MultiTypeDiffCallback(subjectAdapter.items, items, 4)).apply {
            (subjectAdapter.items).clear()
            (subjectAdapter.items).addAll(items)
            dispatchUpdatesTo(subjectAdapter)
        }
    }

    /**
     * Property initializers run when the object is built, so both listeners exist before
     * onViewCreated attaches them.
     */
    val spinnerListener = CallbackAdapter(this, 16)
    val itemClickListener = DelegateHolder(this, 13)

    /** A class was picked in the spinner: it becomes the chosen class and its categories show. */
    fun selectPosition(classId: Int) {
        gradeLazy.value.setSolverClassId(classId)
        loadCategories(classId)
    }
}
