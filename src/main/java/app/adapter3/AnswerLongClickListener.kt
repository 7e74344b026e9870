/*
 * Opens a PostModerationDialog for an answer on long press. Its arguments carry a null post and
 * the answer, and the moderation API is set before show. Returning true consumes the press, so no
 * click follows it.
 */
package app.adapter3

import android.os.Bundle
import android.view.View
import com.jalbevan.giaibai.model.AnswerModel
import com.jalbevan.giaibai.view.social.detail.SocialDetailActivity
import app.adapter2.MultiHandler
import app.moderation.PostModerationDialog
import app.dispatch2.DispatchHandler

class AnswerLongClickListener(private val adapter: AnswerAdapter, private val answer: AnswerModel) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        val adapter = this.adapter
        val answer = this.answer
        val handler: MultiHandler = adapter.listener
        val mdlg = PostModerationDialog()
        val args = Bundle()
        args.putSerializable("KEY_POST", null)
        args.putSerializable("KEY_ANSWER", answer)
        mdlg.setArguments(args)
        val activity = handler.target as SocialDetailActivity
        mdlg.moderationApi = DispatchHandler(activity, 17)
        mdlg.show(activity.getSupportFragmentManager(), "")
        return true
    }
}
