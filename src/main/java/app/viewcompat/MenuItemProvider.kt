package app.viewcompat

import android.view.Menu

/** Adds items to a menu before it shows. */
interface MenuItemProvider {
    fun onPrepareMenu(menu: Menu)
}
