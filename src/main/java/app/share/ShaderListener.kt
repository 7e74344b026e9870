package app.share

import android.content.Intent
import android.view.View
import app.adapter3.PostListAdapter
import app.adapter3.PostViewHolder
import com.jalbevan.giaibai.model.PostModel

/** A tap on a post's share icon: hands the post's text to the system share sheet. */
class ShaderListener(
    private val adapter: PostListAdapter,
    private val post: PostModel,
    private val holder: PostViewHolder,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = holder.itemView.context
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, post.content)
        context.startActivity(Intent.createChooser(intent, null))
    }
}
