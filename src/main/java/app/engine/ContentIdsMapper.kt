/*
 * Collects each model's id into a new list in input order; an empty input gives an empty list.
 */
package app.engine

import com.jalbevan.giaibai.model.ContentModel

object ContentIdsMapper : (List<ContentModel>) -> List<Int> {
    override fun invoke(map: List<ContentModel>): List<Int> {
        val list = ArrayList<Int>()
        map.forEach {
            list.add(it.id)
        }
        return list
    }
}
