package app.holder

/**
 * Click handler shared by several lists: target is the screen it works for, kind picks its role.
 */
open class TypedHandler(val target: Any? = null, val kind: Int = 0) : app.data.repository.SelectionListener,
    app.data.repository.GiftCodeListener, app.ui.base.OnLoadMoreListener {

    /** The object the handler works for. */
    val delegate: Any?
        get() = target

    /** An amount row was tapped. */
    open fun handleItemClick(amount: Int) {
        (target as? app.diamond.DiamondListener)?.handleItemClick(amount)
    }

    /** A row was tapped: the screen the handler works for handles it. */
    override fun onItemClick(item: Any?) {
        (target as? app.data.repository.GiftCodeListener)?.onItemClick(item)
    }

    /** Kind 7: a user notification is marked read, and one of a post or an answer opens that post. */
    override fun onNotificationClick(item: Any?) {
        val fragment = target as? app.notify.ui.NotificationFragment ?: return onItemClick(item)
        val model = item as com.jalbevan.giaibai.model.NotificationUserModel
        // The server is told of a row read for the first time.
        if (!model.isRead) fragment.viewModel.markRead(model.id)
        if (model.type == com.jalbevan.giaibai.model.enums.NotificationTypeEnum.POST || model.type == com.jalbevan.giaibai.model.enums.NotificationTypeEnum.ANSWER) {
            fragment.startActivity(android.content.Intent(fragment.requireContext(), com.jalbevan.giaibai.view.social.detail.SocialDetailActivity::class.java)
                .putExtra("KEY_POST_ID", model.dataObject!!.postId))
        }
    }

    /** The list reached its end: the screen's view model loads the next page. */
    override fun onLoadMore(page: Int) {
        when (target) {
            is com.jalbevan.giaibai.view.user.activity.ActivityHistoryActivity -> target.viewModel.loadPage(page)
            is app.notify.ui.NotificationFragment -> target.viewModel.loadPage(page)
            is app.posts.NotificationFragment -> target.viewModel.loadPosts(page)
        }
    }
}
