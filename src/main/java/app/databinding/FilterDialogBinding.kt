/*
 * Wires the filter dialog's views to one click dispatcher and turns each click into a
 * FilterDialogFragment action. The init block clears the view tags, creates one ClickListener2 per
 * id and calls invalidateAll. The 0x4 flag that invalidateAll sets makes the next executeBindings
 * attach those listeners. Each click then reaches onClick with its id. Ids 1 to 7 open, clear or
 * dismiss parts of the dialog. Id 8 reads the fragment's checked classes, subjects and status,
 * pushes them into the FeedFragment behind the fragment's callback, and closes the dialog.
 */
package app.databinding

import android.app.AlertDialog
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ViewDataBinding
import callback.ClickHandler
import callback.ClickListener2
import app.feed.FeedFragment
import app.filter.FilterDialogFragment
import app.filter.StatusClickListener
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.model.enums.AnswerStatusEnum

/**
 * Binds the filter dialog. Every clickable view gets a ClickListener2 whose id is routed back
 * through onClick to filterFragment. While filterFragment is null, every click does nothing.
 */
class FilterDialogBinding private constructor(view: View, bindings: Array<Any?>) :
    ViewDataBinding(null, view, 0), ClickHandler {
    /**
     * Set by the owner after construction. onClick reads it again on every click, so it can be
     * replaced or cleared at any time.
     */
    var filterFragment: FilterDialogFragment? = null
    /**
     * Each view is taken from its mapBindings slot by index. A slot whose view does not match its
     * cast throws ClassCastException during construction.
     */
    val resetButton: TextView = bindings[8] as TextView
    val closeIcon: AppCompatImageView = bindings[5] as AppCompatImageView
    val searchIcon: AppCompatImageView = bindings[3] as AppCompatImageView
    val clearIcon: AppCompatImageView = bindings[7] as AppCompatImageView
    val statusLabel: TextView = bindings[4] as TextView
    val categoryLabel: TextView = bindings[2] as TextView
    val countLabel: TextView = bindings[6] as TextView
    val dismissIcon: AppCompatImageView = bindings[1] as AppCompatImageView
    val applyCallback: ClickListener2
    override fun onFieldChange(localFieldId: Int, localField: Any, fieldId: Int): Boolean {
        return false
    }

    /**
     * Each callback gets a fixed id in init and is attached to a view in executeBindings. The
     * property name does not pick the view: for example statusCallback, id 8, is attached to
     * resetButton.
     */
    val statusCallback: ClickListener2
    val categoryCallback: ClickListener2
    val countCallback: ClickListener2
    val iconCallback: ClickListener2
    val resetCallback: ClickListener2
    val closeCallback: ClickListener2
    val searchCallback: ClickListener2
    /**
     * Starts with all bits set, but invalidateAll in init replaces it with 0x4, the only bit
     * executeBindings tests.
     */
    var dirtyFlags: Long = -0x1L

    /**
     * This layout declares no variables, so every id is refused with false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    /**
     * Every case reads filterFragment when the click happens and does nothing while it is null.
     * The ids are the ones given to the ClickListener2 instances in init.
     */
    override fun onClick(sourceId: Int, targetView: View) {
        var fragment: FilterDialogFragment?
        when (sourceId) {
            // Id 1, from dismissIcon, closes the dialog without applying anything.
            1 -> {
                fragment = filterFragment
                fragment?.dismiss()
                return
            }
            // Id 2, from categoryLabel.
            2 -> {
                filterFragment?.showClassDialog()
                return
            }
            // Id 3, from searchIcon, replaces the class selection with 12 unchecked entries and
            // refreshes the class summary. The 12 is fixed here and not read from classLabels.
            3 -> {
                fragment = filterFragment
                fragment?.let {
                    val selectedFlags = BooleanArray(12)
                    for (i in selectedFlags.indices) {
                        selectedFlags[i] = false
                    }
                    it.classChecked = selectedFlags
                    it.updateClassSummary()
                }
                return
            }
            // Id 4, from statusLabel.
            4 -> {
                filterFragment?.showSubjectDialog()
                return
            }
            // Id 5, from closeIcon, does the same as id 3 for subjects, using 11 unchecked
            // entries.
            5 -> {
                fragment = filterFragment
                fragment?.let {
                    val selectedFlags = BooleanArray(11)
                    for (i in selectedFlags.indices) {
                        selectedFlags[i] = false
                    }
                    it.subjectChecked = selectedFlags
                    it.updateSubjectSummary()
                }
                return
            }
            // Id 6, from countLabel, shows a single-choice list of statusLabels with statusIndex
            // preselected. StatusClickListener receives the fragment and handles the choice.
            // it.activity supplies the builder's context.
            6 -> {
                fragment = filterFragment
                fragment?.let {
                    AlertDialog.Builder(it.activity)
                        .setTitle("Chọn Tình Trạng")
                        .setSingleChoiceItems(
                            it.statusLabels,
                            it.statusIndex,
                            StatusClickListener(it)
                        )
                        .create().show()
                }
                return
            }
            // Id 7, from clearIcon, sets the status back to index 0.
            7 -> {
                fragment = filterFragment
                fragment?.selectStatus(0)
                return
            }
            // Id 8, from resetButton, applies the whole filter to the feed.
            8 -> {
                fragment = filterFragment
                fragment?.let {
                    // 1-based numbers of the checked classes
                    var classIds: MutableList<Int> = ArrayList()
                    // index is raised before the check, so the numbers are 1-based: classChecked
                    // [true, false, true] gives classIds [1, 3].
                    var index = 0
                    for (checked in it.classChecked) {
                        index++
                        if (checked) {
                            classIds.add(index)
                        }
                    }
                    var subjectNames1: MutableList<String> = ArrayList()
                    val isSubjectChecked = it.subjectChecked
                    val count = isSubjectChecked.size
                    var i = 0
                    var index2 = 0
                    val subjectNames2 = it.subjectNames
                    // Walks subjectChecked by position and takes the name at the same position.
                    // subjectNames must be at least as long as subjectChecked, or the lookup
                    // throws IndexOutOfBoundsException.
                    while (i < count) {
                        val checked = isSubjectChecked[i]
                        val position = index2 + 1
                        if (checked) {
                            subjectNames1.add(subjectNames2[index2])
                        }
                        i++
                        index2 = position
                    }
                    // every class checked means no class filter
                    if (classIds.size == it.classLabels.size) {
                        classIds = ArrayList()
                    }
                    // categories named like a checked subject, limited to the checked classes if any
                    var categoryIds: MutableList<String> = ArrayList()
                    // When every subject is checked the scan is skipped and categoryIds stays
                    // empty. Checking none gives the same empty result, because then no name can
                    // match.
                    if (subjectNames1.size != subjectNames2.size) {
                        for (category in BaseApplication.categories.entries) {
                            // Inside this lambda, it is the subject name, not the fragment.
                            // Category names are matched without regard to case.
                            if (subjectNames1.firstOrNull {
                                    category.value.name.equals(it, ignoreCase = true)
                                } != null) {
                                if (classIds.isEmpty()) {
                                    categoryIds.add(category.key)
                                } else {
                                    // parentId is compared with the 1-based class numbers built
                                    // above, so both must use the same numbering.
                                    if (classIds.contains(category.value.parentId)) {
                                        categoryIds.add(category.key)
                                    }
                                }
                            }
                        }
                    }
                    // Counts the checked subjects. This count is taken even when all are checked
                    // and categoryIds was left empty.
                    val totalSubjects = subjectNames1.size
                    // The next line throws NullPointerException if callback is null, or
                    // ClassCastException if its target is not a FeedFragment. In that case the
                    // feed is left unchanged and the dialog stays open.
                    val answerStatus = AnswerStatusEnum.fromValue(it.statusIndex)
                    (it.callback!!.target as FeedFragment).apply {
                        selectedClasses = classIds
                        selectedCategories = categoryIds
                        this.answerStatus = answerStatus
                        dishCount = totalSubjects
                        // Runs only after all four filter fields have been assigned.
                        updateFilterUi()
                    }
                    // The dialog is dismissed only after the feed has received the filter.
                    it.dismiss()
                }
            }
        }
    }

    /**
     * Copies and clears the flags under the lock. A concurrent invalidateAll is then either picked
     * up in this pass or left for the next one.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        // Only invalidateAll sets bit 0x4, so listeners are attached once per invalidation rather
        // than on every rebind.
        if (dirtyFlags and 0x4 != 0L) {
            this.resetButton.setOnClickListener(statusCallback)
            this.closeIcon.setOnClickListener(resetCallback)
            this.searchIcon.setOnClickListener(applyCallback)
            this.clearIcon.setOnClickListener(countCallback)
            this.dismissIcon.setOnClickListener(searchCallback)
            this.statusLabel.setOnClickListener(iconCallback)
            this.categoryLabel.setOnClickListener(closeCallback)
            this.countLabel.setOnClickListener(categoryCallback)
        }
    }

    /**
     * Reports true from construction until the first executeBindings clears the flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Overwrites the flags instead of OR-ing into them, then asks the base class to schedule
     * executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4
        }
        requestRebind()
    }

    /**
     * Maps the inflated root into 9 slots with no view-id table.
     */
    constructor(root: View) : this(root, mapBindings(null, root, 9, null, null))

    /**
     * Runs after the property initializers above, so every view field is already set.
     * invalidateAll comes last and replaces the initial -1 flags.
     */
    init {
        resetButton.setTag(null)
        closeIcon.setTag(null)
        searchIcon.setTag(null)
        clearIcon.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        dismissIcon.setTag(null)
        statusLabel.setTag(null)
        categoryLabel.setTag(null)
        countLabel.setTag(null)
        setRootTag(view)
        // These ids must match the cases in onClick. keepFlag is simply id 8.
        val keepFlag = 8
        statusCallback = ClickListener2(this, keepFlag)
        categoryCallback = ClickListener2(this, 6)
        countCallback = ClickListener2(this, 7)
        iconCallback = ClickListener2(this, 4)
        resetCallback = ClickListener2(this, 5)
        closeCallback = ClickListener2(this, 2)
        searchCallback = ClickListener2(this, 1)
        applyCallback = ClickListener2(this, 3)
        invalidateAll()
    }
}
