/*
 * Handles the outcome of a comment submission from the photo editor. Mode 0 treats the argument as
 * an AnswerModel, and any other mode treats it as a Throwable. On success it clears the input,
 * then either rebinds the feed and schedules a delayed dispatch for NEW_FEED, or passes the answer
 * to SocialDetailActivity and dismisses. It reaches the fragment only through
 * EditorState.fragment.
 */
package app.social.photo

import app.callbacks.DispatchRunnable
import app.support.FeedUtils
import com.jalbevan.giaibai.model.AnswerModel
import com.jalbevan.giaibai.model.CheckProfanityWordError
import com.jalbevan.giaibai.view.social.detail.SocialDetailActivity

class PhotoDetailResultHandler(val viewModel: EditorState, val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(response: Any?) {
        when (this.mode) {
            0 -> {
                val response2 = response as AnswerModel?
                viewModel.contentField.set("")
                val fragment = viewModel.fragment
                if (fragment != null) {
                    // A null response throws here, but only when a fragment is attached.
                    val answer = response2!!
                    if (fragment.viewModel.commentType === PhotoCommentTypeEnum.NEW_FEED) {
                        fragment.hideLoading()
                        val feed = fragment.viewModel.feed
                        if (feed != null) {
                            FeedUtils.bindFeed(fragment, feed)
                            // The dispatch runs 400 ms later on the root view's handler.
                            fragment.binding.root.postDelayed(DispatchRunnable(fragment, 26), 400)
                        }
                    } else {
                        // Without a navigator the answer is not forwarded, but the dialog is still
                        // dismissed.
                        fragment.navigator?.let { (it.target as SocialDetailActivity).addAnswer(answer) }
                        fragment.dismiss()
                    }
                }
                viewModel.fragment?.hideLoading()
            }
            else -> {
                val error = response as Throwable?

                if (error is CheckProfanityWordError) {
                    val errorResponse = error.censoredContent
                    viewModel.contentField.set(errorResponse)
                }
                // Every failure reaches onError, and a null error throws here.
                viewModel.fragment?.onError(error!!)
            }
        }
    }
}
