package app.messages

/** The action of an in-app message that was tapped. */
class ActionSpec(@JvmField val actionUrl: String?)
