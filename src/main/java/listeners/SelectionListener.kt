package listeners

import menu.MenuModel

/** Told when an action menu closes. */
interface SelectionListener {
    fun onPanelSelected(menu: MenuModel?, allMenusAreClosing: Boolean)
}
