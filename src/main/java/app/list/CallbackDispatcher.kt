package app.list

import app.repository.ContentRepository
import app.repository.PromotionApiWrapper
import com.jalbevan.giaibai.model.PromotionCodeModel

/**
 * One function for several owners, picked by kind. 24: a ContentRepository's unread notification
 * count is stored in its prefs and passed on. 26: after a PromotionApiWrapper applied a code, the
 * user is reloaded (prize, tickets) and the code's result is emitted.
 */
class CallbackDispatcher(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        24 -> (value as Int).also { (target as ContentRepository).pref.setNotificationCount(it) }
        // 11: the shop's packages arrived; the shop screen observes them.
        11 -> (target as androidx.lifecycle.Observer<Any?>).onChanged(value)
        // 12: the out-of-book search state: one page per question found, then the web page.
        12 -> (target as app.scan.result2.ScanResultFragment).let { fragment ->
            if (value is app.scan.result2.ScanSucceed || value == app.scan.result2.ScanEmpty) {
                fragment.adapter.items.clear()
                (value as? app.scan.result2.ScanSucceed)?.result?.let { fragment.adapter.items.addAll(it) }
                fragment.adapter.items.add(fragment.viewModel.lastQuery)
                fragment.adapter.searchData = fragment.viewModel.lastQuery
                fragment.adapter.notifyDataSetChanged()
            }
        }
        // 26
        else -> (target as PromotionApiWrapper).userApi.getUserProfile().map { value as PromotionCodeModel }
    }
}
