/*
 * A callback with a fixed branch. Branches 0 and 1 take a Context payload, refresh the scan and
 * load its items. Any other branch takes a list payload and restarts the timed reload.
 */
package app.home

import android.content.Context

class ContextLoadHandler private constructor(
    private val branch: Int,
    private val presenter: ScanViewModel,
    private val scanId: Int,
    private val payload: Any?
) :
    Function1<Any?, Any?> {

    constructor(
        presenter: ScanViewModel, scanId: Int, items: List<*>
    ) : this(2, presenter, scanId, items)

    /**
     * Use this constructor only with branch 0 or 1, since any other branch casts the Context
     * payload to List and throws.
     */
    constructor(
        presenter: ScanViewModel, context: Context, scanId: Int, branch: Int
    ) : this(branch, presenter, scanId, context)

    override fun invoke(input: Any?): Any? = when (branch) {
        0 -> {
            ScanViewModel.refreshScans(presenter, payload as Context, scanId)
            ScanViewModel.loadScanItems(presenter, scanId)
        }

        1 -> {
            ScanViewModel.refreshScans(presenter, payload as Context, scanId)
            ScanViewModel.loadScanItems(presenter, scanId)
        }

        else -> {
            ScanViewModel.scheduleReload(presenter, scanId, payload as List<*>)
        }
    }
}
