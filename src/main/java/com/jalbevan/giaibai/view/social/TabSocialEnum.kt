package com.jalbevan.giaibai.view.social

/**
 * The social feed's tabs, in pager order: the page loader picks its request by ordinal
 * (0 priority posts, 1 newest posts, 2 posts the signed-in user has viewed).
 */
enum class TabSocialEnum(val title: String) {
    PRIORITY("Ưu Tiên"),
    NEWEST("Mới Nhất"),
    VIEWED("Đã Xem")
}
