package app.scan.result3

import android.text.SpannableString

import com.jalbevan.giaibai.model.OutBookInAppModel

/**
 * kind 0 sets the title. Every other kind replaces the whole result list.
 */
class ScanResultCallback(
    val owner: ScanResultFragment,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> owner.binding.titleText.text = value as SpannableString
            else -> {
                @Suppress("UNCHECKED_CAST")
                val results = value as List<OutBookInAppModel>
                val adapter = owner.adapter
                // Tracked items are cleared together with the list, so no state from an earlier
                // list survives.
                adapter.trackedItems.clear()
                adapter.items.clear()
                adapter.items.addAll(results)
                adapter.notifyDataSetChanged()
                owner.binding.shimmer.stopShimmer()
                // isLoading is turned off here only for an empty result.
                if (results.isEmpty()) owner.viewModel.isLoading.set(false)
            }
        }
    }
}
