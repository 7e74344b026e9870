/*
 * Predicate that accepts a result list only when it holds at least one model.
 */
package app.scan

import com.jalbevan.giaibai.model.ScanContentModel

object NonEmptyFilter : (MutableList<ScanContentModel>) -> Boolean {
    override fun invoke(filter: MutableList<ScanContentModel>): Boolean {
        return filter.isNotEmpty()
    }
}
