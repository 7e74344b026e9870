package com.jalbevan.giaibai.view.social

/** The social feed's tabs: priority questions, newest, and (signed in) the ones already viewed. */
enum class TabSocialEnum(val title: String) {
    PRIORITY("Ưu tiên"),
    NEWEST("Mới nhất"),
    VIEWED("Đã xem");
}
