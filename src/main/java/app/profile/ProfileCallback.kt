/*
 * Handles the profile screen's async results, chosen by kind. Success kinds update the view model
 * and notify the screen, and error kinds hand the throwable to the screen's handleError. The
 * owner's view must be a BaseActivity, or a ProfileActivity for kinds 0 and 3, or the cast fails.
 */
package app.profile

import app.base.BaseActivity

import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.model.UserFullDetailModel
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.view.user.profile.ProfileActivity

import java.util.Calendar

import kotlin.jvm.internal.Lambda

import app.ui.DateUtils

class ProfileCallback(
    val owner: ProfileViewModel, val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                val model = param as UserModel
                owner.currentUser.postValue(model)
                owner.user = model
                owner.refreshing.set(false)
                // Kind 0 also emits true on the app-wide login flag, which makes the ban dialog
                // show the stored unread count again.
                BaseApplication.loginFlag.onNext(true)
                (owner.view as ProfileActivity).onUserLoaded()
            }

            1 -> {
                (owner.view as BaseActivity).handleError(param as Throwable)
            }

            2 -> {
                owner.pageState.isRefresh.set(false)
                (owner.view as BaseActivity).handleError(param as Throwable)
            }

            3 -> {
                owner.user = (param as UserModel).also {
                    // Inside also, owner.user still holds the previous value, so the new model
                    // keeps the old id, or 0 when there was no user.
                    it.id = owner.user?.id ?: 0
                }
                owner.refreshing.set(false)
                (owner.view as ProfileActivity).onUserLoaded()
            }

            4 -> {
                (owner.view as BaseActivity).handleError(param as Throwable)
            }

            5 -> {
                val model = param as UserFullDetailModel
                owner.bannedState.set(model.isBanned)
                owner.fullDetail = model
                val currentDate =
                    DateUtils.isoFormat.format(Calendar.getInstance().time)
                val benTime = model.banEndDateUtc
                val difRes =
                    DateUtils.daysBetween(
                        currentDate, benTime ?: ""
                    )
                owner.banMessage.set("Tài khoản bị khoá $difRes ngày.")
                (owner.view as BaseActivity).dismissProgress()
            }

            6 -> {
                (owner.view as BaseActivity).dismissProgress()
            }

            7 -> {
                (owner.view as BaseActivity).handleError(param as Throwable)
            }

            else -> {
                (owner.view as BaseActivity).handleError(param as Throwable)
            }

        }
    }
}
