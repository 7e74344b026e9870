package app.repository

import com.jalbevan.giaibai.model.UserModel

class TicketRemainUpdater(val owner: UserRepository) : (UserModel, Number, Number) -> UserModel {
    /**
     * Returns the same user. toInt truncates, so 2.9 becomes 2.
     */
    override fun invoke(user: UserModel, ticketRemain: Number, unreadCount: Number): UserModel = user.also {
        it.ticketRemain = ticketRemain.toInt()
        // The ticket count lives on the model, while the unread notification count goes into prefs.
        owner.pref.setNotificationCount(unreadCount.toInt())
    }
}
