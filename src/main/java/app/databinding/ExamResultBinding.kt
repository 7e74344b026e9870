/*
 * Binds a pick-list screen: a shimmer placeholder, a list, and two included layouts shown for the
 * "no question" and "no theory" states. setViewModel() and the observable-field callbacks
 * (onFieldChange, onChangeViewModelIsLoading, onChangeViewModelIsSubmitted) only set bits in
 * mDirtyFlags under a lock and ask for a rebind. executeBindings() then takes and clears those
 * bits, reads just the view-model fields whose masks match, and sets the visibility of the shimmer
 * and both include roots. It also passes the view model's fragment into both includes and runs
 * their own pending bindings. invalidateAll() must run only after both includes are assigned,
 * because it invalidates them too.
 */
package app.databinding

import content.pick.CardViewModel
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.jalbevan.giaibai.R
import content.pick.PickFragment

class ExamResultBinding private constructor(
    view: View,
    `$bindings`: Array<Any?>
) : PickListBinding(null, view, `$bindings`[5] as RecyclerView, `$bindings`[2] as ShimmerFrameLayout) {
    companion object{

            /**
             * Six slots, matching the count given to mapBindings() in the public constructor.
             */
            private val includes = ViewDataBinding.IncludedLayouts(6)
            val viewIndexMap = SparseIntArray()

          init {
              // Both includes sit inside the view at slot 1, the ConstraintLayout, and fill slots
              // 3 and 4 in the bindings array.
              includes.setIncludes(
                  1,
                  arrayOf("include_no_question","include_no_theory"),
                  intArrayOf(3,4),
                  intArrayOf(R.layout.include_no_question, R.layout.include_no_theory)
              )
              // This view has no binding tag, so it is found by id and put in slot 5, which the
              // primary constructor casts to RecyclerView for the base class.
              viewIndexMap.put(R.id.pick_list_rv,5)
          }
    }

    /**
     * Bits: 0x1 is isLoading, 0x2 noQuestion, 0x4 noTheory, and 0x10 the full rebind from invalidateAll().
     * Each guard mask also includes 0x8 and 0x10, for example 0x19 = 0x1 | 0x8 | 0x10.
     */
    var mDirtyFlags = -1L
    /**
     * Outer layout from slot 0; the shimmer from slot 2 and the list from slot 5 go to the base
     * class instead.
     */
    val rootFrame: FrameLayout
    val noQuestionInclude: PickTitleBindingImpl
    val noTheoryInclude: PickSubtitleBindingImpl

    /**
     * mapBindings() walks the inflated tree and fills the six-slot array that the private
     * constructor unpacks by index.
     */
    constructor(view: View) : this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 6, includes, viewIndexMap))

    init {
        this.rootFrame = `$bindings`[0] as FrameLayout
        // Clears the binding tags once the views have been mapped, so they are not matched again.
        this.rootFrame.setTag(null)
        (`$bindings`[1] as ConstraintLayout).setTag(null)

        this.noQuestionInclude = `$bindings`[3] as PickTitleBindingImpl
        // Registers the include as a child of this binding; executeBindings() and
        // hasPendingBindings() then drive it from here.
        setContainedBinding(this.noQuestionInclude)
        this.noTheoryInclude = `$bindings`[4] as PickSubtitleBindingImpl
        setContainedBinding(this.noTheoryInclude)
        this.shimmer.setTag(null)
        setRootTag(view)
        // Kept last: invalidateAll() calls invalidateAll() on both includes, so they must already
        // be assigned.
        invalidateAll()
    }

    override fun executeBindings() {
       var dirtyFlags: Long
        // Reading and clearing the flags in one locked step means that a change arriving during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this){
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // With a null view model every field read below yields null, safeUnbox() turns that into
        // false, and all three views end up GONE.
        val viewModel = viewModel
        var pickList = 0

        var pickListItem   = 0
        var shownWelcomeText = 0

        var pickFragment: PickFragment? = null
        // 0x1f covers all five bits; with none of them set, no field is read and the view updates
        // below are skipped.
        if ((dirtyFlags and 0x1fL) !=0L){
            if ((dirtyFlags and 0x19L) != 0L){
                val viewModelIsLoadingNullable = viewModel?.isLoading
                // Slot 0 subscribes to isLoading, so its later changes come back through
                // onFieldChange() with localFieldId 0.
                updateRegistration(0, viewModelIsLoadingNullable)
                val viewModelIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingNullable?.get() as Boolean?)

                if ((dirtyFlags and 0x19L) != 0L) {
                    dirtyFlags = if (viewModelIsLoading) {
                        dirtyFlags or 0x40L
                    }else{
                        dirtyFlags or 0x20L
                    }
                }
                // For example, isLoading true gives the shimmer VISIBLE, and false gives GONE.
                pickList = if (viewModelIsLoading) {
                     View.VISIBLE
                }else{
                     View.GONE
                 }

            }
            // The fragment is read only when the view model was replaced (0x8) or on a full rebind
            // (0x10); a field change alone leaves the includes' fragment alone.
            if ((dirtyFlags and 0x18L) != 0L && viewModel != null){
                pickFragment = viewModel.view
            }

            // 0x1a is 0x2 | 0x8 | 0x10, so this block runs on a noQuestion change, a new view
            // model or a full rebind.
            if ((dirtyFlags and 0x1aL) != 0L){
                val noQuestion = viewModel?.noQuestion
                updateRegistration(1, noQuestion)
                val hasNoQuestion = androidx.databinding.ViewDataBinding.safeUnbox(noQuestion?.get() as Boolean?)
                if ((dirtyFlags and 0x1aL) != 0L){
                    if (hasNoQuestion){
                        dirtyFlags = dirtyFlags or 0x400L
                    }else{
                        dirtyFlags = dirtyFlags or 0x200L
                    }
                }

                // Visibility for the noQuestion include: for example, noQuestion true makes that
                // include VISIBLE.
                pickListItem = if (hasNoQuestion) {
                    View.VISIBLE
                }else{
                    View.GONE
                }
            }

            // 0x1c is 0x4 | 0x8 | 0x10, the same pattern for noTheory.
            if((dirtyFlags and 0x1cL)!=0L){
                val noTheory = viewModel?.noTheory
                updateRegistration(2, noTheory)
                val hasNoTheory = androidx.databinding.ViewDataBinding.safeUnbox(noTheory?.get() as Boolean?)
                if ((dirtyFlags and 0x1cL)!=0L){
                    if (hasNoTheory){
                        dirtyFlags = dirtyFlags or 0x100L
                    }else{
                        dirtyFlags = dirtyFlags or 0x80L
                    }
                }
                shownWelcomeText = if (hasNoTheory) {
                    View.VISIBLE
                }else{
                    View.GONE
                }
            }
        }

        // Both includes receive the same fragment, which is null when there is no view model.
        if ((dirtyFlags and 0x18L) != 0L){
            this.noQuestionInclude.setView(pickFragment)
            this.noTheoryInclude.setView(pickFragment)
        }

        if ((dirtyFlags and 0x1aL)!=0L){
            this.noQuestionInclude.root.visibility = pickListItem
        }

        if ((dirtyFlags and 0x1cL)!=0L){
            this.noTheoryInclude.root.visibility =   shownWelcomeText
        }
        if ((dirtyFlags and 0x19L)!=0L){
            this.shimmer.visibility = pickList
        }

        // Runs on every pass, whatever the flags, so the includes' own pending changes are flushed
        // with this binding.
        executeBindingsOn(this.noQuestionInclude)
        executeBindingsOn(this.noTheoryInclude)
    }

    /**
     * True while this binding or either include still has work; the lock covers only this
     * binding's own flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this){
            if (mDirtyFlags!=0L) {
                return true
            }
        }
        if (this.noQuestionInclude.hasPendingBindings()) {
            return true
        }
        if (this.noTheoryInclude.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * A full rebind also marks both includes before requestRebind() is called.
     */
    override fun invalidateAll() {
        synchronized(this){
            mDirtyFlags = 0x10L
        }
        this.noQuestionInclude.invalidateAll()
        this.noTheoryInclude.invalidateAll()
        requestRebind()
    }

    /**
     * localFieldId 0, 1 and 2 follow the indexes passed to updateRegistration() in executeBindings(): isLoading, noQuestion and
     * noTheory. Only fieldId 0 sets a bit.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when(localFieldId){
            // localFieldId 1 is handled by onChangeViewModelIsSubmitted(), which sets bit 0x2 for
            // the noQuestion field.
            0->{return onChangeViewModelIsLoading(fieldId)
            }
            1->{return onChangeViewModelIsSubmitted(fieldId)
            }
            2->{
                var changed = true
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 4L }
                } else {
                    changed = false
                }
                return changed
            }
        }
        return false
    }

    /**
     * fieldId 0 is data binding's whole-object change id; any other id returns false and no rebind
     * is asked for.
     */
    fun onChangeViewModelIsLoading(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
            return true
        }
        return false
    }

    fun onChangeViewModelIsSubmitted(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
            return true
        }
        return false
    }

    /**
     * Bit 0x8 passes every guard mask in executeBindings(), so a new view model rereads all three
     * fields and the fragment.
     */
    override fun setViewModel(viewModel: CardViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        // Uses the same variable id that setVariable() accepts.
        notifyPropertyChanged(47)
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any other variable id returns false, telling the caller that the variable is not handled
        // here.
        if (variableId != 47) return false
        setViewModel(variable as CardViewModel?)
        return true
    }
}
