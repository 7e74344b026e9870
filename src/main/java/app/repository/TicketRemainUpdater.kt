package app.repository

import com.jalbevan.giaibai.model.UserModel

class TicketRemainUpdater(val owner: UserRepository) : (UserModel, Number, Number) -> UserModel {
    /**
     * Returns the same user. toInt truncates, so 2.9 becomes 2.
     */
    override fun invoke(user: UserModel, ticketRemain: Number, ticketCount: Number): UserModel = user.also {
        it.ticketRemain = ticketRemain.toInt()
        // The remaining count lives on the model, while the total count goes into prefs.
        owner.pref.saveTicketCount(ticketCount.toInt())
    }
}
