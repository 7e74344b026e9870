/*
 * Loading footer row; any comparison of its contents gives a match.
 */
package app.ui.base

import app.base.ListItem

class LoadingModel : ListItem() {
    override fun getModelId(): Int = 1
    override fun areContentsTheSame(compare: ListItem): Boolean = true
}
