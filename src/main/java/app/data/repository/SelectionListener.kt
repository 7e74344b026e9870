package app.data.repository

import com.jalbevan.giaibai.model.RootClass

/**
 * Told what was picked: a class (grade) in the class picker, or a row of a picker list by its
 * position. A listener answers the picks of the lists it is given to.
 */
interface SelectionListener {
    fun onSelected(rootClass: RootClass) {}

    fun onSelected(position: Int) {}

    /** A function item of the create-post list was tapped. */
    fun onItemClick(item: app.createpost.ItemType) {}
}
