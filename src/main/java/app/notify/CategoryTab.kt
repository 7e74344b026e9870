package app.notify

/** The notification screen's tabs: the system's notifications and the user's own. */
enum class CategoryTab(val title: String) {
    SYSTEM("Hệ Thống"),
    USER("Của Bạn")
}
