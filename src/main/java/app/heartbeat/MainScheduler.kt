package app.heartbeat

/** A handler kept by the screens that hold it; [kind] tells which. */
class MainScheduler(val kind: Int)
