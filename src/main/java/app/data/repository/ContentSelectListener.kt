/*
 * Two callbacks, each given a ContentModel: one to select it and one to show it.
 */
package app.data.repository

import com.jalbevan.giaibai.model.ContentModel

interface ContentSelectListener {
    fun onContentSelected(c: ContentModel)
    fun showContent(c: ContentModel)
}
