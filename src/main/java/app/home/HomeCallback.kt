/*
 * Handles emissions from the app-wide streams that HomeFragment.onViewCreated subscribes to;
 * `kind` tells which stream fed it: 0 auth status, 1 config, 2 session position, anything else the
 * login flag. Each branch copies view-model state into the binding and flushes it with
 * executePendingBindings, so the fragment's binding and viewModel must already be initialised.
 */
package app.home

import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.model.enums.AuthStatus

class HomeCallback(
    private val fragment: HomeFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val authStatus = value as AuthStatus?
                if (authStatus != null) {
                    // Ordinal 0 marks the user as authenticated and publishes the current user,
                    // ordinal 1 clears both, and any other ordinal is ignored.
                    when (authStatus.ordinal) {
                        0 -> {
                            fragment.viewModel.authLiveData.set(true)
                            // postValue delivers on the main thread later, so userLiveData.value
                            // does not change until then.
                            fragment.viewModel.userLiveData.postValue(fragment.viewModel.state.currentUser())
                            fragment.binding.setModel(fragment.viewModel)
                            fragment.loadAds()
                            fragment.binding.executePendingBindings()
                        }
                        1 -> {
                            fragment.viewModel.authLiveData.set(false)
                            fragment.viewModel.userLiveData.postValue(null)
                            fragment.binding.setModel(fragment.viewModel)
                            fragment.loadAds()
                            fragment.binding.executePendingBindings()
                        }
                    }
                }
            }
            1 -> {
                // The emitted value is not read; the emission only triggers a badge refresh. The
                // config stream has no observeOn, so the refresh is handed to the UI thread here.
                val defaultConfig = value as String?
                val activity = fragment.getActivity()
                // A detached fragment has no activity, and then the refresh is skipped.
                if (activity != null) {
                    activity.runOnUiThread(HomeActionRunnable(fragment, 2))
                }
            }
            2 -> {
                val intValue = value as Int?
                if (intValue != null) {
                    // A null position is ignored; otherwise the lists are cleared and the scan
                    // reopened at that position.
                    fragment.resetAndLoad(intValue)
                }
            }
            else -> {
                val flag = value as Boolean?
                val authUser1 = fragment.viewModel.state.currentUser()
                val type1 = if (authUser1 != null) authUser1.type else null
                // Read before the postValue below, so this holds the previously published user and
                // the comparison is old type against new type.
                val authUser2 = fragment.viewModel.userLiveData.value as UserModel?
                val type2 = if (authUser2 != null) authUser2.type else null
                // A null user on one side counts as different, e.g. signing out of a typed user
                // reloads the banner.
                val typesDiffer = type1 != type2
                fragment.viewModel.userLiveData.postValue(fragment.viewModel.state.currentUser())
                fragment.binding.setModel(fragment.viewModel)
                // Reload the banner only when the user type changed
                if (typesDiffer) {
                    fragment.loadAds()
                }
                val badge = fragment.binding.cartBadge
                val count = fragment.viewModel.state.badgeCount()
                badge.setNumber(count, false)
                fragment.binding.executePendingBindings()
            }
        }
    }
}
