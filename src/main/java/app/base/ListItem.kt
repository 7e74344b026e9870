/*
 * List rows count as the same item when their getModelId values match.
 */
package app.base

abstract class ListItem {
    var header = ""
    abstract fun getModelId(): Int
    open fun areItemsTheSame(compare: ListItem) = getModelId() == compare.getModelId()
    abstract fun areContentsTheSame(compare: ListItem): Boolean
}
