/*
 * Header row for a list: against another header its contents match only when titles are equal,
 * otherwise always.
 */
package app.ui.base

import app.base.ListItem

class HeaderModel(val title: String) : ListItem() {
    override fun getModelId(): Int = 1

    override fun areContentsTheSame(compare: ListItem): Boolean {
        return if (compare is HeaderModel) {
            title == compare.title
        } else {
            true
        }
    }
}
