package app.data.repository

import com.jalbevan.giaibai.model.RootClass

/** Told which class (grade) was picked in the class picker. */
interface SelectionListener {
    fun onSelected(rootClass: RootClass)
}
