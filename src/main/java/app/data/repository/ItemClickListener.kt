/*
 * A single callback that receives the chosen ContentModel and has no default body.
 */
package app.data.repository

import com.jalbevan.giaibai.model.ContentModel

interface ItemClickListener {
    fun onContentSelected(c: ContentModel)
}
