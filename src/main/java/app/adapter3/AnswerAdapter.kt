/*
 * Binds answer items into item_answer rows of a load-more list and wires each row's taps. Footer
 * row, reply icon and body each get an AnswerClickListener with kind 0, 1 or 2, and a long press
 * opens moderation through AnswerLongClickListener. Rows read post, showActions and listener back
 * through the holder's adapter, so set post and showActions before rows bind, or the action flag
 * is computed from null and false.
 */
package app.adapter3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.AnswerModel
import com.jalbevan.giaibai.model.PostModel
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.model.state.PageState
import app.adapter2.MultiHandler
import app.base.ListItem
import app.databinding.ItemAnswerBinding
import app.ui.base.LoadMoreAdapter

class AnswerAdapter(recyclerView: RecyclerView, state: PageState, val listener: MultiHandler, val user: UserModel?) : LoadMoreAdapter(recyclerView, state) {

    var post: PostModel? = null
    var showActions = false

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        val answerHolder = holder as AnswerViewHolder
        val answer = item as AnswerModel
        answerHolder.binding.answer = answer

        // Actions show for answers not yet chosen, on unresolved posts, not written by the post's author
        answerHolder.binding.selected = answerHolder.adapter.showActions && !answer.isAnswer && answerHolder.adapter.post?.resolved != true && answerHolder.adapter.post?.user?.id != answer.user.id
        answerHolder.binding.voteState = answerHolder.adapter.listener
        // The marker follows isAnswer alone, so the chosen answer stays marked even when actions
        // are hidden.
        answerHolder.binding.selectedPosition.setSelected(answer.isAnswer)
        answerHolder.binding.footerRow.setOnClickListener(AnswerClickListener(answerHolder, answer, 0))
        answerHolder.binding.replyIcon.setOnClickListener(AnswerClickListener(answerHolder, answer, 1))
        answerHolder.binding.bodyText.setOnClickListener(AnswerClickListener(answerHolder, answer, 2))

        answerHolder.binding.root.setOnLongClickListener(AnswerLongClickListener(answerHolder.adapter, answer))

        // Applies the binding changes now rather than on the next frame, so a recycled row never
        // briefly shows the previous answer.
        answerHolder.binding.executePendingBindings()
    }

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.getContext())
        val binding = DataBindingUtil.inflate<ItemAnswerBinding>(inflater, R.layout.item_answer, parent, false)
        // Passing the adapter itself lets the row's listeners reach post, showActions and listener
        // later.
        return AnswerViewHolder(this, binding, this.user)
    }
}
