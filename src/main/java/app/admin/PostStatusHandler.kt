/*
 * A success callback that marks the given post BAN when type is 0 and SKIP for any other type. It
 * then redraws the admin list and dismisses the progress indicator. The Boolean result it receives
 * is not used.
 */
package app.admin

import com.jalbevan.giaibai.model.PostModel
import com.jalbevan.giaibai.model.PostStatusEnum
import com.jalbevan.giaibai.view.user.admin.ActivityAdminActivity

class PostStatusHandler(
    val presenter: AdminPresenter,
    val comment: PostModel,
    val type: Int
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        when (type) {
            0 -> {
                (presenter.requireView() as ActivityAdminActivity).run {
                    comment.status = PostStatusEnum.BAN
                    // The post's row position is not known here, so every row is redrawn to show
                    // the new status.
                    this.adapter.notifyDataSetChanged()
                    this.dismissProgress()
                }
            }
            else -> {
                (presenter.requireView() as ActivityAdminActivity).run {
                    comment.status = PostStatusEnum.SKIP
                    this.adapter.notifyDataSetChanged()
                    this.dismissProgress()
                }
            }
        }
    }
}
