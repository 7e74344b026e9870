/*
 * Handles taps on an answer row: kind 0 asks the detail screen's repository to mark the answer as
 * the accepted one, and every other kind hands the answer to the holder's onAnswerClicked.
 */
package app.adapter3

import android.view.View
import app.callbacks2.DispatchLambda
import app.ads3.ConsumerAdapter
import app.profile.edit.CallbackAdapter
import com.jalbevan.giaibai.model.AnswerModel
import com.jalbevan.giaibai.view.social.detail.SocialDetailActivity
import app.rx.functions.CompositeHandler
import social.viewmodel.SocialDetailViewModel

class AnswerClickListener(private val holder: AnswerViewHolder, private val item: AnswerModel, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (this.kind) {
            0 -> {
                val answer: AnswerModel = this.item
                // The cast requires the adapter's listener to target a SocialDetailActivity; any
                // other target throws ClassCastException.
                val activity = holder.adapter.listener.target as SocialDetailActivity
                val viewModel: SocialDetailViewModel = activity.viewModel
                // Cancels the view model's current request, if there is one, before the mark
                // request starts.
                viewModel.currentRequest?.cancel()
                val request = viewModel.repository().markAsAnswer(answer.id)
                val observer = request.subscribe(
                    CallbackAdapter(
                        DispatchLambda(
                            13,
                            answer,
                            viewModel
                        ), 18),
                    ConsumerAdapter(
                        CompositeHandler(viewModel, 7),
                        8
                    )
                )
                // The subscription is kept in the view model's disposables rather than in this
                // listener.
                viewModel.disposables.add(observer)
            }
            1 -> {
                this.holder.onAnswerClicked(this.item)
            }
            else -> {
                this.holder.onAnswerClicked(this.item)
            }
        }
    }
}
