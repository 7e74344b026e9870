/*
 * Reacts to the fragment's stream emissions. For auth status, ordinal 0 marks the model signed in
 * with the stored user, and ordinal 1 signs it out with no user. Each case is followed by an
 * immediate rebind.
 */
package app.ban

import com.jalbevan.giaibai.model.enums.AuthStatus

import kotlin.jvm.internal.Lambda

/**
 * Index 0 rebinds the screen when the auth status changes,
 * any other index shows the stored unread count on the badge.
 */
class BanStateHandler(val fragment: BanFragment, val index: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(param: Any?) {
        if (index == 0) {
            // A null status, or any ordinal above 1, changes nothing.
            when ((param as AuthStatus?)?.ordinal) {
                0 -> {
                    fragment.viewModel.isLogin.set(true)
                    // postValue hands the user over on a later main-thread pass, so views reading
                    // currentUser may update after executePendingBindings runs.
                    fragment.viewModel.currentUser.postValue(fragment.viewModel.userRepository().userModel())
                    fragment.binding.item = fragment.viewModel
                    fragment.binding.executePendingBindings()
                }

                1 -> {
                    fragment.viewModel.isLogin.set(false)
                    fragment.viewModel.currentUser.postValue(null)
                    fragment.binding.item = fragment.viewModel
                    fragment.binding.executePendingBindings()
                }

                else -> Unit
            }
        } else {
            fragment.binding.badgeView.setNumber(fragment.viewModel.userRepository().getNotificationCount(), false)
        }
    }
}
