package app.notify

/** The notification screen's tabs: the system's notifications and the user's own. */
enum class CategoryTab(val title: String) {
    SYSTEM("Hệ Thống"),
    USER("Của Bạn");
/** The notification centre's tabs: the app's notices and the user's own. */
enum class CategoryTab(val title: String) {
    SYSTEM("Hệ thống"),
    USER("Cá nhân")
}
