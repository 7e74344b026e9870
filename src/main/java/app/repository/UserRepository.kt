package app.repository

import api.EventApi
import api.UserApi
import app.storage.UserPrefs
import com.jalbevan.giaibai.model.ActivityHistoryModel
import com.jalbevan.giaibai.model.AuthModel
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.model.request.BanRequest
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The signed-in user: login, session, profile, invite code, activity history, logout and the
 * admin ban. What the server hands out (token, permissions, user, invite code, unread count) is
 * kept in pref. Each call is subscribed on the io scheduler and observed on the main thread.
 */
class UserRepository(
    private val userApi: UserApi,
    private val eventApi: EventApi,
    private val contentRepository: ContentRepository,
    val pref: UserPrefs
) {

    /** Signs in with a Google or Facebook code, keeps the token, then loads the session. */
    fun externalAuthenticate(request: AuthModel.Request): Single<UserModel> {
        val token = userApi.externalAuthenticate(request).map(AccessTokenSaver(this)::invoke)
        return onMain(token.flatMap { AuthResponseHandler(this)(it) as Single<UserModel> })
    }

    /** Keeps the session's permissions, then loads the user. */
    fun getCurrentLoginInfo(): Single<UserModel> {
        val session = userApi.getCurrentLoginInfoCurrent().map(UserPrefsCallback(this, 0)::invoke)
        return onMain(session.flatMap { getUserProfile() })
    }

    /** The user's profile with the ticket count of the running event, kept with the unread count. */
    fun getUserProfile(): Single<UserModel> {
        val updater = TicketRemainUpdater(this)
        val user = Single.zip(userApi.getProfile(), eventApi.getTicketRemain(), contentRepository.countDocuments()) {
            profile, ticketRemain, unread -> updater(profile, ticketRemain, unread)
        }
        return onMain(user.map { UserPrefsCallback(this, 1)(it) as UserModel })
    }

    fun getInviteLink(): Single<String> =
        onMain(userApi.getInvitationCode().map { UserPrefsCallback(this, 2)(it) as String })

    fun listActivities(skipCount: Int, maxResultCount: Int, types: List<Int>): Single<List<ActivityHistoryModel>> {
        val activities = userApi.listActivities(skipCount, maxResultCount, types)
        return onMain(activities.map { ListTransformer(12)(it) as List<ActivityHistoryModel> })
    }

    fun banUser(userId: String, request: BanRequest): Single<Any> = onMain(userApi.banUser(userId, request))

    fun logout(): Single<Any> = onMain(userApi.logout())

    private fun <T : Any> onMain(request: Single<T>): Single<T> =
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun unbanUser(userId: String): Single<Any> = onMain(userApi.unbanUser(userId))
}
