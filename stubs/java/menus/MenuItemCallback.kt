// Stand-in for a merged item-click callback interface (library internal).
package menus

interface MenuItemCallback {
    fun onItemClick(o: Any?)
}
