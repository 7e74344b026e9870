/*
 * A single data-binding property-changed callback serves several screens, and switchId, fixed at
 * construction, picks the target type and the work done in onPropertyChanged. The first
 * constructor stores any target with a given id. The second uses id 3 and wraps the binder in a
 * q_2 built with this listener. b and c add or remove this callback on a BaseObservable. Every
 * branch casts target to the type its id expects, so a mismatched id and target throws
 * ClassCastException when a property changes.
 */
package app.profile.edit

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.databinding.l_2
import androidx.databinding.ViewDataBinding
import androidx.databinding.q_2
import androidx.fragment.app.Fragment
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.view.solver.detail.SolverDetailActivity
import app.social.photo.EditorState
import app.home.HomeFragment as ProgressFragment
import app.scan2.ScanViewModel
import social.viewmodel.SocialDetailViewModel
import java.lang.ref.ReferenceQueue

/**
 * Data-binding property-change callback and observable reference; [switchId] selects the handler.
 */
class BindingListener : Observable.OnPropertyChangedCallback, l_2<Any?> {
    /**
     * Ids 0 to 5 each pick a branch, and any other value falls to the ScanViewModel branch.
     */
    val switchId: Int
    val target: Any?

    constructor(target: Any?, id: Int) : super() {
        switchId = id
        this.target = target
    }

    /**
     * Weak listener for the field [localFieldId] of [binder].
     */
    constructor(binder: ViewDataBinding, localFieldId: Int, referenceQueue: ReferenceQueue<ViewDataBinding>) : super() {
        switchId = 3
        // Because this constructor sets id 3, changes reported to this listener reach the q_2
        // branch.
        target = q_2(binder, localFieldId, this, referenceQueue)
    }

    /**
     * No work is done for the fragment.
     */
    override fun a(fragment: Fragment?) {}

    /**
     * The cast throws unless the argument is a BaseObservable, and c reverses this registration.
     */
    override fun b(observable: Any?) {
        (observable as BaseObservable).addOnPropertyChangedCallback(this)
    }

    override fun c(observable: Any?) {
        (observable as BaseObservable).removeOnPropertyChangedCallback(this)
    }

    /**
     * Only branch 3 uses the observable and the property id; the other branches recompute from
     * their target's current fields.
     */
    override fun onPropertyChanged(observable: Observable?, arg: Int) {
        when (switchId) {
            0 -> {
                val field = target as EditProfileViewModel
                // A null name leaves saveEnabled as it was.
                val displayName = field.displayNameField.get() as String?
                if (displayName != null) {
                    val saveEnabled = field.saveEnabled
                    // For example, "Alice" (5 chars) disables save, "Alice2" enables it unless it
                    // equals the current name, and with no current user any name of 6 or more
                    // chars enables it.
                    if (displayName.length >= 6) {
                        val existing = field.currentUser.value as UserModel?
                        if (displayName != existing?.displayName) {
                            // Returning here skips the set(false) below.
                            saveEnabled.set(true)
                            return
                        }
                    }
                    saveEnabled.set(false)
                }
            }

            1 -> {
                val field = target as SocialDetailViewModel
                // A null comment counts as length 0.
                val str = (field.commentField.get() as String?)?.length ?: 0
                // Send is enabled for 5 to 10000 chars: 4 gives false, 10000 true, 10001 false.
                field.sendEnabled.set(5 <= str && str < 10001)
            }

            2 -> {
                val field = target as EditorState
                val str = (field.contentField.get() as String?)?.length ?: 0
                // Submit is enabled for 11 to 2000 chars.
                field.submitEnabled.set(11 <= str && str < 2001)
            }

            3 -> {
                val weakRef = target as q_2<*>
                val ref = weakRef.get()
                // When get() returns null, a() is called and no change is passed on.
                if (ref == null) weakRef.a()
                // Notifies only when the change comes from this same observable instance.
                if (ref != null && weakRef.c === observable) weakRef.fieldChanged(observable, arg)
            }

            4 -> {
                val field = target as ProgressFragment
                val f = field.viewModel.progress.get() as Int?
                val f2 = f?.toFloat() ?: 0.0f
                field.viewModel.inProgress.set(f2 < 100.0f)
                // The app-wide loading flag follows the same rule: 42 sets it true, 100 or more
                // clears it.
                BaseApplication.isLoading = f2 < 100.0f
                val binding = field.requireBinding()
                // The label uses the truncated value, so 99.9f shows "99%".
                binding.progressView.setLabelText("${f2.toInt()}%")
                field.requireBinding().progressView.setProgress(f2)
            }

            5 -> {
                val field = target as SolverDetailActivity
                val viewModel = field.viewModel
                // The comparison with true makes a null state stop the shimmer.
                if (viewModel.loadingState.isLoading.get() == true) {
                    field.binding.loadingLayout.startShimmer()
                } else {
                    field.binding.loadingLayout.stopShimmer()
                }
            }

            else -> {
                val field = target as ScanViewModel
                val input = field.pageNumberInput
                val text = input.get() as CharSequence?
                if (text != null && text.length != 0) {
                    // The text is parsed as a number, so "12" calls filterByPage(12).
                    val page = input.get() as String?
                    field.filterByPage(page?.toInt() ?: 0)
                } else {
                    field.filterByPage(0)
                }
            }
        }
    }
}
