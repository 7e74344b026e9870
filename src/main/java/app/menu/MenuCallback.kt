package app.menu

import android.view.MenuItem

/** Told of item selection and mode changes of a [MenuContainer]. */
interface MenuCallback {
    fun onMenuItemSelected(menu: MenuContainer, item: MenuItem): Boolean

    fun onMenuModeChange(menu: MenuContainer)
}
