package app.ads

/** The ad manager's holder of shown-ad state; nothing reads it yet. */
class AdStateHolder
