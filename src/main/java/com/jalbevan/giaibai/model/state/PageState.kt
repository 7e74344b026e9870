/*
 * Holds four observable flags for a paged list screen: first load, no data, refreshing and end of
 * paging. reset() puts them back to their initial values.
 */
package com.jalbevan.giaibai.model.state

import androidx.databinding.ObservableBoolean

data class PageState(
    val isLoadingFirst: ObservableBoolean = ObservableBoolean(true),
    val isNoData: ObservableBoolean = ObservableBoolean(false),
    val isRefresh: ObservableBoolean = ObservableBoolean(false),
    val isEndLoadMore: ObservableBoolean = ObservableBoolean(false)
) {
    /**
     * Puts back the constructor defaults: isLoadingFirst true and the other three false.
     */
    fun reset() {
        isLoadingFirst.set(true)
        isNoData.set(false)
        isRefresh.set(false)
        isEndLoadMore.set(false)
    }

    /** The flags as the bindings read them. */
    @JvmName("noDataFlag") fun isNoData() = isNoData
    @JvmName("refreshFlag") fun isRefresh() = isRefresh
}
