/*
 * A single-method callback, usable as a lambda, that receives a page number.
 */
package app.ui.base

fun interface OnLoadMoreListener {
    fun onLoadMore(page: Int)
}
