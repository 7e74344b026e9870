/*
 * Holds the scan screen's state: status, bound text fields, the last searched text and the lazily
 * resolved data source used by SearchTask. It also scores candidate models against a query by edit
 * distance.
 */
package app.scan

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.data.query.ScanLocalDataSource
import com.jalbevan.giaibai.model.ScanContentModel
import kotlin.math.max
import kotlin.math.min

class ScanViewModel : BaseViewModel() {
    var fragment: ScanFragment? = null

    @JvmField val statusLiveData = MutableLiveData<ScanResult>(ScanResult.Idle)

    /**
     * Resolved from the container only when SearchTask first reads value.
     */
    val repositoryLazy: Lazy<ScanLocalDataSource> = lazy(RepositoryProvider())

    var lastInput: String = ""

    /**
     * Passed as the first argument to each data source query; ScanFragment refreshes it before
     * every search.
     */
    var itemCount:Int = userRepository().getSolverClassId()

    @JvmField val inputText = ObservableField<String>("")

    @JvmField val messageField = ObservableField<String>("")


    var previousText:String = ""


    // a model matches when its content is at least 36 percent similar to the query
    fun isFuzzyMatch(query: String, model: ScanContentModel): Boolean {
        val content = model.content
        // Example: query "abc" against content "abd" gives distance 1 and max length 3, so
        // (3-1)/3*100 = 66, a match. Two empty strings give 0/0, which is NaN; toInt turns it into
        // 0, so there is no match.
        val distance = if (query == content) 0.0 else editDistance(query, content).toDouble()
        val maxLength = max(query.length, content.length).toDouble()
        return ((maxLength - distance) / maxLength * 100).toInt() >= 36
    }

    // Levenshtein distance computed with two rolling rows
    private fun editDistance(str1: String, str2: String): Int {
        if (str1.isEmpty()) return str2.length
        if (str2.isEmpty()) return str1.length
        // previous starts as the distance from an empty prefix of str1 to each prefix of str2.
        var previous = IntArray(str2.length + 1) { it }
        var current = IntArray(str2.length + 1)
        for (i in str1.indices) {
            current[0] = i + 1
            var rowMin = i + 1
            for (j in str2.indices) {
                val cost = if (str1[i] == str2[j]) 0 else 1
                current[j + 1] = min(current[j] + 1, min(previous[j + 1] + 1, previous[j] + cost))
                rowMin = min(rowMin, current[j + 1])
            }
            if (rowMin >= Int.MAX_VALUE) return Int.MAX_VALUE
            val swap = current
            current = previous
            previous = swap
        }
        // After the last swap, previous holds the final row, so its last cell is the distance;
        // "ab" to "b" gives 1.
        return previous[str2.length]
    }
    /** The pick tab the pager shows; only the SCAN page is refreshed on selection. */
    var selectedTab = app.model.content.PickTab.SCAN
}
