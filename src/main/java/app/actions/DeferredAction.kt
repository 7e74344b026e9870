/*
 * Runs a deferred step. If next is present, it calls next.b.close(false) while popup.w is true.
 * Then, if item is enabled and has a submenu, it performs action 4 on item through d.
 */
package app.actions

class DeferredAction(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        val popup = (a as app.bridge.CallbackAdapter).target as m.e_2
        val next = b as m.d_2?
        val item = c as m.m_2
        if (next != null) {
            popup.w = true
            next.b.close(false)
            popup.w = false
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            (d as m.k_2).performItemAction(item, 4)
        }
    }
}
