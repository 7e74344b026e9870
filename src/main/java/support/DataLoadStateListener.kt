package support

/** Told of a list screen's load state (the value its live data delivers). */
interface DataLoadStateListener {
    fun onDataLoadStateChanged(value: Any?)
}
