package app.notify

/** The notification centre's tabs: the app's notices and the user's own. */
enum class CategoryTab(val title: String) {
    SYSTEM("Hệ thống"),
    USER("Cá nhân")
}
