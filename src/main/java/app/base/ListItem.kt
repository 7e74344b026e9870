package app.base

abstract class ListItem {
    var header = ""
    abstract val modelId: Int
    /**
     * Identity is modelId alone; each subclass decides content equality.
     */
    open fun areItemsTheSame(compare: ListItem) = modelId == compare.modelId
    abstract fun areContentsTheSame(compare: ListItem): Boolean
}
