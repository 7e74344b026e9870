/*
 * Saves a document's content list through solverDao and records the version under a key built from
 * type and id, so docType 2 and docId 15 give "DocumentData_2_15"; the list is returned unchanged.
 */
package app.repository

import java.util.ArrayList
import repository.DataRepository

class DocumentCacheLambda(
    private val repo: DataRepository,
    private val categoryId: Int,
    private val docType: Int,
    private val docId: Int,
    private val version: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        val contents = input as ArrayList<Any?>
        repo.solverDao.updateContents(contents)
        val key = "DocumentData_" + docType + "_" + docId
        repo.prefCache.setCachedInt(categoryId, version, key)
        return contents
    }
}
