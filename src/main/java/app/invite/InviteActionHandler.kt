/*
 * Action 0 stores the invite link string, and any other action passes a Throwable to the view.
 */
package app.invite

class InviteActionHandler(val viewModel: CodeViewModel, val action: Int) : Function1<Any?, Unit> {
    override fun invoke(param1: Any?) {
        when (action) {
            0 -> viewModel.inviteLink.set(param1 as String)
            else -> viewModel.view.onError(param1 as Throwable)
        }
    }
}
