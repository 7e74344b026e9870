package app.invite

import androidx.databinding.ObservableField
import app.base.BaseViewModel
import app.repository.UserRepository
import k4.KoinApp
import pc.InstanceDefinition
import rc.LazyMode

/** The invite dialog's state: the invite text and the user's invite link. */
class CodeViewModel : BaseViewModel() {
    lateinit var view: InviteFragment
    val inviteText = ObservableField("")
    val inviteLink = ObservableField("")
    val userRepository: UserRepository by lazy { KoinApp.koin().container.resolve(InstanceDefinition("", UserRepository::class, LazyMode.NONE)) as UserRepository }
    /** The content shows once the user's invite code has come. */
    val visible = object : ObservableField<Boolean>(inviteLink) {
        override fun get() = !inviteLink.get().isNullOrEmpty()
    }
    /** The code the dialog shows, copies and shares: the invite link the server answered. */
    val code get() = inviteLink
    /** The label's text: the invite text. */
    val title get() = inviteText
}
