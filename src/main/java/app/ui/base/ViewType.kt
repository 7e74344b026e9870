/*
 * Three row kinds, each with a fixed integer id from 0 to 2.
 */
package app.ui.base

enum class ViewType(val id: Int) {
    VIEW_ITEM(0), VIEW_HEADER(1), VIEW_LOADING(2)
}
