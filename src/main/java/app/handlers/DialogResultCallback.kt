package app.handlers

/** A picker dialog's result listener: [kind] names the screen action that takes the result. */
class DialogResultCallback(@JvmField val target: Any?, @JvmField val kind: Int)
