// Stand-in for the newer appcompat Toolbar internals that the merged menu callback reads by R8 name
// (the served appcompat predates Toolbar's MenuHost): c = mMenuView, its v = the overflow presenter,
// I = mMenuHostHelper with its menu providers. This Toolbar hosts no menu providers.
package app.adapter2

import androidx.appcompat.widget.Toolbar
import java.util.concurrent.CopyOnWriteArrayList

class ToolbarOverflow(private val toolbar: Toolbar) {
    fun isOverflowShowing(): Boolean = toolbar.isOverflowMenuShowing
}

class ToolbarMenuView(@JvmField val v: ToolbarOverflow?)

class ToolbarMenuHost {
    val providers = CopyOnWriteArrayList<Any>()
}

val Toolbar.c: ToolbarMenuView get() = ToolbarMenuView(ToolbarOverflow(this))

val Toolbar.I: ToolbarMenuHost get() = ToolbarMenuHost()
