package com.jalbevan.giaibai.view.user.profile

/** The actions a profile feed row hands to the screen (0 = none). */
object Type {
    const val FLAG = 1
    const val DELETE = 2
    const val REMOVE_LINK = 3
    const val UNBLOCK = 4
}
