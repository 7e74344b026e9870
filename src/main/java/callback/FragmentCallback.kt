package callback

/** A callback that reports back to the fragment [target]; [kind] says which of its steps. */
class FragmentCallback(val target: Any?, val kind: Int)
