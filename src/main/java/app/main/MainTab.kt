package app.main

import com.jalbevan.giaibai.R

/**
 * The bottom navigation's tabs: the fragment tag each tab is added under and its menu item id.
 */
enum class MainTab(val tag: String, val id: Int) {
    SOLVER("solver", R.id.menu_solver),
    SOCIAL("social", R.id.menu_social),
    GAME("game", R.id.menu_game),
    TICKET("ticket", R.id.menu_ticket);
}
