package actions

/** Which action list an actions dialog shows; [kind] names the screen asking. */
class DialogAction(val kind: Int)
