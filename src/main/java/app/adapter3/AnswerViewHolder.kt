package app.adapter3

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemAnswerBinding
import com.jalbevan.giaibai.model.AnswerModel
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.view.social.detail.SocialDetailActivity
import com.jalbevan.giaibai.view.user.login.LoginActivity

/** An answer row of AnswerAdapter. */
class AnswerViewHolder(val adapter: AnswerAdapter, val binding: ItemAnswerBinding, val user: UserModel?) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * A tap on the like icon or the like count toggles the current user's like on this answer.
     * Signed-out users go to the login screen instead.
     */
    fun onAnswerClicked(answer: AnswerModel) {
        val activity = adapter.listener.target as SocialDetailActivity
        val viewModel = activity.viewModel
        if (viewModel.loginState.value == false) {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
            return
        }
        answer.handleLike()
        viewModel.disposables.add(viewModel.api.likeComment(answer.id).subscribe({ }, {
            binding.root.post {
                answer.handleLike()
                if (binding.answer === answer) {
                    binding.answer = answer
                    binding.executePendingBindings()
                }
            }
        }))
        binding.answer = answer
        binding.executePendingBindings()
    }
}
