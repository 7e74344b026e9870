package actions

import app.data.repository.ConfirmListener
import app.moderation.ModerationCallback
import app.moderation.PostModerationDialog
import app.observers.CallbackObserver
import app.repository.PostApiWrapper
import dispatch.ConsumerDispatcher

/**
 * A confirm callback whose [kind] picks the work done on [target]; kind 22: the owner's post (else
 * answer) is removed on the server, then hidden here (ModerationCallback 6/7 post, 4/5 answer).
 */
class IndexedAction(@JvmField val target: Any?, @JvmField val kind: Int) : ConfirmListener {
    override fun onConfirm() {
        val dialog = target as PostModerationDialog
        val viewModel = dialog.viewModel
        val post = dialog.post
        val repository = viewModel.stateLazy.value as PostApiWrapper
        val request = if (post != null) repository.deletePost(post.id) else repository.deleteComment(dialog.answer?.id ?: return)
        val type = if (post != null) 6 else 4
        dialog.showLoading()
        val observer = CallbackObserver(1, ConsumerDispatcher(ModerationCallback(viewModel, type), 0), ConsumerDispatcher(ModerationCallback(viewModel, type + 1), 0))
        request.subscribe(observer)
        viewModel.disposables.add(observer)
    }
}
