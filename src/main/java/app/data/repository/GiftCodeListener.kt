package app.data.repository

/** Told of a click on a list's item (a gift code, a quest, a package, a ticket method...). */
interface GiftCodeListener {
    fun onItemClick(item: Any?)

    /** A notification row is a list item too. */
    fun onNotificationClick(item: Any?) = onItemClick(item)
}
