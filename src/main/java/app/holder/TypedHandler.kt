package app.holder

/**
 * Click handler shared by several lists: target is the screen it works for, kind picks its role.
 */
open class TypedHandler(val target: Any? = null, val kind: Int = 0) : app.data.repository.SelectionListener {

    /** The object the handler works for. */
    val delegate: Any?
        get() = target

    /** An amount row was tapped. */
    open fun handleItemClick(amount: Int) {
        (target as? app.diamond.DiamondListener)?.handleItemClick(amount)
    }
}
