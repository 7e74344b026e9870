package app.scan2

import android.view.View
import androidx.lifecycle.Observer

/**
 * Kind 0 reacts to filteredListLive changes; any other kind treats the value as the loaded message
 * list.
 */
class ScanObserver(val fragment: ScanDialogFragment, val kind:Int) : Observer<Any?> {

    override fun onChanged(list: Any?) {

        when(kind){
            // Refresh the adapter's items from the filtered list and the page number input
            0-> {
                // Without any page number input the selection becomes an empty string.
                fragment.adapter.selection = fragment.viewModel.pageNumberInput.get() as String? ?: ""
                fragment.adapter.items.run {
                    clear()
                    addAll(fragment.viewModel.filteredListLive.value ?: listOf())
                }
                fragment.adapter.notifyDataSetChanged()

            }
            // Loaded data arrived: hide the shimmer and show the new list
            else->  {

                // Hiding and stopping the shimmer ends the loading state started in the fragment.
                fragment.binding.shimmerView.visibility = View.GONE
                fragment.binding.shimmerView.stopShimmer()
                (fragment.adapter.sourceType as ArrayList<Any?>).run {
                    // The list is replaced in place; a null value leaves it empty.
                    clear()
                    (list as ArrayList<Any?>?)?.let { addAll(it) }
                }
                fragment.adapter.notifyDataSetChanged()
            }
        }


    }
}
