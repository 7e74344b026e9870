package app.createpost

import app.data.repository.SelectionListener

/** Told which item of the create-post function list was tapped, and at which position. */
abstract class ItemClickHandler<T> : SelectionListener {
    abstract fun onClick(item: T, position: Int)

    /** The function list shows every ItemType in order, so the item's ordinal is its position. */
    @Suppress("UNCHECKED_CAST")
    override fun onItemClick(item: ItemType) = onClick(item as T, item.ordinal)
}

/** Told which attached file was tapped, with the view it was tapped on; the photo rows reach their screen through its target. */
abstract class FileClickHandler<T>(target: Any?) : app.holder.TypedHandler(target) {
    abstract fun onClick(file: T?, position: Int, viewContext: ViewContext?)
}

/** Receives what a started screen hands back (I) for a request it launched (O). */
abstract class ResultHolder<I, O> {
    abstract fun onPerformAction(data: I?)
}

/** Told which amount was picked in a reward list, with its label. */
abstract class AmountPickHandler<T> {
    abstract fun onClick(item: String?, mode: T)
}
