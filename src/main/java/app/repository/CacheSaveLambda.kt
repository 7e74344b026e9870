/*
 * Acts as a mapping step that stores a fetched result locally and passes the same object on, with
 * the mode fixed at construction choosing what is stored. Mode 0 writes a list as JSON to shared
 * preferences, mode 1 writes one int per version record, and any other mode sorts a category list
 * in place and hands it to a content query's subscriber.
 */
package app.repository

import app.sort.SortComparator
import com.google.gson.Gson
import com.jalbevan.giaibai.model.DataVersionModel
import java.util.ArrayList
import repository.DataRepository

class CacheSaveLambda(
    private val repo: DataRepository,
    private val categoryId: Int,
    private val mode: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        when (mode) {
            0 -> {
                // mode 0: RootCategoryData
                val rootData = input as List<Any?>
                val cache = repo.prefCache
                val json = Gson().toJson(rootData)
                // apply() saves to disk asynchronously, so the list can be returned before the
                // preference reaches storage.
                cache.sharedPref.edit()
                    .putString("RootCategoryData", json)
                    .apply()
                repo.prefCache.setCachedInt(-1, categoryId, "RootCategoryData")
                return rootData
            }
            1 -> {
                // mode 1: cache versions
                val versions = input as List<DataVersionModel>
                versions.forEach { versionModel ->
                    val apiKey = versionModel.apiKey
                    val version = versionModel.version
                    // Each record gets its own edit and apply, keyed by apiKey + categoryId, so
                    // the stored value depends on both.
                    repo.prefCache.sharedPref.edit()
                        .putInt(apiKey + categoryId, version)
                        .apply()
                }
                return versions
            }
            else -> {
                // mode else: CategoryData
                val categoryData = input as ArrayList<Any?>
                if (categoryData.size > 1) {
                    categoryData.sortWith(SortComparator(14))
                }
                val query = repo.db.contentDao()
                // The subscription is started but not awaited, so the list is returned before
                // SuggestSaveAction runs.
                query.observeContentsByClassId(categoryId)
                    .subscribe(SuggestSaveAction(categoryId, categoryData, repo))
                return categoryData
            }
        }
    }
}
