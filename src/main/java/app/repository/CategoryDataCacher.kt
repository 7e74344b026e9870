package app.repository

import app.sorting.SortComparator
import java.util.ArrayList

class CategoryDataCacher(
    private val repo: SolverRepository,
    private val categoryType: Int,
    private val rootType: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        val categoryData = input as ArrayList<Any?>
        // The same list object is given to this step, inserted, and then returned.
        mb.k_2.w(SortComparator(8), categoryData)
        repo.db.contentDao().insertContents(categoryData)
            .e(hb.f_2.b)
            .c(Na.c_2(2))
        // This version is keyed by categoryType and rootType under "CategoryData".
        repo.prefCache.saveVersion(categoryType, rootType, "CategoryData")
        return categoryData
    }
}
